/*
 * Builds a bottom sheet dialog from widget_action_dialog. The constructor sets up the window,
 * fills the title and button texts, and wires both buttons to handlers that read the listener
 * fields only when a button is clicked. Listeners can therefore be set after construction, even
 * while the sheet is showing. A button that has a listener leaves dismissing to that listener.
 */
package com.zaltaza.wisdom.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ycedu.wisdom.R;

/**
 * Bottom action sheet: a title line over the action button (btn2), and the cancel button (btn1)
 * below. A button without a listener dismisses the sheet.
 */
public class ActionDialog extends Dialog {

    private View.OnClickListener btn1Listener;
    private View.OnClickListener btn2Listener;

    public ActionDialog(Context context, String title, String btn1Text, String btn2Text,
                        boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_action_dialog);
        Window window = getWindow();
        // The transparent background lets the layout's own shapes show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // The sheet spans the full width at the bottom of the screen, and its height follows the
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        ((TextView) findViewById(R.id.action_dialog_title)).setText(title);
        TextView btn1View = findViewById(R.id.action_dialog_btn1);
        TextView btn2View = findViewById(R.id.action_dialog_btn2);
        btn1View.setText(btn1Text);
        btn2View.setText(btn2Text);
        btn1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the sheet stays open unless the listener calls dismiss.
                if (btn1Listener != null) {
                    btn1Listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        btn2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn2Listener != null) {
                    btn2Listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setBtn1ClickListener(View.OnClickListener listener) {
        btn1Listener = listener;
    }

    public void setBtn2ClickListener(View.OnClickListener listener) {
        btn2Listener = listener;
    }
}
