/*
 * Builds a centred dialog from widget_confirm_dialog with a title, content text and up to two
 * buttons. The constructor hides any button whose text is empty, and both buttons route their
 * clicks through onButtonClick. onButtonClick reads the listener fields only when a button is
 * clicked, so listeners can be set at any time. autoDismiss decides whether the dialog closes
 * after a listener runs.
 */
package com.zaltaza.wisdom.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ycedu.wisdom.R;

/**
 * Centred dialog: title, content and two buttons (btn1 left, btn2 right). A button whose text
 * is empty is hidden. A button without a listener dismisses the dialog; with a listener, the
 * dialog is dismissed after it only when autoDismiss is set.
 */
public class ConfirmDialog extends Dialog {

    private TextView titleView;
    private TextView btn1View;
    private TextView btn2View;
    private boolean autoDismiss;
    private View.OnClickListener btn1Listener;
    private View.OnClickListener btn2Listener;

    public ConfirmDialog(Context context, String title, String btn1Text, String btn2Text, String content) {
        // This constructor leaves autoDismiss off, so listeners must close the dialog themselves.
        this(context, title, btn1Text, btn2Text, content, false);
    }

    public ConfirmDialog(Context context, String title, String btn1Text, String btn2Text, String content,
                         boolean autoDismiss) {
        super(context);
        this.autoDismiss = autoDismiss;
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_confirm_dialog);
        // The transparent background lets the layout's own shapes show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        titleView = findViewById(R.id.confirm_dialog_title);
        TextView contentView = findViewById(R.id.confirm_dialog_content);
        btn1View = findViewById(R.id.confirm_dialog_btn1);
        btn2View = findViewById(R.id.confirm_dialog_btn2);
        titleView.setText(title);
        contentView.setText(content);
        btn1View.setText(btn1Text);
        btn2View.setText(btn2Text);
        // A null or empty text removes the button from the layout entirely, not just visually.
        if (TextUtils.isEmpty(btn1Text)) {
            btn1View.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(btn2Text)) {
            btn2View.setVisibility(View.GONE);
        }
        // The divider only separates two buttons, so it goes as soon as either button is missing.
        // With both texts empty, neither button nor the divider shows.
        if (TextUtils.isEmpty(btn1Text) || TextUtils.isEmpty(btn2Text)) {
            findViewById(R.id.confirm_dialog_divider).setVisibility(View.GONE);
        }

        btn1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(btn1Listener, v);
            }
        });
        btn2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(btn2Listener, v);
            }
        });
    }

    /**
     * Without a listener, a click only dismisses the dialog.
     */
    private void onButtonClick(View.OnClickListener listener, View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onClick(v);
        // The dialog is dismissed only if autoDismiss is set and the listener left it showing. A
        // listener that already dismissed or replaced the dialog is not interfered with.
        if (autoDismiss && isShowing()) {
            dismiss();
        }
    }

    public void setTitleShow(boolean show) {
        // Hiding the title with GONE lets the content move up into its space.
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBtn1ClickListener(View.OnClickListener listener) {
        btn1Listener = listener;
    }

    public void setBtn2ClickListener(View.OnClickListener listener) {
        btn2Listener = listener;
    }
}
