/*
 * A confirmation dialog whose views are inflated and looked up in the constructor, so the setters
 * can change title, button texts, content colour and button layout before it shows. onCreate, run
 * when show first creates the dialog, sets that view as content and attaches the three button
 * listeners. Every button goes through click, which dismisses and then reports the content with a
 * type. showDialog sizes the window to 80% of the screen width, centres it and shows it.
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
 * 提示弹窗: a title, the content and either cancel/confirm or one button. Every button closes it
 * and reports the content with type 1 for confirm (and for the one button), 0 for cancel.
 */
public class PromptDialog extends Dialog {

    /**
     * Kept to resolve colour resources in setContentColor.
     */
    private Context context;
    private View customView;
    /**
     * Handed back as given to the listener, so one listener can tell prompts apart by their text.
     */
    private String content;
    private TextView tevTitle;
    private TextView tevContent;
    private TextView tevCancel;
    private TextView tevSure;
    private TextView tevOne;
    private LinearLayout layTwo;
    /**
     * May be null; the buttons then only close the dialog.
     */
    private OnDialogClickListener onDialogClickListener;

    public PromptDialog(Context context, String content, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.content = content;
        this.onDialogClickListener = onDialogClickListener;
        // Inflated here so the setters work before showDialog.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        tevTitle = (TextView) customView.findViewById(R.id.prompt_title);
        tevContent = (TextView) customView.findViewById(R.id.prompt_content);
        tevCancel = (TextView) customView.findViewById(R.id.prompt_cancel);
        tevSure = (TextView) customView.findViewById(R.id.prompt_sure);
        tevOne = (TextView) customView.findViewById(R.id.prompt_one);
        layTwo = (LinearLayout) customView.findViewById(R.id.prompt_two);
        // The content is set only here, so the listener always receives the same string that the
        // dialog shows.
        tevContent.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view inflated in the constructor becomes the content only here, on first creation,
        // which is why the setters work on it beforehand.
        setContentView(customView);

        tevCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(0);
            }
        });
        tevSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(1);
            }
        });
        tevOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(1);
            }
        });
    }

    /**
     * The dialog is dismissed before the listener runs, so anything the listener opens does not
     * sit under this dialog.
     */
    private void click(int type) {
        dismiss();
        if (onDialogClickListener != null) {
            onDialogClickListener.clickListener(content, type);
        }
    }

    /**
     * 显示dialog, 80% of the screen width.
     */
    public void showDialog() {
        Window dialogWindow = getWindow();
        // Removing the decor view's padding lets the content fill the width set below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Width is 80% of the display's pixel width, truncated to an int: a 1080-pixel-wide screen
        // gives 864.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
        // A tap outside closes this dialog, and closing it that way calls no listener, so the
        // caller hears neither 0 nor 1.
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * 设置标题; an empty title hides the title line.
     */
    public void setTitleText(String text) {
        tevTitle.setText(text);
        // Hidden for null or ""; a title of spaces still shows the line.
        tevTitle.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置确定键内容
     */
    public void setTextSureBtn(String msg) {
        tevSure.setText(msg);
    }

    /**
     * 设置内容颜色 (a colour resource)
     */
    public void setContentColor(int colorResId) {
        // Expects a colour resource id, which is resolved here; a raw colour value is not
        // accepted.
        tevContent.setTextColor(context.getResources().getColor(colorResId));
    }

    /**
     * 只显示一个按钮
     */
    public void showButOne() {
        // The pair of buttons is hidden and the single button shown; the single button reports
        // type 1, as confirm does.
        layTwo.setVisibility(View.GONE);
        tevOne.setVisibility(View.VISIBLE);
    }

    /**
     * 设置单按钮内容
     */
    public void setBtnOneText(String msg) {
        tevOne.setText(msg);
    }

    public interface OnDialogClickListener {
        /**
         * content is the dialog's content; type is 1 for confirm, 0 for cancel.
         */
        void clickListener(String content, int type);
    }
}
