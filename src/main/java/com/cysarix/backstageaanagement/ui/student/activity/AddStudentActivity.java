/*
 * Collects a new student's nickname, phone and password plus an optional first-level and
 * second-level category, then posts them to a save endpoint chosen by the logged-in user's type.
 * Categories are picked in SelectCatalogueActivity, opened with request codes 130 and 131. The
 * picked ClassifyInfo comes back as an EventBus event handled by onEvent, so init registers with
 * the bus and onDestroy unregisters. A second-level pick needs a first-level name on screen, and a
 * new first-level pick clears the second. When a save succeeds, the activity posts UPDATE_STUDENT
 * to the bus and closes.
 */
package com.cysarix.backstageaanagement.ui.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.Validate;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   ：添加学员
 */
public class AddStudentActivity extends BaseActivity1 implements BaseContract.View {

    /**
     * Created in init; its results come back through onSuccess and onFail from BaseContract.View.
     */
    BasePresenter basePresenter;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("添加学员");
        return true;
    }

    @BindView(R.id.edi_username)
    EditText ediUsername;
    @BindView(R.id.edi_userphone)
    EditText ediUserphone;
    @BindView(R.id.edi_userpassword)
    EditText ediUserpassword;
    @BindView(R.id.edi_catalogone)
    TextView ediCatalogone;
    @BindView(R.id.lay_selectone)
    RelativeLayout laySelectone;
    @BindView(R.id.edi_catalogtwo)
    TextView ediCatalogtwo;
    @BindView(R.id.lay_selecttwo)
    RelativeLayout laySelecttwo;
    @BindView(R.id.tev_save)
    RoundTextView tevSave;


    /**
     * Both start as empty objects, not null, so getId can be called at save time before any
     * category is picked.
     */
    ClassifyInfo oneInfo=new ClassifyInfo();
    ClassifyInfo twoInfo=new ClassifyInfo();
    String parentId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_addstudent);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        basePresenter = new BasePresenter(this);
        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering category events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.lay_selectone, R.id.lay_selecttwo, R.id.tev_save})
    public void onViewClicked(View view) {
        // A new bundle is made on every click, but only the two category branches fill it.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.lay_selectone://选择一级目录
                bundle.putString("type","1");
                // The current first-level selection is passed along, and request code 130 marks
                // this as the first-level pick.
                bundle.putSerializable("oneInfo",oneInfo);
                ActivityUtils.jump(this, SelectCatalogueActivity.class,130,bundle);
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.lay_selecttwo:
                // The check reads the displayed name, not oneInfo, so the second level opens only
                // after onEvent has shown a first-level name.
                if(Validate.isEmpty(ediCatalogone.getText().toString().trim())){
                    SmartToast.show("请先选择一级类目");
                    return;
                }
                bundle.putString("type","2");
                // The second-level pick is sent the chosen first level's id as parentId, with type
                // "2" and request code 131.
                bundle.putString("parentId",oneInfo.getId());
                bundle.putSerializable("twoInfo",twoInfo);
                ActivityUtils.jump(this, SelectCatalogueActivity.class,131,bundle);
                overridePendingTransition(R.anim.activity_open, 0);

                break;
            case R.id.tev_save:
                // The map is built before validation; if a required field is empty the method
                // returns and the map is dropped.
                HashMap<String, Object> map = new HashMap<>();
                map.put("nickName",ediUsername.getText().toString());
                map.put("pwd",ediUserpassword.getText().toString());
                map.put("mobile",ediUserphone.getText().toString());
                // Category ids are optional, and a missing one is sent as an empty string: with no
                // first level picked, oneClassifyId is "".
                map.put("oneClassifyId",Validate.isEmpty(oneInfo.getId())?"":oneInfo.getId());
                map.put("twoClassifyId",Validate.isEmpty(twoInfo.getId())?"":twoInfo.getId());

                // Only nickname, password and phone are required, and they are checked untrimmed,
                // so a field holding only spaces passes.
                if(Validate.isEmpty(ediUsername.getText().toString()) ||
                        Validate.isEmpty(ediUserpassword.getText().toString()) ||
                        Validate.isEmpty(ediUserphone.getText().toString())){
                    SmartToast.show("请先将信息填写完整");
                    return;
                }
                // Type "0" posts to the office endpoint with the last flag true. Type "1" first
                // adds referee fields taken from the user's company, then posts to the dealer
                // endpoint with false. Any other type sends no request.
                if("0".equals(UserConfig.getUser().getType())) {//总后台
                    basePresenter.getPostData(mContext, "admin/office_admin/saveOfficeStudent", map, true);
                }else if("1".equals(UserConfig.getUser().getType())) {//代理商
                    map.put("refereeMobile",UserConfig.getUser().getCompanyId());
                    map.put("refereeName",UserConfig.getUser().getCompanyName());
                    basePresenter.getPostData(AddStudentActivity.this, "admin/dealer_admin/saveDealerStudent", map, false);


                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the TextViews can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.getKeysEnum() == EventKeys.UPDATE_ADDSTUDENTCATALOGUE1) {//一级类目已选择
            // The cast assumes the message for this key is a ClassifyInfo; the old second level is
            // dropped because it was chosen under the earlier parent.
            oneInfo = (ClassifyInfo) messageEvent.getMessage();
            ediCatalogone.setText(oneInfo.getName());
            // A second level chosen under the earlier first level no longer belongs to it.
            twoInfo = new ClassifyInfo();
            ediCatalogtwo.setText("");
        }
        else if (messageEvent.getKeysEnum() == EventKeys.UPDATE_ADDSTUDENTCATALOGUE2) {//二级类目已选择
            twoInfo= (ClassifyInfo) messageEvent.getMessage();
            ediCatalogtwo.setText(twoInfo.getName());
        }

    }

    @Override
    public void onSuccess(String whichApi, Object response) {
        String gdata = "";
        if (!Validate.isEmptyOrStrEmpty(response)) {
            gdata = new Gson().toJson(response);
        }
        // Either save endpoint counts as success; responses for any other api name are ignored.
        if("admin/office_admin/saveOfficeStudent".equals(whichApi)|| "admin/dealer_admin/saveDealerStudent".equals(whichApi)){
            SmartToast.show("学员添加成功");
            // Posts UPDATE_STUDENT with an empty message before finishing, so subscribers are told
            // the student list changed.
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_STUDENT, ""));
            finish();
        }

    }

    @Override
    public void onFail(String msg) {

    }
}
