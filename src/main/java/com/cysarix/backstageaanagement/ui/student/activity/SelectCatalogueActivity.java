/*
 * Lets the user pick one item from a list fetched from the server and hands the item back through
 * EventBus. init reads the type extra, builds either a ClassAdapter (type "4") or a
 * CatalogueAdapter, notes the preselected id and sends one POST through BasePresenter. onSuccess
 * tells the replies apart by URL and fills the matching adapter. The account type decides whether
 * types 1 to 4 call the office or the dealer endpoint. A tap posts the row under the EventKeys
 * value for its type and finishes the screen; Cancel only finishes it.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.cysarix.backstageaanagement.api.BaseUrl;
import com.cysarix.backstageaanagement.ui.my.model.AgentManagementInfo;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;
import com.cysarix.backstageaanagement.ui.student.adpter.ClassAdapter;
import com.cysarix.backstageaanagement.ui.student.model.ClassInfo;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picker opened with the extra "type": "1" first-level categories, "2" second-level ones of
 * "parentId", "3" class types, "4" courses of the chosen categories and class type, "5" roles,
 * "6" dealers. The current choice is highlighted; the picked item is posted on EventBus and the
 * screen closes.
 */
public class SelectCatalogueActivity extends BaseActivity1 implements BaseContract.View {
    TextView tevTitlename;
    RecyclerView recyCatalogue;
    /**
     * Read once in init; it decides the title, the adapter, the request and the event key.
     */
    String type;
    /**
     * Id of the current choice, highlighted in the list.
     */
    String selectId;
    BasePresenter basePresenter;
    /**
     * Only one adapter is built per screen: classAdapter for type "4", adapter for every other
     * type, and the other stays null.
     */
    CatalogueAdapter adapter;
    ClassAdapter classAdapter;

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_selectcatalogue);
        tevTitlename = findViewById(R.id.tev_titlename);
        recyCatalogue = findViewById(R.id.recy_catalogue);
        // Cancel closes the screen without posting any event.
        findViewById(R.id.tev_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // init runs after the views are found, because it sets their title, layout manager and
        // adapter.
        init();
    }

    public void init() {
        type = getIntent().getStringExtra("type");
        basePresenter = new BasePresenter(this);
        recyCatalogue.setLayoutManager(new LinearLayoutManager(this));
        // UserConfig.getUser() must not be null here. An account type of "0" picks the office URLs
        // and any other value picks the dealer ones.
        boolean office = "0".equals(UserConfig.getUser().getType());
        // Request body. Each branch adds only the keys its endpoint takes, and types 1 and 5 send
        // it empty.
        HashMap<String, Object> map = new HashMap<>();
        if ("4".equals(type)) {
            tevTitlename.setText("选择班名");
            ClassInfo.DataListBean classNameInfo = (ClassInfo.DataListBean) getIntent().getSerializableExtra("classNameInfo");
            // Dealer rows may carry only classParentId.
            if (classNameInfo != null) {
                selectId = Validate.isEmpty(classNameInfo.getId()) ? classNameInfo.getClassParentId() : classNameInfo.getId();
            }
            classAdapter = new ClassAdapter(R.layout.item_selectcatalogue, new ArrayList<>());
            classAdapter.setSelectId(Validate.isEmptyReturnStr(selectId));
            recyCatalogue.setAdapter(classAdapter);
            classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Posts the tapped ClassInfo row itself, not a ClassifyInfo.
                    select(EventKeys.UPDATE_CLASSNAME, classAdapter.getData().get(position));
                }
            });
            // The three filters come straight from the extras. showType and page are fixed values,
            // so only one page is ever requested.
            map.put("oneClassifyId", Validate.isEmptyReturnStr(getIntent().getStringExtra("oneClassifyId")));
            map.put("twoClassifyId", Validate.isEmptyReturnStr(getIntent().getStringExtra("twoClassifyId")));
            map.put("classType", Validate.isEmptyReturnStr(getIntent().getStringExtra("classType")));
            map.put("showType", "3");
            map.put("page", "0");
            basePresenter.getPostData(mContext, office ? BaseUrl.selectClassParent : BaseUrl.dealer_findClassParent, map, false);
            // Returns early, so none of the CatalogueAdapter setup below runs for type 4.
            return;
        }

        // The adapter keeps type so it can choose which name field each row shows.
        adapter = new CatalogueAdapter(type);
        recyCatalogue.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Types 1, 2, 3, 5 and 6 have branches here. Any other type matches none, so a tap
                // neither posts nor closes.
                ClassifyInfo item = adapter.getData().get(position);
                if ("1".equals(type)) {
                    select(EventKeys.UPDATE_ADDSTUDENTCATALOGUE1, item);
                } else if ("2".equals(type)) {
                    select(EventKeys.UPDATE_ADDSTUDENTCATALOGUE2, item);
                } else if ("3".equals(type)) {
                    select(EventKeys.UPDATE_CLASSTYPE, item);
                } else if ("5".equals(type)) {
                    select(EventKeys.UPDATE_QUANXIAN, item);
                } else if ("6".equals(type)) {
                    select(EventKeys.UPDATE_AGENT, item);
                }
            }
        });

        // Each branch sets the title, reads the current choice from an extra and sends its
        // request. An unknown type sends nothing and leaves the list empty.
        if ("1".equals(type)) {
            tevTitlename.setText("选择一级类目");
            selectId = selectedId("oneInfo");
            basePresenter.getPostData(mContext, office ? BaseUrl.findOneClassify : BaseUrl.dealer_findOneClassify, map, false);
        } else if ("2".equals(type)) {
            tevTitlename.setText("选择二级类目");
            selectId = selectedId("twoInfo");
            // parentId narrows the second-level list to one first-level category.
            map.put("parentId", Validate.isEmptyReturnStr(getIntent().getStringExtra("parentId")));
            basePresenter.getPostData(mContext, office ? BaseUrl.findTwoClassify : BaseUrl.dealer_findTwoClassify, map, false);
        } else if ("3".equals(type)) {
            tevTitlename.setText("选择班型");
            selectId = selectedId("classTypeInfo");
            // Class types are filtered by the second-level category passed as twoInfo, not by a
            // plain id extra.
            String twoId = selectedId("twoInfo");
            map.put("twoClassifyId", Validate.isEmptyReturnStr(twoId));
            basePresenter.getPostData(mContext, office ? BaseUrl.findClassType : BaseUrl.dealer_findClassType, map, false);
        } else if ("5".equals(type)) {
            tevTitlename.setText("选择角色");
            selectId = selectedId("classTypeInfo");
            // Roles and dealers have one endpoint each, used for every account type.
            basePresenter.getPostData(mContext, BaseUrl.findCompanyRoles, map, false);
        } else if ("6".equals(type)) {
            tevTitlename.setText("选择代理商");
            // Dealers are matched by the plain string extra dlId rather than by a ClassifyInfo.
            selectId = getIntent().getStringExtra("dlId");
            map.put("page", "0");
            basePresenter.getPostData(mContext, BaseUrl.findDealer, map, false);
        }
        // Stored after the request is sent; the highlight is applied in convert as rows are bound.
        adapter.selectId = Validate.isEmptyReturnStr(selectId);
    }

    /**
     * Id of the ClassifyInfo passed under key, or null when none was passed.
     */
    private String selectedId(String key) {
        // If present, the extra must be a ClassifyInfo; any other Serializable under key makes the
        // cast throw.
        ClassifyInfo info = (ClassifyInfo) getIntent().getSerializableExtra(key);
        return info == null ? null : info.getId();
    }

    private void select(EventKeys key, Object item) {
        // The event carries the item object itself, and the screen closes right after posting, so
        // each pick posts one event.
        EventBus.getDefault().post(new EventMessage(key, item));
        finish();
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Stays an empty string when data is empty. Gson parses an empty string to null, so the
        // null checks below also cover an empty reply.
        String json = "";
        if (!Validate.isEmptyOrStrEmpty(data)) {
            // data is serialized back to JSON so it can be parsed into whichever model matches
            // url.
            json = new Gson().toJson(data);
        }
        // Only type 4 requests this URL. An empty result keeps the current rows, which start
        // empty.
        if (BaseUrl.selectClassParent.equals(url) || BaseUrl.dealer_findClassParent.equals(url)) {
            ClassInfo info = new Gson().fromJson(json, ClassInfo.class);
            if (info != null && Validate.isNotEmpty(info.getDataList())) {
                classAdapter.replaceData(info.getDataList());
            }
        } else if (BaseUrl.findDealer.equals(url)) {
            // Dealer rows are accounts; the picker hands on id and name as a ClassifyInfo.
            AgentManagementInfo info = new Gson().fromJson(json, AgentManagementInfo.class);
            // Unlike the other branches, this one replaces the rows even when the list is empty.
            List<ClassifyInfo> list = new ArrayList<>();
            if (info != null && Validate.isNotEmpty(info.getDataList())) {
                for (FindCompanyUserInfo user : info.getDataList()) {
                    ClassifyInfo item = new ClassifyInfo();
                    item.setId(user.getId());
                    // getNickName puts a substitute in place of an empty name, so a dealer with no
                    // name still shows a label.
                    item.setNickName(user.getNickName());
                    list.add(item);
                }
            }
            adapter.replaceData(list);
        } else if (adapter != null) {
            // TypeToken keeps the element type, so the array parses into ClassifyInfo objects
            // rather than maps.
            List<ClassifyInfo> list = new Gson().fromJson(json, new TypeToken<List<ClassifyInfo>>() {
            }.getType());
            if (Validate.isNotEmpty(list)) {
                adapter.replaceData(list);
            }
        }
    }

    @Override
    public void onFail(String msg) {
    }

    /**
     * Rows of categories, class types, roles or dealers; the chosen one is green.
     */
    static class CatalogueAdapter extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {
        String type;
        /**
         * Starts empty and is replaced in init. It is called with equals, so it must never be
         * null.
         */
        String selectId = "";

        CatalogueAdapter(String type) {
            super(R.layout.item_selectcatalogue, new ArrayList<>());
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyInfo item) {
            // Types 1, 2 and 5 show name, type 3 shows class_type_name and type 6 shows nickName,
            // matching the field each reply fills.
            String name = item.getName();
            if ("3".equals(type)) {
                name = item.getClass_type_name();
            } else if ("6".equals(type)) {
                name = item.getNickName();
            }
            helper.setText(R.id.tev_itemname, name);
            // Example: with selectId "12", the row whose id is "12" gets color_3CD194 and every
            // other row gets color_32363d; a null item id never matches.
            int color = selectId.equals(item.getId()) ? R.color.color_3CD194 : R.color.color_32363d;
            helper.setTextColor(R.id.tev_itemname, mContext.getResources().getColor(color));
        }
    }
}
