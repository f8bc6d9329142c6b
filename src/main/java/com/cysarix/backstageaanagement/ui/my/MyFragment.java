/*
 * Shows a profile and summary screen whose panels and data depend on whether the logged-in user's
 * type is "0" or "1". init registers with EventBus, creates the presenter and reveals the panels
 * for that type. When a network is available, loadData posts the matching findMine request and the
 * notice check through the presenter, which reports back to onSuccess. onSuccess uses the request
 * URL to pick the case: it parses the result with Gson and fills one panel, updates the notice
 * banner, or after logout clears the stored user and returns to the login screen. Clicks on bound
 * views pass through onViewClicked to other screens or to the logout dialog.
 */
package com.cysarix.backstageaanagement.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundImageView;
import com.tamic.novate.util.NetworkUtil;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.login.LoginActivity;
import com.cysarix.backstageaanagement.ui.my.activity.AccountManagementActivity;
import com.cysarix.backstageaanagement.ui.my.activity.DetailedActivity;
import com.cysarix.backstageaanagement.ui.my.activity.JGDLSManagementActivity;
import com.cysarix.backstageaanagement.ui.my.activity.NoticeListActivity;
import com.cysarix.backstageaanagement.ui.my.activity.SettingActivity;
import com.cysarix.backstageaanagement.ui.my.model.FindMineInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BasePresenter is built with this instance as its view, so onSuccess and onFail receive the
 * results of every request the fragment starts.
 */
public class MyFragment extends BaseLazyLoadFragment implements BaseContract.View {

