/*
 * Shows a dealer's recharge history and refund history in two tabs, each a pull-to-refresh list
 * that loads in pages. Choosing a tab, pulling to refresh and loading more all lead to
 * getRechargeData or getRefundData, which post a page request through the presenter. Replies come
 * back in onSuccess, which tells the two lists apart by the request path passed back as the tag.
 * Both lists share one page counter and the tabIndex field, so each request serves whichever tab
 * is showing. page must be 1 before a first-page request, and onSuccess raises it after each
 * reply.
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

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.adaper.RechargeDetailsAdapter;
import com.cysarix.backstageaanagement.ui.my.adaper.RefundDetailsAdapter;
import com.cysarix.backstageaanagement.ui.my.model.FindDealerRefundRecordInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class DetailedActivity extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.recy_rechargedetails)
    RecyclerView recyRechargedetails;
    @BindView(R.id.recy_refunddetails)
    RecyclerView recyRefunddetails;
    @BindView(R.id.swipe_rechargeview)
    SwipeRefreshLayout swipeRechargeview;
    @BindView(R.id.swipe_refundview)
    SwipeRefreshLayout swipeRefundview;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    /**
     * Tab titles in order: index 0 is the recharge list and index 1 is the refund list, matching
     * the tabIndex checks elsewhere.
     */
    private String[] longTitles = new String[]{
            "充值明细", "退款明细"
    };
    BasePresenter basePresenter;
    /**
     * Next page to request, shared by both tabs. It is reset to 1 on a tab change or a refresh and
     * raised by one after each successful reply, so load-more asks for the page after the last one
     * loaded.
     */
    int page = 1;
    RechargeDetailsAdapter cAdapter;
    RefundDetailsAdapter tAdapter;
    /**
     * Position of the selected tab, 0 or 1; onFail, onRefresh and onLoadMoreRequested use it to
     * pick which list to act on.
     */
    int tabIndex = 0;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("明细");
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_detailed);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Optional dealer filter taken from the launching intent; when it is absent or empty, no
     * dealerId goes into the request map.
     */
    String dealerId;

    public void init() {
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.youhuiq);
        basePresenter = new BasePresenter(this);
        dealerId = getIntent().getStringExtra("dealerId");
        // Tabs are added only when the tab layout has none, so the two titles are not added a
        // second time.
        if (xTablayout.getTabCount() == 0) {
            for (int i = 0; i < longTitles.length; i++) {
                xTablayout.addTab(xTablayout.newTab());

                xTablayout.getTabAt(i).setText(longTitles[i]);
            }
        }
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching tabs restarts that list from page 1 and shows only its own swipe
                // container.
                page = 1;
                tabIndex = tab.getPosition();
                if (tab.getPosition() == 0) {
                    getRechargeData();
                    swipeRechargeview.setVisibility(View.VISIBLE);
                    swipeRefundview.setVisibility(View.GONE);
                } else {
                    getRefundData();
                    swipeRechargeview.setVisibility(View.GONE);
                    swipeRefundview.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        cAdapter = new RechargeDetailsAdapter(R.layout.item_rechargedetails, new ArrayList<>());
        recyRechargedetails.setLayoutManager(new LinearLayoutManager(mContext));
        cAdapter.bindToRecyclerView(recyRechargedetails);
        recyRechargedetails.setAdapter(cAdapter);
        swipeRechargeview.setOnRefreshListener(this);
        // Load-more on either list calls onLoadMoreRequested, which fetches the next page for the
        // selected tab.
        cAdapter.setOnLoadMoreListener(this, recyRechargedetails);
        tAdapter = new RefundDetailsAdapter(R.layout.item_refunddetails, new ArrayList<>());
        recyRefunddetails.setLayoutManager(new LinearLayoutManager(mContext));
        tAdapter.bindToRecyclerView(recyRefunddetails);
        recyRefunddetails.setAdapter(tAdapter);
        swipeRefundview.setOnRefreshListener(this);
        tAdapter.setOnLoadMoreListener(this, recyRefunddetails);

        // Only the recharge list loads at start, matching tab 0 as the first tab; the refund list
        // loads when its tab is chosen.
        getRechargeData();
    }

    public void getRechargeData() {
        HashMap<String, Object> map = new HashMap<>();
        if (!Validate.isEmpty(dealerId)) {
            map.put("dealerId", dealerId);
        }
        map.put("page", page);
        // User type "0" uses the office_admin path and "1" uses the dealer_admin path; any other
        // type sends no request, so neither list changes. The path chosen here comes back as the
        // tag in onSuccess and onFail.
        if ("0".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/office_admin/findDealerRechargeRecord", map, true);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/dealer_admin/findDealerRechargeRecord", map, true);
        }
    }

    /**
     * Refund counterpart of getRechargeData, with the same dealerId, page and user-type rules.
     */
    public void getRefundData() {
        HashMap<String, Object> map = new HashMap<>();
        if (!Validate.isEmpty(dealerId)) {
            map.put("dealerId", dealerId);
        }
        map.put("page", page);
        if ("0".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/office_admin/findDealerRefundRecord", map, true);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/dealer_admin/findDealerRefundRecord", map, true);
        }
    }

    /**
     * A failed pull stops the visible tab's spinner; any other failed page marks its load-more
     * footer failed, so a tap asks again.
     */
    @Override
    public void onFail(String tag) {
        if (tabIndex == 0) {
            if (swipeRechargeview.isRefreshing()) swipeRechargeview.setRefreshing(false);
            else cAdapter.loadMoreFail();
        } else {
            if (swipeRefundview.isRefreshing()) swipeRefundview.setRefreshing(false);
            else tAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // When data is empty, json stays empty, and Gson parses an empty string to null, so the
        // no-records branch below runs.
        String json = "";
        if (!Validate.isEmptyOrStrEmpty(data)) {
            json = new Gson().toJson(data);
        }
        // Either user path counts as a recharge reply, because the tag is the request path.
        if ("admin/office_admin/findDealerRechargeRecord".equals(tag) || "admin/dealer_admin/findDealerRechargeRecord".equals(tag)) {
            if (swipeRechargeview.isRefreshing()) {
                swipeRechargeview.setRefreshing(false);
            }
            Type type = new TypeToken<FindDealerRefundRecordInfo>() {
            }.getType();
            FindDealerRefundRecordInfo recordInfo = new Gson().fromJson(json, type);
            if (recordInfo != null && Validate.isNotEmpty(recordInfo.getDataList())) {
                // Page 1 replaces the rows and scrolls to the top, and later pages append. For
                // example, after page 1 succeeds page becomes 2, so the next load-more appends
                // page 2.
                if (page == 1) {
                    recyRechargedetails.scrollToPosition(0);
                    cAdapter.replaceData(recordInfo.getDataList());
                } else {
                    cAdapter.addData(recordInfo.getDataList());
                }
                cAdapter.loadMoreComplete();
                swipeRechargeview.setVisibility(View.VISIBLE);
                layNocontent.setVisibility(View.GONE);
            } else {
                // An empty later page only ends load-more and keeps the rows already shown; an
                // empty first page replaces the list with the no-content view.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    tevNocontent.setText("没有充值记录～");
                    swipeRechargeview.setVisibility(View.GONE);
                }
                cAdapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen, so a short list does not
            // keep asking for more.
            cAdapter.disableLoadMoreIfNotFullPage();
            // Raised after every matching reply, including an empty one.
            page++;
        } else if ("admin/office_admin/findDealerRefundRecord".equals(tag) || "admin/dealer_admin/findDealerRefundRecord".equals(tag)) {
            if (swipeRefundview.isRefreshing()) {
                swipeRefundview.setRefreshing(false);
            }
            Type type = new TypeToken<FindDealerRefundRecordInfo>() {
            }.getType();
            FindDealerRefundRecordInfo recordInfo = new Gson().fromJson(json, type);
            if (recordInfo != null && Validate.isNotEmpty(recordInfo.getDataList())) {
                if (page == 1) {
                    recyRefunddetails.scrollToPosition(0);
                    tAdapter.replaceData(recordInfo.getDataList());
                } else {
                    tAdapter.addData(recordInfo.getDataList());
                }
                tAdapter.loadMoreComplete();
                swipeRefundview.setVisibility(View.VISIBLE);
                layNocontent.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    tevNocontent.setText("没有退款记录～");
                    swipeRefundview.setVisibility(View.GONE);
                }
                tAdapter.loadMoreEnd();
            }
            tAdapter.disableLoadMoreIfNotFullPage();
            page++;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts the selected tab from page 1, so the reply replaces its rows instead
        // of appending.
        if (tabIndex == 0) {
            page = 1;
            getRechargeData();
        } else if (tabIndex == 1) {
            page = 1;
            getRefundData();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more keeps the current page, which onSuccess has already moved past the last page
        // loaded.
        if (tabIndex == 0) {
            getRechargeData();
        } else if (tabIndex == 1) {
            getRefundData();
        }
    }
}
