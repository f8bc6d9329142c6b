/*
 * Collects free-text feedback and posts it to the admin/office_admin/saveOfficeFeedback path
 * through a BasePresenter. onCreate inflates the layout and binds the views with ButterKnife. init
 * then creates the presenter and attaches a watcher that keeps the counter label in step with the
 * editor. A submit tap must pass a double-tap guard and an emptiness check on the trimmed text
 * before submitData builds the request map. onSuccess shows a toast and closes the screen, while
 * onFail does nothing, so the typed text stays for another try.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.backstageaanagement.R;

import java.util.HashMap;

public class QuestionFeedbackActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.id_editor_detail)
    EditText idEditorDetail;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.tev_submit)
    RoundTextView tevSubmit;

    static QuestionFeedbackActivity instance;
    BasePresenter basePresenter;
    /**
     * Returns the static instance, creating it with the constructor on the first call and reusing
     * it afterwards.
     */
    public static QuestionFeedbackActivity getinStance() {
        if (null == instance) {
            instance = new QuestionFeedbackActivity();
        }
        return instance;
    }

    @Override
    protected boolean isShowTitleView() {
        // Sets the title bar text to the feedback heading as a side effect; returning true asks
        // the base class to show the title view.
        commonTitleView.setTitle("意见反馈");
        return true;
    }

    /**
     * Uses basePresenter, which init creates, so this must not run before onCreate has finished.
     */
    public void submitData(){
        String content= idEditorDetail.getText().toString().trim();
        HashMap<String,Object> mapData=new HashMap<>();
        mapData.put("questionContent",content);
        basePresenter.getPostData(this,"admin/office_admin/saveOfficeFeedback",mapData,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_questionfeedback);
        // Binding must come before init, because init reads idEditorDetail and
        // idEditorDetailFontCount, which only binding fills.
        ButterKnife.bind(this);
        initView();
        init();
        getData();
    }

    public void initView() {

    }

    public void init() {
        basePresenter=new BasePresenter<>(QuestionFeedbackActivity.this);
        idEditorDetail.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Show the current character count out of 200
                idEditorDetailFontCount.setText(s.length()+"/200");
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void getData() {

    }

    @Override
    public void onFail(String url) {

    }

    @Override
    public void onSuccess(String url, Object data) {
        // No url check is needed, since this screen sends only the one feedback request.
        ToastUtils.Toast(mContext,"提交成功");
        finish();
    }

    @OnClick(R.id.tev_submit)
    public void onViewClicked(View view) {
        // Repeated fast taps on the same view id return here, so one press cannot send the
        // feedback twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tev_submit:
                // The text is trimmed before the check, so input of only spaces, such as "   ",
                // shows the empty-content toast and sends nothing.
                if (Validate.isEmpty(idEditorDetail.getText().toString().trim())){
                    SmartToast.show("内容不能为空");
                }else {
                    submitData();
                }
                break;
        }
    }
}
