/*
 * Lists the feedback the user has submitted in a paged pull-to-refresh list, with an edit button
 * that opens the feedback form. onResume, refresh and load-more all call getData, which posts a
 * request for pageNo with ten rows per page. onSuccess puts the rows into the adapter and advances
 * pageNo. Because onResume reloads from page 1, the list is fetched again each time the screen
 * comes back to the front, including after the form closes.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.adaper.NineGridTest2Adapter;
import com.cysarix.backstageaanagement.ui.my.model.FeedbackRecordInfo;
import com.cysarix.backstageaanagement.ui.my.model.PagingModel1;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackRecordActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    private NineGridTest2Adapter mAdapter;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    BasePresenter basePresenter;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.tev_edit)
    RoundTextView tevEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_questionfeedback1);
        ButterKnife.bind(this);
        tevNocontent.setText("暂无内容");
        init();
    }
    public void init() {
        tevNocontent.setText("您还没有反馈问题～");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.lieb);

        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive only through onSuccess.
        mAdapter = new NineGridTest2Adapter(this, R.layout.item_feedbackrecord, new ArrayList<>());

        mAdapter.setOnLoadMoreListener(this, myRecyclerView);
        myRecyclerView.setAdapter(mAdapter);
        swipeView.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }
    /**
     * Next page to request. It is 1 to restart the list, and each reply for this tag adds one, so
     * after two pages it is 3.
     */
    int pageNo = 1;

    public void getData() {
        basePresenter = new BasePresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        // Each request asks for ten rows.
        map.put("size", 10);
        basePresenter.getPostData(this, "admin/office_admin/findOfficeFeedback", map, false);
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("意见反馈");
        return true;
    }

    @Override
    public void onFail(String tag) {
        // A failed pull stops the spinner; any other failed page marks the load-more footer
        // failed, so a tap asks again.
        if (swipeView.isRefreshing()) swipeView.setRefreshing(false);
        else mAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        String json = new Gson().toJson(data);
        // The spinner stops for any reply, before the tag is checked.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if ("admin/office_admin/findOfficeFeedback".equals(tag)) {
            PagingModel1 pagingModel = new Gson().fromJson(json, PagingModel1.class);
            Type type = new TypeToken<List<FeedbackRecordInfo>>() {
            }.getType();
            // The page's data list is turned back into JSON and read again as a list of
            // FeedbackRecordInfo to get typed rows. A null page model gives null, which counts as
            // empty below.
            List<FeedbackRecordInfo> feedbackRecordInfoList = pagingModel == null ? null : new Gson().fromJson(new Gson().toJson(pagingModel.getDataList()), type);
            if (Validate.isNotEmpty(feedbackRecordInfoList)) {
                // Page 1 replaces the rows and scrolls to the top; later pages append to them.
                if (pageNo == 1) {
                    myRecyclerView.scrollToPosition(0);
                    mAdapter.replaceData(feedbackRecordInfoList);
                } else {
                    mAdapter.addData(feedbackRecordInfoList);
                }
                mAdapter.loadMoreComplete();
                myRecyclerView.setVisibility(View.VISIBLE);
                layNocontent.setVisibility(View.GONE);
            } else {
                // An empty first page replaces the list with the no-content view; an empty later
                // page only ends load-more.
                if (pageNo == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.GONE);
                }
                mAdapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen.
            mAdapter.disableLoadMoreIfNotFullPage();
            pageNo++;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1, so the reply replaces the rows.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @OnClick(R.id.tev_edit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_edit:
                // Opens the feedback form; when it closes, onResume reloads this list from page 1.
                ActivityUtils.jump(this, QuestionFeedbackActivity.class, -1);
                break;
            default:
                break;
        }
    }
}
