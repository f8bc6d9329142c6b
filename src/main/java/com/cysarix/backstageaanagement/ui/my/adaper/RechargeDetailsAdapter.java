/*
 * Binds recharge records to rows showing time and amount, using the refund-record item type. The
 * amount gets a "+ " prefix, so a value of 200 shows as "+ 200".
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.FindDealerRefundRecordInfo;

import java.util.List;

public class RechargeDetailsAdapter extends BaseQuickAdapter<FindDealerRefundRecordInfo.DataListBean, BaseViewHolder> {

    public RechargeDetailsAdapter(int layoutResId, @Nullable List<FindDealerRefundRecordInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindDealerRefundRecordInfo.DataListBean item) {
        //充值时间
        helper.setText(R.id.tev_time, item.getIntime());
        //价格
        helper.setText(R.id.tev_price, "+ "+item.getRechargeMoney());
    }
}
