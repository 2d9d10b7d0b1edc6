/*
 * A HorizontalScrollView whose touch handling depends on the static
 * CollectCourseFragment.touchState. It intercepts the default way only when that value is -1 and
 * otherwise never intercepts. Its onTouchEvent always returns false, so it never scrolls from its
 * own touches.
 */
package com.evviria.evviria.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.evviria.evviria.view.fragment.CollectCourseFragment;

/**
 * 已收藏课程：防冲突类
 */

public class HorScollView extends HorizontalScrollView {
    public HorScollView(Context context) {
        super(context);
    }

    public HorScollView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 仅在CollectCourseFragment.touchState为-1时才按默认方式拦截
        if (CollectCourseFragment.touchState == -1)return super.onInterceptTouchEvent(ev);
        else{
            return false;
        }
}

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
   }