    @BindView(R.id.user_pic)
    RoundImageView userPic;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.tev_kaikenum)
    TextView tevKaikenum;
    @BindView(R.id.tev_ordernum)
    TextView tevOrdernum;
    @BindView(R.id.tev_stunum)
    TextView tevStunum;
    @BindView(R.id.tev_usernum)
    TextView tevUsernum;
    @BindView(R.id.tev_balance)
    TextView tevBalance;
    @BindView(R.id.tev_totalsales)
    TextView tevTotalsales;
    @BindView(R.id.my_item1)
    RelativeLayout myItem1;
    @BindView(R.id.my_item2)
    RelativeLayout myItem2;
    @BindView(R.id.tev_logout)
    TextView tevLogout;
    @BindView(R.id.inmg_neibuguanli)
    ImageView inmgNeibuguanli;
    @BindView(R.id.img_jigoudailiguanli)
    ImageView imgJigoudailiguanli;
    @BindView(R.id.tev_dlusernum)
    TextView tevDlusernum;
    @BindView(R.id.tev_dakcxys)
    TextView tevDakcxys;
    @BindView(R.id.tev_dlysbxs)
    TextView tevDlysbxs;
    @BindView(R.id.tev_dlzhye)
    TextView tevDlzhye;
    @BindView(R.id.lay_jg1)
    LinearLayout layJg1;
    @BindView(R.id.lay_jg2)
    LinearLayout layJg2;
    @BindView(R.id.lay_dl)
    LinearLayout layDl;
    @BindView(R.id.my_item3)
    RelativeLayout myItem3;
    /**
     * Created in init just after EventBus registration; all requests here go through it, so it is
     * null until init has run.
     */
    BasePresenter basePresenter;
    @BindView(R.id.tev_noticenum)
    TextView tevNoticenum;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init() {
        // The check keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        basePresenter = new BasePresenter(this);
        // Type "0" shows both jg rows and items 1 and 2, type "1" shows the dl row and item 3, and
        // any other type leaves all of them as the layout set them.
        if ("0".equals(UserConfig.getUser().getType())) {
            layJg1.setVisibility(View.VISIBLE);
            layJg2.setVisibility(View.VISIBLE);
            myItem1.setVisibility(View.VISIBLE);
            myItem2.setVisibility(View.VISIBLE);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            layDl.setVisibility(View.VISIBLE);
            myItem3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decodes the text with default Base64 flags and then as an image; BitmapFactory returns null
     * when the bytes are not a decodable image, and Base64.decode throws IllegalArgumentException
     * on malformed input.
     */
    public Bitmap decodeBase64(String photo) {
        byte[] bys = Base64.decode(photo, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bys, 0, bys.length);
    }

    @Override
    protected void loadData() {
        // With no network nothing is requested, and the views keep whatever values they showed
        // before.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findAppUser();//进入该页面请求刷新信息
            findNoticeIsNew();
        }
    }

    /**
     * @Description 查看当前登录人未读信息
     */
    public void findNoticeIsNew() {
        // Sends an empty parameter map; the reply reaches onSuccess under this exact URL string,
        // leading slash included, so both strings must match.
        Map<String, Object> map = new HashMap<>();
        basePresenter.getPostData(mContext, "/admin/dealer_admin/findNoticeIsNew", map, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void findAppUser() {
        // Picks the findMine endpoint by user type; onSuccess uses the chosen URL to decide which
        // panel to fill, and any other type sends no request.
        if ("0".equals(UserConfig.getUser().getType())) {
            /**主账户*/
            basePresenter.getPostData(mContext, "admin/office_admin/findMine", new HashMap(), false);
        } else if ("1".equals(UserConfig.getUser().getType())) {
            /**分账户*/
            basePresenter.getPostData(mContext, "admin/dealer_admin/findMine", new HashMap(), false);
        }
    }

    /**
     * 弹出退出dialog
     */
    private void showExitDialog() {
        // Only a callback type of 1 counts as confirmation and sends the logout request, which
        // passes true as the last flag where the other requests here pass false.
        PromptDialog dialog = new PromptDialog(mContext, "确定要退出登录吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int type) {
                if (type == 1) {
                    basePresenter.getPostData(getContext(), "admin/office_admin/logout", new HashMap<String, Object>(), true);
                }
            }
        });
        dialog.setTextSureBtn("确定");
        dialog.showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in init so the bus stops delivering events to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; an UPDATE_HEADIMG event requests findMine again so the header data
     * reloads, and every other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.getKeysEnum() == EventKeys.UPDATE_HEADIMG) {
            findAppUser();//更新头像
        }
    }

    /**
     * One handler serves all bound clicks and branches on the view id; most branches open a screen
     * through ActivityUtils.jump with -1, while logout first asks for confirmation.
     */
    @OnClick({R.id.my_setting, R.id.tev_logout, R.id.user_pic, R.id.my_item1, R.id.my_item2, R.id.my_item3, R.id.my_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_setting:
                ActivityUtils.jump(getActivity(), SettingActivity.class, -1);
                break;
            case R.id.tev_logout:
                showExitDialog();//弹窗走退出流程
                break;
            case R.id.user_pic:
                break;
            case R.id.my_item1:
                ActivityUtils.jump(getActivity(), AccountManagementActivity.class, -1);
                break;
            case R.id.my_item2:
                ActivityUtils.jump(getActivity(), JGDLSManagementActivity.class, -1);
                break;
            case R.id.my_item3:
                // Item 3 opens DetailedActivity with dealerId set to an empty string.
                Bundle bundle = new Bundle();
                bundle.putString("dealerId", "");
                ActivityUtils.jump(getActivity(), DetailedActivity.class, -1, bundle);
                break;
            case R.id.my_notice:
                ActivityUtils.jump(getActivity(), NoticeListActivity.class, -1);
                break;
        }
    }

    /**
     * 主账户内容
     */
    public void setData(FindMineInfo findMineInfo) {
        // Fills the type "0" panel from the response, except the phone line, which shows the login
        // name stored in UserConfig and not a response field.
        userName.setText(findMineInfo.getCompanyName());
        userPhone.setText(UserConfig.getUser().getAdminLoginName());
        tevKaikenum.setText(String.valueOf(findMineInfo.getNowDayOrderNum()));
        tevOrdernum.setText(findMineInfo.getOrderSum() + "");
        tevStunum.setText(findMineInfo.getUserCount() + "");
        tevUsernum.setText(findMineInfo.getRegisteredUserCount() + "");
        tevBalance.setText(findMineInfo.getOfficeBalance() + "");
        tevTotalsales.setText(findMineInfo.getSaleTotalMoney() + "");
    }

    /**
     * 分账户内容
     */
    public void setDerData(FindMineInfo findMineInfo) {
        // Fills the type "1" panel; unlike setData, the login name here comes from the response,
        // and getSurplusMoney goes to setText without string concatenation.
        userName.setText(findMineInfo.getDealerName());
        userPhone.setText(findMineInfo.getAdminLoginName());
        tevDlusernum.setText(findMineInfo.getStudentSum() + "");
        tevDakcxys.setText(findMineInfo.getStudentBuyedCount() + "");
        tevDlysbxs.setText(findMineInfo.getClassBuyedCount() + "");
        tevDlzhye.setText(findMineInfo.getSurplusMoney());
    }

    @Override
    public void onSuccess(String requestUrl, Object model) {
        // If the model is empty, json stays "", and Gson parses an empty string to null.
        String json = "";
        if (!Validate.isEmptyOrStrEmpty(model)) {
            json = new Gson().toJson(model);
        }
        // The branch is chosen by the URL each request was posted with, and a URL not listed here
        // is ignored.
        if ("admin/office_admin/logout".equals(requestUrl)) {
            // The stored user is cleared before LoginActivity starts, and finishing the host
            // activity keeps the back stack from returning to this screen.
            UserConfig.clearUser(mContext);
            startActivity(new Intent(mContext, LoginActivity.class));
            getActivity().finish();
        } else if ("admin/office_admin/findMine".equals(requestUrl)) {
            // If the model was empty, json is empty and the parse gives null, so nothing is
            // filled; each findMine branch fills only its own panel.
            Type findMine = new TypeToken<FindMineInfo>() {
            }.getType();
            FindMineInfo findMineInfo = new Gson().fromJson(json, findMine);
            if (findMineInfo != null) setData(findMineInfo);
        } else if ("admin/dealer_admin/findMine".equals(requestUrl)) {
            Type findMine = new TypeToken<FindMineInfo>() {
            }.getType();
            FindMineInfo findMineInfo = new Gson().fromJson(json, findMine);
            if (findMineInfo != null) setDerData(findMineInfo);
        } else if ("/admin/dealer_admin/findNoticeIsNew".equals(requestUrl)) {
            Type type = new TypeToken<isNewInfo>() {
            }.getType();
            isNewInfo isNewInfo = new Gson().fromJson(json, type);
            // Only "1" shows the banner. Any other value, or no data, clears the previous text.
            if (isNewInfo != null && "1".equals(isNewInfo.getIsNew())) {
                tevNoticenum.setText("今日有新公告");
            } else {
                tevNoticenum.setText("");
            }
        }
    }

    @Override
    public void onFail(String error) {

    }

    /**
     * Holds the single isNew flag from the notice check; getIsNew passes the field through
     * Validate.isEmptyReturnStr before onSuccess compares the result with "1".
     */
    public class isNewInfo {

        private String isNew;

        public String getIsNew() {
            return Validate.isEmptyReturnStr(isNew);
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

    }
}
