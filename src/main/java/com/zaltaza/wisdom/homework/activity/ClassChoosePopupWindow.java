/*
 * Builds a full-width drop-down window that holds a class list: the constructor inflates the
 * layout, keeps its RecyclerView in a package-visible field, then applies size, focus and
 * dismissal settings.
 */
package com.zaltaza.wisdom.homework.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ycedu.wisdom.R;

public class ClassChoosePopupWindow extends PopupWindow {

  private View contentView;
  /**
   * No adapter is set here; the activity that opens the window sets the layout manager and adapter
   * on this view each time it shows it.
   */
  RecyclerView classListView;

  public ClassChoosePopupWindow(ReleaseTaskActivity context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.layout_window_chooseclass,null);
    classListView = contentView.findViewById(R.id.chooseClassPopWindow);

    setupPopupWindow();
  }
  public void setupPopupWindow() {
    // 设置视图
    this.setContentView(contentView);
    // 设置弹出窗体的宽
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    // 设置弹出窗体的高
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // 设置弹出窗体可点击
    this.setFocusable(true);
    //点击窗口外部关闭窗口
    this.setOutsideTouchable(true);
    // 设置弹出窗体的背景
    this.setBackgroundDrawable(new BitmapDrawable());
  }
}
