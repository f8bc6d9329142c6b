/*
 * Shows a centred message dialog with a title, a body text and one button that closes it. The
 * constructor inflates the layout and looks up the three text views. onCreate installs that view,
 * fills in the strings and wires the button to dismiss(). showDialog sizes the window before
 * showing it, so calling show() directly skips that sizing.
 */
package com.evletor.library.widget;

import android.annotation.SuppressLint;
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
import com.evletor.library.utils.Validate;

/**
 * 自定义弹窗 内存不足
 */
public class InsufficientmemoryDialog extends Dialog {

	private Context context;
	private View customView;
	private String title, content;
	private TextView tevtitle, tevcontent, tevnext;

	@SuppressLint("InflateParams")
	public InsufficientmemoryDialog(Context context,String title,String content) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.title = title;
		this.content = content;
		// The layout is inflated without a parent, so the root view's own layout size attributes
		// are dropped and the width comes from showDialog instead.
		customView = LayoutInflater.from(context).inflate(
				R.layout.insufficientmemorydialog, null);
		tevtitle = (TextView) customView.findViewById(R.id.tev_title);
		tevcontent = (TextView) customView.findViewById(R.id.tev_content);
		tevnext =  (TextView) customView.findViewById(R.id.tev_next);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(customView);
		// Null or empty title or content keeps the text the layout already has.
		if (!Validate.isEmpty(title)) {
			tevtitle.setText(title);
		}
		if (!Validate.isEmpty(content)) {
			tevcontent.setText(content);
		}

		tevnext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
	}

	/**
	 * 显示dialog
	 *
	 */
	public void showDialog() {
		Window dialogWindow = getWindow();
		// Zero decor padding lets the content fill the whole window width set below.
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
		dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取尺寸
		// Width is 80% of the screen, truncated: a 1080-pixel-wide screen gives 864.
		lp.width = (int) (d.widthPixels * 0.8);
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.CustomListAlertDialog);
		// A touch outside the window cancels the dialog.
		setCanceledOnTouchOutside(true);
		show();
	}

}
