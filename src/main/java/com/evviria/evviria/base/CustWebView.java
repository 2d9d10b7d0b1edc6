/*
 * A WebView with pinch zoom that releases a downward vertical drag to its parent when the page was
 * at the top at finger-down. onInterceptTouchEvent and onTouchEvent run the same logic. On
 * ACTION_DOWN they record the raw position and top state and block parent interception. On the
 * first move past touchSlop they classify the gesture as horizontal (1) or vertical (2), and for a
 * downward drag from the top they let the parent intercept. gestureState then stays fixed until
 * the next ACTION_DOWN.
 */
package com.evviria.evviria.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

/**
 * 防事件冲突，使webview滚动到顶部时，父容器可以截获事件而继续下拉滚动
 */
public class CustWebView extends WebView {

    private float downY;
    private float downX;
    private int gestureState;
    /**
     * Starts true so the view counts as at the top before any touch; each ACTION_DOWN refreshes
     * it.
     */
    boolean atTop = true;
    /**
     * Replaced in the constructor by the device's scaled touch slop; 4 only holds until then.
     */
    private int touchSlop = 4;

    public CustWebView(Context context) {
        this(context, null);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initZoom();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    @SuppressLint("NewApi")
    private void initZoom() {
        // 设置webview支持缩放
        if (Build.VERSION.SDK_INT >= 11) {
            this.getSettings().setBuiltInZoomControls(true);
            this.getSettings().setDisplayZoomControls(false);
        } else {
            getControlls();
        }
    }

    private void getControlls() {
        try {
            // On older platforms the zoom buttons controller is fetched by reflection; any failure
            // is printed and ignored.
            ZoomButtonsController zoomController = (ZoomButtonsController) Class.forName("android.webkit.WebView")
                    .getMethod("getZoomButtonsController").invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否滑动到顶部
    public boolean isAtTop() {
        // The top means a vertical scroll offset of exactly zero.
        return getScrollY() == 0;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            downX = event.getRawX();
            downY = event.getRawY();
            atTop = isAtTop();
            gestureState = 0;
            getParent().requestDisallowInterceptTouchEvent(true);// 为true，只能给第一手指让webview响应
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            // 如果外层容器和内层容器的首次滑动手势不同，则交给外层容器去实现下一次的接管
            if (gestureState == 0) {//表示ACTION_MOVE执行的首次手势滑动
                final float distanceX = Math.abs(downX - event.getRawX());
                final float distanceY = Math.abs(downY - event.getRawY());
                // Example: down at (100, 200) and a move to (103, 215) give distanceX 3 and
                // distanceY 15, so with a slop of 8 the gesture is vertical. Since 200 < 215 the
                // finger moves down, and from the top the parent may intercept. Equal distances
                // leave the state at 0, so a later move decides.
                if (distanceX > distanceY && distanceX > touchSlop) {
                    gestureState = 1;//向左向右滑动
                } else if (distanceY > distanceX && distanceY > touchSlop) {
                    gestureState = 2;//向上下中滑动
                    // webview在顶部且向下滑动时，交给外层容器
                    if (downY < event.getRawY() && atTop) {
                        getParent().requestDisallowInterceptTouchEvent(false);// 为false，把事件交给外层容器
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same checks run here because, once no child holds the touch, later moves reach
        // onTouchEvent without passing onInterceptTouchEvent.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            downX = event.getRawX();
            downY = event.getRawY();
            atTop = isAtTop();
            gestureState = 0;
            getParent().requestDisallowInterceptTouchEvent(true);// 为true，只能给第一手指让webview响应
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            // 如果外层容器和内层容器的首次滑动手势不同，则交给外层容器去实现下一次的接管
            if (gestureState == 0) {//表示ACTION_MOVE执行的首次手势滑动
                final float distanceX = Math.abs(downX - event.getRawX());
                final float distanceY = Math.abs(downY - event.getRawY());
                if (distanceX > distanceY && distanceX > touchSlop) {
                    gestureState = 1;//向左向右滑动
                } else if (distanceY > distanceX && distanceY > touchSlop) {
                    gestureState = 2;//向上下中滑动
                    // webview在顶部且向下滑动时，交给外层容器
                    if (downY < event.getRawY() && atTop) {
                        getParent().requestDisallowInterceptTouchEvent(false);// 为false，把事件交给外层容器
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }


}
