/*
 * A ScrollView that hands an upward drag to its parent when the content was already at the bottom
 * at finger-down. On ACTION_DOWN it records the raw Y and the bottom state and blocks parent
 * interception. The first move beyond touchSlop decides the gesture once per touch; touchState 2
 * means the parent takes over, and onTouchEvent then refuses events.
 */
package com.evviria.evviria.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 防事件冲突，使scrollview滚动到底部时，父容器可以截获事件而继续上拉滚动
 */
public class CustScrollView extends ScrollView {
    private int touchSlop = 4;
    boolean atBottom;
    private float downY;
    /**
     * 0 until the first decisive move, 1 when this view keeps the drag, 2 when the drag went to
     * the parent.
     */
    private int touchState;

    public CustScrollView(Context context) {
        this(context, null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    //上下滑动时，判断是否已经滑动到底部。
    private boolean isAtBottom() {
        // Allows 2 px of slack: with a scroll range of 1000 and a height of 600, scrollY 398
        // already counts as the bottom.
        return getScrollY() + getMeasuredHeight() >= (computeVerticalScrollRange() - 2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A clickable first child claims ACTION_DOWN, so the later moves of the gesture keep
        // passing through onInterceptTouchEvent.
        getChildAt(0).setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        boolean intercept = false;
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            downY = event.getRawY();// 附于手指的屏幕Y坐标位置
            atBottom = isAtBottom();//是否已经滑动到底部
            touchState = 0;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {//上拉，或者下拉过程中
            if (touchState == 0) {//如果已经运行了这段代码，以后就不再运行：

                // event。getRawY是当前手指落点的位置，向上滑动，distanceY是正数，向下滑动，distanceY是负数；--也就是负数表示向下滑动
                float distanceY = downY - event.getRawY();

                // Example: with a slop of 8 and the finger down at y 500, a move to 490 gives
                // distanceY 10, so at the bottom this turns into state 2; a move to 495 decides
                // nothing yet.
                if (Math.abs(distanceY) > touchSlop) {// 竖直距离大于可识别距离// 该竖直距离大于系统容许的阈值后，我们就认为该移动有效，
                    if (distanceY > 0 && atBottom) {//向上滑动，且已经滑到底部：此处意思：手指向上滑动，手指落点的位置比一开始落点位置的坐标小，说明手指在向上滑动，distanceY就越大，我们记为正数。
                        touchState = 2;//已滑动到底部，且正在上拉
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;//允许父容器拦截，自己的onTouchEvent不再处理
                    }
                    touchState = 1;//由自身处理本次滑动
                }
            }
        }
        intercept = super.onInterceptTouchEvent(event);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (touchState == 2) ? false : super.onTouchEvent(event);
    }
}
