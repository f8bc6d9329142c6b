/*
 * Renders second-level classes as grid cells that are sized and spaced by hand, and highlights a
 * cell the same way as the first-level list when its id equals selectedId. Cell width comes from
 * the screen width, read once in the constructor, minus the declared width of the first-level
 * list.
 */
package com.cysarix.backstageaanagement.ui.curriculum.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;

import java.util.List;

public class SearchRecyTwoAdapter extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {
    /**
     * Id of the highlighted cell. Until setSelectedId runs, only an id of "0" matches.
     */
    private String selectedId = "0";
    RecyclerView recyOne;

    DisplayMetrics metrics = new DisplayMetrics();

    public SearchRecyTwoAdapter(RecyclerView recyOne, Activity activity, int layoutResId, List<ClassifyInfo> data) {
        super(layoutResId, data);
        this.recyOne = recyOne;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Rebinds all cells, which also reapplies size and margins to each.
     */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final ClassifyInfo classifyInfo) {

        LinearLayout lay_item=holder.getView(R.id.lay_item);
        ViewGroup.LayoutParams params = lay_item.getLayoutParams();
        Log.d("tag","列表空间宽度是---------------"+recyOne.getLayoutParams().width);
       // Example: widthPixels 1080 and a recyOne width of 300 give (1080 − 300 − 120) / 2 = 330 px
       // per cell.
       params.width = (metrics.widthPixels - recyOne.getLayoutParams().width-120)/2;

        // params1 is the same object as params, so the width set above is kept. The cast needs
        // lay_item's params to be LinearLayout.LayoutParams, as they are when its parent is a
        // LinearLayout.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)lay_item.getLayoutParams();
        // Every cell gets 20 px on the right and bottom as gutters.
        params1.rightMargin = 20;
        params1.bottomMargin = 20;
        // Positions 0, 2, 4… are the left column of the two-span grid and get a 25 px left margin;
        // the right column gets none, also in a recycled left-column cell.
        if((holder.getLayoutPosition()+1)%2 != 0){
            params1.leftMargin = 25;
        } else {
            params1.leftMargin = 0;
        }
        lay_item.setLayoutParams(params1);


        holder.setText(R.id.tev_twoname, classifyInfo.getName());
        if (classifyInfo.getId().equals(selectedId)) {
            holder.setBackgroundColor(R.id.lay_item,mContext.getResources().getColor(R.color.color_F3FFFA));
            holder.setTextColor(R.id.tev_twoname, mContext.getResources().getColor(R.color.color_3CD194));
        } else {
            holder.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tev_twoname, mContext.getResources().getColor(R.color.color_252525));
        }


    }
}
