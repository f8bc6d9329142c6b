/*
 * Shows a paged, pull-to-refresh list of sold classes for the logged-in admin, filtered by a
 * category pair and by a two-tab refund filter. Every load goes through getData, which picks an
 * office or dealer endpoint from the user type and posts through BasePresenter. Replies arrive
 * later in onSuccess, which branches on the request url. The fields oneClassifyId, twoClassifyId,
 * refundType and page are shared state: tab changes, EventBus category events, refresh and
 * load-more all set them and then call getData. Row buttons open confirm dialogs, and a confirmed
 * refund or close removes the row saved in index once its reply arrives.
 */
package com.cysarix.backstageaanagement.ui.classsold;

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

import com.androidkun.xtablayout.XTabLayout;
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
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.classsold.activity.SearchClassSoldActivity;
import com.cysarix.backstageaanagement.ui.classsold.adapter.ClassSoldFragmentAdapter;
import com.cysarix.backstageaanagement.ui.classsold.model.FindSoldClassParentInfo;
import com.cysarix.backstageaanagement.ui.curriculum.activity.SearchCategoryActivity;
import com.cysarix.backstageaanagement.ui.curriculum.model.FindTwoClassifyList;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own presenter view, refresh listener and load-more listener, so every
 * callback works on the same page and filter fields.
 */
