/*
 * Binds one row per student with nickname and mobile. A state label shows only for students whose
 * bought state is 1, and the delete icon is registered so its taps reach the adapter's child-click
 * listener.
 */
package com.cysarix.backstageaanagement.ui.student.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;

import java.util.List;

public class SelectCurriculumAdapter extends BaseQuickAdapter<FindStudentListInfo.DataListBean, BaseViewHolder> {
    public SelectCurriculumAdapter(int layoutResId, List<FindStudentListInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindStudentListInfo.DataListBean item) {
        helper.setText(R.id.tev_name, item.getNickName());
        // Any other value, including 0, hides the label with GONE, so the row gives up its space.
        if (item.getBuyedState() == 1) {
            helper.getView(R.id.tev_state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tev_state).setVisibility(View.GONE);
        }
        helper.setText(R.id.tev_phone, item.getMobile());
        helper.addOnClickListener(R.id.img_del);

    }
}
