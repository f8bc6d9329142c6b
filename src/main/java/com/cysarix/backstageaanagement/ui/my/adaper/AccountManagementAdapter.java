package com.cysarix.backstageaanagement.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;

import java.util.List;

/**
 * Row adapter for company user accounts. Clicks on edit and delete go to the adapter's child click
 * listener.
 */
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
        StringBuilder roleIds = new StringBuilder();
        StringBuilder roleNames = new StringBuilder();
        boolean notFirst = false;
        // Joins role ids and role names into parallel comma lists. Roles (3,"Admin") and
        // (7,"Audit") give "3,7" and "Admin,Audit". getRoles() must not be null. No roles gives
        // empty strings.
        for (FindCompanyUserInfo.rolesData rolesData : item.getRoles()) {
            if (notFirst) {
                roleNames.append(",");
                roleIds.append(",");
            } else {
                notFirst = true;
            }
            roleNames.append(rolesData.getRoleName());
            roleIds.append(rolesData.getRoleId());
        }
        String roleNameList = roleNames.toString();
        // Binding changes the item: roleIds and roleNames are overwritten each time the row is
        // bound.
        item.setRoleIds(roleIds.toString());
        item.setRoleNames(roleNames.toString());
        helper.setText(R.id.tev_userjurisdiction, roleNameList);
        //时间
        helper.setText(R.id.tev_time, item.getIntime());
        //编辑
        helper.addOnClickListener(R.id.tev_edit);
        //删除
        helper.addOnClickListener(R.id.tev_delect);
    }
}
