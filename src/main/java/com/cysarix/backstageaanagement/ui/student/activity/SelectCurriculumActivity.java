/*
 * Lets the user attach an already chosen set of students to a course. It copies the shared
 * selection in Const.studentSelectList and shows it in a list that collapses to five rows. It then
 * walks the user through four cascaded pickers in SelectCatalogueActivity: first-level catalogue,
 * second-level catalogue, class type and class name. onEvent takes each chosen value from an
 * EventMessage, stores it and clears every later level. Picking a class name starts a server check
 * of which students already own it, and the open-class button posts the save; onSuccess tells the
 * two replies apart by URL, and the endpoint family depends on whether the user type is "0" or
 * "1".
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.Validate;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.global.Const;
import com.cysarix.backstageaanagement.ui.student.adpter.SelectCurriculumAdapter;
import com.cysarix.backstageaanagement.ui.student.model.ClassInfo;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;
import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择课程
 **/
public class SelectCurriculumActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.tev_cancel)
    TextView tevCancel;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_laststep)
    TextView tevLaststep;
    @BindView(R.id.tev_studentnum)
    TextView tevStudentnum;
    @BindView(R.id.recy_student)
    RecyclerView recyStudent;
    @BindView(R.id.tev_more)
    TextView tevMore;
    @BindView(R.id.edi_catalogone)
    TextView ediCatalogone;
    @BindView(R.id.lay_selectone)
    RelativeLayout laySelectone;
    @BindView(R.id.edi_catalogtwo)
    TextView ediCatalogtwo;
    @BindView(R.id.lay_selecttwo)
    RelativeLayout laySelecttwo;
    @BindView(R.id.edi_classtype)
    TextView ediClasstype;
    @BindView(R.id.lay_selectclasstype)
    RelativeLayout laySelectclasstype;
    @BindView(R.id.edi_classname)
    TextView ediClassname;
    @BindView(R.id.lay_selectclassname)
    RelativeLayout laySelectclassname;
    @BindView(R.id.tev_openclass)
    RoundTextView tevOpenclass;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.img_back)
    LinearLayout imgBack;

    /**
     * Rows the adapter shows: either the first five entries of listStudent or all of them. The
     * field is replaced with a new list each time the view switches between collapsed and
     * expanded.
     */
    List<FindStudentListInfo.DataListBean> studentSelectList = new ArrayList<>();
    SelectCurriculumAdapter adapter;
    BasePresenter basePresenter;
    /**
     * Full working copy of the selection taken from Const.studentSelectList. Deletes remove from
     * it, and the count label, the expand toggle and both server requests read from it.
     */
    List<FindStudentListInfo.DataListBean> listStudent = new ArrayList<>();

    /**
     * The current pick at each level, passed to the next picker. onEvent replaces the later levels
     * with empty objects when an earlier level changes, so they are not null after the first pick.
     */
    ClassifyInfo oneInfo, twoInfo, classTypeInfo;
    /**
     * The chosen class: opening reads getId() for user type "0" and getClassParentId() for user
     * type "1".
     */
    ClassInfo.DataListBean classNameInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_selectcurriculum);
        // Binding goes through SelectCurriculumActivity_ViewBinding and must follow the content
        // view being set, because init reads the bound views.
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected boolean isShowTitleView() {
        // The layout has its own title row (tev_title plus cancel, back and last-step controls),
        // so the base class title bar is turned off.
        return false;
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to a destroyed activity; the guard
        // matches the conditional registration in init.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFail(String msg) {
    }

    public void init() {
        // Registration must happen before any picker opens so that onEvent receives the results.
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listStudent.addAll(Const.studentSelectList);
        // With 7 students the list shows entries 0 to 4 and the toggle is visible; with 5 or
        // fewer, every entry is shown and the toggle is hidden.
        if (listStudent.size() > 5) {
            tevMore.setVisibility(View.VISIBLE);
            studentSelectList.addAll(listStudent.subList(0, 5));
        } else {
            tevMore.setVisibility(View.GONE);
            studentSelectList.addAll(listStudent);
        }
        // The label counts the full selection, not the visible rows.
        tevStudentnum.setText("已选学员（" + listStudent.size() + ")");

        // The presenter reports back through this activity's onSuccess and onFail.
        basePresenter = new BasePresenter<>(this);

        recyStudent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCurriculumAdapter(R.layout.item_activityselectcurriculum, studentSelectList);
        recyStudent.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_del:
                        // Finds the tapped row's student in the full list by id and removes the
                        // first match. The list then shrinks by one.
                        for (int i = 0; i < listStudent.size(); i++) {
                            if (SelectCurriculumActivity.this.adapter.getData().get(position).getId().equals(listStudent.get(i).getId())) {
                                listStudent.remove(i);
                                break;
                            }
                        }
                        // Toggle visibility is worked out again from the full count after the
                        // removal.
                        if (listStudent.size() > 5) {
                            tevMore.setVisibility(View.VISIBLE);
                        } else {
                            tevMore.setVisibility(View.GONE);
                        }
                        SelectCurriculumActivity.this.adapter.remove(position);
                        tevStudentnum.setText("已选学员（" + listStudent.size() + ")");
                        // Refills the collapsed view when a delete leaves fewer than five rows but
                        // five or more students remain. Example: 7 students collapsed, delete one;
                        // the adapter holds 4 and listStudent holds 6, so entries 0 to 4 are
                        // loaded again.
                        if (SelectCurriculumActivity.this.adapter.getData().size() < 5 && listStudent.size() > 4) {
                            studentSelectList = new ArrayList<>();
                            studentSelectList.addAll(listStudent.subList(0, 5));
                            SelectCurriculumActivity.this.adapter.replaceData(studentSelectList);
                        }

                        SelectCurriculumActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @OnClick({R.id.lay_selectone,/*一级*/
            R.id.lay_selecttwo,/*二级目录*/
            R.id.lay_selectclasstype,/*班型*/
            R.id.lay_selectclassname,/*班名*/
            R.id.tev_more,/*展开*/
            R.id.tev_cancel,/*取消*/
            R.id.tev_laststep,/*上一步*/
            R.id.tev_openclass,/*开班*/
    })
    public void onViewClicked(View view) {
        // The bundle's "type" value, 1 to 4, tells SelectCatalogueActivity which level to pick,
        // and the current pick for that level goes with it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lay_selectone:/*一级目录*/
                bundle.putString("type", "1");
                bundle.putSerializable("oneInfo", oneInfo);
                ActivityUtils.jump(this, SelectCatalogueActivity.class, -1, bundle);
                //加载样式切换效果
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.lay_selecttwo:/*二级级目录*/
                // The gate checks the label instead of the field. The label is only filled in
                // onEvent when oneInfo is set, so non-empty text means oneInfo.getId() below has a
                // value.
                if (Validate.isEmpty(ediCatalogone.getText().toString().trim())) {
                    SmartToast.show("请先选择一级类目");
                    return;
                }
                bundle.putString("type", "2");
                bundle.putString("parentId", oneInfo.getId());
                bundle.putSerializable("twoInfo", twoInfo);
                ActivityUtils.jump(this, SelectCatalogueActivity.class, -1, bundle);
                //加载样式切换效果
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.lay_selectclasstype:/*班型*/
                // The class-type and class-name pickers both need only the second level. The class
                // type is optional and stays an empty ClassifyInfo when left as "全部类型".
                if (Validate.isEmpty(ediCatalogtwo.getText().toString().trim())) {
                    SmartToast.show("请先选择二级类目");
                    return;
                }
                bundle.putString("type", "3");
                bundle.putSerializable("twoInfo", twoInfo);
                bundle.putSerializable("classTypeInfo", classTypeInfo);

                ActivityUtils.jump(this, SelectCatalogueActivity.class, -1, bundle);
                //加载样式切换效果
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.lay_selectclassname:/*班名*/
                if (Validate.isEmpty(ediCatalogtwo.getText().toString().trim())) {
                    SmartToast.show("请先选择二级类目");
                    return;
                }
                bundle.putString("type", "4");
                // The class-name picker gets both catalogue ids plus the class type to filter by.
                // An unset type id goes through Validate.isEmptyReturnStr.
                bundle.putString("oneClassifyId", oneInfo.getId());
                bundle.putString("twoClassifyId", twoInfo.getId());
                bundle.putString("classType", Validate.isEmptyReturnStr(classTypeInfo.getId()));
                bundle.putSerializable("classNameInfo", classNameInfo);
                ActivityUtils.jump(this, SelectCatalogueActivity.class, -1, bundle);
                //加载样式切换效果
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.tev_more:/*展开*/
                // The toggle's state is kept in its own text: "展开" means the list is collapsed now
                // and the tap expands it.
                if ("展开".equals(tevMore.getText().toString())) {
                    studentSelectList = new ArrayList<>();
                    studentSelectList.addAll(listStudent);
                    adapter.replaceData(studentSelectList);
                    tevMore.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.youjiantou2);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tevMore.setCompoundDrawables(null, null, drawable, null);
                } else if ("收起".equals(tevMore.getText().toString())) {
                    // Collapsing goes back to the first five entries, or to all of them if five or
                    // fewer remain.
                    studentSelectList = new ArrayList<>();
                    if (listStudent.size() > 5) {
                        studentSelectList.addAll(listStudent.subList(0, 5));
                    } else {
                        studentSelectList.addAll(listStudent);
                    }
                    adapter.replaceData(studentSelectList);
                    tevMore.setText("展开");
                    Drawable drawable = getResources().getDrawable(R.drawable.youjiantou);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tevMore.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.tev_cancel:/*取消*/
                // Result code 621 marks a full cancel. Last step and the back arrow finish without
                // setting a result, so the caller can tell the cases apart.
                setResult(621);
                finish();
                break;
            case R.id.tev_laststep:/*上一步*/
                finish();
                break;
            case R.id.tev_openclass:/*开班*/
                // A class must be chosen, checked by the field that matches the user type. For any
                // type other than "0" or "1" this check is skipped, and no request is sent below
                // either.
                if ("0".equals(UserConfig.getUser().getType())) {/*机构端，type==0*/

                    if (Validate.isEmptyOrStrEmpty(classNameInfo) || Validate.isEmptyOrStrEmpty(classNameInfo.getId())) {
                        SmartToast.show("请先选择班型");
                        return;
                    }
                } else if ("1".equals(UserConfig.getUser().getType())) {/*经销商，type==1*/

                    if (Validate.isEmptyOrStrEmpty(classNameInfo) || Validate.isEmptyOrStrEmpty(classNameInfo.getClassParentId())) {
                        SmartToast.show("请先选择班型");
                        return;
                    }
                }

                if (listStudent.size() == 0) {
                    SmartToast.show("请先选择学员");
                    return;
                }
                // Ids are joined with a trailing comma; ids 3 and 8 give "3,8,".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < listStudent.size(); i++) {
                    sb.append(listStudent.get(i).getId());
                    sb.append(",");
                }

                HashMap<String, Object> map = new HashMap<>();

                map.put("studentIds", sb);
                // The reply comes back in onSuccess under the saveUserClass URLs.
                if ("0".equals(UserConfig.getUser().getType())) {/*机构端，type==0*/
                    map.put("classParentId", classNameInfo.getId());
                    basePresenter.getPostData(mContext, "admin/office_admin/saveUserClass", map, true);
                } else if ("1".equals(UserConfig.getUser().getType())) {/*经销商，type==1*/
                    map.put("classParentId", classNameInfo.getClassParentId());
                    basePresenter.getPostData(mContext, "admin/dealer_admin/saveUserClass", map, true);
                }
                break;
        }
    }

    /**
     * MAIN thread mode lets the handler update the labels directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // A new first level wipes everything below it: the second-level and class-name labels go
        // blank and the class-type label goes back to "全部类型".
        if (msg.getKeysEnum() == EventKeys.UPDATE_ADDSTUDENTCATALOGUE1) {/*更新课程一级目录*/
            oneInfo = (ClassifyInfo) msg.getMessage();
            ediCatalogone.setText(oneInfo.getName());

            ediCatalogtwo.setText("");
            ediClasstype.setText("全部类型");
            ediClassname.setText("");

            twoInfo = new ClassifyInfo();
            classTypeInfo = new ClassifyInfo();
            classNameInfo = new ClassInfo.DataListBean();

        } else if (msg.getKeysEnum() == EventKeys.UPDATE_ADDSTUDENTCATALOGUE2) {/*更新课程二级目录*/
            twoInfo = (ClassifyInfo) msg.getMessage();
            ediCatalogtwo.setText(twoInfo.getName());

            classTypeInfo = new ClassifyInfo();
            classNameInfo = new ClassInfo.DataListBean();

            ediClasstype.setText("全部类型");
            ediClassname.setText("");

        } else if (msg.getKeysEnum() == EventKeys.UPDATE_CLASSTYPE) {/*更新班型*/
            classTypeInfo = (ClassifyInfo) msg.getMessage();
            ediClasstype.setText(classTypeInfo.getClass_type_name());

            classNameInfo = new ClassInfo.DataListBean();
            ediClassname.setText("");
        } else if (msg.getKeysEnum() == EventKeys.UPDATE_CLASSNAME) {/*更新班名*/
            // Picking a class name checks right away which selected students already bought it,
            // using the same comma-joined id format as the save.
            classNameInfo = (ClassInfo.DataListBean) msg.getMessage();
            ediClassname.setText(classNameInfo.getClassName());
            StringBuilder userIds = new StringBuilder();
            // The handler already runs on the main thread, so runOnUiThread runs the Runnable
            // straight away and does not defer it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    for (int i = 0; i < listStudent.size(); i++) {
                        userIds.append(listStudent.get(i).getId());
                        userIds.append(",");
                    }

                    HashMap<String, Object> map = new HashMap<>();
                    // For user type "0" this id is sent; the user type "1" branch below overwrites
                    // the same key.
                    map.put("classParentId", classNameInfo.getId());
                    map.put("userIds", userIds);
                    if ("0".equals(UserConfig.getUser().getType())) {/*机构端，type==0*/

                        basePresenter.getPostData(mContext, "admin/office_admin/findClassParentBuyed", map, true);
                    } else if ("1".equals(UserConfig.getUser().getType())) {/*经销商，type==1*/
                        // The dealer's class is known by its classParentId, as in the dealer save.
                        map.put("classParentId", classNameInfo.getClassParentId());
                        basePresenter.getPostData(mContext, "admin/dealer_admin/findClassParentBuyed", map, true);
                    }
                }
            });

        }
    }

    /**
     * The presenter's reply object is turned back into JSON so Gson can parse it into a typed
     * list. When there is no reply object, data stays empty.
     */
    @Override
    public void onSuccess(String url, Object object) {
        String data = "";
        if (!Validate.isEmptyOrStrEmpty(object)) {
            data = new Gson().toJson(object);
        }
        if ("admin/office_admin/findClassParentBuyed".equals(url) || "admin/dealer_admin/findClassParentBuyed".equals(url)) {
            Type listType = new TypeToken<List<FindStudentListInfo.DataListBean>>() {
            }.getType();
            List<FindStudentListInfo.DataListBean> list = new Gson().fromJson(data, listType);
            // No reply data: the preview stays as it is.
            if (list == null) {
                return;
            }
            // The server's list replaces the visible rows whether the view was collapsed or
            // expanded. One toast is shown at the first student with buyedState 1, however many
            // have it.
            adapter.replaceData(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBuyedState() == 1) {
                    SmartToast.show("有学员已经开通了此课程");

                    return;
                }
            }

        } else if ("admin/office_admin/saveUserClass".equals(url) || "admin/dealer_admin/saveUserClass".equals(url)) {
            // After a save the shared selection is cleared, so the next flow starts empty.
            // RESULT_OK and the UPDATE_STUDENT event tell other screens to refresh.
            SmartToast.show("开课成功");
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_STUDENT, ""));
            setResult(RESULT_OK);
            Const.studentSelectList.clear();
            finish();


        }
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // The back arrow acts like last step: it finishes without setting a result.
        finish();
    }
}
