/*
 * Binds a selectable student row: nickname, time, mobile, a bought-course count and a
 * checkbox-style icon driven by the item's select flag. Taps on the count and on the icon are
 * registered as child clicks, so the host decides what a tap does and must rebind the row to show
 * a changed flag.
 */
package com.cysarix.backstageaanagement.ui.student.adpter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;

import java.util.List;

public class SelectStudentAdapter extends BaseQuickAdapter<FindStudentListInfo.DataListBean, BaseViewHolder> {
    public SelectStudentAdapter(int layoutResId, List<FindStudentListInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindStudentListInfo.DataListBean item) {
        TextView textView = helper.getView(R.id.tev_num);
        helper.setText(R.id.tev_name, item.getNickName());
        helper.setText(R.id.tev_time, item.getIntime());
        helper.setText(R.id.tev_telnum, item.getMobile());
        // The count sits inside a font tag, so Html.fromHtml draws only the number in the accent
        // color after the fixed label.
        textView.setText(Html.fromHtml("已购买课程：<font color='#FE842A'>"+item.getBuyedCount() + "</font>"));
        ImageView imageView = helper.getView(R.id.img_select);
        helper.addOnClickListener(R.id.tev_num);
        helper.addOnClickListener(R.id.img_select);
        // The literal is on the left, so a null flag does not throw; a flag other than "0" or "1"
        // sets neither the icon nor the background.
        if ("0".equals(item.getIsSelect())) {
            imageView.setImageResource(R.drawable.fuxuank);
            helper.setBackgroundColor(R.id.item_view,mContext.getResources().getColor(R.color.white));
        } else if ("1".equals(item.getIsSelect())) {
            imageView.setImageResource(R.drawable.xuanzhong);
            helper.setBackgroundColor(R.id.item_view,mContext.getResources().getColor(R.color.color_F3FFFA));
        }
    }
}
