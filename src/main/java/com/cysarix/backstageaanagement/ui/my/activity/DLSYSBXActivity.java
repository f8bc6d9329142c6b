/*
 * Shows the paginated list of classes sold by one dealer, split into an all tab and a
 * refund-requested tab. On start it registers with EventBus, builds the tabs and adapter, and
 * posts findDealer; the first dealer in that reply becomes agentInfo and triggers the first
 * findDealerSaleClass request. Both requests go through BasePresenter and come back to onSuccess
 * or onFail, told apart by the endpoint path used as the tag. The fields page, refundType and the
 * two classify ids are shared state that getListData reads on every request, and tab changes,
 * pull-to-refresh, load-more and the events from the dealer and category pickers set them around
 * each reload.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.curriculum.activity.SearchCategoryActivity;
import com.cysarix.backstageaanagement.ui.curriculum.model.FindTwoClassifyList;
import com.cysarix.backstageaanagement.ui.my.adaper.DLSYSBXAdapter;
import com.cysarix.backstageaanagement.ui.my.model.AgentManagementInfo;
import com.cysarix.backstageaanagement.ui.my.model.DealerSaleClassInfo;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;
import com.cysarix.backstageaanagement.ui.student.activity.SelectCatalogueActivity;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's load-more callback, the presenter's view callbacks and swipe refresh,
 * so this one object receives every paging request and every network result.
 */
