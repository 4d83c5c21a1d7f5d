/*
 * Lays out children left to right in rows, wrapping when the next child would not fit the width.
 * onMeasure walks the children once, using each child's size plus margins, to find the widest row
 * and the sum of row heights. onLayout groups the children into rows again against the actual
 * width, records them in lineViews and lineHeights, then places each row under the one before.
 * Both passes cast child params to MarginLayoutParams, which generateLayoutParams supplies for
 * children declared in XML.
 */
package com.zaltaza.wisdom.search.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** 
 * @fileName：ZFlowLayout
 * @des ：支持标签选择自动排列的Layout
 */
public class ZFlowLayout extends ViewGroup {
	/**
	 * Row i holds the children in lineViews.get(i) and has height lineHeights.get(i); both lists
	 * are rebuilt on every onLayout.
	 */
	private List<List<View>> lineViews = new ArrayList<>();
	private List<Integer> lineHeights = new ArrayList<>();
	public ZFlowLayout(Context context) {
		this(context, null);
	}

	public ZFlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int selfWidth = 0;
		int selfHeight = 0;

		int mMaxLineWidth = MeasureSpec.getSize(widthMeasureSpec); // 指定的父容器宽度即FlowLayout所在容器宽度
		int widthMode = MeasureSpec.getMode(widthMeasureSpec); // 父容器宽度模式

		int mMaxLineHeight = MeasureSpec.getSize(heightMeasureSpec);  // 指定的父容器高度即FlowLayout所在容器高度
		int heightMode = MeasureSpec.getMode(heightMeasureSpec); // 父容器高度模式

		int childCount = getChildCount(); // 子 View 个数

		int lineWidth=0; // 记录行宽
		int lineHeight=0; //记录行高

		for (int i = 0; i < childCount; i++) {
			View minChild = getChildAt(i);
			// 测量子View
			measureChild(minChild, widthMeasureSpec, heightMeasureSpec);
			//获取到子View的 LayoutParams
			MarginLayoutParams lp = (MarginLayoutParams) minChild.getLayoutParams();
			int minWidth = minChild.getMeasuredWidth()+ lp.leftMargin + lp.rightMargin; // 加上子 View 所在的宽高的边距属性
			int minHeight = minChild.getMeasuredHeight()+ lp.topMargin + lp.bottomMargin;

			// With a 300-wide parent and children 120, 150 and 100 wide including margins:
			// 120+150=270 fits, but 270+100=370 does not. Row one ends 270 wide and the third
			// child starts row two. A child wider than the limit still gets a row of its own.
			if (lineWidth+minWidth > mMaxLineWidth) { // 如果 宽度 超过最大宽度限制
				// 取最大宽度
				selfWidth=Math.max(selfWidth, lineWidth);
				// 换行
				selfHeight+=lineHeight;
				// 从新取值
				lineHeight=minHeight;
				lineWidth=minWidth;
			} else {
				lineWidth += minWidth;
				// 取最大的高度
				lineHeight=Math.max(lineHeight, minHeight);
			}
			// 如果是最后一个子View，加最后一行的高度
			if (i == childCount - 1) {
				// The wrap branch never closes the last row, so it is added here. With no children
				// the content size stays 0 by 0.
				selfWidth=Math.max(selfWidth, lineWidth);
				selfHeight += lineHeight;
			}
		}
		// Only an EXACTLY spec forces the given size; otherwise the content size is used.
		setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? mMaxLineWidth : selfWidth , (heightMode == MeasureSpec.EXACTLY) ? mMaxLineHeight : selfHeight);

	}

    /** 按行分组子View，再逐行摆放 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		lineViews.clear();
		lineHeights.clear();

		int width = getWidth(); // 容器的宽度

		int lineWidth = 0;
		int lineHeight = 0;
		// 存储当前行的所有View
		List<View> lineViews = new ArrayList<View>();

		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) { // 遍历子View
			View child = getChildAt(i);
			// 获取 LayoutParams
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

			int childWidth = child.getMeasuredWidth(); // 子 View 测量后的宽度
			int childHeight = child.getMeasuredHeight(); // 子 View 测量后的高度

			// 开始换行
			if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width) {
				// 记录这一行的最大高度
				lineHeights.add(lineHeight);
				// 将当前行的 View 添加到总 View 集合中去
				this.lineViews.add(lineViews);

				// 重置行的宽高
				lineWidth = 0;
				// lineWidth restarts at 0 so the shared statement below adds this child as the
				// first of the new row.
				lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
				// 重置 View 集合
				lineViews = new ArrayList<View>();
			}
			// 累加行宽，取最大行高
			lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
			lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
			lineViews.add(child);
		}
		// 记录当前行的最大高度，存储到总高度集合中
		lineHeights.add(lineHeight);
		// 将当前行的 View 添加到总 View 集合中去
		this.lineViews.add(lineViews);

		int left = 0;
		int top = 0;
		int lineNums = this.lineViews.size(); // 得到总行数
		for (int i = 0; i < lineNums; i++) {
			lineViews = this.lineViews.get(i);
			lineHeight = lineHeights.get(i);
			
			for (int j = 0; j < lineViews.size(); j++) {
				View child = lineViews.get(j);
				// A GONE child stays in its row list, but it is not laid out and does not move
				// left.
				if (child.getVisibility() == View.GONE) {
					continue;
				}
				
				MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
				// Coordinates are relative to this layout, starting at 0,0, with each child
				// shifted by its own left and top margins.
				int lc = left + lp.leftMargin;
				int tc = top + lp.topMargin;
				int rc = lc + child.getMeasuredWidth();
				int bc = tc + child.getMeasuredHeight();
				
				child.layout(lc, tc, rc, bc);
				
				left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			}
			left = 0; // 每换一行，left值从0开始
			top += lineHeight;
		}
	}
	
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		 // 返回此 LayoutParams
		return new MarginLayoutParams(getContext(), attrs);
	}
	
}
