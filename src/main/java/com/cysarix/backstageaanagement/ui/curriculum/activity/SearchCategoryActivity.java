/*
 * Lets the user pick a two-level category: a vertical list of first-level classes and a two-column
 * grid of the second-level classes under the highlighted one. init sends the first-level request
 * and wires both adapters, setData reads the preselected ids and the caller's type from the
 * intent, and onSuccess receives each reply and dispatches on its request path. A first-level
 * reply triggers a second-level request, whose reply fills the grid. Tapping a grid cell posts the
 * chosen ClassifyInfo on the EventBus under a key picked by type, then closes the screen. User
 * type "0" uses the office_admin paths and "1" the dealer_admin paths.
 */
package com.cysarix.backstageaanagement.ui.curriculum.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.curriculum.adapter.SearchRecyOneAdapter;
import com.cysarix.backstageaanagement.ui.curriculum.adapter.SearchRecyTwoAdapter;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCategoryActivity extends BaseActivity1 implements BaseContract.View {
    @BindView(R.id.recy_one)
    RecyclerView recyOne;
    @BindView(R.id.recy_two)
    RecyclerView recyTwo;
    SearchRecyOneAdapter searchRecyOneAdapter;
    SearchRecyTwoAdapter searchRecyTwoAdapter;


    private String oneClassifyId;
    private String oneClassifyName;
    private String twoClassifyId;
    private String twoClassifyName;
    /**
     * Caller's mode from the intent extra "type": "1", "2", "4" and "5" each pick an event key for
     * the result, and "3" also restores the preselected names.
     */
    String type;

    BasePresenter basePresenter;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("选择类目");
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_searchcategory);
        // Binding must come before init, which uses recyOne and recyTwo straight away.
        ButterKnife.bind(this);

        init();
        setData();
    }

    public void setData() {
        // Read after init has already sent the first-level request; onSuccess uses oneClassifyId
        // when that reply arrives to decide which class to open.
        oneClassifyId= getIntent().getStringExtra("oneClassifyId");
        twoClassifyId= getIntent().getStringExtra("twoClassifyId");
        type = getIntent().getStringExtra("type");
        if("3".equals(type)){
            oneClassifyName= getIntent().getStringExtra("oneClassifyName");
            twoClassifyName= getIntent().getStringExtra("twoClassifyName");
        }

    }

    public void init() {
        basePresenter = new BasePresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        // Only user types "0" and "1" send a request; no request is sent for any other type.
        if("0".equals(UserConfig.getUser().getType())){
            basePresenter.getPostData(SearchCategoryActivity.this, "admin/office_admin/findOneClassify", map, false);
        }else if ("1".equals(UserConfig.getUser().getType())){
            basePresenter.getPostData(SearchCategoryActivity.this, "admin/dealer_admin/findOneClassify", map, false);
        }


        //一级分类的适配器
        recyOne.setLayoutManager(new LinearLayoutManager(this));
        searchRecyOneAdapter = new SearchRecyOneAdapter(R.layout.item_search_one, new ArrayList<>());
        recyOne.setAdapter(searchRecyOneAdapter);
        searchRecyOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Store the id before setSelectedId, so the highlight and the parentId of the
                // second-level request refer to the same class.
                oneClassifyId = searchRecyOneAdapter.getData().get(position).getId();
                oneClassifyName = searchRecyOneAdapter.getData().get(position).getName();
                // Asks for the children of the tapped class; onSuccess replaces the grid with the
                // reply.
                HashMap<String, Object> map = new HashMap<>();
                map.put("parentId", oneClassifyId);
                searchRecyOneAdapter.setSelectedId(oneClassifyId);
                if("0".equals(UserConfig.getUser().getType())){
                    basePresenter.getPostData(mContext, "admin/office_admin/findTwoClassify", map, false);
                }else if ("1".equals(UserConfig.getUser().getType())){
                    basePresenter.getPostData(mContext, "admin/dealer_admin/findTwoClassify", map, false);
                }
            }
        });

        //二级分类表
        recyTwo.setLayoutManager(new GridLayoutManager(SearchCategoryActivity.this, 2));
        // The grid adapter receives recyOne so it can size each cell from the screen width left
        // beside the first-level list.
        searchRecyTwoAdapter = new SearchRecyTwoAdapter(recyOne,SearchCategoryActivity.this,R.layout.item_search_two, new ArrayList<>());
        recyTwo.setAdapter(searchRecyTwoAdapter);
        searchRecyTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                twoClassifyId = searchRecyTwoAdapter.getData().get(position).getId();
                twoClassifyName = searchRecyTwoAdapter.getData().get(position).getName();
                searchRecyTwoAdapter.setSelectedId(twoClassifyId);

                // Example: type "2" posts UPDATE_CATALOGUE2 with the tapped item. For "3", null or
                // any other value nothing is posted, but the screen still finishes.
                if("1".equals(type)){
                    EventBus.getDefault().post(
                            new EventMessage(EventKeys.UPDATE_CATALOGUE1, searchRecyTwoAdapter.getData().get(position)));
                }else if("2".equals(type)){
                    EventBus.getDefault().post(
                            new EventMessage(EventKeys.UPDATE_CATALOGUE2, searchRecyTwoAdapter.getData().get(position)));
                }else if("4".equals(type)){
                    EventBus.getDefault().post(
                            new EventMessage(EventKeys.UPDATE_CATALOGUE4, searchRecyTwoAdapter.getData().get(position)));
                }else if("5".equals(type)){
                    EventBus.getDefault().post(
                            new EventMessage(EventKeys.UPDATE_CATALOGUE5, searchRecyTwoAdapter.getData().get(position)));
                }

                finish();

            }
        });
    }

    @Override
    public void onSuccess(String operation, Object result) {
        // An empty result leaves json as "". Gson parses that to null, so the list checks below must
        // tolerate null.
        String json = "";
        if (!Validate.isEmptyOrStrEmpty(result)) {
            // Gson round-trips the untyped result through JSON so it can be parsed back as a typed
            // List<ClassifyInfo>.
            json = new Gson().toJson(result);
        }

        // operation is the request path passed to getPostData, so the office and dealer variants
        // of a path share one branch.
        if ("admin/office_admin/findOneClassify".equals(operation)||"admin/dealer_admin/findOneClassify".equals(operation)) {
            Type type = new TypeToken<List<ClassifyInfo>>() {
            }.getType();
            List<ClassifyInfo> mDatas = new Gson().fromJson(json, type);
            // An empty or null reply keeps the rows already shown.
            if (Validate.isNotEmpty(mDatas)) {
                searchRecyOneAdapter.replaceData(mDatas);
            }

            // With no preselected or tapped class, the first row is highlighted and its children
            // fetched. For example, a reply of [id "7", id "9"] highlights "7" and sends parentId
            // "7", while oneClassifyId stays unset.
            if (Validate.isEmpty(oneClassifyId)) {
                if (mDatas != null && mDatas.size() > 0) {
                    searchRecyOneAdapter.setSelectedId(mDatas.get(0).getId());
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("parentId", mDatas.get(0).getId());

                    if("0".equals(UserConfig.getUser().getType())){
                        basePresenter.getPostData(mContext, "admin/office_admin/findTwoClassify", map, false);
                    }else if ("1".equals(UserConfig.getUser().getType())){
                        basePresenter.getPostData(mContext, "admin/dealer_admin/findTwoClassify", map, false);
                    }
                }
            } else {
                // A preselected id highlights its row if the reply contains it, and its children
                // are requested either way.
                searchRecyOneAdapter.setSelectedId(oneClassifyId);
                HashMap<String, Object> map = new HashMap<>();
                map.put("parentId", oneClassifyId);
                if("0".equals(UserConfig.getUser().getType())){
                    basePresenter.getPostData(mContext, "admin/office_admin/findTwoClassify", map, false);
                }else if ("1".equals(UserConfig.getUser().getType())){
                    basePresenter.getPostData(mContext, "admin/dealer_admin/findTwoClassify", map, false);
                }
            }
        } else if ("admin/office_admin/findTwoClassify".equals(operation)||"admin/dealer_admin/findTwoClassify".equals(operation)) {
            Type type = new TypeToken<List<ClassifyInfo>>() {}.getType();
            List<ClassifyInfo> mDatas = new Gson().fromJson(json, type);

            // A null twoClassifyId highlights nothing. An empty reply empties the list, so no
            // child of the previously selected class stays on screen.
            searchRecyTwoAdapter.setSelectedId(twoClassifyId);

            if (Validate.isNotEmpty(mDatas)) {
                searchRecyTwoAdapter.replaceData(mDatas);
            } else {
                searchRecyTwoAdapter.replaceData(new ArrayList<>());
            }
        }
    }

    /**
     * Failures are ignored, leaving both lists as they were.
     */
    @Override
    public void onFail(String operation) {
    }

}
