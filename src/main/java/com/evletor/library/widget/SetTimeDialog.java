/*
 * Shows a centred input dialog with a prompt line, an edit field, an optional title with two
 * catalog rows, and confirm and cancel buttons. The constructor inflates the layout, looks up
 * every view and writes the prompt, so the setters work before or after the dialog is shown
 * because they change those views directly. onCreate installs the view and the button handlers,
 * and showDialog sizes, centres and shows the window. Each button dismisses the dialog and then
 * passes the edit field's current text to the listener, with 0 for cancel and 1 for confirm.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evletor.library.R;

public class SetTimeDialog extends Dialog {

	private Context context;
	private View customView;
	private TextView sure_btn;
	private TextView cancleBtn;
	private String prompt;
	private final TextView text;
	private final EditText text_content;
	/**
	 * May be null, and then the button handlers only dismiss.
	 */
	private OnDialogClickListener onDialogClickListener;
	private final TextView catalogone;
	private final TextView catalogtwo;
	private LinearLayout lay_one ;
	private LinearLayout lay_two ;
	private final TextView tevtitle;

	public SetTimeDialog(Context context,String prompt,OnDialogClickListener onDialogClickListener) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.prompt = prompt;
		this.onDialogClickListener = onDialogClickListener;
		customView = LayoutInflater.from(context).inflate(R.layout.dialog_settime, null);
		text = (TextView) customView.findViewById(R.id.text);
		text_content = (EditText) customView.findViewById(R.id.text_content);
		sure_btn = (TextView) customView.findViewById(R.id.sure_btn);
		cancleBtn = (TextView) customView.findViewById(R.id.cancle_btn);
		lay_one =  (LinearLayout) customView.findViewById(R.id.lay_one);
		lay_two =  (LinearLayout) customView.findViewById(R.id.lay_two);
		catalogone = (TextView) customView.findViewById(R.id.tev_catalogone);
		catalogtwo = (TextView) customView.findViewById(R.id.tev_catalogtwo);
		tevtitle = (TextView) customView.findViewById(R.id.tev_title);
		// The prompt goes into the top line; setTitleText later writes to the same view and
		// replaces it.
		text.setText(prompt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(customView);

		cancleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing first still leaves text_content readable, because the view object is
				// held in a field.
				dismiss();
				if (onDialogClickListener != null){
					onDialogClickListener.clickListener(text_content.getText().toString(),0);
				}
			}
		});

		sure_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (onDialogClickListener != null){
					onDialogClickListener.clickListener(text_content.getText().toString(),1);
				}
			}
		});
	}

	/**
	 * 显示dialog
	 *
	 */
	public void showDialog() {
		Window dialogWindow = getWindow();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
		dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取尺寸
		// Width is 80% of the screen, truncated: 720 pixels give 576.
		lp.width = (int) (d.widthPixels * 0.8);
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
		// An outside touch cancels the dialog without calling the listener, so the caller gets
		// neither 0 nor 1.
		setCanceledOnTouchOutside(true);
		show();
	}

	/**
	 * 隐藏取消按钮
	 */
	public void HiddenCancel(){
		cancleBtn.setVisibility(View.GONE);
	}

	/**
	 * 设置确定键内容
	 * @param msg
	 */
	public void setTextSureBtn(String msg){
		sure_btn.setText(msg);
	}

	/**
	 * 设置取消键内容
	 * @param msg
	 */
	public void setTextCancleBtn(String msg){
		cancleBtn.setText(msg);
	}

	/**
	 * 设置内容
	 * @param content
	 */
	public void setContent(String content){
		// Makes the field visible in case the layout starts it hidden, then replaces its text;
		// this text is what the buttons report.
		this.text_content.setVisibility(View.VISIBLE);
		this.text_content.setText(content);
	}
	/**
	 * 设置内容  ---hint
	 * @param content
	 */
	public void setContentHint(String content){
		this.text_content.setVisibility(View.VISIBLE);
		// The hint is shown only while the field is empty and is never passed to the listener.
		text_content.setHint(content);
	}

	/**
	 * Reveals the title and both catalog rows together; without this call they stay as the layout
	 * defines them.
	 */
	public void setCatalog(String catalogone,String catalogtwo,String title){
		this.tevtitle.setVisibility(View.VISIBLE);
		this.lay_one.setVisibility(View.VISIBLE);
		this.lay_two.setVisibility(View.VISIBLE);
		this.catalogone.setText(catalogone);
		this.catalogtwo.setText(catalogtwo);
		this.tevtitle.setText(title);
	}

	/**
	 * 设置标题
	 * @param text
	 */
	public void setTitleText(String text){
		this.text.setText(text);
	}

	public interface OnDialogClickListener{
		/**
		 * Str is the field's text at the moment of the click, possibly empty; type is 0 for cancel
		 * and 1 for confirm.
		 */
		public void clickListener(String Str,int type);
	}

}
