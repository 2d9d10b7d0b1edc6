/*
 * Lays out every adapter item side by side and scrolls them by shifting their layout positions.
 * onLayout rebuilds all children whenever dataChanged is set (by a new adapter, a data-set
 * notification, or a global-layout check that finds different items), then places each child at an
 * x offset reduced by scrollXPos and recomputes maxX. The gesture detector, fed from
 * dispatchTouchEvent, turns drags into scrollToX calls and flings into Scroller runs drained by
 * computeScroll, each step requesting a new layout; taps are mapped to the child under the finger.
 */
package com.evviria.evviria.base;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的列表：按适配器的条目从左到右排列，可拖动、快速滑动，点击条目回调OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Scroll offset in pixels, kept within 0..maxX by scrollToX.
     */
    private int scrollXPos;
    /**
     * How far content plus padding exceeds the view's width, recomputed each layout; 0 when
     * everything fits.
     */
    private int maxX;
    /**
     * Starts true so the first layout builds children; while false, onLayout only repositions the
     * existing ones.
     */
    private boolean dataChanged = true;
    private final Scroller scroller;
    /** 上次排列的条目；窗口每次布局后与适配器的条目比较，不同就重新排列（条目可能未经通知就已改变） */
    private final List<Object> shownItems = new ArrayList<>();
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // List.equals compares elements in order; a mismatch forces a rebuild, and after it
            // shownItems matches, so this does not loop.
            if (adapter != null && !shownItems.equals(items())) {
                dataChanged = true;
                requestLayout();
            }
        }
    };
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling at touch-down so the finger takes over at the current
                // offset; returning true lets scroll and fling events follow.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps an enclosing scroll container from taking over once a horizontal drag
                // starts.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrollToX(scrollXPos + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // velocityX is negated because a leftward fling (negative velocity) must raise
                // scrollXPos; the fling is bounded to 0..maxX.
                scroller.fling(scrollXPos, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Rect rect = new Rect();
                // Child i is adapter item i, because onLayout adds one child per item in order, so
                // the child index serves as position and ID lookup.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts at the left edge and forces a full rebuild.
        scrollXPos = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private List<Object> items() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only when height is not fixed: a fresh view for item 0 is measured, and its height plus
        // padding is used; e.g. 120px with 8px top and bottom gives 136.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // 高度随第一个条目
            View first = adapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getMode(heightMeasureSpec)));
            setMeasuredDimension(getMeasuredWidth(), first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // All children are discarded and each item gets a new view, since getView receives
            // null for convertView.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
            shownItems.clear();
            shownItems.addAll(items());
            dataChanged = false;
        }
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int x = getPaddingLeft() - scrollXPos;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            contentWidth += w;
        }
        // Example: three 200px children, 10px padding on each side, 400px wide view: maxX =
        // 600+20-400 = 220.
        maxX = Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - (right - left));
        // After items shrink or the view widens, the old offset can exceed the new limit;
        // scrollToX clamps it and lays out again.
        if (scrollXPos > maxX) {
            scrollToX(maxX);
        }
    }

    private void scrollToX(int x) {
        scrollXPos = Math.max(0, Math.min(x, maxX));
        requestLayout();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current x and schedules the next frame until
        // computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollToX(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, but the detector always sees it too; either handling it
        // counts as handled.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
