/*
 * Searches dealer-sold classes by name under two tabs, all and refund-pending, and shows paged
 * results in a pull-to-refresh list. Every fetch goes through getData, which posts the page, the
 * search-box text and refundType to the findDealerSaleClass path. Tab changes, the search button
 * and pull-to-refresh reset page to 1 first, while load-more sends the current page. onSuccess
 * decodes the reply into DealerSaleClassInfo, replaces or appends rows depending on page, toggles
 * the empty view and then advances page. refundType and page are the state all of these share.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.LoginCheck;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.adaper.DLSYSBXAdapter;
import com.cysarix.backstageaanagement.ui.my.model.DealerSaleClassInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchDLSYSBXActivity extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View,
        SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.edi_hint)
    EditText ediHint;
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
    @BindView(R.id.tev_search)
    TextView tevSearch;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;

    BasePresenter basePresenter;
    DLSYSBXAdapter adapter;
    String type;

    private String[] longTitles = {"全部","申请退款中"};
    /**
     * index holds the position of the last clicked row child; tabPos holds the selected tab
     * position.
     */
    int index,tabPos;
    /**
     * Empty for the first tab and "2" for the second; it is sent as-is with each request and also
     * gates the tab-count update.
     */
    private String refundType="";
    /**
     * One-based number of the next page to request, reset to 1 by new searches and advanced only
     * by a successful reply.
     */
    int page=1;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_searchclasssold);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        GlideUtils.loadIMG(mContext,imgNocontent,R.drawable.zhibo1);
        tevNocontent.setText("没有找到该班型～");

        type=getIntent().getStringExtra("type");
        // Tabs are added only when the layout has none, so tabs already present are not
        // duplicated.
        if (xTablayout.getTabCount() == 0) {
            for (int i = 0; i < longTitles.length; i++) {
                xTablayout.addTab(xTablayout.newTab());
                xTablayout.getTabAt(i).setText(longTitles[i]);
            }
        }
        // init issues no request itself, so the list stays empty until the user searches,
        // refreshes or switches tabs.
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tabPos = tab.getPosition();
                if (tabPos==0){
                    refundType = "";
                }else if (tabPos==1){
                    refundType = "2";
                }
                // The reset makes the reply replace the list instead of appending to it; the
                // current box text is sent even when empty, unlike with the search button.
                page=1;
                getData(refundType,ediHint.getText().toString(),page);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        basePresenter=new BasePresenter(SearchDLSYSBXActivity.this);



        adapter=new DLSYSBXAdapter(R.layout.item_classsoldfragment, new ArrayList<DealerSaleClassInfo.DataListBean>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(SearchDLSYSBXActivity.this);
        // Scrolling to the list end calls onLoadMoreRequested, which fetches the page already
        // stored.
        adapter.setOnLoadMoreListener(SearchDLSYSBXActivity.this, myRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tev_reason child has a case: it shows that row's refund failure text in
                // a one-button dialog.
                index = position;//获取点击点的位置
                Bundle bundle = new Bundle();//创建并实例化Bundle
                switch (view.getId()){
                    case R.id.tev_reason:
                        showExitDialogOneBut(SearchDLSYSBXActivity.this.adapter.getData().get(position).getRefundFailResult());
                        break;
                }
            }
        });
    }

    public void getData(String refundType,String className,int page) {
        // dealerId and both classify ids are always sent as empty strings; className is sent
        // untrimmed.
        HashMap<String, Object> mapData = new HashMap<>();
        mapData.put("page", page);
        mapData.put("dealerId", "");
        mapData.put("oneClassifyId", "");
        mapData.put("twoClassifyId", "");
        mapData.put("className", className);
        mapData.put("refundType", refundType);
        basePresenter.getPostData(mContext, "admin/office_admin/findDealerSaleClass", mapData, true);
    }

    @OnClick({R.id.img_back, R.id.tev_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tev_search:
                // With an empty box the toast appears, no request is sent and page is unchanged;
                // the keyboard is hidden in both cases.
                if (Validate.isEmpty(ediHint.getText().toString())) {
                    SmartToast.show("请输入要搜索的内容");
                } else {
                    page = 1;
                    getData(refundType,ediHint.getText().toString(),page);
                }
                LoginCheck.getInstance().hideSoftInput(mContext, tevSearch);
                break;
        }
    }

    private void showExitDialogOneBut(String title) {
        // The click listener is empty, so the single button, labelled "知道了", only dismisses the
        // dialog.
        PromptDialog promptDialog = new PromptDialog(mContext, title, new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String string, int position) {
            }
        });
        promptDialog.showButOne();
        promptDialog.setBtnOneText("知道了");
        promptDialog.showDialog();
    }

    @Override
    public void onFail(String url) {
        // page is left unchanged on failure, so the footer's retry of a failed load-more asks for
        // the same page again.
        if (swipeView.isRefreshing()){
            swipeView.setRefreshing(false);
        }
        // Only an in-progress load-more is marked failed, so the footer offers a retry.
        if (adapter.isLoading()){
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String url, Object data) {
        if (swipeView.isRefreshing()){
            swipeView.setRefreshing(false);
        }
        // The data object is turned back into JSON to be parsed into DealerSaleClassInfo; when
        // data is empty, contentjson stays "" and Gson's fromJson returns null for it.
        String contentjson="";
        if (!Validate.isEmptyOrStrEmpty(data)){
            Gson gson = new Gson();
            contentjson=gson.toJson(data);
        }
        // Replies for any other path are ignored here.
        if ("admin/office_admin/findDealerSaleClass".equals(url)) {
            Gson gson1 = new Gson();
            // 解析json数据，使用GSON
            Type type1 = new TypeToken<DealerSaleClassInfo>() {}.getType();
            DealerSaleClassInfo dealerSaleClassInfo = gson1.fromJson(contentjson, type1);
            // The "all" tab total is updated only when no refund filter is active, so a filtered
            // count never replaces it. A reply without data counts as no rows.
            if (dealerSaleClassInfo != null && !"2".equals(refundType)){
                xTablayout.getTabAt(0).setText("全部("+dealerSaleClassInfo.getCount()+")");
            }
            if (dealerSaleClassInfo != null && Validate.isNotEmpty(dealerSaleClassInfo.getDataList())){
                // A first page replaces the rows and scrolls to the top; any later page is
                // appended below the existing rows.
                if (page == 1) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(dealerSaleClassInfo.getDataList());
                }else {
                    adapter.addData(dealerSaleClassInfo.getDataList());
                }
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            }else {
                // An empty first page swaps the list for the empty view; an empty later page keeps
                // the rows and only ends load-more.
                if (page == 1){
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen, so a short result does not
            // trigger further page requests.
            adapter.disableLoadMoreIfNotFullPage();
            // For example, a search sets page to 1, its reply moves page to 2, and the next
            // load-more requests page 2, then 3. This also runs after an empty reply.
            page++;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current tab filter and search text and only restarts from the first
        // page.
        page=1;
        getData(refundType,ediHint.getText().toString(),page);
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset here, because onSuccess has already advanced page to the next one.
        getData(refundType,ediHint.getText().toString(),page);
    }
}
