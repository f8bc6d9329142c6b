/*
 * Binds each official reply of a feedback record to a one-line text row. NineGridTest2Adapter
 * builds one of these per feedback row, over that record's answer list, to fill its nested reply
 * list.
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.FeedbackRecordInfo;

import java.util.List;

public class OfficialReplyAdapter extends BaseQuickAdapter<FeedbackRecordInfo.AnswerListBean, BaseViewHolder> {

    public OfficialReplyAdapter(int layoutResId, @Nullable List<FeedbackRecordInfo.AnswerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordInfo.AnswerListBean item) {
        //官方回复
        helper.setText(R.id.tev_officialreply, item.getQuestionAnswer());
    }
}
