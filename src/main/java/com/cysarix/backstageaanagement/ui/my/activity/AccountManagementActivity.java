/*
 * Shows the company's user accounts in a pull-to-refresh list and lets each row open the editor or
 * delete the account. Both loading and deleting are POSTs sent through the shared presenter. Every
 * response comes back through onSuccess, keyed by endpoint path, so one callback either fills the
 * list or drops a row. The index field carries the tapped row's position from the click listener
 * to the delete response. The add and edit screens are started with request code 131, so returning
 * from them triggers a reload.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.adaper.AccountManagementAdapter;
import com.cysarix.backstageaanagement.ui.my.model.FindCompanyUserInfo;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing BaseContract.View lets the presenter deliver results to onSuccess and onFail, and
 * the refresh-listener interface makes the swipe gesture call onRefresh.
 */
public class AccountManagementActivity extends BaseActivity1 implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.tev_save)
    RoundTextView tevSave;
    /**
     * Created in init with this activity as its view, so every request made here reports back to
     * onSuccess or onFail.
     */
    BasePresenter basePresenter;
    /**
     * Holds the rows shown in the list; each successful load replaces its whole data set.
     */
    AccountManagementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_accountmanagement);
        ButterKnife.bind(this);
        // init must run after binding because it uses the bound views right away.
        init();
    }

    public void init() {
        basePresenter = new BasePresenter(this);
        // Starts with an empty list, so no rows show until the first findCompanyUser response
        // arrives.
        adapter = new AccountManagementAdapter(R.layout.item_accountmanagement, new ArrayList<FindCompanyUserInfo>());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setAdapter(adapter);
        swipeView.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the switch because the delete response carries no
                // row information; onSuccess reads index to know which row to remove.
                index = position;
                switch (view.getId()) {
                    case R.id.tev_edit:
                        Bundle bundle = new Bundle();
                        // Type "2" opens AddUserActivity in edit mode, which prefills its fields
                        // from the "info" extra; roleId "1" is sent there as userType.
                        bundle.putString("type", "2");
                        bundle.putString("roleId", "1");
                        bundle.putSerializable("info", AccountManagementActivity.this.adapter.getData().get(position));
                        // Request code 131 is the one onActivityResult checks before reloading.
                        ActivityUtils.jump(mContext, AddUserActivity.class, 131, bundle);
                        break;
                    case R.id.tev_delect:
                        // Only the row's id goes to the dialog; the row itself is removed later,
                        // using index, once the server confirms.
                        showDeleteDialog(AccountManagementActivity.this.adapter.getData().get(position).getId());
                        break;
                }
            }
        });
        // Initial load; later loads come from pull-to-refresh and from returning with request code
        // 131.
        getData();
    }

    public void getData() {
        // The map is empty, so the request sends no filters.
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(mContext, "admin/office_admin/findCompanyUser", map, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after returning from the add or edit screen
        if (requestCode == 131) {
            // Only the request code is checked, so the list also reloads when the editor was left
            // without saving.
            getData();
        }
    }

    /**
     * Asks for confirmation, then posts removeCompanyUser with the given id under the userId key.
     */
    private void showDeleteDialog(String userId) {
        PromptDialog dialog = new PromptDialog(mContext, "确定要删除账户吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int type) {
                // Only a click reported with type 1 sends the delete; any other type leaves the
                // account in place.
                if (type == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", userId);
                    basePresenter.getPostData(mContext, "admin/office_admin/removeCompanyUser", map, true);
                }
            }
        });
        dialog.setTextSureBtn("确定");
        dialog.showDialog();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onSuccess(String url, Object data) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        String resultData = "";
        // The payload is turned back into JSON so Gson can parse it into typed FindCompanyUserInfo
        // objects; a missing or empty payload skips this and leaves resultData as an empty string.
        if (!Validate.isEmptyOrStrEmpty(data)) resultData = new Gson().toJson(data);
        if ("admin/office_admin/findCompanyUser".equals(url)) {
            Type type = new TypeToken<List<FindCompanyUserInfo>>() {
            }.getType();
            List<FindCompanyUserInfo> list = new Gson().fromJson(resultData, type);
            // A non-empty list replaces the rows and hides the placeholder; otherwise the
            // placeholder is shown and the whole swipe layout is hidden.
            if (Validate.isNotEmpty(list)) {
                adapter.replaceData(list);
                layNocontent.setVisibility(View.GONE);
                swipeView.setVisibility(View.VISIBLE);
            } else {
                layNocontent.setVisibility(View.VISIBLE);
                swipeView.setVisibility(View.GONE);
            }
        } else if ("admin/office_admin/removeCompanyUser".equals(url)) {
            SmartToast.show("删除成功");
            // Removes the row at the position saved by the last delete tap without reloading from
            // the server.
            adapter.remove(index);
        }
    }

    @Override
    public void onFail(String s) {
        // A failed request only stops the spinner; the rows already shown stay as they were.
        swipeView.setRefreshing(false);
    }

    @Override
    protected boolean isShowTitleView() {
        // The title is set as a side effect while the base class asks whether to show the title
        // bar.
        commonTitleView.setTitle("账户管理");
        return true;
    }

    @OnClick(R.id.tev_save)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("roleId", "1");
        ActivityUtils.jump(this, AddUserActivity.class, 131, bundle);
    }

    /**
     * Position of the last tapped row; written by the item-child click listener and read when a
     * delete succeeds.
     */
    int index;
}
