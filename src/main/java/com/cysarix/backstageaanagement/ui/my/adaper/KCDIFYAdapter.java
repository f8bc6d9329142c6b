/*
 * Binds course rows for dealer pricing: both catalogue levels, course name, original price and
 * discounted price. The select, discount and price buttons are child-click targets. The isShow
 * flag, changed through setIsShow, decides whether the select image appears at all. Each item's
 * isSelect field picks the checked or unchecked drawable.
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

public class KCDIFYAdapter extends BaseQuickAdapter<DealerSaleClassInfo.DataListBean, BaseViewHolder> {

    /**
     * The flag is shared by all rows and read on every bind, so a change only appears on rows
     * after they are rebound.
     */
    Boolean isShow = false;

    public KCDIFYAdapter(@LayoutRes int layoutResId, @Nullable List<DealerSaleClassInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    /**
     * 显示选择框
     */
    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
        // Rebinding every row is what makes the new flag reach rows that are already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerSaleClassInfo.DataListBean item) {
        //一级目录
        helper.setText(R.id.tev_catalogone, item.getOneClassifyName());
        //二级目录
        helper.setText(R.id.tev_catalogtwo, item.getTwoClassifyName());
        //课程名称
        helper.setText(R.id.tev_classname, item.getClassName());
        //煎码原价
        helper.setText(R.id.tev_jmyj, item.getParentOriginalPrice());
        //煎码折扣价
        helper.setText(R.id.tev_jmzkj, item.getDealerPrice());

        //选择
        helper.addOnClickListener(R.id.img_select);
        //折扣
        helper.addOnClickListener(R.id.tev_settingzk);
        //价格
        helper.addOnClickListener(R.id.tev_settingjg);

        ImageView imageView = helper.getView(R.id.img_select);
        if (isShow) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Comparing from the literal means a null isSelect counts as unselected instead of
        // throwing. Only the string "1" shows the checked image.
        if("1".equals(item.getIsSelect())){
            imageView.setImageResource(R.drawable.xuanzhong);
        }else{
            imageView.setImageResource(R.drawable.weixuanzhong);
        }

        //更改底色
        helper.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.color_F3FFFA));
        helper.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.white));
    }
}
