/*
 * Lets a WebView take its full content height instead of scrolling inside itself, so an enclosing
 * scrolling parent can scroll it.
 */
package com.fentebex.employment.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {

	/**
	 * The four-argument WebView constructor exists only on newer API levels, so the lint check is
	 * silenced here.
	 */
	@SuppressLint("NewApi")
	public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public NoScrollWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollWebView(Context context) {
		super(context);
	}

	/**
	 * MeasureSpec keeps the mode in the top 2 bits, so the largest size it can hold is 2^30−1,
	 * which equals Integer.MAX_VALUE >> 2. AT_MOST with that bound lets the content height win.
	 */
	@Override
                  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                   // 高度按内容完全展开，不在内部滚动
                   int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                                  MeasureSpec.AT_MOST);
                  super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
