/*
 * Runs a name search over sold classes, with two tabs that switch the refund filter, and shows the
 * results in a paged list with pull-to-refresh and load-more. The search button, a tab change, a
 * refresh and a load-more request all go through getData, which posts to one of two endpoints
 * chosen by the logged-in user's type. Every reply comes back through onSuccess or onFail, and
 * onSuccess branches on the URL. The handlers share three fields: page holds the next page to
 * request, refundType is set by the selected tab, and index holds the row of the last item action.
 * Row buttons open confirmation dialogs, and a confirmed refund or close request removes that row
 * once it succeeds.
 */
package com.cysarix.backstageaanagement.ui.classsold.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.LoginCheck;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.classsold.adapter.ClassSoldFragmentAdapter;
import com.cysarix.backstageaanagement.ui.classsold.model.FindSoldClassParentInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchClassSoldActivity extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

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

    /**
     * Row position of the last item-child click; onSuccess removes this row after a refund or
     * close request succeeds.
     */
    int index;
    /**
     * Next page to request: it is reset to 1 for a new search or refresh and advanced by onSuccess
     * after each list reply.
     */
    int page = 1;

    private String[] longTitles = {"全部", "申请退款中"};
    int tabPos;

    /**
     * Neither id is assigned anywhere else in this class, so every request sends both empty.
     */
    private String oneClassifyId = "";
    private String twoClassifyId = "";
    private String refundType = "";

    BasePresenter basePresenter;

    ClassSoldFragmentAdapter adapter;

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_searchclasssold);
        // Binding must come before init, because init reads the bound views at once and they are
        // null until bind runs.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        Log.d("tag", "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.zhibo1);
        tevNocontent.setText("没有找到该班型～");
        // This is null when the intent carries no "type" extra; it is only handed on to the
        // adapter.
        type = getIntent().getStringExtra("type");
        // Tabs are added only when the layout supplies none, and each new tab takes its label from
        // longTitles at the same index.
        if (xTablayout.getTabCount() == 0) {
            for (int i = 0; i < longTitles.length; i++) {
                xTablayout.addTab(xTablayout.newTab());
                xTablayout.getTabAt(i).setText(longTitles[i]);
            }
        }

        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tabPos = tab.getPosition();
                // Tab 0 clears the filter and tab 1 sends refundType "2"; page goes back to 1 so
                // the new filter starts from the top.
                if (tabPos == 0) {
                    refundType = "";
                } else if (tabPos == 1) {
                    refundType = "2";
                }
                page = 1;
                // With an empty search box, a tab change only records the filter, and the next
                // search uses it.
                if (!"".equals(ediHint.getText().toString())) {
                    getData(oneClassifyId, twoClassifyId, refundType, ediHint.getText().toString(), page);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        basePresenter = new BasePresenter(this);
        adapter = new ClassSoldFragmentAdapter(R.layout.item_classsoldfragment, new ArrayList<>(), type);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        // Scrolling to the list end calls onLoadMoreRequested, which fetches the page that
        // onSuccess has already advanced to.
        adapter.setOnLoadMoreListener(this, myRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before the dialog opens so that the later success reply
                // knows which row to remove.
                index = position;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tev_refund: //申请退款
                        showExitDialog(((FindSoldClassParentInfo.DataListBean) adapter.getData().get(position)).getUserClassId());
                        break;
                    case R.id.tev_close: //关闭课程
                        showExitDialog1(((FindSoldClassParentInfo.DataListBean) adapter.getData().get(position)).getUserClassId());
                        break;
                    case R.id.tev_reason: //退款失败原因
                        showExitDialogOneBut(((FindSoldClassParentInfo.DataListBean) adapter.getData().get(position)).getRefundFailResult());
                        break;
                }
            }
        });
    }

    /**
     * The page number goes into the map as a number and the rest as strings; classType is always
     * sent empty.
     */
    public void getData(String bigType, String smType, String status, String title, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oneClassifyId", bigType);
        map.put("twoClassifyId", smType);
        map.put("classType", "");
        map.put("page", page);
        map.put("name", title);
        map.put("refundType", status);
        // Type "0" posts to the office_admin path and "1" to the dealer_admin path; any other type
        // sends no request.
        if ("0".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/office_admin/findSoldClassParent", map, false);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/dealer_admin/findSoldClass", map, false);
        }
    }

    @OnClick({R.id.img_back, R.id.tev_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tev_search:
                // An empty query shows a toast and sends nothing; the keyboard is hidden in both
                // cases.
                if (Validate.isEmpty(ediHint.getText().toString())) {
                    SmartToast.show("请输入要搜索的内容");
                } else {
                    page = 1;
                    getData(oneClassifyId, twoClassifyId, refundType, ediHint.getText().toString(), page);
                }
                LoginCheck.getInstance().hideSoftInput(mContext, tevSearch);
                break;
        }
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    public void onSuccess(String url, Object response) {
        // Any successful reply stops the pull-to-refresh spinner, whichever URL it answers.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        String responseBody = "";
        // The response object is turned back into JSON so it can be parsed into the typed model;
        // an empty response stays "", which Gson parses to null.
        if (!Validate.isEmptyOrStrEmpty(response)) {
            responseBody = new Gson().toJson(response);
        }
        if ("admin/office_admin/findSoldClassParent".equals(url) || "admin/dealer_admin/findSoldClass".equals(url)) {
            Type type = new TypeToken<FindSoldClassParentInfo>() {
            }.getType();
            FindSoldClassParentInfo mInfo = new Gson().fromJson(responseBody, type);
            // The count goes on the tab matching refundType when the reply is handled. If the tab
            // changes before the reply arrives, the count lands on the new tab. A reply with no data
            // changes no label and shows no rows.
            if (mInfo != null && !"2".equals(refundType)) {
                xTablayout.getTabAt(0).setText("全部(" + mInfo.getCount() + ")");
            } else if (mInfo != null) {
                xTablayout.getTabAt(1).setText("申请退款中(" + mInfo.getCount() + ")");
            }
            if (mInfo != null && Validate.isNotEmpty(mInfo.getDataList())) {
                // Page 1 replaces the list and scrolls to the top, and later pages append to it.
                if (page == 1) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(mInfo.getDataList());
                } else {
                    adapter.addData(mInfo.getDataList());
                }
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty first page hides the list and shows the no-content panel; an empty
                // later page keeps the rows already shown and ends load-more.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            adapter.disableLoadMoreIfNotFullPage();
            // The page advances after every list reply, empty ones included: a search sends page
            // 1, the reply sets page to 2, and the next load-more asks for page 2.
            page++;
        } else if ("admin/office_admin/applyRefund".equals(url) || "admin/dealer_admin/applyRefund".equals(url)) {
            // The row removed is the one recorded in index by the last child click.
            adapter.remove(index);
            SmartToast.show("已提交退款申请");
        } else if ("admin/office_admin/closeClass".equals(url) || "admin/dealer_admin/closeClass".equals(url)) {
            adapter.remove(index);
            SmartToast.show("已关闭课程");
        }
    }

    @Override
    public void onFail(String msgCode) {
        // The presenter has shown the message: stop the spinner and mark a pending page failed.
        swipeView.setRefreshing(false);
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // With an empty search box a refresh sends no request and only stops the spinner.
        if ("".equals(ediHint.getText().toString())) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
        } else {
            getData(oneClassifyId, twoClassifyId, refundType, ediHint.getText().toString(), page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData(oneClassifyId, twoClassifyId, refundType, ediHint.getText().toString(), page);
    }

    private void showExitDialog(String userClassId) {
        // The keyboard is hidden for either button, and the request is sent only when which is 1.
        PromptDialog promptDialog = new PromptDialog(mContext, "确定要申请退款吗？", (text, which) -> {
            LoginCheck.getInstance().hideSoftInput(SearchClassSoldActivity.this, ediHint);
            if (which == 1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("userClassId", userClassId);
                if ("0".equals(UserConfig.getUser().getType())) {
                    basePresenter.getPostData(mContext, "admin/office_admin/applyRefund", map, true);
                } else if ("1".equals(UserConfig.getUser().getType())) {
                    basePresenter.getPostData(mContext, "admin/dealer_admin/applyRefund", map, true);
                }
            }
        });
        promptDialog.setTextSureBtn("确定");
        promptDialog.showDialog();
    }

    private void showExitDialog1(String userClassId) {
        PromptDialog promptDialog = new PromptDialog(mContext, "关闭课程后学员无法观看课程，且无法退还加盟成本价。请谨慎操作！", (text, which) -> {
            LoginCheck.getInstance().hideSoftInput(SearchClassSoldActivity.this, ediHint);
            if (which == 1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("userClassId", userClassId);
                // Unlike the refund dialog, this one sends any type other than "0" to the
                // dealer_admin path.
                basePresenter.getPostData(mContext, "0".equals(UserConfig.getUser().getType()) ? "admin/office_admin/closeClass" : "admin/dealer_admin/closeClass", map, true);
            }
        });
        promptDialog.setTextSureBtn("确定");
        promptDialog.setContentColor(R.color.color_fe842a);
        promptDialog.setTitleText("确定要关闭课程吗？");
        promptDialog.showDialog();
    }

    /**
     * Shows the refund failure text with one button; the callback does nothing, so the button only
     * closes the dialog.
     */
    private void showExitDialogOneBut(String error) {
        PromptDialog promptDialog = new PromptDialog(mContext, error, (text, which) -> {

        });
        promptDialog.showButOne();
        promptDialog.setBtnOneText("知道了");
        promptDialog.showDialog();
    }
}
