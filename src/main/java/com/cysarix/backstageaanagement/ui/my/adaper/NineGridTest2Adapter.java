/*
 * Binds feedback records to rows, each holding the question text and a nested list of official
 * replies. Every bind gives the inner RecyclerView a fresh LinearLayoutManager and a new
 * OfficialReplyAdapter over the item's answer list. The reply section and its divider are shown
 * only when that list passes Validate.isNotEmpty.
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.FeedbackRecordInfo;

import java.util.List;

public class NineGridTest2Adapter extends BaseQuickAdapter<FeedbackRecordInfo, BaseViewHolder> {

    Activity activity;

    public NineGridTest2Adapter(Activity activity, int layoutResId, @Nullable List<FeedbackRecordInfo> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordInfo item) {
        //问题描述
        helper.setText(R.id.tev_problemdescription, item.getQuestionContent());

        //官方回复
        RecyclerView my_recyclerviewreply = helper.getView(R.id.my_recyclerviewreply);
        // The row's current layout position is stored as the inner list's tag, replacing any
        // earlier tag when the row view is recycled.
        my_recyclerviewreply.setTag(helper.getLayoutPosition());
        my_recyclerviewreply.setLayoutManager(new LinearLayoutManager(mContext));

        // Both views get their visibility set in either branch, because a recycled row may still
        // carry the state of an earlier item.
        if (Validate.isNotEmpty(item.getAnswerList())) {
            helper.getView(R.id.lay_huifu).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lay_huifu).setVisibility(View.GONE);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }
        //官方回复适配
        OfficialReplyAdapter officialReplyAdapter = new OfficialReplyAdapter(R.layout.item_officialreply, item.getAnswerList());
        my_recyclerviewreply.setAdapter(officialReplyAdapter);
    }
}
