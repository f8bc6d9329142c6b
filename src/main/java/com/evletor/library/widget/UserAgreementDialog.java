/*
 * An agreement dialog built the same way as the prompt dialog: the views are inflated in the
 * constructor, the content and click listeners are attached in onCreate, and showDialog sizes the
 * window to 80% of the screen width. The user-agreement and privacy texts call the listener's open
 * methods and leave the dialog showing. Refuse and accept go through click, which dismisses the
 * dialog and then reports 0 or 1.
 */
package com.evletor.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evletor.library.R;

/**
 * 用户协议弹窗: the agreement text with links to the user agreement and the privacy policy, and
 * refuse / accept buttons. The links leave it open; the buttons close it.
 */
public class UserAgreementDialog extends Dialog {

    private View customView;
    private TextView tevUser;
    private TextView tevPrivacy;
    private TextView tevRefuse;
    private TextView tevAccept;
    /**
     * May be null; the buttons then only close the dialog, and the link texts do nothing.
     */
    private OnDialogClickListener onDialogClickListener;

    public UserAgreementDialog(Context context, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.onDialogClickListener = onDialogClickListener;
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_useragreement, null);
        tevUser = (TextView) customView.findViewById(R.id.agreement_user);
        tevPrivacy = (TextView) customView.findViewById(R.id.agreement_privacy);
        tevRefuse = (TextView) customView.findViewById(R.id.agreement_refuse);
        tevAccept = (TextView) customView.findViewById(R.id.agreement_accept);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set on first creation; the listeners below are attached only then, so clicks
        // before show have no effect.
        setContentView(customView);

        tevUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    // The dialog stays open, so the user can come back to it after reading the
                    // agreement.
                    onDialogClickListener.clickUserAgreementListener();
                }
            }
        });
        tevPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    // The privacy text calls clickAgreementListener; the interface comment marks
                    // that method as opening the privacy policy.
                    onDialogClickListener.clickAgreementListener();
                }
            }
        });
        tevRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(0);
            }
        });
        tevAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(1);
            }
        });
    }

    /**
     * Dismissal comes before the callback, as in the prompt dialog.
     */
    private void click(int type) {
        dismiss();
        if (onDialogClickListener != null) {
            // The first argument is just the type as text, "0" or "1", with no other content.
            onDialogClickListener.clickListener(String.valueOf(type), type);
        }
    }

    /**
     * 显示dialog, 80% of the screen width.
     */
    public void showDialog() {
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Same 80% rule: a 720-pixel-wide screen gives 576.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
        // Unlike the prompt dialog, this method leaves tap-outside cancelling to the dialog's
        // defaults; a cancel made that way reports nothing to the listener.
        show();
    }

    public interface OnDialogClickListener {
        /**
         * type 0 refuses, 1 accepts; number is the type as text.
         */
        void clickListener(String number, int type);

        /** 打开用户协议 */
        void clickUserAgreementListener();

        /** 打开隐私政策 */
        void clickAgreementListener();
    }
}
