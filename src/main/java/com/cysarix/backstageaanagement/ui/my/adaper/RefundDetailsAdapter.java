/*
 * Binds refund records to rows: student name, phone, course, course start time, refund time,
 * refund amount and learning rate.
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.FindDealerRefundRecordInfo;

import java.util.List;

public class RefundDetailsAdapter extends BaseQuickAdapter<FindDealerRefundRecordInfo.DataListBean, BaseViewHolder> {

    public RefundDetailsAdapter(int layoutResId, @Nullable List<FindDealerRefundRecordInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The refund amount goes through String.valueOf so that setText receives text. The learning
     * rate gets a percent sign appended, so 35 displays as "35%". All other fields are passed
     * straight from the item.
     */
    @Override
    protected void convert(BaseViewHolder helper, FindDealerRefundRecordInfo.DataListBean item) {
        //姓名
        helper.setText(R.id.tev_name, item.getStudentName());
        //手机号
        helper.setText(R.id.tev_phone, item.getMobile());
        //课程名称
        helper.setText(R.id.tev_classname, item.getClassName());
        //开课时间
        helper.setText(R.id.tev_kctime, item.getOpenClassTime());
        //退款时间
        helper.setText(R.id.tev_tktime, item.getIntime());
        //退款金额
        helper.setText(R.id.tev_price, String.valueOf(item.getRefundMoney()));
        //百分比
        helper.setText(R.id.tev_rate, item.getTotalLearnRate() + "%");
    }
}
