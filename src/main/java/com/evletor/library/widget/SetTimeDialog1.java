/*
 * Shows the same centred input dialog as SetTimeDialog, built from its own layout, with a watcher
 * on the edit field that polices the decimal point. A lone leading point is cleared, a second
 * point is refused, and a character typed more than two places after the point is removed. The
 * watcher's callbacks share state: beforeTextChanged records whether the old text had a point,
 * onTextChanged keeps or undoes the insertion and picks a cursor position, and afterTextChanged
 * applies that position. The buttons dismiss the dialog, then report the field's text to the
 * listener with 0 for cancel and 1 for confirm.
 */
package com.evletor.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class SetTimeDialog1 extends Dialog {

	private Context context;
	private View customView;
	private TextView sure_btn;
	private TextView cancleBtn;
	private String prompt;
	private final TextView text;
	private final EditText text_content;
	private OnDialogClickListener onDialogClickListener;
	private final TextView catalogone;
	private final TextView catalogtwo;
	private LinearLayout lay_one ;
	private LinearLayout lay_two ;
	private final TextView tevtitle;

	public SetTimeDialog1(Context context,String prompt,OnDialogClickListener onDialogClickListener) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.prompt = prompt;
		this.onDialogClickListener = onDialogClickListener;
		customView = LayoutInflater.from(context).inflate(R.layout.dialog_settime1, null);
		text = (TextView) customView.findViewById(R.id.text);
		text_content = (EditText) customView.findViewById(R.id.text_content);
		sure_btn = (TextView) customView.findViewById(R.id.sure_btn);
		cancleBtn = (TextView) customView.findViewById(R.id.cancle_btn);
		lay_one =  (LinearLayout) customView.findViewById(R.id.lay_one);
		lay_two =  (LinearLayout) customView.findViewById(R.id.lay_two);
		catalogone = (TextView) customView.findViewById(R.id.tev_catalogone);
		catalogtwo = (TextView) customView.findViewById(R.id.tev_catalogtwo);
		tevtitle = (TextView) customView.findViewById(R.id.tev_title);
		text.setText(prompt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(customView);


		text_content.addTextChangedListener(new TextWatcher() {
			// Holds the cursor position chosen in onTextChanged and applied in afterTextChanged.
			private int selection_start_;
			private StringBuffer str_buf_;
			// Set to 1 when the text before the current edit contained a point, else 0;
			// beforeTextChanged sets it.
			private int count_decimal_points_ = 0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				str_buf_ = new StringBuffer(s.toString().trim());
				// A point typed into an empty field clears it. The nested setText runs this
				// watcher again with before 1, and that pass sets the cursor to 0.
				if (before == 0 && s.length() == 1 && s.charAt(start) == '.')//如果首次输入就是小数点,则去掉
				{
					text_content.setText("");
				} else if (before == 0 && count_decimal_points_ == 1) {//已经输入小数点的情况下,只能输入数字
					// Accepts a non-point character up to two places after the existing point.
					// With "3.1", typing 4 at start 3 gives 3 - 1 = 2, so "3.14" stays and the
					// cursor goes to its end.
					if (s.charAt(start) != '.' && start - str_buf_.indexOf(".") <= 2) {
						selection_start_ = str_buf_.length();
					} else {
						// Removes a second point, or a fourth character such as 5 in "3.145" (4 -
						// 1 = 3). setText re-enters the watcher, whose else branch puts the cursor
						// at the new length 4.
						str_buf_.deleteCharAt(start);
						text_content.setText(str_buf_);
					}
				} else {//未输入小数点的情况下,可以输入小数点和数字
					// The change is kept when there is no point yet, or when text was replaced or
					// deleted.
					selection_start_ = str_buf_.length();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
				String str = s.toString();
				if (str.contains(".")) {
					count_decimal_points_ = 1;
				} else {
					count_decimal_points_ = 0;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// After every change, including mid-text edits, moves the cursor to the length
				// recorded above, which is the end of the trimmed text.
				text_content.setSelection(selection_start_);
			}
		});

		cancleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				// The listener may be null, and then the button only dismisses.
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
		// Width is 80% of the screen, truncated: 1080 pixels give 864.
		lp.width = (int) (d.widthPixels * 0.8);
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
		// An outside touch cancels the dialog without calling the listener.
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
		this.text_content.setVisibility(View.VISIBLE);
		this.text_content.setText(content);
	}
	/**
	 * 设置内容  ---hint
	 * @param content
	 */
	public void setContentHint(String content){
		this.text_content.setVisibility(View.VISIBLE);
		text_content.setHint(content);
	}

	/**
	 * Shows the title and both catalog rows together and fills in their text.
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
		 * Str is the field's text at click time, possibly empty; type 0 means cancel and 1 means
		 * confirm.
		 */
		public void clickListener(String Str,int type);
	}

}
