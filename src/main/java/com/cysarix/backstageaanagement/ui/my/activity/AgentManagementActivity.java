/*
 * Shows the dealer list page by page with pull-to-refresh and load-more, and lets each row be
 * deleted, edited, synced, topped up, debited or opened in a detail screen. Every request here
 * goes through basePresenter.getPostData, and replies come back to onSuccess, which branches on
 * the request URL, or to onFail. The page field is the shared cursor: getData sends it and each
 * findDealer reply advances it. Pull-to-refresh, a return from AddUserActivity, and a successful
 * top-up or debit set page back to 1 before reloading. Deletes carry state from the confirm click
 * to the reply through removeId.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.LoadingDialog;
import com.evletor.library.widget.PromptDialog;
import com.evletor.library.widget.SetTimeDialog1;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.adaper.AgentManagementAdapter;
import com.cysarix.backstageaanagement.ui.my.model.AgentManagementInfo;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *  代理商管理
 */
public class AgentManagementActivity  extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    //提示文字
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    //无数据提示
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    //无数据布局
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    //新增代理商
    @BindView(R.id.tev_save)
    RoundTextView tevSave;
    /**
     * Its data list is what row clicks index by position and what the delete reply searches by id.
     */
    AgentManagementAdapter adapter;
    /**
     * Next page to request. It starts at 1 and is advanced after every findDealer reply, with rows
     * or without. After the first load it is 2, so load-more asks for page 2.
     */
    int page = 1;
    /**
     * Created in init with this activity as its view; every endpoint used here is posted through
     * it.
     */
    BasePresenter basePresenter;
    //加载动画
    public LoadingDialog progress;
    /**
     * Row position of the last child click, whichever button it was.
     */
    int index;
    /**
     * Id of the dealer whose delete was confirmed last. A successful removeCompanyUser reply
     * removes the row with this id.
     */
    String removeId;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("代理商管理");
        return true;
    }

    /**
     * bind must follow baseSetContentView, because it looks views up in the inflated layout, and
     * must precede init, which uses the bound fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_agentmanagement);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Builds the list with an empty adapter and requests page 1 before the row click listener is
     * set.
     */
    public void init(){
        tevNocontent.setText("您还没有代理商哦～");
        GlideUtils.loadIMG(mContext,imgNocontent,R.drawable.yiwen);
        basePresenter = new BasePresenter<>(this);
        adapter = new AgentManagementAdapter(R.layout.item_agentmanagement,new ArrayList<>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,myRecyclerView);
        getData();
        // One listener serves all row buttons, switching on the clicked view's id. The parameter
        // named adapter hides the field, hence AgentManagementActivity.this.adapter for row data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                index = position;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Delete only asks for confirmation here; the request is sent from the dialog.
                    case R.id.tev_sc: //删除
                        showExitDialog(AgentManagementActivity.this.adapter.getData().get(position).getId());
                        break;
                    case R.id.tev_bj: //编辑
                        // Edit sends type "2", roleId "3" and the row itself as "info". Request
                        // code 132 makes onActivityResult reload the list on return.
                        bundle.putString("type","2");
                        bundle.putString("roleId","3");
                        bundle.putSerializable("info",AgentManagementActivity.this.adapter.getData().get(position));
                        ActivityUtils.jump(mContext, AddUserActivity.class, 132, bundle);
                        break;
                    case R.id.tev_tb:   //同步
                        // Sync is the only action that shows the loading dialog; onSuccess or
                        // onFail dismisses it.
                        progress = new LoadingDialog.Builder(
                                mContext).setMessage("加载中...").create();
                        if (progress != null) {
                            progress.show();
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("dealerId", AgentManagementActivity.this.adapter.getData().get(position).getId());
                        basePresenter.getPostData(mContext, "admin/office_admin/saveDealerClass", map, true);
                        break;
                    case R.id.tev_cz: //充值
                        // On confirm (which == 1), an amount that is empty after trimming, such as
                        // "  ", is rejected with a toast. Anything else, such as " 50", is posted
                        // as typed. The row id is read at confirm time through the captured
                        // position.
                        SetTimeDialog1 dialog = new SetTimeDialog1(mContext, "充值金额：", new SetTimeDialog1.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int which) {
                                if (which == 1) {
                                    if ("".equals(content.trim())) {
                                        ToastUtils.Toast(mContext, "金额不能为空");
                                    } else {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("userId", AgentManagementActivity.this.adapter.getData().get(position).getId());
                                        params.put("money", content);
                                        basePresenter.getPostData(mContext, "admin/office_admin/recharge", params, true);
                                    }
                                }
                            }
                        });
                        dialog.setContentHint("请输入金额");
                        dialog.showDialog();
                        break;
                    // Request code -1 does not match the 132 check, so coming back from details
                    // does not reload.
                    case R.id.tev_mx:
                        bundle.putString("type","2");
                        bundle.putString("dealerId", AgentManagementActivity.this.adapter.getData().get(position).getId());
                        ActivityUtils.jump(mContext, DetailedActivity.class, -1, bundle);
                        break;
                    case R.id.tev_kj: //扣减
                        // Works like the top-up dialog but posts to delRecharge.
                        SetTimeDialog1 dialog1 = new SetTimeDialog1(mContext, "扣减金额：", new SetTimeDialog1.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int which) {
                                if (which == 1) {
                                    if ("".equals(content.trim())) {
                                        ToastUtils.Toast(mContext, "金额不能为空");
                                    } else {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("userId", AgentManagementActivity.this.adapter.getData().get(position).getId());
                                        params.put("money", content);
                                        basePresenter.getPostData(mContext, "admin/office_admin/delRecharge", params, true);
                                    }
                                }
                            }
                        });
                        dialog1.setContentHint("请输入金额");
                        dialog1.showDialog();
                        break;
                }
            }
        });
    }

    /**
     * removeId is set only on confirm, so cancelling keeps the previous value for the
     * removeCompanyUser reply to use.
     */
    private void showExitDialog(final String userId) {
        PromptDialog dialog = new PromptDialog(mContext, "确定要删除此代理商吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int which) {
                if (which == 1) {
                    removeId = userId;
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", userId);
                    basePresenter.getPostData(mContext, "admin/office_admin/removeCompanyUser", map, true);
                }
            }
        });
        dialog.setTextSureBtn("确定");
        dialog.showDialog();
    }

    /**
     * A return with request code 132, from either the add button or a row edit, reloads from page
     * 1 whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 132) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onFail(String msg) {
        // A failed refresh stops its spinner, and a failed load-more page lets the footer retry it.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
        // progress stays null until the first sync click, hence the check.
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    /**
     * The refresh spinner and the loading dialog close for every reply before the branch on url.
     */
    @Override
    public void onSuccess(String url, Object model) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
        // The model is written back to JSON and read again as AgentManagementInfo. An empty model
        // leaves jsonstr empty, which Gson parses to null, and that counts as no rows below.
        String jsonstr = "";
        if (!Validate.isEmptyOrStrEmpty(model)) {
            jsonstr = new Gson().toJson(model);
        }
        if ("admin/office_admin/findDealer".equals(url)) {
            Type type = new TypeToken<AgentManagementInfo>() {
            }.getType();
            AgentManagementInfo agentManagementInfo = new Gson().fromJson(jsonstr, type);
            // With rows, page 1 replaces the list and scrolls to the top, and later pages append.
            // A reply without data counts as no rows.
            if (agentManagementInfo != null && Validate.isNotEmpty(agentManagementInfo.getDataList())) {
                if (page == 1) {
                    myRecyclerView.scrollToPosition(0);
                    this.adapter.replaceData(agentManagementInfo.getDataList());
                } else {
                    this.adapter.addData(agentManagementInfo.getDataList());
                }
                // loadMoreComplete lets the footer ask for the next page; loadMoreEnd in the else
                // branch stops further requests.
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // Only an empty first page shows the empty layout; an empty later page keeps the
                // rows already shown.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen, so a short first page does
            // not trigger a request for page 2.
            adapter.disableLoadMoreIfNotFullPage();
            page++;
        } else if ("admin/office_admin/recharge".equals(url)) {
            // A top-up or debit reloads the whole list from page 1 instead of patching the row.
            page = 1;
            getData();
            SmartToast.show("充值成功");
        } else if ("admin/office_admin/delRecharge".equals(url)) {
            page = 1;
            getData();
            SmartToast.show("扣减成功");
        } else if ("admin/office_admin/saveDealerClass".equals(url)) {
            // Sync changes nothing in the list, so only a toast follows.
            SmartToast.show("同步完成");
        } else if ("admin/office_admin/removeCompanyUser".equals(url)) {
            // The deleted dealer's row is removed locally, without reloading.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (removeId.equals(adapter.getData().get(i).getId())) {
                    adapter.remove(i);
                    break;
                }
            }
            SmartToast.show("删除成功");
        } else if ("401".equals(url)) {
            //没有权限
            tevSave.setVisibility(View.GONE);
        }
    }

    /**
     * Add sends type "1" and roleId "3" with no "info", on the same request code 132 as edit.
     */
    @OnClick(R.id.tev_save)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("type","1");
        bundle.putString("roleId","3");
        ActivityUtils.jump(mContext, AddUserActivity.class, 132, bundle);
    }

    /**
     * Resetting page makes the findDealer reply replace the rows instead of appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        basePresenter.getPostData(mContext, "admin/office_admin/findDealer", map, true);
    }

    /**
     * page is not changed here, because the last reply already advanced it to the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
