/*
 * Searches students by mobile number and lists the matches. The search button posts the trimmed
 * number to a findStudent endpoint chosen by user type, and onSuccess fills the adapter or shows
 * the placeholder. Tapping a row's select icon adds that student to the shared
 * Const.studentSelectList and opens SelectCurriculumActivity with request code 136. Tapping the
 * course count opens CoursesPurchasedActivity for that student. The shared list is replaced in
 * init and emptied in onResume and onDestroy, and result 621 for request 136 closes this screen as
 * well.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.LoginCheck;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.global.Const;
import com.cysarix.backstageaanagement.ui.student.adpter.SelectStudentAdapter;
import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：    学员查询
 */
public class SearchActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.tev_search)
    TextView tevSearch;
    @BindView(R.id.edi_hint)
    EditText ediHint;
    BasePresenter basePresenter;
    static SearchActivity instance;

    public static SearchActivity getInstance() {
        if (instance == null) {
            instance = new SearchActivity();
        }
        return instance;
    }

    @Override
    protected boolean isShowTitleView() {
        // No common title bar; the layout brings its own back button and search controls.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();
        setData();
    }

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    SelectStudentAdapter adapter;

    public void init() {
        // Replacing the shared list here discards any selection another screen left in it.
        Const.studentSelectList = new ArrayList<>();
        basePresenter = new BasePresenter(this);

        // The search box gets focus and the soft keyboard as soon as the screen opens.
        LoginCheck.getInstance().showSoftInputFromWindow(SearchActivity.this, ediHint);//获取关注焦点

        GlideUtils.loadIMG(SearchActivity.this, imgNocontent, R.drawable.yiwen);
        tevNocontent.setText("没有找到该学员～");

        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectStudentAdapter(R.layout.item_student, new ArrayList<>());
        myRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.img_select://选择
                        // The chosen student goes into the shared list before
                        // SelectCurriculumActivity opens with an empty bundle and request code
                        // 136.
                        Const.studentSelectList.add(SearchActivity.this.adapter.getData().get(position));
                        ActivityUtils.jump(mContext, SelectCurriculumActivity.class, 136,bundle);
                        break;
                    case R.id.tev_num://已购课程
                        // The row's DataListBean is passed as the "info" extra that
                        // CoursesPurchasedActivity reads in init.
                        bundle.putSerializable("info", SearchActivity.this.adapter.getData().get(position));
                        ActivityUtils.jump(mContext, CoursesPurchasedActivity.class, -1,bundle);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tev_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tev_search:
                // The input is trimmed, so an entry of only spaces is treated as empty and no
                // request is sent.
                String mobile = ediHint.getText().toString().trim();
                if (Validate.isEmpty(mobile)) {
                    SmartToast.show("请输入手机号进行搜索");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("page", "0");
                    // Type "0" searches through the office endpoint and "1" through the dealer
                    // endpoint, both with page "0"; any other type sends nothing.
                    if ("0".equals(UserConfig.getUser().getType())) {//总后台
                        basePresenter.getPostData(mContext, "admin/office_admin/findStudent", map, true);
                    } else if ("1".equals(UserConfig.getUser().getType())) {//代理商
                        basePresenter.getPostData(mContext, "admin/dealer_admin/findStudent", map, true);
                    }
                }
                // The keyboard is hidden in both branches, including when the empty-input toast
                // was shown.
                LoginCheck.getInstance().hideSoftInput(mContext, tevSearch);
                break;

        }
    }

    public void setData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 136 returning result 621 closes the search screen; any other result leaves
        // it open.
        if (requestCode == 136 & resultCode == 621) {
            finish();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs whenever the screen returns to the front, so a student added just before opening
        // the picker is no longer selected after coming back.
        Const.studentSelectList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared list is emptied again on destroy, so no selection from this screen outlives
        // it.
        Const.studentSelectList.clear();
    }

    FindStudentListInfo studentListInfo;

    @Override
    public void onSuccess(String whichApi, Object response) {
        String gdata = "";
        // An empty response leaves gdata as "", Gson then returns null, and the placeholder is
        // shown.
        if (!Validate.isEmptyOrStrEmpty(response)) {
            gdata = new Gson().toJson(response);
        }
        // Either search response fills the list. An empty result clears the rows and shows the
        // placeholder.
        if ("admin/office_admin/findStudent".equals(whichApi) || "admin/dealer_admin/findStudent".equals(whichApi)) {//总后台、代理商 根据手机号查询学员
            Type listType = new TypeToken<FindStudentListInfo>() {}.getType();
            studentListInfo = new Gson().fromJson(gdata, listType);
            if (studentListInfo != null && Validate.isNotEmpty(studentListInfo.getDataList())) {
                // replaceData swaps in the new matches, so a second search does not keep rows from
                // the first.
                adapter.replaceData(studentListInfo.getDataList());
                layNocontent.setVisibility(View.GONE);
            } else {
                adapter.replaceData(new ArrayList<>());
                layNocontent.setVisibility(View.VISIBLE);
            }

        }

    }


    @Override
    public void onFail(String msg) {

    }


}
