/*
 * Binds agent course-sale records to rows: student, phone, agent, both catalogue levels, course
 * name, learning percentage and time. A learning rate of 80 is shown as "80%". The reason, refund
 * and close buttons are child-click targets. The refund type picks the status image and decides
 * whether the reason button is shown.
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.DealerSaleClassInfo;

import java.util.List;

public class DLSYSBXAdapter extends BaseQuickAdapter<DealerSaleClassInfo.DataListBean, BaseViewHolder> {

    public DLSYSBXAdapter(@LayoutRes int layoutResId, @Nullable List<DealerSaleClassInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerSaleClassInfo.DataListBean item) {
        // Every bind hides the bottom section and shows the agent section, so each row, recycled
        // or new, ends with the same layout state.
        helper.getView(R.id.lay_bottom).setVisibility(View.GONE);
        helper.getView(R.id.lay_agent).setVisibility(View.VISIBLE);
        // The status image is fetched once here and set further down, once the refund type has
        // been checked.
        ImageView imageView = helper.getView(R.id.item_statle);
        //姓名
        helper.setText(R.id.tev_name, item.getNickName());
        //电话
        helper.setText(R.id.tev_phone, item.getMobile());
        //代理
        helper.setText(R.id.tev_agent, item.getDealerName());
        //一级目录
        helper.setText(R.id.tev_catalogone, item.getOneClassifyName());
        //二级目录
        helper.setText(R.id.tev_catalogtwo, item.getTwoClassifyName());
        //课程名称
        helper.setText(R.id.tev_classname, item.getClassName());
        //百分比
        helper.setText(R.id.tev_bfb, item.getTotalLearnRate() + "%");
        //时间
        helper.setText(R.id.tev_time, item.getIntime());

        //原因
        helper.addOnClickListener(R.id.tev_reason);
        //退款
        helper.addOnClickListener(R.id.tev_refund);
        //关闭
        helper.addOnClickListener(R.id.tev_close);
        // 1、正常  2、申请退款  3、拒绝申请
        if (item.getRefundType() == 1) {
            imageView.setImageResource(R.drawable.zhengchang);
            // Types 1 (normal) and 2 (refund requested) hide the reason button with INVISIBLE,
            // which keeps its space in the row. Only type 3 (request refused) shows the button.
            helper.getView(R.id.tev_reason).setVisibility(View.INVISIBLE);
        } else if (item.getRefundType() == 2) {
            imageView.setImageResource(R.drawable.tuikuanz);
            helper.getView(R.id.tev_reason).setVisibility(View.INVISIBLE);
        } else if (item.getRefundType() == 3) {
            imageView.setImageResource(R.drawable.tuikuanboh);
            helper.getView(R.id.tev_reason).setVisibility(View.VISIBLE);
        }
    }
}
