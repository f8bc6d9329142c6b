/*
 * Binds one purchased-course row per item: two category names, the class name, a learning rate and
 * a time string, each copied straight from the item with no other state.
 */
package com.cysarix.backstageaanagement.ui.student.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.CoursesPurchasedInfo;

import java.util.List;

public class CoursesPurchasedAdapter extends BaseQuickAdapter<CoursesPurchasedInfo.DataListBean, BaseViewHolder> {
    public CoursesPurchasedAdapter(int layoutResId, List<CoursesPurchasedInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursesPurchasedInfo.DataListBean item) {
        helper.setText(R.id.tev_catalogone, item.getOneClassifyName());
        helper.setText(R.id.tev_catalogtwo, item.getTwoClassifyName());
        helper.setText(R.id.tev_classname, item.getClassName());
        // The int rate is joined to a percent sign, so 45 shows as "45%"; no rounding or range
        // check is applied.
        helper.setText(R.id.tev_jindu, item.getTotalLearnRate() + "%");
        helper.setText(R.id.tev_time, item.getIntime());
    }
}
