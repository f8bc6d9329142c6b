/*
 * Searches one dealer's courses by name, shows them in a paged list with pull-to-refresh and
 * load-more, and lets the user set a discount or price for one row or for several ticked rows. A
 * search, refresh or scroll to the end calls getListData, which posts through the presenter;
 * replies come back to onSuccess or onFail keyed by the request path. A course-list reply fills or
 * extends the adapter, and a discount or price reply reloads the search from page 1. The page
 * counter, the dealer read from the intent, and each row's "1"/"0" selection flag are the state
 * these handlers share. Batch mode is entered from the price button and left through show().
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.LoginCheck;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.SetTimeDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.adaper.KCDIFYAdapter;
import com.cysarix.backstageaanagement.ui.my.model.DealerSaleClassInfo;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 经销商定价：搜索课程
 */
public class Search_KCDIFYActivity extends BaseActivity1 implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.edi_hint)
    EditText ediHint;
    @BindView(R.id.tev_search)
    TextView tevSearch;
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
    @BindView(R.id.tev_settingprice)
    RoundTextView tevSettingprice;
    @BindView(R.id.tev_selectnum)
    TextView tevSelectnum;
    @BindView(R.id.tev_selectall)
    TextView tevSelectall;
    @BindView(R.id.tev_cancel)
    TextView tevCancel;
    @BindView(R.id.lay_edit)
    LinearLayout layEdit;
    @BindView(R.id.rey_title1)
    RelativeLayout reyTitle1;
    @BindView(R.id.rey_title2)
    RelativeLayout reyTitle2;
    @BindView(R.id.rey_search)
    RelativeLayout reySearch;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_zk)
    TextView tevZk;
    @BindView(R.id.tev_jg)
    TextView tevJg;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.img_back)
    LinearLayout imgBack;

    /**
     * Built in init with this activity as its view, so every reply returns to onSuccess or onFail
     * here.
     */
    BasePresenter basePresenter;
    /**
     * The dealer passed under the "info" extra; init reads its nickname at once, so the extra must
     * be present, and its id goes into every request.
     */
    FindCompanyUserInfo info;
    KCDIFYAdapter adapter;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * The next page to request; each course-list reply advances it, and a new search, a refresh or
     * a successful edit sets it back to 1.
     */
    int page = 1;

    /**
     * The layout brings its own title rows, reyTitle1 and reyTitle2, which batch mode swaps
     * between.
     */
    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_searchkcdlfy);
        // Binding must come before init, because init uses the bound views at once.
        ButterKnife.bind(this);

        init();
    }

    public void init() {
        basePresenter = new BasePresenter(this);

        // Opens the keyboard on the search box so the user can type straight away.
        LoginCheck.getInstance().showSoftInputFromWindow(this, ediHint);

        // This text and image make up the empty-state view that onSuccess shows when page 1 comes
        // back empty.
        tevNocontent.setText("没有找到该班型～");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.zhibo1);


        info = (FindCompanyUserInfo) getIntent().getSerializableExtra("info");
        tevTitle.setText(info.getNickName());

        // The list starts empty; nothing is requested until the user searches or pulls to refresh.
        adapter = new KCDIFYAdapter(R.layout.item_kcdlfy, new ArrayList<>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, myRecyclerView);

        // The listener's own adapter parameter hides the field, so the body reaches the field
        // through Search_KCDIFYActivity.this.adapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_select://选择
                        // Selection is a string flag: "1" means ticked, anything else counts as
                        // not ticked and becomes "1".
                        if ("1".equals(Search_KCDIFYActivity.this.adapter.getData().get(position).getIsSelect())) {
                            Search_KCDIFYActivity.this.adapter.getData().get(position).setIsSelect("0");
                        } else {
                            Search_KCDIFYActivity.this.adapter.getData().get(position).setIsSelect("1");
                        }
                        Search_KCDIFYActivity.this.adapter.notifyItemChanged(position);

                        // The count is taken again over all rows instead of being adjusted by one,
                        // so it stays right after select-all or a reload. With three rows flagged
                        // "1", "0", "1", the label reads "已选 2个课程".
                        int selectedCount = 0;
                        for (int i = 0; i < Search_KCDIFYActivity.this.adapter.getData().size(); i++) {
                            if ("1".equals(Search_KCDIFYActivity.this.adapter.getData().get(i).getIsSelect())) {
                                selectedCount += 1;
                            }
                        }
                        tevSelectnum.setText("已选 " + selectedCount + "个课程");
                        break;
                    case R.id.tev_settingzk://设置折扣
                        // Single-row discount: the dialog callback posts only this row's id, with
                        // an empty price.
                        SetTimeDialog Dialog = new SetTimeDialog(mContext, "输入折扣：", new SetTimeDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int which) {
                                // Only a callback with which 1 submits. Any other value does nothing.
                                if (which == 1) {
                                    if ("".equals(content.trim())) {
                                        ToastUtils.Toast(mContext, "折扣不能为空");
                                    } else {
                                        // The classification fields go as empty strings, and the
                                        // row's id goes alone as the idList value.
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("idList", Search_KCDIFYActivity.this.adapter.getData().get(position).getId());
                                        params.put("parentDiscount", content);
                                        params.put("dealerPrice", "");

                                        params.put("dealerId", info.getId());
                                        params.put("twoClassifyId", "");
                                        params.put("oneClassifyId", "");

                                        // The reply reaches onSuccess under this path, which
                                        // toasts and reloads page 1.
                                        basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", params, false);
                                    }
                                }
                            }
                        });
                        Dialog.setContentHint("打九折请输入“9”");
                        Dialog.showDialog();
                        break;
                    case R.id.tev_settingjg://设置价格
                        // Single-row price: the same request as the discount, but with the
                        // discount left empty and the typed price sent.
                        SetTimeDialog Dialog2 = new SetTimeDialog(mContext, "输入价格：", new SetTimeDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String content, int which) {
                                if (which == 1) {
                                    if ("".equals(content.trim())) {
                                        ToastUtils.Toast(mContext, "价格不能为空");
                                    } else {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("idList", Search_KCDIFYActivity.this.adapter.getData().get(position).getId());
                                        params.put("parentDiscount", "");
                                        params.put("dealerPrice", content);

                                        params.put("dealerId", info.getId());
                                        params.put("twoClassifyId", "");
                                        params.put("oneClassifyId", "");

                                        basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", params, false);
                                    }
                                }
                            }
                        });
                        Dialog2.setContentHint("输入优惠后的价格");
                        Dialog2.showDialog();
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(String method, Object object) {
        // Any reply, including an edit reply, ends a running pull-to-refresh.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }

        // An empty reply leaves json as "", which Gson reads as null.
        String json = "";
        if (!Validate.isEmptyOrStrEmpty(object)) {
            json = new Gson().toJson(object);
        }
        if ("admin/office_admin/findDealerClass".equals(method)) {
            Type type = new TypeToken<DealerSaleClassInfo>() {
            }.getType();
            // This local shadows the dealer field of the same name, so inside this branch info is
            // the parsed page, not the dealer.
            DealerSaleClassInfo info = new Gson().fromJson(json, type);

            // A reply without data parses to null and counts as no rows.
            if (info != null && Validate.isNotEmpty(info.getDataList())) {
                // Page 1 replaces the rows and scrolls to the top; later pages append. A new
                // search lands at 1 with the old results gone.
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
                // An empty later page keeps the rows already shown and only ends load-more; the
                // empty-state view appears only when page 1 has no rows.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }

                adapter.loadMoreEnd();
            }
            adapter.disableLoadMoreIfNotFullPage();//当一页的条数小于page时，不能加载更多
            // This runs after empty replies too. Search sets page 1, the reply moves it to 2, and
            // the next load-more asks for page 2 and moves it to 3.
            page++;
        } else if ("admin/office_admin/editDealerClassDiscount".equals(method)) {//设置折扣/价格
            SmartToast.show("设置成功");
            // After any edit the current search is run again from page 1, so the list shows the
            // prices as the server stores them now, with fresh selection flags.
            page = 1;
            getListData(ediHint.getText().toString());
        }
    }

    @OnClick({R.id.img_back, R.id.tev_search, R.id.tev_settingprice, R.id.tev_selectall, R.id.tev_cancel,
            R.id.tev_zk, R.id.tev_jg, R.id.lay_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tev_search://搜索
                // An empty search box only raises a toast and sends nothing; the keyboard is
                // hidden either way.
                if (Validate.isEmpty(ediHint.getText().toString())) {
                    SmartToast.show("请输入班型名称后进行搜索");
                } else {
                    page = 1;
                    getListData(ediHint.getText().toString());
                }
                LoginCheck.getInstance().hideSoftInput(mContext, tevSearch);
                break;
            case R.id.tev_settingprice://进入批量设置
                // Batch mode opens only when the list has rows, swapping the normal title and
                // search bar for the batch title and bottom edit bar.
                if (adapter.getData().size() > 0) {
                    tevSettingprice.setVisibility(View.GONE);
                    layEdit.setVisibility(View.VISIBLE);
                    reyTitle1.setVisibility(View.GONE);
                    reySearch.setVisibility(View.GONE);
                    reyTitle2.setVisibility(View.VISIBLE);
                    adapter.setIsShow(true);
                }
                break;
            case R.id.tev_selectall:
                // The button's own label holds the toggle state: "全选" selects every row and
                // switches the label, and "取消全选" clears them.
                if ("全选".equals(tevSelectall.getText().toString().trim())) {
                    tevSelectall.setText("取消全选");
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setIsSelect("1");
                    }
                    adapter.notifyDataSetChanged();
                    // Every row is now flagged, so the row count is the selected count; five rows
                    // read "已选 5个课程".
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
            case R.id.tev_cancel:
                // Leaving batch mode goes through show(), which also clears every selection flag.
                show();
                break;
            case R.id.tev_zk://设置折扣
                // Ticked ids are joined with a comma after each one, so ids 12 and 15 give
                // "12,15,", and no ticked rows give "".
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if ("1".equals(adapter.getData().get(i).getIsSelect())) {
                        ids.append(adapter.getData().get(i).getId());
                        ids.append(",");
                    }
                }
                // The ids are gathered before the dialog opens, so ticks changed while it is open
                // are not sent.
                SetTimeDialog Dialog = new SetTimeDialog(mContext, "输入折扣：", new SetTimeDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String content, int which) {
                        if (which == 1) {
                            if ("".equals(content.trim())) {
                                ToastUtils.Toast(mContext, "折扣不能为空");
                            } else {
                                HashMap<String, Object> params = new HashMap<>();
                                // The batch discount request carries only the id list and the
                                // discount.
                                params.put("idList", ids.toString());
                                params.put("parentDiscount", content);

                                basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", params, false);
                            }
                        }
                    }
                });
                Dialog.setContentHint("打九折请输入“9”");
                Dialog.setCatalog("", "", "批量设置折扣");
                Dialog.showDialog();
                break;
            case R.id.tev_jg://设置价格
                // The ids are gathered the same way as for the batch discount, each followed by a
                // comma.
                StringBuilder ids2 = new StringBuilder();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if ("1".equals(adapter.getData().get(i).getIsSelect())) {
                        ids2.append(adapter.getData().get(i).getId());
                        ids2.append(",");
                    }
                }
                SetTimeDialog Dialog2 = new SetTimeDialog(mContext, "输入价格：", new SetTimeDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(String content, int which) {
                        if (which == 1) {
                            if ("".equals(content.trim())) {
                                ToastUtils.Toast(mContext, "价格不能为空");
                            } else {
                                // As KCDIFYActivity's batch price, for the ticked rows
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("idList", ids2.toString());
                                params.put("parentDiscount", "");
                                params.put("dealerPrice", content);
                                params.put("dealerId", info.getId());
                                params.put("twoClassifyId", "");
                                params.put("oneClassifyId", "");
                                basePresenter.getPostData(mContext, "admin/office_admin/editDealerClassDiscount", params, false);
                            }
                        }
                    }
                });
                Dialog2.setContentHint("输入优惠后的价格");
                Dialog2.setCatalog("", "", "批量设置价格");
                Dialog2.showDialog();
                break;
        }
    }

    /**
     * Reads page at call time, so load-more gets the value the last reply left and search or
     * refresh get the 1 they just set.
     */
    public void getListData(String className) {
        HashMap<String, Object> params = new HashMap<>();
        // The dealer's id goes in as dealerUserId here, while the edit requests send it as
        // dealerId.
        params.put("page", page);

        params.put("dealerUserId", info.getId());
        params.put("oneClassifyId", "");
        params.put("twoClassifyId", "");
        params.put("className", className);

        // The reply is handled in onSuccess under this same path string.
        basePresenter.getPostData(mContext, "admin/office_admin/findDealerClass", params, true);
    }

    /**
     * This restores the normal title, search bar and price button, hides the batch bar, clears the
     * selected count and select-all label, and clears every row's selection flag in the data.
     */
    public void show() {//还原初始样式
        tevSelectnum.setText("");
        tevSelectall.setText("全选");
        tevSettingprice.setVisibility(View.VISIBLE);
        layEdit.setVisibility(View.GONE);
        reyTitle1.setVisibility(View.VISIBLE);
        reySearch.setVisibility(View.VISIBLE);
        reyTitle2.setVisibility(View.GONE);
        adapter.setIsShow(false);
        // The flags are reset in the data without a notify call here.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setIsSelect("0");
        }
    }

    @Override
    public void onFail(String errorCode) {
        // The presenter has toasted the error; a failed refresh stops its spinner, and a failed
        // load-more page lets the footer retry it.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        // Only a failed load-more is marked failed; a failed first-page search leaves the list as
        // it was.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the search button, a refresh does not check the box, so an empty box sends an
        // empty className.
        page = 1;
        getListData(ediHint.getText().toString());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is not reset here; it is the value the last list reply advanced to.
        getListData(ediHint.getText().toString());
    }

}
