/*
 * Shows a paged student list with pull-to-refresh, a load-more footer, an optional notice banner
 * and shortcuts to add, search and select students. Requests go through a BasePresenter that has
 * this fragment as its view. Replies come back to onSuccess, which tells them apart by URL, so the
 * URLs sent in getData and those compared there must stay in step. The shared page counter is
 * reset to 1 by loadData, refresh, the retry button and UPDATE_STUDENT events, and advanced by
 * each student response, so load-more simply resends getData. EventBus registration in init is
 * paired with unregistration in onDestroy.
 */
package com.cysarix.backstageaanagement.ui.student;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.MarqueeTextView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.global.Const;
import com.cysarix.backstageaanagement.ui.my.activity.NoticeContentActivity;
import com.cysarix.backstageaanagement.ui.my.model.NoticeInfo;
import com.cysarix.backstageaanagement.ui.student.activity.AddStudentActivity;
import com.cysarix.backstageaanagement.ui.student.activity.CoursesPurchasedActivity;
import com.cysarix.backstageaanagement.ui.student.activity.SearchActivity;
import com.cysarix.backstageaanagement.ui.student.activity.SelectStudentActivity;
import com.cysarix.backstageaanagement.ui.student.adpter.SelectStudentAdapter;
import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    @BindView(R.id.ralay_titlebar)
    RelativeLayout ralayTitlebar;
    @BindView(R.id.lay_search)
    RoundLinearLayout laySearch;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_toatle)
    TextView tevToatle;
    @BindView(R.id.tev_addstudent)
    RoundTextView tevAddstudent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.lay_solk)
    LinearLayout laySolk;
    @BindView(R.id.tev_titlename)
    TextView tevTitlename;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.tev_noticecontent)
    MarqueeTextView tevNoticecontent;
    @BindView(R.id.relay_noticeclose)
    RelativeLayout relayNoticeclose;
    @BindView(R.id.relay_notice)
    RelativeLayout relayNotice;
    /**
     * Created in init with this fragment as its view, so request results arrive in onSuccess or
     * onFail.
     */
    BasePresenter basePresenter;

    /**
     * Holds only the most recent student response; each page overwrites it, and an empty reply
     * sets it to null.
     */
    FindStudentListInfo studentListInfo;
    /**
     * Owns the rows shown; row clicks read from its data by position, and the lay_addkc shortcut
     * checks its size.
     */
    SelectStudentAdapter adapter;
    /**
     * Set from the notice response and passed whole to NoticeContentActivity when the banner is
     * tapped.
     */
    NoticeInfo.DataListBean notice;

    @Override
    protected int setLayoutId() {
        // Fresco is initialized with the host activity on each call, before the layout id is
        // returned.
        Fresco.initialize(getActivity());
        return R.layout.fragment_student;
    }

    @Override
    protected void init() {
        // This only shows the offline banner; the setup below still runs, and loadData repeats the
        // check before requesting.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // init from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // User type 0 titles the screen with the company name and type 1 with the dealer name; any
        // other type leaves the title as laid out. getData branches on the same two values.
        if ("0".equals(UserConfig.getUser().getType())) {
            tevTitlename.setText(UserConfig.getUser().getCompanyName());
        } else if ("1".equals(UserConfig.getUser().getType())) {
            tevTitlename.setText(UserConfig.getUser().getDealerName());
        }

        basePresenter = new BasePresenter(this);
        // The adapter starts empty and is filled by the first student response. The load-more
        // listener is attached together with the RecyclerView so the adapter can detect when the
        // list end is reached.
        adapter = new SelectStudentAdapter(R.layout.item_student, new ArrayList<>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, myRecyclerView);
        swipeView.setOnRefreshListener(this);

        // The callback's adapter parameter shadows the field, hence StudentFragment.this.adapter;
        // position indexes the adapter's current data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Passes both the row's id and the whole row, unlike the lay_addkc shortcut,
                    // which passes id -1 and no row.
                    case R.id.img_select:
                        bundle.putString("id", StudentFragment.this.adapter.getData().get(position).getId());
                        bundle.putSerializable("FindStudentListInfo", StudentFragment.this.adapter.getData().get(position));
                        ActivityUtils.jump(mContext, SelectStudentActivity.class, -1, bundle);
                        break;
                    case R.id.tev_num:
                        bundle.putSerializable("info", StudentFragment.this.adapter.getData().get(position));
                        ActivityUtils.jump(mContext, CoursesPurchasedActivity.class, -1, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in init so the fragment stops receiving events once
        // destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
        // Clears the shared static selection list every time the lazy load runs, even when offline
        // and no request follows.
        Const.studentSelectList.clear();
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        } else {
            icNonetwork.setVisibility(View.GONE);
            // A fresh load starts from the first page so the response replaces the list instead of
            // appending.
            page = 1;
            getData();
        }
    }

    /**
     * Next page to request. Each student list response increments it; load, refresh, the retry
     * button and UPDATE_STUDENT reset it to 1.
     */
    int page = 1;

    /**
     * Sends the student request for the user's type, then, for page 1, the notice request with the
     * same map. These URL strings must match the ones compared in onSuccess exactly, including the
     * notice's leading slash.
     */
    public void getData() {
        // The same map is sent to both endpoints, so the notice request also carries the current
        // page value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", "");
        map.put("page", page);
        if ("0".equals(UserConfig.getUser().getType())) {
            // Types other than 0 and 1 send no student request at all, though the notice request
            // below still goes out on page 1.
            basePresenter.getPostData(mContext, "admin/office_admin/findStudent", map, true);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/dealer_admin/findStudent", map, true);
        }
        //通知
        if (page == 1) {
            basePresenter.getPostData(mContext, "/admin/dealer_admin/findLastNotice", map, true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(String url, Object data) {
        String jsondata = "";
        // The presenter delivers a generic object, which is turned back into JSON so Gson can
        // parse it into the typed model. Empty data leaves jsondata as "", for which Gson returns
        // null, sending the student branches to their empty case.
        if (!Validate.isEmptyOrStrEmpty(data)) {
            jsondata = new Gson().toJson(data);
        }
        // Any successful response, student or notice, ends a pull-to-refresh.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }

        if ("admin/office_admin/findStudent".equals(url)) {
            Type type = new TypeToken<FindStudentListInfo>() {
            }.getType();
            studentListInfo = new Gson().fromJson(jsondata, type);
            if (studentListInfo != null && Validate.isNotEmpty(studentListInfo.getDataList())) {
                // Example: page 1 returns rows, which replace the list, and page becomes 2. The
                // next load-more sends page 2, its rows are appended, and page becomes 3.
                if (page == 1) {
                    adapter.replaceData(studentListInfo.getDataList());
                } else {
                    adapter.addData(studentListInfo.getDataList());
                }
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                laySolk.setVisibility(View.VISIBLE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                // An empty later page keeps the rows already shown; only an empty first page swaps
                // the list for the no-content view. loadMoreEnd stops further load-more requests.
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    laySolk.setVisibility(View.GONE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }

            // The total comes from the server count, not from the number of rows loaded.
            if (studentListInfo != null) tevToatle.setText("共" + studentListInfo.getCount() + "条");
            // Turns off load-more when the loaded rows do not fill the screen, so a short first
            // page does not trigger a request for the next one.
            adapter.disableLoadMoreIfNotFullPage();
            // page advances after every student response, empty or not.
            page++;
        } else if ("admin/dealer_admin/findStudent".equals(url)) {
            Type type = new TypeToken<FindStudentListInfo>() {
            }.getType();
            studentListInfo = new Gson().fromJson(jsondata, type);
            if (studentListInfo != null && Validate.isNotEmpty(studentListInfo.getDataList())) {
                if (page == 1) {
                    adapter.replaceData(studentListInfo.getDataList());
                } else {
                    adapter.addData(studentListInfo.getDataList());
                }
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                laySolk.setVisibility(View.VISIBLE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                if (page == 1) {
                    layNocontent.setVisibility(View.VISIBLE);
                    laySolk.setVisibility(View.GONE);
                    swipeView.setVisibility(View.GONE);
                }
                adapter.loadMoreEnd();
            }

            if (studentListInfo != null) tevToatle.setText("共" + studentListInfo.getCount() + "条");
            adapter.disableLoadMoreIfNotFullPage();
            page++;
        } else if ("/admin/dealer_admin/findLastNotice".equals(url)) {
            //通知
            if (!Validate.isEmpty(jsondata)) {
                Type type = new TypeToken<NoticeInfo.DataListBean>() {
                }.getType();
                notice = new Gson().fromJson(jsondata, type);
                tevNoticecontent.setText(notice.getTitle());
                relayNotice.setVisibility(View.VISIBLE);
            } else {
                relayNotice.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The presenter has already shown the message; stops the refresh spinner and lets the list
     * footer offer a failed pending page again.
     */
    @Override
    public void onFail(String message) {
        swipeView.setRefreshing(false);
        // loadMoreFail runs only while a load-more is pending. page was not advanced, so a retry
        // resends the same page.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.lay_search, R.id.lay_addkc, R.id.tev_addstudent, R.id.tev_refresh, R.id.relay_noticeclose, R.id.relay_notice, R.id.lay_addstudent})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lay_addstudent:
                ActivityUtils.jump(getActivity(), AddStudentActivity.class, -1);
                break;
            case R.id.lay_search:
                ActivityUtils.jump(getActivity(), SearchActivity.class, -1);
                break;
            case R.id.lay_addkc:
                // Checks only the rows loaded into the adapter, so an empty first page blocks this
                // shortcut.
                if (adapter.getData().size() == 0) {
                    SmartToast.show("先添加学员再开课~");
                } else {
                    // id -1 is passed here in place of a row id.
                    bundle.putString("id", "-1");
                    ActivityUtils.jump(getActivity(), SelectStudentActivity.class, -1, bundle);
                }

                break;
            case R.id.tev_addstudent:
                ActivityUtils.jump(getActivity(), AddStudentActivity.class, -1);
                break;
            case R.id.tev_refresh:
                // Offline, only a toast is shown and the banner stays; online, the list reloads
                // from page 1 and the banner is hidden.
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtils.Toast(mContext, "请连接网络后重试");
                } else {
                    page = 1;
                    getData();
                    icNonetwork.setVisibility(View.GONE);
                }
                break;
            case R.id.relay_noticeclose:
                // Hides the banner until the next page-1 notice response shows it again.
                relayNotice.setVisibility(View.GONE);
                break;
            case R.id.relay_notice:
                // notice stays null until a notice response has been parsed.
                if (!Validate.isEmptyOrStrEmpty(notice)) {
                    bundle.putSerializable("info", notice);
                    ActivityUtils.jump(getActivity(), NoticeContentActivity.class, -1, bundle);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 so the reply replaces the list; the spinner is
        // stopped in onSuccess or onFail.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // There is no reset here: the previous student response already advanced page, so this
        // requests the next page.
        getData();
    }

    /**
     * Runs on the main thread. UPDATE_STUDENT reloads from page 1 without clearing the shared
     * selection list that loadData clears, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (msg.getKeysEnum() == EventKeys.UPDATE_STUDENT) {
            page = 1;
            getData();
        }

    }
}