public class DLSYSBXActivity extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.ralay_titlebar)
    LinearLayout ralayTitlebar;
    @BindView(R.id.tev_title1)
    TextView tevTitle1;
    @BindView(R.id.ralay_titlebar1)
    LinearLayout ralayTitlebar1;
    DLSYSBXAdapter adapter;
    @BindView(R.id.rey_title1)
    RelativeLayout reyTitle1;
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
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
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    /**
     * Index of the selected tab, 0 for all or 1 for refund-requested; onRefresh and
     * onLoadMoreRequested branch on it.
     */
    int tabPos;
    /**
     * Entry i becomes the text of tab i, so position 1 must stay the refund tab that the listeners
     * map to refundType "2".
     */
    private String[] longTitles = new String[]{"全部", "申请退款中"};

    /**
     * Category filters sent with every list request; both stay empty until an UPDATE_CATALOGUE5
     * event sets them.
     */
    private String oneClassifyId = "";
    private String twoClassifyId = "";

    BasePresenter basePresenter;
    /**
     * Starts as an empty model so its id can be read before findDealer answers, and the
     * dealer-picker click stays inert until an id is known.
     */
    FindCompanyUserInfo agentInfo = new FindCompanyUserInfo();
    /**
     * Next page to request, starting at 1; tab changes and refresh reset it to 1, and each
     * sale-class reply in onSuccess adds one whether or not rows came back.
     */
    int page = 1;
    private FindTwoClassifyList.DataBean dataBean;
    /**
     * Empty means no refund filter; "2" is sent while the refund tab is selected.
     */
    private String refundType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_dlsysbx);
        ButterKnife.bind(this);
        // init runs after ButterKnife.bind because it reads the bound views straight away.
        init();
    }

    public void init() {

        tevNocontent.setText("您的代理还没有已售班型～");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.zhibo1);

        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        basePresenter = new BasePresenter<>(this);
        // Tabs are added only when the layout declares none, so the setText calls by index line up
        // with longTitles.
        if (xTablayout.getTabCount() == 0) {
            for (int i = 0; i < longTitles.length; i++) {
                xTablayout.addTab(xTablayout.newTab());
                xTablayout.getTabAt(i).setText(longTitles[i]);
            }
        }
        // Select and reselect do the same work: set the empty-state text and refundType for the
        // position, reset page to 1 and reload, so tapping the current tab also reloads.
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Log.d("tag", "11111111111111111");
                tabPos = tab.getPosition();
                if (tabPos==0){
                    tevNocontent.setText("您的代理还没有已售班型～");
                    refundType = "";
                }else if (tabPos==1){
                    tevNocontent.setText("您的代理还没有申请退款的班型～");
                    refundType = "2";
                }
                page = 1;
                getListData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                Log.d("tag", "222222222222222222");
            }

            // Also reached when an event calls select() on tab 0 while it is already selected, so
            // the reload under a new dealer or category still happens.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                Log.d("tag", "333333333333333333");
                tabPos = tab.getPosition();
                if (tabPos==0){
                    tevNocontent.setText("您的代理还没有已售班型～");
                    refundType = "";
                }else if (tabPos==1){
                    tevNocontent.setText("您的代理还没有申请退款的班型～");
                    refundType = "2";
                }
                page = 1;
                getListData();
            }
        });


        basePresenter = new BasePresenter<>(this);
        adapter = new DLSYSBXAdapter(R.layout.item_classsoldfragment, new ArrayList<>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        // Binds load-more to the recycler view; the adapter calls onLoadMoreRequested when the
        // list reaches its end.
        adapter.setOnLoadMoreListener(this, myRecyclerView);

        // Only the reason view in a row reacts, showing that row's refund failure text in a
        // one-button dialog; the parameter named adapter hides the field, hence the qualified
        // DLSYSBXActivity.this.adapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tev_reason) {
                    showExitDialogOneBut(DLSYSBXActivity.this.adapter.getData().get(position).getRefundFailResult());
                }
            }
        });

        // getData runs last so the list request it triggers finds the tabs and adapter already set
        // up.
        getData();
    }

    /**
     * Asks for dealers with page "0"; onSuccess uses only the first dealer of the reply.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "0");
        basePresenter.getPostData(mContext, "admin/office_admin/findDealer", map, true);
    }

    /**
     * Each call sends the current page, dealer id, category ids and refundType, with className
     * always empty; the reply is matched in onSuccess by this endpoint path.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("dealerId", Validate.isEmptyReturnStr(agentInfo.getId()));
        map.put("oneClassifyId", oneClassifyId);
        map.put("twoClassifyId", twoClassifyId);
        map.put("className", "");
        map.put("refundType", refundType);
        basePresenter.getPostData(mContext, "admin/office_admin/findDealerSaleClass", map, true);
    }

    /**
     * The click listener is empty, so the dialog only displays the message with its single button.
     */
    private void showExitDialogOneBut(String msg) {
        final PromptDialog exitDialog = new PromptDialog(mContext, msg, new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String key, int click) {
            }
        });
        exitDialog.showButOne();
        exitDialog.setBtnOneText("知道了");
        exitDialog.showDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stops the refresh spinner, and a failed load-more page lets the footer retry it. Neither page
     * nor the shown list changes.
     */
    @Override
    public void onFail(String error) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String tag, Object msg) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        String data="";
        // The response is serialized back to JSON and parsed into the typed model. An empty
        // response leaves data as "", which parses to null and counts as no rows.
        if (!Validate.isEmptyOrStrEmpty(msg)) data=new Gson().toJson(msg);
        // When the dealer list is empty or missing, nothing else happens: no dealer is set and no
        // class list is requested.
        if ("admin/office_admin/findDealer".equals(tag)) {
            Type type = new TypeToken<AgentManagementInfo>() {
            }.getType();
            AgentManagementInfo agentManagementInfo = new Gson().fromJson(data, type);
            if (agentManagementInfo != null && Validate.isNotEmpty(agentManagementInfo.getDataList())) {
                agentInfo = agentManagementInfo.getDataList().get(0);
                tevTitle.setText(agentInfo.getNickName());
                getListData();
            }
        } else if ("admin/office_admin/findDealerSaleClass".equals(tag)) {
            Type type = new TypeToken<DealerSaleClassInfo>() {
            }.getType();
            DealerSaleClassInfo dealerSaleClassInfo = new Gson().fromJson(data, type);
            if (dealerSaleClassInfo != null && Validate.isNotEmpty(dealerSaleClassInfo.getDataList())) {
                // The count is written into the first tab's title only when rows of that tab came
                // back, so a refund-filtered count never replaces it.
                if (!"2".equals(refundType)) {
                    xTablayout.getTabAt(0).setText("全部(" + dealerSaleClassInfo.getCount() + ")");
                }

                // Page 1 replaces the rows and scrolls to the top, and later pages append.
                // Example: the first reply arrives with page 1, replaces the list and leaves page
                // at 2, so the next load-more fetches page 2 and adds it below.
                if (page == 1) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(dealerSaleClassInfo.getDataList());
                } else {
                    adapter.addData(dealerSaleClassInfo.getDataList());
                }
                // Marks this page as loaded so the footer can ask for the next one.
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty reply on page 1 swaps the list for the empty-state view; on a later
                // page it keeps the rows shown and only ends the footer.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen, so a short first page does
            // not trigger a request for page 2.
            adapter.disableLoadMoreIfNotFullPage();
            // Runs after both outcomes, so a reply with no rows still moves page on by one.
            page++;
        }
    }

    /**
     * One Bundle is built per click and filled only by the branch for the clicked view.
     */
    @OnClick({R.id.img_back, R.id.ralay_titlebar, R.id.ralay_titlebar1, R.id.lay_search})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ralay_titlebar:
                // The dealer picker opens only once a dealer id is known, and receives that id
                // with type "6".
                if (!Validate.isEmpty(agentInfo.getId())) {
                    bundle.putString("type", "6");
                    bundle.putString("dlId", agentInfo.getId());
                    ActivityUtils.jump(mContext, SelectCatalogueActivity.class, -1, bundle);
                    this.overridePendingTransition(R.anim.activity_open, 0);
                }
                break;
            case R.id.ralay_titlebar1:
                // The category search screen receives the current category selection and type "5".
                bundle.putSerializable("data", dataBean);
                bundle.putString("oneClassifyId", oneClassifyId);
                bundle.putString("twoClassifyId", twoClassifyId);
                bundle.putString("type", "5");
                ActivityUtils.jump(mContext, SearchCategoryActivity.class, -1, bundle);
                break;
            case R.id.lay_search:
                bundle.putString("type", "0");
                ActivityUtils.jump(mContext, SearchDLSYSBXActivity.class, -1, bundle);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // The new dealer replaces agentInfo with a fresh model holding only name and id, while the
        // category filters stay. Selecting tab 0 runs the tab listener, which resets page and
        // reloads, and resetting the title clears the old dealer's count until the next reply
        // writes a new one.
        if (msg.getKeysEnum() == EventKeys.UPDATE_AGENT) {
            ClassifyInfo agent = (ClassifyInfo) msg.getMessage();
            tevTitle.setText(agent.getNickName());
            agentInfo = new FindCompanyUserInfo();
            agentInfo.setNickName(agent.getNickName());
            agentInfo.setId(agent.getId());

            xTablayout.getTabAt(0).select();
            xTablayout.getTabAt(0).setText("全部");
        } else if (msg.getKeysEnum() == EventKeys.UPDATE_CATALOGUE5) {
            ClassifyInfo select = (ClassifyInfo) msg.getMessage();

            tevTitle1.setText(select.getName());
            this.oneClassifyId = select.getParentId();
            this.twoClassifyId = select.getId();
            xTablayout.getTabAt(0).select();
            xTablayout.getTabAt(0).setText("全部");
        }
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1 for the selected tab.
        page = 1;
        if (tabPos==0){
            getListData();
            refundType = "";
        }else if (tabPos==1){
            getListData();
            refundType = "2";
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (tabPos==0){
            getListData();
            refundType = "";
        }else if (tabPos==1){
            getListData();
            refundType = "2";
        }
    }
}
