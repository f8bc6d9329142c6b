/*
 * Shows the notice list with pull-to-refresh and paging. init binds views, shows a loading dialog
 * and wires the adapter; getData then posts a page request through BasePresenter, which answers
 * through onSuccess or onFail. The page field is shared state: onRefresh resets it to 1, each
 * reply for the list path advances it, and onLoadMoreRequested asks for whatever page it holds.
 * Tapping a row opens NoticeContentActivity with that row's bean.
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
import com.evletor.library.widget.LoadingDialog;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.adaper.NoticeListAdapter;
import com.cysarix.backstageaanagement.ui.my.model.NoticeInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class NoticeListActivity extends BaseActivity1 implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public LoadingDialog progress;
    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.ralay_titlebar)
    LinearLayout ralayTitlebar;
    @BindView(R.id.tev_righttitle)
    TextView tevRighttitle;
    @BindView(R.id.ralay_righttitlebar)
    LinearLayout ralayRighttitlebar;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyNoticelist;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    NoticeListAdapter mAdapter;
    NoticeInfo noticeInfo;
    BasePresenter basePresenter;
    /**
     * Next page to request, starting at 1. Only onRefresh and onSuccess change it.
     */
    int page = 1;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("公告");
        // Returns false, leaving back navigation to the layout's own img_back, which onViewClicked
        // handles.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_noticelist);
        init();
        getData();
    }

    public void init() {
        // Binding happens first because every step below, and getData in onCreate, reads bound
        // views.
        ButterKnife.bind(this);
        tevNocontent.setText("暂无公告～");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.lieb);

        progress = new LoadingDialog.Builder(this)
                .setMessage("加载中...").create();
        // The dialog covers the first load and is dismissed by whichever of onSuccess or onFail
        // runs.
        if (progress != null) progress.show();

        basePresenter = new BasePresenter(this);
        recyNoticelist.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeListAdapter(R.layout.item_noticelist, new ArrayList<>());
        recyNoticelist.setAdapter(mAdapter);
        // Registering with the RecyclerView makes the adapter call onLoadMoreRequested when the
        // list scrolls to its footer.
        mAdapter.setOnLoadMoreListener(this, recyNoticelist);
        swipeView.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's bean travels as a Serializable under "info", the key
                // NoticeContentActivity reads.
                bundle.putSerializable("info", mAdapter.getData().get(position));
                ActivityUtils.jump(NoticeListActivity.this,NoticeContentActivity.class,-1,bundle);
            }
        });
    }

    public void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("size", "10");
        basePresenter.getPostData(this, "/admin/dealer_admin/findNoticeList", hashMap, false);
    }

    @OnClick({R.id.img_back, R.id.ralay_righttitlebar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ralay_righttitlebar:
                break;
        }
    }

    @Override
    public void onFail(String transaction) {
        if (progress != null) progress.dismiss();
        // A failed pull stops the spinner; any other failed page marks the load-more footer
        // failed, so a tap asks again.
        if (swipeView.isRefreshing()) swipeView.setRefreshing(false);
        else mAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(String transaction, Object data) {
        if (progress != null) progress.dismiss();
        String json = "";
        // data arrives as a plain Object, so it is written back to JSON and re-read as NoticeInfo.
        // When data is empty, json stays "" and Gson returns null, which falls into the no-data
        // branch below.
        if (!Validate.isEmptyOrStrEmpty(data)) {
            json = new Gson().toJson(data);
        }
        if (swipeView.isRefreshing()) swipeView.setRefreshing(false);

        if ("/admin/dealer_admin/findNoticeList".equals(transaction)) {
            Type type = new TypeToken<NoticeInfo>() {
            }.getType();
            noticeInfo = new Gson().fromJson(json, type);
            if (noticeInfo != null && Validate.isNotEmpty(noticeInfo.getDataList())) {
                // Page 1 replaces the rows, so a refresh drops stale ones; later pages append. For
                // example, after a refresh page is 1: the reply replaces the list and page becomes
                // 2, so the next load-more fetches page 2.
                if (page == 1) {
                    mAdapter.replaceData(noticeInfo.getDataList());
                } else {
                    mAdapter.addData(noticeInfo.getDataList());
                }
                mAdapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty first page swaps the list for the empty-state view. An empty later page
                // only tells the adapter there is nothing more to load.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                mAdapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen, so a short first page does
            // not trigger a load-more at once.
            mAdapter.disableLoadMoreIfNotFullPage();
            // page advances after every reply for this path, even an empty one.
            page++;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

}
