/*
 * Renders first-level classes as a list of names. The row whose id equals selectedId gets a tinted
 * background and accent text color, and every other row gets white and dark text.
 */
package com.cysarix.backstageaanagement.ui.curriculum.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;

import java.util.List;

public class SearchRecyOneAdapter extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {
    /**
     * Id of the highlighted row. Until setSelectedId runs, only an item whose id is "0" is highlighted.
     */
    private String selectedId = "0";


    public SearchRecyOneAdapter( int layoutResId,  List<ClassifyInfo> data) {
        super(layoutResId, data);

    }

    /**
     * Rebinds every row, so the old highlight is cleared while the new one is drawn.
     */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyInfo classifyInfo) {
        holder.setText(R.id.tev_onename, classifyInfo.getName());

        TextView  tev_onename=holder.getView(R.id.tev_onename);
        // A null selectedId matches no row, since equals with a null argument returns false.
        if (classifyInfo.getId().equals(selectedId)) {
            holder.setBackgroundColor(R.id.lay_item,mContext.getResources().getColor(R.color.color_F3FFFA));
            holder.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.color_3CD194));
        } else {
            holder.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.color_252525));
        }
    }
}
