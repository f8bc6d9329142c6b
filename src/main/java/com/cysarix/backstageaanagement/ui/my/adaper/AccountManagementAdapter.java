/*
 * Binds each company user account to a list row, showing name, phone, login account, joined role
 * names and creation time. The edit and delete buttons are registered as child-click targets. The
 * roles list is folded into two comma-separated strings in one pass, one for names and one for
 * IDs. Both strings are also stored on the item itself, so the item holds the values from its
 * latest bind.
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;

import java.util.List;

public class AccountManagementAdapter extends BaseQuickAdapter<FindCompanyUserInfo, BaseViewHolder> {

    public AccountManagementAdapter(int layoutResId, @Nullable List<FindCompanyUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCompanyUserInfo item) {
        //姓名
        helper.setText(R.id.tev_name, item.getNickName());
        //手机号
        helper.setText(R.id.tev_phone, item.getMobile());
        //账号
        helper.setText(R.id.tev_account, item.getAdminLoginName());
        //用户权限
        StringBuilder roleIdsBuilder = new StringBuilder();
        StringBuilder roleNamesBuilder = new StringBuilder();
        boolean notFirst = false;
        // The notFirst flag puts a comma before every role except the first. Roles with IDs 3 and
        // 7 named A and B yield "3,7" and "A,B", and an empty list leaves both strings empty.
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
        // Binding changes the item: its roleIds and roleNames are overwritten each time the row is
        // bound.
        item.setRoleIds(roleIdsBuilder.toString());
        item.setRoleNames(roleNamesBuilder.toString());
        helper.setText(R.id.tev_userjurisdiction, roleNames);
        //时间
        helper.setText(R.id.tev_time, item.getIntime());
        //编辑
        helper.addOnClickListener(R.id.tev_edit);
        //删除
        helper.addOnClickListener(R.id.tev_delect);
    }
}
