/*
 * Presents a user form whose title and button label depend on the "type" extra: "1" means add, "2"
 * means edit. The role field is filled from a picker screen, which returns its choice as an
 * EventBus message. The activity registers on the bus in init and unregisters in onDestroy, so it
 * only receives picks while it is alive. The save button checks the fields in a fixed order and
 * stops at the first empty one with a toast.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.Validate;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.student.activity.SelectCatalogueActivity;
import com.cysarix.backstageaanagement.ui.student.model.ClassifyInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAgentManagementActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.edi_username)
    EditText ediUsername;
    @BindView(R.id.edi_userphone)
    EditText ediUserphone;
    @BindView(R.id.edi_useraccount)
    EditText ediUseraccount;
    @BindView(R.id.edi_userpassword)
    EditText ediUserpassword;
    @BindView(R.id.edi_rolejurisdiction)
    TextView ediRolejurisdiction;
    @BindView(R.id.lay_selectone)
    RelativeLayout laySelectone;
    @BindView(R.id.tev_save)
    RoundTextView tevSave;
    BasePresenter basePresenter;
    /**
     * Read once in init; any value other than "1" or "2" keeps the default title and label and
     * skips the password check.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_addagentmanagement);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // The role picker posts its choice on EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        basePresenter = new BasePresenter(this);
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            commonTitleView.setTitle("添加用户");
            tevSave.setText("确定");
        } else if ("2".equals(type)) {
            commonTitleView.setTitle("编辑");
            tevSave.setText("保存");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to the finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only UPDATE_QUANXIAN messages are handled; their payload is cast to ClassifyInfo and its
        // name shown. Other keys are ignored.
        if (event.getKeysEnum() == EventKeys.UPDATE_QUANXIAN) {
            ediRolejurisdiction.setText(((ClassifyInfo) event.getMessage()).getName());
        }
    }

    @Override
    public void onSuccess(String s, Object o) {

    }

    @Override
    public void onFail(String s) {

    }

    @Override
    protected boolean isShowTitleView() {
        return true;
    }

    @OnClick({R.id.edi_rolejurisdiction, R.id.tev_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the picker with type "5" and request code -1; its choice comes back through
            // onEvent rather than as an activity result.
            case R.id.edi_rolejurisdiction://选择
                Bundle bundle = new Bundle();
                bundle.putString("type", "5");
                ActivityUtils.jump(mContext, SelectCatalogueActivity.class, -1, bundle);
                // Called right after the launch, so the picker opens with the custom enter
                // animation and this screen gets none.
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.tev_save:
                // Values are trimmed before the checks, so surrounding spaces are not kept.
                String name = ediUsername.getText().toString().trim();
                String phone = ediUserphone.getText().toString().trim();
                String account = ediUseraccount.getText().toString().trim();
                String password = ediUserpassword.getText().toString().trim();
                String role = ediRolejurisdiction.getText().toString().trim();
                // Checks run in order: name, phone, account, then password (add mode only), then
                // role. The first empty one shows its toast and returns.
                if (Validate.isEmpty(name)) {
                    SmartToast.show("请填写用户名称");
                    return;
                }
                if (Validate.isEmpty(phone)) {
                    SmartToast.show("请填写手机号");
                    return;
                }
                if (Validate.isEmpty(account)) {
                    SmartToast.show("请填写账号");
                    return;
                }
                // A password is required only when adding.
                if ("1".equals(type)) {
                    if (Validate.isEmpty(password)) {
                        SmartToast.show("请填写密码");
                        return;
                    }
                }
                if (Validate.isEmpty(role)) {
                    SmartToast.show("请选择角色权限");
                    return;
                }
                if ("1".equals(type)) {

                } else if ("2".equals(type)) {

                }
                break;
        }
    }
}
