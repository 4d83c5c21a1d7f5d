/*
 * Title bar that inflates widget_page_title into itself. It reads the title and right-button text
 * from XML attributes and wires both buttons to click handlers that check the bar's enabled state.
 * The left button calls its listener or, if none is set, finishes the hosting Activity. The right
 * button does nothing until a listener is set. setEnabled dims and disables both buttons together,
 * and the click handlers ignore taps while the bar is disabled.
 */
package com.zaltaza.wisdom.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ycedu.wisdom.R;

/**
 * Title bar: back button on the left, title in the centre, a text button on the right.
 * Title and right text come from the layout (app:pageTitle, app:rightText).
 */
public class CustomPageTitleView extends RelativeLayout {

    private ImageView leftView;
    private TextView titleView;
    private TextView rightView;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public CustomPageTitleView(Context context) {
        this(context, null);
    }

    public CustomPageTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this RelativeLayout makes the layout's views direct children, so
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.widget_page_title, this, true);
        leftView = findViewById(R.id.title_bar_left);
        titleView = findViewById(R.id.title_bar_text);
        rightView = findViewById(R.id.title_bar_right);
        // White is applied only when the XML set no background, so a background given in the
        // layout wins.
        if (getBackground() == null) {
            setBackgroundResource(R.color.colorWhite);
        }

        // The TypedArray must be recycled once read; the right text is copied out before that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomPageTitleView);
        titleView.setText(a.getString(R.styleable.CustomPageTitleView_pageTitle));
        String rightText = a.getString(R.styleable.CustomPageTitleView_rightText);
        a.recycle();
        rightView.setText(rightText);
        // A missing or empty rightText hides the right button. Later text changes need
        // setRightVisibility to show it.
        rightView.setVisibility(rightText == null || rightText.isEmpty() ? View.GONE : View.VISIBLE);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while the bar is disabled are ignored.
                if (!isEnabled()) {
                    return;
                }
                // A set listener replaces the default back behaviour. The default finishes the
                // screen only when the context is an Activity, and does nothing otherwise.
                if (onLeftClickListener != null) {
                    onLeftClickListener.onLeftClick();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the right button does nothing.
                if (isEnabled() && onRightClickListener != null) {
                    onRightClickListener.onRightClick();
                }
            }
        });
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        onLeftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        onRightClickListener = listener;
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    public int getRightTextColor() {
        return rightView.getCurrentTextColor();
    }

    /** Sets the right button's background, e.g. a filled shape behind its text. */
    public void setRightTextDrawable(int resId) {
        rightView.setBackgroundResource(resId);
    }

    public void setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    /** Disabling the bar disables its buttons too. */
    @Override
    public void setEnabled(boolean enabled) {
        // The bar and both child buttons are switched together, so the click handlers' isEnabled
        // checks agree with the buttons' own state.
        super.setEnabled(enabled);
        leftView.setEnabled(enabled);
        rightView.setEnabled(enabled);
        // Disabled buttons are drawn at 40 % opacity to show they cannot be tapped.
        leftView.setAlpha(enabled ? 1f : 0.4f);
        rightView.setAlpha(enabled ? 1f : 0.4f);
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
