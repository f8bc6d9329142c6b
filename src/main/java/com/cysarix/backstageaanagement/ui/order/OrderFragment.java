/*
 * Shows the order list in three tabs, pages through it, and lets the admin confirm an order from
 * its row. A tab change, pull to refresh, the retry button and load-more all go to getData, which
 * posts to findOrders through a BasePresenter; the reply arrives in onSuccess, which labels the
 * current tab, fills or extends the adapter and advances page. Confirming a row opens a dialog
 * that posts verifyOrder, and success removes the row saved in index. The fields page, orderType
 * and index are shared between these callbacks, so each reply is read with the values they hold
 * when it arrives.
 */
package com.cysarix.backstageaanagement.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.order.activity.SearchOrderActivity;
import com.cysarix.backstageaanagement.ui.order.adaper.OrderFragmentAdapter;
import com.cysarix.backstageaanagement.ui.order.model.OrderListInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;
import com.cysarix.backstageaanagement.utils.RangerEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View {
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    @BindView(R.id.lay_solk)
    LinearLayout laySolk;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    /**
     * Tab labels by position; positions 0, 1 and 2 are also sent as orderType "0", "1" and "2",
     * and onSuccess rewrites these labels with counts.
     */
    private String[] longTitles = new String[]{"待付款", "待确认", "已完成"};

    OrderFragmentAdapter adapter;
    String orderType = "0";
    int index;
    /**
     * Next page to request; it is reset to 1 for a new list and incremented after each findOrders
     * reply, so load-more asks for the page after the last one received.
     */
    int page = 1;
    BasePresenter basePresenter;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {
        basePresenter = new BasePresenter<>(this);
        // Registration is skipped when RangerEvent's bus already holds this fragment; the
        // registration itself goes to EventBus.getDefault(), and onDestroy unregisters under the
        // same check.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        // Tabs and the listener are added only when the layout has no tabs, so running init again
        // does not duplicate them.
        if (xTablayout.getTabCount() == 0) {
            for (int i = 0; i < longTitles.length; i++) {
                xTablayout.addTab(xTablayout.newTab());
                xTablayout.getTabAt(i).setText(longTitles[i]);
            }
            //监听
            xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    page = 1;
                    // The tab position becomes orderType; for example, selecting the third tab
                    // sends "2", and page resets to 1 so the reply replaces the list.
                    orderType = String.valueOf(tab.getPosition());
                    getData(orderType, "", page);
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        }
        adapter = new OrderFragmentAdapter(R.layout.item_orderfragment, new ArrayList<>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, myRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so the verifyOrder reply can remove this row; a second confirm tapped
                // before the first reply arrives overwrites it.
                index = position;
                switch (view.getId()) {
                    case R.id.tev_confirm:
                        // OrderFragment.this is needed because the parameter named adapter shadows
                        // the field.
                        showExitDialog(OrderFragment.this.adapter.getData().get(position).getId());
                        break;
                }
            }
        });
        // The first load runs only when the stored user's type is "0"; otherwise the list stays
        // empty until a tab is selected, a refresh is pulled or retry is tapped.
        if ("0".equals(UserConfig.getUser().getType())) {
            page = 1;
            getData("0", "", page);
        }
    }

    @Override
    protected void loadData() {

    }


    /**
     * Sends orderType, condition and page as request values; the reply comes back through
     * onSuccess, keyed by this URL.
     */
    public void getData(String orderType, String condition, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("condition", condition);
        map.put("page", page);
        basePresenter.getPostData(mContext, "admin/office_admin/findOrders", map, true);
    }

    private void showExitDialog(String orderid) {
        PromptDialog dialog = new PromptDialog(mContext, "确定已收款，并给该学员开课吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String text, int type) {
                // Only type 1 sends verifyOrder; any other type sends nothing.
                if (type == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", orderid);
                    basePresenter.getPostData(mContext, "admin/office_admin/verifyOrder", map, true);
                }

            }
        });
        dialog.setTextSureBtn("确定");
        dialog.showDialog();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(orderType, "", page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as already advanced by the last reply, so it requests the next page without
        // changing page here.
        getData(orderType, "", page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData data) {
        if (data.type.equals("3")) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.lay_search, R.id.tev_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_refresh:
                // Retry reloads only when NetworkUtil reports a connection, and it hides the
                // no-network view before the reload.
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtils.Toast(mContext, "请连接网络后重试");
                } else {
                    icNonetwork.setVisibility(View.GONE);
                    onRefresh();
                }
                break;
            case R.id.lay_search:
                ActivityUtils.jump(mContext ,SearchOrderActivity.class,-1);
                break;
        }
    }

    @Override
    public void onSuccess(String url, Object resultData) {
        if (swipeView.isRefreshing()) swipeView.setRefreshing(false);
        // json stays "" when the result is empty; Gson parses an empty string to null, so info is
        // null and the empty-list branch runs.
        String json = "";
        if (!Validate.isEmptyOrStrEmpty(resultData)) {
            json = new Gson().toJson(resultData);
        }
        if ("admin/office_admin/findOrders".equals(url)) {
            Type type = new TypeToken<OrderListInfo>() {
            }.getType();
            OrderListInfo info = new Gson().fromJson(json, type);
            // Only the current tab's label gets the count; for example, count "5" on tab 1 gives
            // "待确认(5)". The other tabs keep their previous labels, as all do on a reply with no data.
            if (info != null && "0".equals(orderType)) {
                xTablayout.getTabAt(0).setText("待付款(" + info.getCount() + ")");
            }
            if (info != null && "1".equals(orderType)) {
                xTablayout.getTabAt(1).setText("待确认(" + info.getCount() + ")");
            }
            if (info != null && "2".equals(orderType)) {
                xTablayout.getTabAt(2).setText("已完成(" + info.getCount() + ")");
            }
            if (info != null && Validate.isNotEmpty(info.getDataList())) {
                // Page 1 replaces the rows and scrolls to the top, while later pages append.
                if (page == 1) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(info.getDataList());
                } else {
                    adapter.addData(info.getDataList());
                }
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty first page shows the no-content view instead of the list; an empty
                // later page keeps the rows and only ends load-more.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            adapter.disableLoadMoreIfNotFullPage();
            // page advances even on an empty reply, so after an empty page 1 the next load-more
            // would ask for page 2 until a refresh resets it.
            page++;
        } else if ("admin/office_admin/verifyOrder".equals(url)) {
            // Removes the row saved in index when confirm was tapped; the list is not reloaded, so
            // the tab counts keep their old numbers.
            adapter.remove(index);
            SmartToast.show("开课成功");
        }

    }

    @Override
    public void onFail(String result) {
        // The presenter has shown the message: stop the spinner and mark a pending page failed.
        swipeView.setRefreshing(false);
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }
}
