/*
 * Binds each order row of a BaseQuickAdapter list. Contact fields get fallback text when they are
 * empty, and the remaining text fields are copied straight from the bean. The numeric order type
 * decides which status badge shows and whether the confirm button appears. Taps on the confirm
 * button are forwarded to whatever item-child listener the host registers on this adapter.
 */
package com.cysarix.backstageaanagement.ui.order.adaper;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.order.model.OrderListInfo;

import java.util.List;

/**
 * FileName: OrderFragmentAdapter
 * Description: 订单列表的适配器
 */
public class OrderFragmentAdapter extends BaseQuickAdapter<OrderListInfo.DataListBean, BaseViewHolder> {
    public OrderFragmentAdapter(int layoutResId, List<OrderListInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.DataListBean item) {

        ImageView itemStatle = helper.getView(R.id.item_statle);

        // An empty user name shows a fixed placeholder. An empty mobile shows a placeholder
        // without parentheses, while a value such as abc is shown as (abc).
        helper.setText(R.id.tev_name, Validate.isEmpty(item.getUserName()) ? "匿名学员" : item.getUserName());
        helper.setText(R.id.tev_phone, Validate.isEmpty(item.getMobile()) ? "未知" : "(" + item.getMobile() + ")");
        helper.setText(R.id.tev_ordernum, item.getOrderNo());

        helper.setText(R.id.tev_classname, item.getClassName());
        helper.setText(R.id.tev_time, item.getIntime());
        helper.setText(R.id.tev_yfje, item.getPayPrice());
        helper.setText(R.id.tev_sfje, item.getRealPayPrice());
        helper.setText(R.id.tev_yhje, item.getCouponMoney());
        // Only types 10, 20, 30, 40 and 50 are handled; any other value leaves the badge image,
        // its visibility and the confirm button as this recycled row last had them. Type 30 is the
        // only one that shows the confirm button.
        if (item.getOrderType() == 10) {
            //待付款
            itemStatle.setVisibility(View.VISIBLE);
            itemStatle.setImageResource(R.drawable.daifukuan);
            helper.getView(R.id.tev_confirm).setVisibility(View.GONE);
        } else if (item.getOrderType() == 30) {
            //待确认
            itemStatle.setVisibility(View.VISIBLE);
            itemStatle.setImageResource(R.drawable.daiquer);
            helper.getView(R.id.tev_confirm).setVisibility(View.VISIBLE);
        } else if (item.getOrderType() == 20) {
            itemStatle.setVisibility(View.GONE);
            helper.getView(R.id.tev_confirm).setVisibility(View.GONE);
        } else if (item.getOrderType() == 40) {
            //已完成
            itemStatle.setVisibility(View.VISIBLE);
            itemStatle.setImageResource(R.drawable.yiwc);
            helper.getView(R.id.tev_confirm).setVisibility(View.GONE);
        } else if (item.getOrderType() == 50) {
            //已退款
            itemStatle.setVisibility(View.VISIBLE);
            itemStatle.setImageResource(R.drawable.yituik);
            helper.getView(R.id.tev_confirm).setVisibility(View.GONE);
        }

        // The child click is registered on every bind so confirm taps reach the host's listener;
        // while the button is GONE it cannot be tapped.
        helper.addOnClickListener(R.id.tev_confirm);
    }
}
