/*
 * A loading dialog made through its Builder: setMessage stores the text, and create inflates the
 * layout, fills in the message and returns a dialog that is not yet shown. The style handed to the
 * constructor gives the dialog its look.
 */
package com.evletor.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evletor.library.R;

/**
 * 加载提示框: a spinner with a message. Back closes it; a tap outside does not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static class Builder {
        private Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Inflated with no parent, so the layout is attached only by setContentView below.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView tevMessage = (TextView) view.findViewById(R.id.loading_message);
            // A null message, when setMessage was never called, leaves the text empty.
            tevMessage.setText(message);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            // Back cancels the dialog, but a tap outside does not, so a loading state cannot be
            // closed by accident.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
