/*
 * Binds notice list rows with title and time, and marks important notices with an icon.
 */
package com.cysarix.backstageaanagement.ui.my.adaper;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.NoticeInfo;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeInfo.DataListBean, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeInfo.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeInfo.DataListBean item) {
        //普通通知标题
        helper.setText(R.id.tev_title,item.getTitle());
        //通知时间
        helper.setText(R.id.tev_time,item.getIntime());
        // Type 1 is an important notice and shows the icon; every other type hides it. Hiding it
        // explicitly keeps a recycled row from showing an icon left over from a previous item.
        if(item.getType()==1){
            //重要通知
            helper.getView(R.id.img_important).setVisibility(View.VISIBLE);
        }else{
            //普通通知
            helper.getView(R.id.img_important).setVisibility(View.GONE);
        }

    }
}
