/*
 * Shows courses in a paged, pull-to-refresh list and lets the user edit a course's original or
 * discounted sale price from a dialog. init builds the adapter and listeners and requests the
 * first page. getData picks an office or dealer endpoint by user type. onSuccess then dispatches
 * on the request path, either filling the list or applying a confirmed price to the row at index.
 * The page counter, category ids, pending price strings and clicked index are shared between
 * requests and callbacks. Category changes arrive as EventBus events that reset paging and reload.
 */
package com.cysarix.backstageaanagement.ui.curriculum;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.SetTimeDialog;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.curriculum.activity.SearchCategoryActivity;
import com.cysarix.backstageaanagement.ui.curriculum.adapter.CurriculumFragmentAdapter;
import com.cysarix.backstageaanagement.ui.curriculum.model.FindTwoClassifyList;
import com.cysarix.backstageaanagement.ui.student.model.ClassInfo;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;
import com.cysarix.backstageaanagement.utils.RangerEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurriculumFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View {
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.ralay_titlebar)
    LinearLayout ralayTitlebar;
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
    @BindView(R.id.view_line)
    View viewLine;
    CurriculumFragmentAdapter adapter;
    /**
     * Both ids go into every list request unchanged; onEvent resets them to empty strings when the
     * all-categories entry is chosen.
     */
    private String oneClassifyId = "";
    private String twoClassifyId = "";
    private FindTwoClassifyList.DataBean dataBean;
    /**
     * After a confirmed dialog exactly one of these two is non-empty. onSuccess uses that to
     * decide which price field of the edited row to overwrite.
     */
    String SaleOriginalPrice = "";//销售原价
    String SalePresentPrice = "";//销售折扣价
    /**
     * The page to request next. onSuccess advances it after each list response, so it is 1 before
     * the first load and 2 after the first page arrives.
     */
    int page = 1;
    /**
     * Position of the last clicked row; the price-edit branch of onSuccess writes to this row.
     */
    int index;
    BasePresenter basePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void init() {
        // Starting at 1 makes onSuccess replace the adapter's data instead of appending to it.
        page = 1;
        // Only shows the offline banner; the first request at the end of init is still sent.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        // Results come back to this fragment through onSuccess and onFail. It must exist before
        // getData runs at the end of init, since getData uses it.
        basePresenter = new BasePresenter(this);
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.zhibo1);
        tevNocontent.setText("还没有课程哦~");
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        adapter = new CurriculumFragmentAdapter(R.layout.item_curriculumfragment, new ArrayList<>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, myRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded at click time, before the dialog opens, so the later success callback
                // knows which row to update.
                index = position;
                switch (view.getId()) {
                    case R.id.lay_xsyj:
                        SetTimeDialog originalPriceDialog = new SetTimeDialog(mContext, "销售原价：", new SetTimeDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String text, int opetion) {
                                // Only opetion 1 sends a request; any other value closes without
                                // effect.
                                if (opetion == 1) {
                                    // Input that is blank after trimming is rejected with a toast.
                                    // Otherwise the text is sent as typed, untrimmed, so " 99"
                                    // goes out with its space.
                                    if ("".equals(text.trim())) {
                                        ToastUtils.Toast(mContext, "价格不能为空");
                                    } else {
                                        // Clearing the discount string makes onSuccess update only
                                        // the original price of the row.
                                        SaleOriginalPrice = text;
                                        SalePresentPrice = "";
                                        HashMap map = new HashMap();
                                        map.put("classParentId", CurriculumFragment.this.adapter.getData().get(position).getId());
                                        map.put("orgPrice", text);
                                        // The price not being edited is sent as an empty string.
                                        map.put("discountPrice", "");
                                        basePresenter.getPostData(mContext, "admin/office_admin/editOfficeClassParent", map, true);
                                    }
                                }

                            }
                        });
                        // The dialog opens empty rather than with the course's current price.
                        originalPriceDialog.setContent("");
                        originalPriceDialog.showDialog();
                        break;
                    case R.id.lay_xszkj:
                        SetTimeDialog presentPriceDialog = new SetTimeDialog(mContext, "销售折扣价：", new SetTimeDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(String text, int opetion) {
                                if (opetion == 1) {
                                    if ("".equals(text.trim())) {
                                        ToastUtils.Toast(mContext, "价格不能为空");
                                    } else {
                                        // Mirrors the original-price case: only the discount
                                        // string stays set, so only that field of the row is
                                        // updated.
                                        SaleOriginalPrice = "";
                                        SalePresentPrice = text;
                                        HashMap map = new HashMap();
                                        map.put("classParentId", CurriculumFragment.this.adapter.getData().get(position).getId());
                                        map.put("orgPrice", "");
                                        map.put("discountPrice", text);
                                        basePresenter.getPostData(mContext, "admin/office_admin/editOfficeClassParent", map, true);
                                    }
                                }
                            }
                        });
                        presentPriceDialog.setContent("");
                        presentPriceDialog.showDialog();

                        break;
                }
            }
        });
        getData(oneClassifyId, twoClassifyId, page);

    }

    @Override
    protected void loadData() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询课程列表
     */
    public void getData(String oneClassifyId, String twoClassifyId, int page) {
        // A raw map; page goes in as an Integer while the other values are strings.
        HashMap map = new HashMap();
        map.put("oneClassifyId", oneClassifyId);
        map.put("twoClassifyId", twoClassifyId);
        map.put("classType", "");
        // classType is always empty and showType always "3" in list requests.
        map.put("showType", "3");
        map.put("page", page);
        // User type "0" uses the office path and "1" the dealer path. Any other type sends
        // nothing, so no callback arrives and a running refresh spinner keeps spinning.
        if ("0".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/office_admin/selectClassParent", map, false);

        } else if ("1".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/dealer_admin/findClassParent", map, false);

        }


    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        getData(oneClassifyId, twoClassifyId, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced by the previous list response, so this asks for the next
        // unseen page.
        getData(oneClassifyId, twoClassifyId, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.RefreshData data) {
        if (!data.type.equals("5")) {
            data.type.equals("3");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in init so the event handlers stop receiving after the
        // fragment is destroyed.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tev_refresh, R.id.tev_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_refresh:
                // Hides the banner once the network is back and reloads the list.
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtils.Toast(mContext, "请连接网络后重试");
                } else {
                    icNonetwork.setVisibility(View.GONE);
                    onRefresh();
                }
                break;
            case R.id.tev_title:
                Bundle bundle = new Bundle();
                bundle.putString("oneClassifyId", oneClassifyId);
                bundle.putString("twoClassifyId", twoClassifyId);
                bundle.putString("type", "1");
                ActivityUtils.jump(mContext, SearchCategoryActivity.class, -1, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String uuid, Object response) {
        // Every response, of either kind, stops the pull-to-refresh spinner.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        // The presenter's response object is re-serialized to JSON and parsed into ClassInfo. For
        // an empty response json stays "", Gson's fromJson then returns null, and the code takes
        // the empty-result branch.
        String json = "";
        if (!Validate.isEmptyOrStrEmpty(response)) {
            json = new Gson().toJson(response);
        }
        // uuid is the request path given to getPostData, so comparing it to each path tells list
        // responses from edit responses.
        if ("admin/office_admin/selectClassParent".equals(uuid) || "admin/dealer_admin/findClassParent".equals(uuid)) {
            Type type = new TypeToken<ClassInfo>() {
            }.getType();
            ClassInfo dataBean = new Gson().fromJson(json, type);
            if (dataBean != null && Validate.isNotEmpty(dataBean.getDataList())) {
                // Page 1 replaces the rows and later pages append. A refresh sets page to 1, the
                // response replaces the list and page becomes 2; the next load-more requests page
                // 2, appends it, and page becomes 3.
                if (page == 1) {
                    adapter.replaceData(dataBean.getDataList());
                } else {
                    adapter.addData(dataBean.getDataList());
                }
                adapter.loadMoreComplete();
                viewLine.setVisibility(View.GONE);
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty first page swaps the list for the no-content view. An empty later page
                // keeps the loaded rows and only ends load-more.
                if (page == 1) {
                    viewLine.setVisibility(View.VISIBLE);
                    layNocontent.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            // Turns load-more off when the loaded rows do not fill the screen, so a short list
            // does not keep asking for pages.
            adapter.disableLoadMoreIfNotFullPage();
            // Advanced even after an empty response.
            page++;

        } else if ("admin/office_admin/editOfficeClassParent".equals(uuid)) {
            SmartToast.show("修改成功");
            // Only the pending non-empty price is copied into the row at index; notifyItemChanged
            // then redraws just that row.
            if (!Validate.isEmpty(SaleOriginalPrice)) {
                adapter.getData().get(index).setSaleOriginalPrice(SaleOriginalPrice);
            }
            if (!Validate.isEmpty(SalePresentPrice)) {
                adapter.getData().get(index).setSalePresentPrice(SalePresentPrice);
            }
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onFail(String uuid) {
        // The presenter has shown the message: stop the spinner and mark a pending page failed.
        swipeView.setRefreshing(false);
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    /**
     * 更新类目的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only UPDATE_CATALOGUE1 events are handled. Their message is cast to ClassifyInfo, so any
        // other message type throws ClassCastException.
        if (event.getKeysEnum() == EventKeys.UPDATE_CATALOGUE1) {
            ClassifyInfo classifyInfo = (ClassifyInfo) event.getMessage();
            tevTitle.setText(classifyInfo.getName());
            // The chosen entry's own id becomes the second-level filter and its parent id the
            // first-level filter.
            twoClassifyId = classifyInfo.getId();
            oneClassifyId = classifyInfo.getParentId();
            page = 1;
            // The all-categories entry clears both filters, so the list is reloaded with empty
            // ids.
            if ("全部类目".equals(classifyInfo.getName())) {
                twoClassifyId = "";
                oneClassifyId = "";
                getData("", "", page);

            } else {
                getData(oneClassifyId, twoClassifyId, page);

            }
        }
    }
}
