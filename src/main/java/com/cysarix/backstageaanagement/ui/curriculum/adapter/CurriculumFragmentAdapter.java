/*
 * Binds one class row per ClassInfo.DataListBean: name and prices as text, a visibility icon from
 * showType, and a layout that depends on the logged-in user's type.
 */
package com.cysarix.backstageaanagement.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.user.UserConfig;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.ClassInfo;

import java.util.List;

public class CurriculumFragmentAdapter extends BaseQuickAdapter<ClassInfo.DataListBean, BaseViewHolder> {

    public CurriculumFragmentAdapter(int layoutResId, List<ClassInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder,final ClassInfo.DataListBean bean) {
        holder.setText(R.id.tev_name,bean.getClassName());
        holder.setText(R.id.tev_jmyj,bean.getParentOriginalPrice());
        holder.setText(R.id.tev_xsyj,bean.getSaleOriginalPrice());
        holder.setText(R.id.tev_xszkj,bean.getSalePresentPrice()+"");
        ImageView img_state=holder.getView(R.id.img_state);
        // Type "0" shows the parent present price in tev_jmcbj. Type "1" shows the sale present
        // price there, relabels it and hides both sale-price rows. Other types leave those views
        // as laid out or recycled.
        if("0".equals(UserConfig.getUser().getType())) {
            holder.setText(R.id.tev_jmcbj, bean.getParentPresentPrice() + "");
        }else if ("1".equals(UserConfig.getUser().getType())){
            holder.setText(R.id.tev_jmcbj, bean.getSalePresentPrice() + "");
            holder.setText(R.id.texts, "销售价格");
            holder.getView(R.id.lay_xsyj).setVisibility(View.GONE);
            holder.getView(R.id.lay_xszkj).setVisibility(View.GONE);
        }

        // showType values other than 1 and 2 set no image, so a recycled row keeps its previous
        // icon.
        if(bean.getShowType()==1){
            //1 显示
            img_state.setImageResource(R.drawable.xianshi);
        }else if(bean.getShowType()==2){
            //2 不显示
            img_state.setImageResource(R.drawable.buxianshi);
        }


        // Taps on these two rows go to the adapter's child-click listener rather than the row
        // click.
        holder.addOnClickListener(R.id.lay_xsyj);
        holder.addOnClickListener(R.id.lay_xszkj);
    }
}
