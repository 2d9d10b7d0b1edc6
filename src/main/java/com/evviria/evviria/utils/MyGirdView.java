/*
 * GridView that measures itself tall enough to show every row instead of scrolling.
 */
package com.evviria.evviria.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGirdView extends GridView {
	public MyGirdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGirdView(Context context) {
		super(context);
	}

	public MyGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 让网格按全部内容的高度展开（例如放在 ScrollView 中时）
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 fits the 30 size bits that MeasureSpec leaves after its two mode
		// bits. AT_MOST with that bound lets GridView report its full content height.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
