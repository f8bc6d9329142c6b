/*
 * Shows one dealer's courses with agent fee settings as a paged, pull-to-refresh list, and lets
 * the user set a price or discount for one course or for the current category in batch. Startup
 * posts findDealer, and the first dealer in that reply becomes agentInfo and starts
 * findDealerClass paging. The page counter, agentInfo and the two classify ids are shared by the
 * list request and the edit requests. Every server reply comes back through onSuccess, which
 * branches on the url; a successful edit reloads from page 1. EventBus events switch the agent or
 * category and reload, and setSetting leaves the edit mode that the price button enters.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.SetTimeDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.curriculum.activity.SearchCategoryActivity;
import com.cysarix.backstageaanagement.ui.my.adaper.KCDIFYAdapter;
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
 * 课程代理费用
 */
public class KCDIFYActivity extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.ralay_titlebar)
    LinearLayout ralayTitlebar;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.tev_settingprice)
    RoundTextView tevSettingprice;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.lay_edit)
    LinearLayout layEdit;
    @BindView(R.id.tev_cancel)
    TextView tevCancel;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_title1)
    TextView tevTitle1;
    @BindView(R.id.ralay_titlebar1)
    LinearLayout ralayTitlebar1;
    @BindView(R.id.img_jt1)
    ImageView imgJt1;
    /**
     * Rows are DealerSaleClassInfo.DataListBean; each row's selection flag is the string "1" for
     * selected and "0" otherwise.
     */
    KCDIFYAdapter adapter;
    BasePresenter basePresenter;
    @BindView(R.id.tev_selectall)
    TextView tevSelectall;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    Boolean isEdit = false;
    int index;
    @BindView(R.id.tev_zk)
    TextView tevZk;
    @BindView(R.id.tev_jg)
    TextView tevJg;
    @BindView(R.id.tev_selectnum)
    TextView tevSelectnum;
    @BindView(R.id.rey_title1)
    RelativeLayout reyTitle1;
    @BindView(R.id.rey_title2)
    RelativeLayout reyTitle2;
    /**
     * Empty strings here mean no category chosen. Both ids are set by the UPDATE_CATALOGUE4 event
     * and sent with every list and edit request.
     */
    private String oneClassifyId = "";
    private String twoClassifyId = "";
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
    /**
     * Starts as an empty object and is replaced by the first findDealer row or by an UPDATE_AGENT
     * event; its id is sent as dealerUserId and dealerId.
     */
    FindCompanyUserInfo agentInfo = new FindCompanyUserInfo();
    /**
     * An empty id here makes the batch dialogs show the all-categories labels.
     */
    ClassifyInfo selectedClassify = new ClassifyInfo();
    /**
     * Next 1-based page for findDealerClass. Refresh, filter changes and a successful edit reset
     * it to 1, and each findDealerClass reply advances it.
     */
    int page = 1;
    /**
     * Set to false when the presenter reports the url "401"; it gates the search screen.
     */
    Boolean isHaveQX = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_kcdlfy);
        ButterKnife.bind(this);
        init();

    }

    public void init() {
        // The guard stops a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tevNocontent.setText("您还没有课程代理费用～");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.zhibo1);
        basePresenter = new BasePresenter(this);
        // Starts with an empty list; rows only arrive through onSuccess.
        adapter = new KCDIFYAdapter(R.layout.item_kcdlfy, new ArrayList<DealerSaleClassInfo.DataListBean>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        // When the list nears its end, onLoadMoreRequested asks for the current value of page.
        adapter.setOnLoadMoreListener(this, myRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_select:
                        // Flips the tapped row: "1" becomes "0", and any other value, including
                        // null, becomes "1".
                        if ("1".equals(KCDIFYActivity.this.adapter.getData().get(position).getIsSelect())) {
                            KCDIFYActivity.this.adapter.getData().get(position).setIsSelect("0");
                        } else {
                            KCDIFYActivity.this.adapter.getData().get(position).setIsSelect("1");
                        }
                        KCDIFYActivity.this.adapter.notifyItemChanged(position);
                        // Recounts every row rather than keeping a running total, so the label
                        // stays correct after select-all or a reload. With three rows flagged "1",
                        // "0", "1" the label shows 2.
                        int selectedCount = 0;
                        for (int i = 0; i < KCDIFYActivity.this.adapter.getData().size(); i++) {
                            if ("1".equals(KCDIFYActivity.this.adapter.getData().get(i).getIsSelect())) {
                                selectedCount++;
                            }
                        }
                        tevSelectnum.setText("已选 " + selectedCount + "个课程");
                        return;
                    // The single-row price request sends this row's id as idList, the typed price
                    // as dealerPrice and an empty parentDiscount.
                    case R.id.tev_settingjg:
                        SetTimeDialog dialog = new SetTimeDialog(mContext, "输入价格：", new SetTimeDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int which) {
                                if (which == 1) {
                                    if ("".equals(content.trim())) {
                                        ToastUtils.Toast(mContext, "价格不能为空");
                                    } else {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("idList", KCDIFYActivity.this.adapter.getData().get(position).getId());
                                        map.put("parentDiscount", "");
                                        map.put("dealerPrice", content);
                                        map.put("dealerId", agentInfo.getId());
                                        map.put("twoClassifyId", twoClassifyId);
                                        map.put("oneClassifyId", oneClassifyId);
                                        basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", map, false);
                                    }
                                }
                            }
                        });
                        dialog.setContentHint("输入优惠后的价格");
                        dialog.showDialog();
                        return;
                    // The single-row discount request mirrors the price request: parentDiscount
                    // carries the input and dealerPrice is empty.
                    case R.id.tev_settingzk:
                        SetTimeDialog dialog1 = new SetTimeDialog(mContext, "输入折扣：", new SetTimeDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int which) {
                                if (which == 1) {
                                    if ("".equals(content.trim())) {
                                        ToastUtils.Toast(mContext, "折扣不能为空");
                                    } else {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("idList", KCDIFYActivity.this.adapter.getData().get(position).getId());
                                        map.put("parentDiscount", content);
                                        map.put("dealerPrice", "");
                                        map.put("dealerId", agentInfo.getId());
                                        map.put("twoClassifyId", twoClassifyId);
                                        map.put("oneClassifyId", oneClassifyId);
                                        basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", map, false);
                                    }
                                }
                            }
                        });
                        // Both single-row dialogs only send a request when which is 1 and the
                        // trimmed input is not empty.
                        dialog1.setContentHint("打九折请输入“9”");
                        dialog1.showDialog();
                        return;
                    default:
                        return;
                }
            }
        });
        // Only the dealer request is sent here; the course list waits until findDealer answers.
        getData();
    }

    @Override
    protected boolean isShowTitleView() {
        // Returns false so the base activity's title view is not shown.
        return false;
    }


    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Page "0" is sent as a string, and only the first dealer of the reply is used.
        map.put("page", "0");
        basePresenter.getPostData(mContext, "admin/office_admin/findDealer", map, true);
    }

    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the current counter as an int. The request uses the dealer id and both classify
        // ids, with an empty className.
        map.put("page", page);
        map.put("dealerUserId", Validate.isEmptyReturnStr(agentInfo.getId()));
        map.put("oneClassifyId", oneClassifyId);
        map.put("twoClassifyId", twoClassifyId);
        map.put("className", "");
        basePresenter.getPostData(mContext, "admin/office_admin/findDealerClass", map, true);
    }

    @Override
    public void onFail(String message) {
        // Stops the pull-to-refresh spinner on any failure.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        // A failed load-more page lets the footer retry it.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String url, Object object) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        String json = "";
        // The presenter result is turned back into JSON and parsed into the typed model for the
        // url that answered. An empty result leaves json as "", which parses to null and counts as
        // no rows.
        if (!Validate.isEmptyOrStrEmpty(object)) {
            json = new Gson().toJson(object);
        }
        // Each url compared here is one the activity posts itself, plus the "401" value that marks
        // missing permission.
        if ("admin/office_admin/findDealer".equals(url)) {
            //代理商列表
            Type jsonType = new TypeToken<AgentManagementInfo>() {
            }.getType();
            AgentManagementInfo info = new Gson().fromJson(json, jsonType);
            // An empty or unparsable dealer list leaves agentInfo and the title unchanged, and no
            // course list is requested.
            if (info != null && Validate.isNotEmpty(info.getDataList())) {
                agentInfo = info.getDataList().get(0);
                tevTitle.setText(agentInfo.getNickName());
                getListData();
            }
        } else if ("admin/office_admin/findDealerClass".equals(url)) {
            //代理商课程列表
            Type jsonType = new TypeToken<DealerSaleClassInfo>() {
            }.getType();
            DealerSaleClassInfo info = new Gson().fromJson(json, jsonType);
            if (info != null && Validate.isNotEmpty(info.getDataList())) {
                // Page 1 replaces all rows and scrolls to the top; any later page is appended.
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
                // An empty reply on page 1 clears the rows and shows the empty-content layout; on
                // a later page it only marks loading as finished.
                if (page == 1) {
                    adapter.getData().clear();
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            // The footer is turned off when the rows do not fill the screen.
            adapter.disableLoadMoreIfNotFullPage();
            // The counter advances even after an empty reply. For example, if page 2 returns rows,
            // page becomes 3 and the next load-more asks for 3.
            page = page + 1;
            // The bottom bar is shown only while at least one row is present.
            if (adapter.getData().size() > 0) {
                layBottom.setVisibility(View.VISIBLE);
            } else {
                layBottom.setVisibility(View.GONE);
            }

        } else if ("admin/office_admin/editDealerClassDiscount".equals(url)) {
            SmartToast.show("设置成功");
            // Reloads from page 1 so the changed prices appear; edit mode and the row flags are
            // left as they are.
            page = 1;
            getListData();
        } else if ("401".equals(url))//无权限
        {
            // "401" arrives in place of a url; only the permission flag is set, and the list is
            // left unchanged.
            isHaveQX = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so a finished activity no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.img_back, R.id.ralay_titlebar1, R.id.ralay_titlebar, R.id.tev_cancel, R.id.tev_settingprice, R.id.tev_jg, R.id.tev_zk, R.id.tev_selectall, R.id.lay_search})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.lay_search:
                if (isHaveQX) {
                    // The search screen receives the current agentInfo as a Serializable under
                    // "info".
                    bundle.putSerializable("info", agentInfo);
                    ActivityUtils.jump(mContext, Search_KCDIFYActivity.class, -1, bundle);
                } else {
                    SmartToast.show("暂无权限");
                }
                break;
            case R.id.ralay_titlebar:
                // Both screens are opened with a type string in the bundle; the category screen
                // also receives the current classify ids.
                bundle.putString("type", "6");
                ActivityUtils.jump(mContext, SelectCatalogueActivity.class, -1, bundle);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.ralay_titlebar1:
                bundle.putString("oneClassifyId", oneClassifyId);
                bundle.putString("twoClassifyId", twoClassifyId);
                bundle.putString("type", "4");
                ActivityUtils.jump(mContext, SearchCategoryActivity.class, -1, bundle);
                break;
            case R.id.tev_cancel:
                // Cancel leaves edit mode through setSetting.
                setSetting();
                break;
            case R.id.tev_settingprice:
                // Edit mode is entered only when rows are loaded; on an empty list the tap does
                // nothing.
                if (adapter.getData().size() > 0) {
                    tevSettingprice.setVisibility(View.GONE);
                    layEdit.setVisibility(View.VISIBLE);
                    reyTitle1.setVisibility(View.GONE);
                    reyTitle2.setVisibility(View.VISIBLE);
                    adapter.setIsShow(true);
                }
                break;
            case R.id.tev_jg:
                SetTimeDialog dialog = new SetTimeDialog(mContext, "输入价格：", new SetTimeDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String content, int which) {
                        if (which == 1) {
                            if ("".equals(content.trim())) {
                                ToastUtils.Toast(mContext, "价格不能为空");
                            } else {
                                HashMap<String, Object> map = new HashMap<>();
                                // The batch price request sends an empty idList, so only the
                                // dealer and the current category ids go with the price.
                                map.put("idList", "");
                                map.put("parentDiscount", "");
                                map.put("dealerPrice", content);
                                map.put("dealerId", agentInfo.getId());
                                map.put("twoClassifyId", twoClassifyId);
                                map.put("oneClassifyId", oneClassifyId);
                                basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", map, false);
                            }
                        }
                    }
                });
                dialog.setContentHint("输入优惠后的价格");
                // With no category chosen, the dialog shows the all-categories labels; otherwise
                // it shows the parent and child category names.
                if (Validate.isEmpty(selectedClassify.getId())) {
                    dialog.setCatalog("全部类目", "全部类目", "批量设置价格");
                } else {
                    dialog.setCatalog(selectedClassify.getParentName(), selectedClassify.getName(), "批量设置价格");
                }
                dialog.showDialog();
                break;
            case R.id.tev_zk:
                SetTimeDialog dialog1 = new SetTimeDialog(mContext, "输入折扣：", new SetTimeDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String content, int which) {
                        if (which == 1) {
                            if ("".equals(content.trim())) {
                                ToastUtils.Toast(mContext, "折扣不能为空");
                            } else {
                                HashMap<String, Object> map = new HashMap<>();
                                // Unlike the batch price map, this map has no idList key at all.
                                map.put("parentDiscount", content);
                                map.put("dealerPrice", "");
                                map.put("dealerId", agentInfo.getId());
                                map.put("twoClassifyId", twoClassifyId);
                                map.put("oneClassifyId", oneClassifyId);
                                basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", map, false);
                            }
                        }
                    }
                });
                dialog1.setContentHint("打九折请输入“9”");
                if (Validate.isEmpty(selectedClassify.getId())) {
                    dialog1.setCatalog("全部类目", "全部类目", "批量设置折扣");
                } else {
                    dialog1.setCatalog(selectedClassify.getParentName(), selectedClassify.getName(), "批量设置折扣");
                }
                dialog1.showDialog();
                break;
            case R.id.tev_selectall:
                // The button's own label holds the state, so each tap switches between select-all
                // and cancel-all and sets every row to match.
                if ("全选".equals(tevSelectall.getText().toString().trim())) {
                    tevSelectall.setText("取消全选");
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setIsSelect("1");
                    }
                    adapter.notifyDataSetChanged();
                    // After select-all, the count equals the total number of loaded rows.
                    tevSelectnum.setText("已选 " + adapter.getData().size() + "个课程");
                } else if ("取消全选".equals(tevSelectall.getText().toString().trim())) {
                    tevSelectall.setText("全选");
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setIsSelect("0");
                    }
                    adapter.notifyDataSetChanged();
                    tevSelectnum.setText("");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // UPDATE_AGENT carries a ClassifyInfo. Its nick name and id build a fresh agentInfo, and
        // the list reloads from page 1 for that agent.
        if (msg.getKeysEnum() == EventKeys.UPDATE_AGENT) {
            ClassifyInfo info = (ClassifyInfo) msg.getMessage();
            tevTitle.setText(info.getNickName());
            agentInfo = new FindCompanyUserInfo();
            agentInfo.setNickName(info.getNickName());
            agentInfo.setId(info.getId());
            page = 1;
            getListData();
        } else if (msg.getKeysEnum() == EventKeys.UPDATE_CATALOGUE4) {
            selectedClassify = (ClassifyInfo) msg.getMessage();
            tevTitle1.setText(selectedClassify.getName());
            // A name containing "全部" clears both ids. Any other name uses its parent id as
            // oneClassifyId and its own id as twoClassifyId.
            if (selectedClassify.getName().contains("全部")) {
                oneClassifyId = "";
                twoClassifyId = "";
            } else {
                oneClassifyId = selectedClassify.getParentId();
                twoClassifyId = selectedClassify.getId();
            }
            page = 1;
            getListData();
        }
    }

    /**
     * Leaves edit mode. It restores the title and price button, clears the selected count and
     * select-all label, and sets every row's selection back to "0".
     */
    public void setSetting() {
        tevSelectnum.setText("");
        tevSelectall.setText("全选");
        tevSettingprice.setVisibility(View.VISIBLE);
        layEdit.setVisibility(View.GONE);
        reyTitle1.setVisibility(View.VISIBLE);
        reyTitle2.setVisibility(View.GONE);
        adapter.setIsShow(false);
        // Row flags are reset in place; this loop does not notify the adapter.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setIsSelect("0");
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts paging at page 1, and that reply replaces all rows.
        page = 1;
        getListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page the last reply advanced the counter to.
        getListData();
    }
}
