/*
 * A compound tab button that inflates its icon-and-label layout into itself, then reads the
 * tabIcon and tabText attributes from XML and applies them to the two children. When no icon is
 * given, a default drawable is used.
 */
package com.zaltaza.wisdom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ycedu.wisdom.R;

/**
 * Bottom tab button: icon over label (app:tabIcon, app:tabText). setSelected(boolean) reaches
 * both children, whose colour follows the selected state (see color/widget_tab_main).
 */
public class TabBar_Main extends LinearLayout {

    public TabBar_Main(Context context) {
        this(context, null);
    }

    public TabBar_Main(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so orientation, gravity and clickability are
     * set however the view is built. Inflating with attachToRoot true adds the layout's children
     * straight into this LinearLayout, which is why findViewById on this view finds them.
     */
    public TabBar_Main(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.widget_tab_main, this, true);
        ImageView iconView = findViewById(R.id.tab_main_icon);
        TextView textView = findViewById(R.id.tab_main_text);

        // With attrs null (the one-argument constructor), obtainStyledAttributes still returns an
        // array, just without values, so icon comes back null and the label is empty. In that case
        // the fallback drawable below is used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabBar_Main);
        Drawable icon = a.getDrawable(R.styleable.TabBar_Main_tabIcon);
        textView.setText(a.getString(R.styleable.TabBar_Main_tabText));
        // The array is recycled once both values are read. The Drawable and String were already
        // pulled out, so they stay usable after the recycle.
        a.recycle();
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setImageResource(R.drawable.widget_tab_icon);
        }
    }
}
