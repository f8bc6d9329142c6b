/*
 * Lets the user search orders by a text condition and confirm payment for a listed order.
 * Searching, pull-to-refresh, load-more and a successful confirmation all call getData, which
 * posts to the findOrders endpoint through the presenter. The presenter answers through onSuccess
 * or onFail, and onSuccess tells the two endpoints apart by url. The page field is shared by all
 * these paths: it is reset to 1 before a fresh query and advanced after each findOrders response.
 * init must run before any request.
 */
package com.cysarix.backstageaanagement.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.LoginCheck;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.order.adaper.OrderFragmentAdapter;
import com.cysarix.backstageaanagement.ui.order.model.OrderListInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索订单
 */
public class SearchOrderActivity extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.edi_hint)
    EditText ediHint;
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
    @BindView(R.id.tev_search)
    TextView tevSearch;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.lay_nocontent1)
    LinearLayout layNocontent1;


    /**
     * Built with this activity as its view, so request results come back through onSuccess and
     * onFail.
     */
    BasePresenter basePresenter;
    OrderFragmentAdapter adapter;
    int index;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_searchorder);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        basePresenter = new BasePresenter(this);
        // Opens the keyboard on the search box as soon as the screen starts.
        LoginCheck.getInstance().showSoftInputFromWindow(this, ediHint);
        // Shown until the first successful response, which hides it.
        layNocontent.setVisibility(View.VISIBLE);
        adapter = new OrderFragmentAdapter(R.layout.item_orderfragment, new ArrayList<>());
        // The adapter starts empty; binding it to the list lets BaseQuickAdapter drive its
        // load-more footer there.
        adapter.bindToRecyclerView(myRecyclerView);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, myRecyclerView);
        // Only the tev_confirm child reacts. The position is looked up in the adapter's current
        // data to get the order id for the confirmation dialog, and index keeps the last clicked
        // position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                index = position;
                switch (view.getId()) {
                    case R.id.tev_confirm:
                        showExitDialog(SearchOrderActivity.this.adapter.getData().get(position).getId());
                        break;
                }
            }
        });
    }


    /**
     * Next page number to request, starting at 1. For example, a search sets it to 1, a non-empty
     * reply makes it 2, and the next load-more asks for page 2. A reply with no items still
     * advances it.
     */
    int page = 1;

    /**
     * Every caller here passes orderType as an empty string, so only condition and page vary
     * between requests.
     */
    public void getData(String orderType, String condition, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("condition", condition);
        map.put("page", page);
        basePresenter.getPostData(mContext, "admin/office_admin/findOrders", map, true);
    }

    @OnClick({R.id.img_back, R.id.tev_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tev_search:
                // Blank input only shows a toast and keeps the current list and page; the keyboard
                // is hidden either way.
                if (Validate.isEmpty(ediHint.getText().toString())) {
                    SmartToast.show("请输入要搜索的内容");
                } else {
                    page = 1;
                    getData("", ediHint.getText().toString(), page);
                }
                LoginCheck.getInstance().hideSoftInput(mContext, tevSearch);
                break;
        }
    }


    /**
     * Only flag 1 sends the verifyOrder request with the order id; any other flag leaves the order
     * untouched.
     */
    private void showExitDialog(String id) {
        PromptDialog dialog = new PromptDialog(mContext, "确定已收款，并给该学员开课吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String text, int flag) {
                if (flag == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    basePresenter.getPostData(mContext, "admin/office_admin/verifyOrder", map, true);
                }
            }
        });
        dialog.setTextSureBtn("确定");
        dialog.showDialog();
    }


    @Override
    public void onFail(String data) {
        // The presenter has shown the message: stop the spinner and mark a pending page failed.
        swipeView.setRefreshing(false);
        // Only a pending load-more is marked failed; a failed first-page request leaves the list
        // as it was.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Any success, verifyOrder included, hides the initial placeholder.
        layNocontent.setVisibility(View.GONE);
        if (swipeView.isRefreshing())
            swipeView.setRefreshing(false);
        String json = "";
        // data arrives as a generic object, so it is serialized back to JSON and then parsed as
        // OrderListInfo. With empty data the JSON stays empty, Gson returns null, and the
        // no-results branch runs.
        if (!Validate.isEmptyOrStrEmpty(data)) {
            json = new Gson().toJson(data);
        }
        if ("admin/office_admin/findOrders".equals(url)) {
            Type type = new TypeToken<OrderListInfo>() {
            }.getType();
            OrderListInfo orderListInfo = new Gson().fromJson(json, type);
            if (orderListInfo != null && Validate.isNotEmpty(orderListInfo.getDataList())) {
                // Page 1 replaces the list and scrolls to the top so earlier results are dropped;
                // later pages append.
                if (1 == page) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(orderListInfo.getDataList());
                } else {
                    adapter.addData(orderListInfo.getDataList());
                }
                adapter.loadMoreComplete();
                layNocontent1.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty first page swaps the list for the second placeholder. An empty later
                // page only ends load-more and leaves the loaded items on screen.
                if (1 == page) {
                    layNocontent1.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            // Turns load-more off when the items don't fill the screen, so a short result doesn't
            // immediately request the next page.
            adapter.disableLoadMoreIfNotFullPage();
            page++;
        } else if ("admin/office_admin/verifyOrder".equals(url)) {
            // After confirming, the list is reloaded from page 1 with whatever text the box holds
            // now.
            page = 1;
            getData("", ediHint.getText().toString(), page);
            SmartToast.show("开课成功");
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the search button, refresh sends the box text without checking it, even when it
        // is empty.
        page = 1;
        getData("", ediHint.getText().toString(), page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as the last findOrders success left it, without resetting it.
        getData("", ediHint.getText().toString(), page);
    }
}
