/*
 * Binds each agent account to a list row: name, phone, total recharge, remaining balance, time and
 * comma-joined role names. Six buttons are registered as child-click targets. Role IDs and names
 * are joined in one pass and written back onto the item, so the item carries the strings built by
 * its latest bind.
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;

import java.util.List;

public class AgentManagementAdapter extends BaseQuickAdapter<FindCompanyUserInfo, BaseViewHolder> {

    public AgentManagementAdapter(int layoutResId, @Nullable List<FindCompanyUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCompanyUserInfo item) {
        //姓名
        helper.setText(R.id.tev_name, item.getNickName());
        //手机号
        helper.setText(R.id.tev_phone, item.getMobile());
        //累计充值
        helper.setText(R.id.tev_ljcz, item.getTotalRechargeMoney());
        //剩余金额
        helper.setText(R.id.tev_syje, item.getSurplusMoney());
        //时间
        helper.setText(R.id.tev_time, item.getIntime());

        //用户权限
        StringBuilder roleIdsBuilder = new StringBuilder();
        StringBuilder roleNamesBuilder = new StringBuilder();
        boolean notFirst = false;
        // The join works like the account list's: a separator goes in before every role except the
        // first. Roles 2 and 5 named X and Y give "2,5" and "X,Y", and with no roles both strings
        // stay empty.
        for (FindCompanyUserInfo.rolesData rolesData : item.getRoles()) {
            if (notFirst) {
                roleNamesBuilder.append(",");
                roleIdsBuilder.append(",");
            } else {
                notFirst = true;
            }
            roleNamesBuilder.append(rolesData.getRoleName());
            roleIdsBuilder.append(rolesData.getRoleId());
        }
        String roleNames = roleNamesBuilder.toString();
        item.setRoleIds(roleIdsBuilder.toString());
        item.setRoleNames(roleNamesBuilder.toString());
        helper.setText(R.id.tev_userjurisdiction, roleNames);


        //充值
        helper.addOnClickListener(R.id.tev_cz);
        //扣减
        helper.addOnClickListener(R.id.tev_kj);
        //明细
        helper.addOnClickListener(R.id.tev_mx);
        //编辑
        helper.addOnClickListener(R.id.tev_bj);
        //删除
        helper.addOnClickListener(R.id.tev_sc);
        // Registering a view ID makes taps on that view reach the adapter's item-child click
        // listener, not the whole-row listener. The listener tells the buttons apart by the view
        // ID it receives.
        helper.addOnClickListener(R.id.tev_tb);
    }
}
