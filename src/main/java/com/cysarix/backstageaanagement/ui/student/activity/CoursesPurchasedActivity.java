/*
 * Shows the courses one student has bought. The student arrives as a
 * FindStudentListInfo.DataListBean extra under "info". Its name and mobile fill the header, and
 * its id is posted to a list endpoint chosen by the user's type. onSuccess maps the response to
 * CoursesPurchasedInfo and either fills the adapter or shows the placeholder. Pull to refresh
 * repeats the same request, and both callbacks stop the spinner.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.adpter.CoursesPurchasedAdapter;
import com.cysarix.backstageaanagement.ui.student.model.CoursesPurchasedInfo;
import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *    desc   ：已购买课程
 */
public class CoursesPurchasedActivity extends BaseActivity1 implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.tev_phone)
    TextView tevPhone;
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
    BasePresenter basePresenter;
    CoursesPurchasedAdapter adapter;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("已购买课程");
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_coursespurchased);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // The placeholder image and text are set once here; onSuccess only toggles the
        // placeholder's visibility.
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.zhibo1);
        tevNocontent.setText("该学员还没有购买任何课程～");

        swipeView.setOnRefreshListener(this);
        // The caller must supply this extra, because info is read right below for the header and
        // again in getData.
        info = (FindStudentListInfo.DataListBean) getIntent().getSerializableExtra("info");
        basePresenter = new BasePresenter(this);

        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, which the first response replaces.
        adapter = new CoursesPurchasedAdapter(R.layout.item_coursespurchased, new ArrayList<>());
        myRecyclerView.setAdapter(adapter);

        tevName.setText(info.getNickName());
        tevPhone.setText("("+info.getMobile()+")");

        getData();
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", info.getId());
        // Always page "0", so only the first page is loaded and a refresh asks for the same page
        // again.
        map.put("page", "0");
        // Type "0" uses the office endpoint and "1" the dealer endpoint; any other type sends no
        // request.
        if ("0".equals(UserConfig.getUser().getType())) {//总后台
            basePresenter.getPostData(mContext, "admin/office_admin/findUserClass", map, false);
        } else if ("1".equals(UserConfig.getUser().getType())) {//代理商
            basePresenter.getPostData(mContext, "admin/dealer_admin/findUserBuyed", map, false);
        }

    }

    FindStudentListInfo.DataListBean info;
    CoursesPurchasedInfo coursesPurchasedInfo;

    @Override
    public void onSuccess(String whichApi, Object response) {
        // The spinner is stopped before parsing, whichever api answered.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        String gdata = "";
        // The response is turned back into JSON for Gson to map onto CoursesPurchasedInfo. An
        // empty response leaves gdata as "", fromJson returns null, and the placeholder branch
        // runs.
        if (!Validate.isEmptyOrStrEmpty(response)) {
            gdata = new Gson().toJson(response);
        }
        if ("admin/office_admin/findUserClass".equals(whichApi)|| "admin/dealer_admin/findUserBuyed".equals(whichApi)) {
            Type listType = new TypeToken<CoursesPurchasedInfo>() {}.getType();
            coursesPurchasedInfo = new Gson().fromJson(gdata, listType);
            if (coursesPurchasedInfo != null && Validate.isNotEmpty(coursesPurchasedInfo.getDataList())) {
                // replaceData swaps the whole list, so a refresh shows fresh rows instead of
                // adding to the old ones.
                adapter.replaceData(coursesPurchasedInfo.getDataList());
                layNocontent.setVisibility(View.GONE);
            } else {
                // An empty list clears rows left from an earlier response before the placeholder
                // shows.
                adapter.replaceData(new ArrayList<>());
                layNocontent.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onFail(String msg) {
        // The presenter has already shown the message.
        swipeView.setRefreshing(false);
    }

    /**
     * Called by SwipeRefreshLayout when the user pulls down.
     */
    @Override
    public void onRefresh() {
        getData();
    }

}
