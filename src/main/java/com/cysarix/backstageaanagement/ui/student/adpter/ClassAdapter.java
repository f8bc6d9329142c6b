/*
 * Shows class entries as text rows and colors the one that matches a selected id. The host calls
 * setSelectId, which stores the id and rebinds every row. convert then compares each item's id, or
 * its parent id when the id is empty, with that stored value to choose the highlight or the
 * default text color.
 */
package com.cysarix.backstageaanagement.ui.student.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.ClassInfo;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassInfo.DataListBean, BaseViewHolder> {
    /**
     * "-1" until setSelectId is called, so no row is highlighted unless an item carries that id.
     */
    String selectId = "-1";
    String type = "0";

    public ClassAdapter(int layoutResId, List<ClassInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinding every row through notifyDataSetChanged clears the old highlight as well as drawing
     * the new one.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfo.DataListBean item) {
        helper.setText(R.id.tev_itemname, item.getClassName());
        // Items without an id are highlighted by their parent id instead
        if (Validate.isEmpty(item.getId())) {
            // Example: with selectId "7", an item with no id whose parent id is "7" gets the
            // highlight color, and so does an item whose own id is "7".
            if (item.getClassParentId().equals(selectId)) {
                helper.setTextColor(R.id.tev_itemname, mContext.getResources().getColor(R.color.color_3CD194));
            } else {
                helper.setTextColor(R.id.tev_itemname, mContext.getResources().getColor(R.color.color_32363d));
            }
        } else {
            if (item.getId().equals(selectId)) {
                helper.setTextColor(R.id.tev_itemname, mContext.getResources().getColor(R.color.color_3CD194));
            } else {
                helper.setTextColor(R.id.tev_itemname, mContext.getResources().getColor(R.color.color_32363d));
            }

        }
    }
}