public class ClassSoldFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Made visible when the network check fails in init, loadData or the retry button; only the
     * retry button hides it again.
     */
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.ralay_titlebar)
    LinearLayout ralayTitlebar;
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
    @BindView(R.id.lay_solk)
    LinearLayout laySolk;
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

    private FindTwoClassifyList.DataBean dataBean;
    /**
     * Tab labels in tab order. The tab listener maps index 0 to refundType "" and index 1 to "2".
     * onSuccess later rewrites a label with a count suffix.
     */
    private String[] longTitles = {"全部", "申请退款中"};
    /**
     * Empty strings mean no category filter; onEvent sets both ids back to "" when the
     * all-categories entry is chosen.
     */
    private String oneClassifyId = "";
    private String twoClassifyId = "";
    /**
     * Either "" for the first tab or "2" for the second tab. It also decides which tab label a
     * list reply updates.
     */
    private String refundType = "";
    BasePresenter basePresenter;
    /**
     * The next page to request, counted from 1. It is reset to 1 before each fresh load and raised
     * in onSuccess after every list reply, even an empty one.
     */
    int page = 1;
    ClassSoldFragmentAdapter adapter;
    int tabPos;
    /**
     * Row position of the last tapped child button. The refund and close replies remove whatever
     * row sits at this position when they arrive.
     */
    int index;


    /**
     * Sets the empty-state text and image and flags a missing network. It registers with EventBus
     * only once, because EventBus throws if the same subscriber registers twice. initView then
     * builds the list and starts the first load.
     */
    @Override
    protected void init() {
        tevNocontent.setText("您还没有已售班型～");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.zhibo1);

        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initView();

        if (NetworkUtil.isNetworkAvailable(mContext)) {
        }
    }

    /**
     * Unregisters so category events stop reaching a destroyed fragment; the check avoids a
     * failure when the fragment was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Creates the presenter, the tabs and the list, then requests page 1. Tabs and their listener
     * are added only when the layout has none, so a repeat call adds no duplicate tabs. The
     * adapter and presenter are made anew on each call.
     */
    public void initView() {
        basePresenter = new BasePresenter(this);

        if (xTablayout.getTabCount() == 0) {
            for (int i = 0; i < longTitles.length; i++) {
                xTablayout.addTab(xTablayout.newTab());
                xTablayout.getTabAt(i).setText(longTitles[i]);
            }
            xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    tabPos = tab.getPosition();
                    if (tabPos == 0) {
                        refundType = "";
                    } else if (tabPos == 1) {
                        refundType = "2";
                    }
                    // A tab switch always restarts at page 1, so the reply replaces the rows
                    // instead of appending them.
                    page = 1;
                    getData(oneClassifyId, twoClassifyId, refundType, page);

                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                    // A category picked while tab 0 is selected reselects it: reload with the new ids.
                    onRefresh();
                }
            });
        }
        adapter = new ClassSoldFragmentAdapter(R.layout.item_classsoldfragment, new ArrayList<>(),"1");
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        // Ties load-more to this RecyclerView; scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, myRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for onSuccess, which removes this row after a refund or close succeeds;
                // the reason dialog does not use it.
                index = position;
                switch (view.getId()) {
                    //申请退款
                    case R.id.tev_refund:
                        showExitDialog(ClassSoldFragment.this.adapter.getData().get(position).getUserClassId());
                        break;
                    //关闭课程
                    case R.id.tev_close:
                        showExitDialog1(ClassSoldFragment.this.adapter.getData().get(position).getUserClassId());
                        break;
                    //退款失败原因
                    case R.id.tev_reason:
                        showExitDialogOneBut(ClassSoldFragment.this.adapter.getData().get(position).getRefundFailResult());
                        break;

                }
            }
        });
        page = 1;
        getData(oneClassifyId, twoClassifyId, refundType, page);


    }

    /**
     * Sends fixed empty classType and name values. User type "0" posts to the office endpoint and
     * "1" to the dealer endpoint; for any other type no request is made. Example: tab 1 with no
     * category sends oneClassifyId "", twoClassifyId "", page 1 and refundType "2".
     */
    public void getData(String oneClassifyId, String twoClassifyId, String refundType, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oneClassifyId", oneClassifyId);
        map.put("twoClassifyId", twoClassifyId);
        map.put("classType", "");
        map.put("page", page);
        map.put("name", "");
        map.put("refundType", refundType);

        if ("0".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/office_admin/findSoldClassParent", map, false);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/dealer_admin/findSoldClass", map, false);
        }
    }

    /**
     * Only which == 1 from the dialog sends applyRefund for this user class, to the endpoint that
     * matches the user type. The row is removed later, in onSuccess.
     */
    private void showExitDialog(String userClassId) {
        PromptDialog dialog = new PromptDialog(mContext, "确定要申请退款吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int which) {
                if (which == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userClassId", userClassId);
                    if ("0".equals(UserConfig.getUser().getType())) {
                        basePresenter.getPostData(mContext, "admin/office_admin/applyRefund", map, true);
                    } else if ("1".equals(UserConfig.getUser().getType())) {
                        basePresenter.getPostData(mContext, "admin/dealer_admin/applyRefund", map, true);
                    }


                }
            }
        });
        dialog.setTextSureBtn("确定");
        dialog.showDialog();
    }

    /**
     * Uses the same confirm-then-post flow to close a class through closeClass. The warning is the
     * body, with an orange content colour and its own title.
     */
    private void showExitDialog1(String userClassId) {
        PromptDialog dialog = new PromptDialog(mContext, "关闭课程后学员无法观看课程，且无法退还加盟成本价。请谨慎操作！", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int which) {
                if (which == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userClassId", userClassId);
                    if ("0".equals(UserConfig.getUser().getType())) {
                        basePresenter.getPostData(mContext, "admin/office_admin/closeClass", map, true);
                    } else if ("1".equals(UserConfig.getUser().getType())) {
                        basePresenter.getPostData(mContext, "admin/dealer_admin/closeClass", map, true);
                    }
                }
            }
        });
        dialog.setTextSureBtn("确定");
        dialog.setContentColor(R.color.color_fe842a);
        dialog.setTitleText("确定要关闭课程吗？");
        dialog.showDialog();
    }

    /**
     * Shows the row's refund failure text as the body of a
     * one-button dialog.
     */
    private void showExitDialogOneBut(String refundFailResult) {
        PromptDialog dialog = new PromptDialog(mContext, refundFailResult, new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int which) {

            }
        });
        // The empty listener means the single button takes no action in this class.
        dialog.showButOne();
        dialog.setBtnOneText("知道了");
        dialog.showDialog();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_classsold;
    }

    /**
     * Lazy-load hook from the base fragment. It reloads page 1 with the current filters, or shows
     * the no-network layout when offline.
     */
    @Override
    protected void loadData() {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            page = 1;
            getData(oneClassifyId, twoClassifyId, refundType, page);
        } else {
            icNonetwork.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The payload is turned back into JSON with Gson and parsed into the expected type. An empty
     * payload becomes "", which Gson parses to null, so the null checks below also cover that
     * case.
     */
    @Override
    public void onSuccess(String url, Object object) {
        // Any reply ends a pull-to-refresh, including refund and close replies.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        String json = null;
        if (!Validate.isEmptyOrStrEmpty(object)) {
            json = new Gson().toJson(object);
        } else {
            json = "";
        }
        if ("admin/office_admin/findSoldClassParent".equals(url) || "admin/dealer_admin/findSoldClass".equals(url)) {
            Type type = new TypeToken<FindSoldClassParentInfo>() {
            }.getType();
            FindSoldClassParentInfo findSoldClassParentInfo = new Gson().fromJson(json, type);
            // Only the tab matching the current filter gets its count updated. The other tab keeps
            // its previous label. A reply with no data changes no label and shows no rows.
            if (findSoldClassParentInfo != null && "2".equals(refundType)) {
                //申请退款中
                xTablayout.getTabAt(1).setText("申请退款中(" + findSoldClassParentInfo.getCount() + ")");
            } else if (findSoldClassParentInfo != null && "".equals(refundType)) {
                //全部
                xTablayout.getTabAt(0).setText("全部(" + findSoldClassParentInfo.getCount() + ")");
            }


            if (findSoldClassParentInfo != null && Validate.isNotEmpty(findSoldClassParentInfo.getDataList())) {
                // Page 1 replaces the rows and scrolls to the top; later pages are appended.
                // Example: after a tab switch page is 1 and the old rows are replaced. The next
                // scroll-to-end asks for page 2, and those rows go below.
                if (page == 1) {
                    //设置recycleview从顶部开始显示
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(findSoldClassParentInfo.getDataList());
                } else {
                    adapter.addData(findSoldClassParentInfo.getDataList());
                }
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                laySolk.setVisibility(View.VISIBLE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty page 1 hides the list and shows the empty-state layout. An empty later
                // page only marks the end of loading.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    laySolk.setVisibility(View.GONE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen, so a short list does not
            // keep asking for more.
            adapter.disableLoadMoreIfNotFullPage();
            page++;
        } else if ("admin/office_admin/applyRefund".equals(url) || "admin/dealer_admin/applyRefund".equals(url)) {
            // The row is dropped locally without a reload, so the tab counts stay as they were.
            adapter.remove(index);
            SmartToast.show("已提交退款申请");
        } else if ("admin/office_admin/closeClass".equals(url) || "admin/dealer_admin/closeClass".equals(url)) {
            adapter.remove(index);
            SmartToast.show("已关闭课程");
        }
    }

    @Override
    public void onFail(String msg) {
        // The presenter has shown the message: stop the spinner and mark a pending page failed.
        swipeView.setRefreshing(false);
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    /**
     * A new Bundle is made for each click; only the title and search cases fill it and pass it on.
     */
    @OnClick({R.id.tev_refresh, R.id.tev_title, R.id.lay_search})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tev_refresh:
                // When offline, shows a toast and returns, leaving the no-network layout visible.
                // When online, it hides that layout and reloads from page 1.
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    icNonetwork.setVisibility(View.GONE);
                    onRefresh();
                } else {
                    ToastUtils.Toast(mContext, "请连接网络后重试");
                    return;
                }

                break;
            // Passes the current category ids and type "2" to the category picker.
            case R.id.tev_title:
                //跳转到分类页面
                bundle.putString("oneClassifyId", oneClassifyId);
                bundle.putString("twoClassifyId", twoClassifyId);
                bundle.putString("type", "2");
                ActivityUtils.jump(mContext, SearchCategoryActivity.class, -1, bundle);
                break;
            case R.id.lay_search:
                //跳转到搜索窗口
                bundle.putString("type", "1");
                ActivityUtils.jump(mContext, SearchClassSoldActivity.class, -1, bundle);
                break;
        }
    }

    /**
     * Handles UPDATE_CATALOGUE2 events on the main thread and casts their message to ClassifyInfo.
     * The name "全部类目" clears both ids. Any other choice uses its parent id as the first id and its
     * own id as the second. Selecting tab 0 then starts the reload through the tab listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getKeysEnum() == EventKeys.UPDATE_CATALOGUE2) {
            ClassifyInfo bean = (ClassifyInfo) eventMessage.getMessage();

            tevTitle.setText(bean.getName());
            if ("全部类目".equals(bean.getName())) {
                oneClassifyId = "";
                twoClassifyId = "";
            } else {
                oneClassifyId = bean.getParentId();
                twoClassifyId = bean.getId();
            }
            //默认打开第一个选中
            xTablayout.getTabAt(0).select();
        }
    }

    /**
     * Shared by pull-to-refresh, the retry button and tab reselection; it restarts at page 1 with
     * the current filters.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData(oneClassifyId, twoClassifyId, refundType, page);
    }

    /**
     * Uses page as the last list reply left it, already one past the last page loaded.
     */
    @Override
    public void onLoadMoreRequested() {
        getData(oneClassifyId, twoClassifyId, refundType, page);
    }
}
