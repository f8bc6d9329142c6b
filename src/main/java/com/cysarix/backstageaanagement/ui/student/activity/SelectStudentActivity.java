/*
 * Lists students fetched from the server, lets the user tick rows one by one or all at once, and
 * keeps the ticked students in the shared static list Const.studentSelectList before opening
 * SelectCurriculumActivity with request code 136. onCreate binds the views, init seeds the
 * selection from the student passed in the intent, and getData posts the list request that
 * BasePresenter answers through onSuccess, which fills the adapter. When the course screen returns
 * RESULT_OK, the counter and select-all state reset and the list reloads with type "2"; result 621
 * closes this screen as well.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.evletor.library.utils.Validate;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.global.Const;
import com.cysarix.backstageaanagement.ui.student.adpter.SelectStudentAdapter;
import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * BaseContract.View supplies the onSuccess/onFail callbacks that BasePresenter calls; the
 * load-more listener re-runs getData.
 */
public class SelectStudentActivity extends BaseActivity1 implements BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The layout carries its own header (cancel, title count, select-all), so the base title bar
     * is turned off.
     */
    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @BindView(R.id.tev_cancel)
    TextView tevCancel;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_selectall)
    TextView tevSelectall;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_nocontent)
    LinearLayout layNocontent;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_save)
    RoundTextView tevSave;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Mirrors the select-all button: false shows "全选", true shows "取消全选".
     */
    Boolean isSelectAll = false;
    SelectStudentAdapter adapter;
    BasePresenter basePresenter;

    /**
     * Sent as the "page" parameter; reset to 0 before the reload after course selection.
     */
    int page = 0;
    public static SelectStudentActivity instance;

    FindStudentListInfo studentListInfo;
    public static SelectStudentActivity getInstance() {
        if (null == instance) {
            instance = new SelectStudentActivity();
        }
        return instance;
    }

    /**
     * Normalised to "-1" in init when the intent carries no id.
     */
    String id;//传递过来的学员id
    FindStudentListInfo.DataListBean dataListBean;

    /**
     * Feeds the title "已选N个学员"; starts at 1 when a student was passed in.
     */
    int selectNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_selectstudent);
        ButterKnife.bind(this);
        // First load: onSuccess will tick the row of the passed-in student.
        type = "1";
        init();
        getData();
    }

    String type = "1";//1=首次加载，标记传递过来的学员  2=选择课程返回后重新加载
    public void init() {
        // A fresh list replaces whatever an earlier visit left in the shared static field, so the
        // selection starts from the intent alone.
        Const.studentSelectList = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        // An empty id becomes "-1" so the next check reads it as "no student passed".
        if(Validate.isEmpty(id)){
            id = "-1";
        }
        if(!"-1".equals(Validate.isEmptyReturnStr(id))){
            //传递过来的有学员，默认选中
            selectNum = 1;
            // The passed-in bean is added before any rows exist; its row is ticked later in
            // onSuccess by id match, not by object identity.
            dataListBean = (FindStudentListInfo.DataListBean) getIntent().getSerializableExtra("FindStudentListInfo");
            Const.studentSelectList.add(dataListBean);
        }
        tevTitle.setText("已选" + selectNum + "个学员");
        basePresenter = new BasePresenter(this);
        adapter = new SelectStudentAdapter(R.layout.item_student, new ArrayList<>());
        adapter.bindToRecyclerView(myRecyclerView);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.img_select:
                        // Only "0" counts as unticked; any other value takes the remove branch.
                        String isSelect = SelectStudentActivity.this.adapter.getData().get(position).getIsSelect();
                        FindStudentListInfo.DataListBean bean = SelectStudentActivity.this.adapter.getData().get(position);
                        if ("0".equals(isSelect)) {
                            //添加选中
                            Const.studentSelectList.add(bean);
                            selectNum++;
                            bean.setIsSelect("1");
                        } else {
                            //取消选中
                            Log.d("tag","================"+bean.getId());
                            // Matches by id because the stored bean may be a different object from
                            // the row bean. The i-- re-checks the index that slid down: in
                            // [A,B,B], removing B at 1 sets i to 0, the loop bumps it to 1 and
                            // finds the second B.
                            for(int i=0; i<Const.studentSelectList.size();i++){
                                if(Const.studentSelectList.get(i).getId().equals(bean.getId())){
                                    Const.studentSelectList.remove(i--);
                                }
                            }
                            // Decremented once even if several entries with that id were removed.
                            selectNum--;
                            bean.setIsSelect("0");
                        }
                        tevTitle.setText("已选"+ selectNum + "个学员");
                        // Only this row's flag changed, so only it is redrawn.
                        SelectStudentActivity.this.adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    /**
     * User type "0" uses the office endpoint and "1" the dealer endpoint; any other type sends no
     * request and the list stays as it is.
     */
    public void getData() {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("mobile", "");
        mapParams.put("page", page);
        if ("0".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/office_admin/findStudent", mapParams, true);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            basePresenter.getPostData(mContext, "admin/dealer_admin/findStudent", mapParams, true);
        }
    }

    @OnClick({R.id.tev_cancel, R.id.tev_selectall, R.id.tev_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tev_cancel:
                finish();
                break;
            case R.id.tev_selectall:
                // Unticking all also drops the passed-in student from the shared list, so the
                // count becomes 0.
                if (isSelectAll){
                    tevSelectall.setText("全选");
                    for(int i=0; i<adapter.getData().size(); i++){
                        adapter.getData().get(i).setIsSelect("0");
                    }
                    isSelectAll = false;
                    selectNum = 0;
                    tevTitle.setText("已选"+ selectNum + "个学员");
                    Const.studentSelectList.clear();
                }else {
                    tevSelectall.setText("取消全选");
                    isSelectAll = true;
                    for(int i=0; i<adapter.getData().size(); i++){
                        adapter.getData().get(i).setIsSelect("1");
                    }
                    // Counts only the rows currently loaded in the adapter.
                    selectNum = adapter.getData().size();
                    // Rows ticked before, and the passed-in student, are not added a second time.
                    Const.studentSelectList.clear();
                    Const.studentSelectList.addAll(adapter.getData());
                    tevTitle.setText("已选"+ adapter.getData().size() + "个学员");

                }
                // Every row's flag may have changed, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tev_save:
                // At least one student must be ticked; 136 is the code onActivityResult checks.
                if(Const.studentSelectList.size()>0){
                    ActivityUtils.jump(this, SelectCurriculumActivity.class,136);
                }else {
                    SmartToast.show("请先选择学员");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 136) {
            if (resultCode == RESULT_OK) {
                page = 0;
                tevSelectall.setText("全选");
                isSelectAll = false;
                selectNum = 0;
                tevTitle.setText("已选"+ selectNum + "个学员");
                // Type "2" keeps onSuccess from re-ticking the passed-in student on reload.
                type = "2";
                getData();
            }else if(resultCode==621){
                finish();
            }
        }

    }

    @Override
    public void onSuccess(String url, Object object) {
        String response = "";
        if (!Validate.isEmptyOrStrEmpty(object)) {
            // The presenter's object is turned back into JSON so it can be parsed into the typed
            // FindStudentListInfo below.
            response = new Gson().toJson(object);
        }

        //获取学员列表
        if ("admin/office_admin/findStudent".equals(url) || "admin/dealer_admin/findStudent".equals(url)) {
            // This local shadows the String field, hence this.type at the check below.
            Type type = new TypeToken<FindStudentListInfo>() {}.getType();
            studentListInfo = new Gson().fromJson(response, type);
            if (studentListInfo != null && Validate.isNotEmpty(studentListInfo.getDataList())) {

                // Only on the first load, the first row whose id equals the passed-in id is
                // ticked.
                if("1".equals(this.type)){
                    for(int i=0; i<studentListInfo.getDataList().size();i++){
                        if(studentListInfo.getDataList().get(i).getId().equals(id)){
                            studentListInfo.getDataList().get(i).setIsSelect("1");
                            break;
                        }
                    }
                }
                // Replaces rather than appends, so each response shows only the page it returned.
                adapter.replaceData(studentListInfo.getDataList());
                adapter.loadMoreComplete();
                layNocontent.setVisibility(View.GONE);
                myRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // A null result or empty list shows the no-content layout in place of the list.
                layNocontent.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.GONE);
            }
            // Runs on both branches so load-more stays off when rows don't fill the screen.
            adapter.disableLoadMoreIfNotFullPage();
        }

    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void onFail(String errorInfo) {
    }

    /**
     * Calls getData with the current page value.
     */
    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
