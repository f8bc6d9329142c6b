/*
 * Binds one sold-class record to each list row. It shows or hides an agent section by the
 * logged-in user's type and sets the status icon, bottom bar and reason view by the record's
 * refund type. It then fills the text fields from the record and registers the reason, refund and
 * close views as child-click targets. Taps on those views reach whichever OnItemChildClickListener
 * the hosting screen sets on this adapter, together with the row position.
 */
package com.cysarix.backstageaanagement.ui.classsold.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.user.UserConfig;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.classsold.model.FindSoldClassParentInfo;

import java.util.List;

/**
 * 课程销售
 */

public class ClassSoldFragmentAdapter extends BaseQuickAdapter<FindSoldClassParentInfo.DataListBean, BaseViewHolder> {
    String type;


    /**
     * The layout resource and the initial list go to BaseQuickAdapter, which owns and displays the
     * list; type is only stored on the instance.
     */
    public ClassSoldFragmentAdapter(int layoutResId, @Nullable List<FindSoldClassParentInfo.DataListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSoldClassParentInfo.DataListBean item) {
        // The user type is read again on every bind, so each row follows the current login; a type
        // other than "1" or "0" leaves the agent layout as the recycled holder last had it.
        if ("1".equals(UserConfig.getUser().getType())) {
            helper.getView(R.id.lay_agent).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_agent, "");
        } else if ("0".equals(UserConfig.getUser().getType())) {
            helper.getView(R.id.lay_agent).setVisibility(View.GONE);
        }
        ImageView img_statle = helper.getView(R.id.item_statle);
        // Refund types 1 and 3 show the bottom bar and 2 hides it; only 3 shows the reason view.
        // INVISIBLE keeps the reason view's space in the row. Any other value, including an unset
        // 0, leaves the icon and visibilities from the holder's previous bind.
        if (item.getRefundType() == 1) {
            helper.getView(R.id.lay_bottom).setVisibility(View.VISIBLE);
            img_statle.setImageResource(R.drawable.zhengchang);
            helper.getView(R.id.tev_reason).setVisibility(View.INVISIBLE);
        } else if (item.getRefundType() == 2) {
            helper.getView(R.id.lay_bottom).setVisibility(View.GONE);
            img_statle.setImageResource(R.drawable.tuikuanz);
            helper.getView(R.id.tev_reason).setVisibility(View.INVISIBLE);

        } else if (item.getRefundType() == 3) {
            helper.getView(R.id.lay_bottom).setVisibility(View.VISIBLE);
            img_statle.setImageResource(R.drawable.tuikuanboh);
            helper.getView(R.id.tev_reason).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tev_name, item.getNickName());
        // String concatenation prints a null mobile as "(null)".
        helper.setText(R.id.tev_phone, "(" + item.getMobile() + ")");
        helper.setText(R.id.tev_catalogone, item.getOneClassifyName());
        helper.setText(R.id.tev_catalogtwo, item.getTwoClassifyName());
        helper.setText(R.id.tev_classname, item.getClassName());
        // A rate of 45 is shown as "45%".
        helper.setText(R.id.tev_bfb, item.getTotalLearnRate() + "%");
        helper.setText(R.id.tev_time, item.getStartTime());

        // These registrations route taps on the three views to the adapter's child-click listener
        // rather than the row's item click.
        helper.addOnClickListener(R.id.tev_reason);
        helper.addOnClickListener(R.id.tev_refund);
        helper.addOnClickListener(R.id.tev_close);


    }
}
