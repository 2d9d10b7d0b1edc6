/*
 * Draws the adapter's item views in a vertical column centred on currentItem, shifted by
 * scrollingOffset, with two lines framing the middle slot. Finger moves go to doScroll, which
 * folds whole item heights of offset into a new currentItem through setCurrentItem and keeps the
 * remainder within about half an item. A fast release hands a fling to the Scroller, and
 * computeScroll feeds its positions to doScroll in the same way. When the fling ends, or after a
 * slow release, justify animates the leftover offset to zero and finishScrolling then notifies the
 * scroll listeners. Item views are built lazily per index and cached until the adapter changes.
 */
package com.evviria.evviria.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.evviria.evviria.utils.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示visibleItems项，中间一项为当前项；拖动、快速滑动切换，停下时对齐到一项
 */
public class WheelView extends View {
    /**
     * May be null; drawing, touch and buildVisibleItems all check for it before use.
     */
    private AbstractWheelAdapter viewAdapter;
    private int visibleItems = 5;
    /**
     * Index of the item in the middle slot; setCurrentItem and doScroll keep it within 0 to
     * count-1.
     */
    private int currentItem = 0;
    /**
     * Zero means not yet measured; getItemHeight measures item 0 once and every item is drawn at
     * that height.
     */
    private int itemHeight = 0;
    /**
     * 当前项相对中线的偏移（像素），正数为向下
     */
    private int scrollingOffset = 0;
    /**
     * True from the first move or fling until finishScrolling, so each scroll gets one started and
     * one finished event.
     */
    private boolean scrolling = false;
    /**
     * True while the Scroller runs the snap animation, so computeScroll finishes instead of
     * snapping again.
     */
    private boolean justifying = false;
    /**
     * Last Scroller Y that was read; reset to 0 before each fling or snap because both start at 0,
     * so differences give pixel deltas.
     */
    private int lastScrollY;
    /**
     * Advanced only when the whole-pixel delta is nonzero, so sub-pixel moves add up instead of
     * being lost.
     */
    private float lastTouchY;
    /**
     * Obtained on the first touch event, then recycled and nulled on up or cancel; null in
     * computeScroll means no finger is down.
     */
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final Paint linePaint = new Paint();
    /**
     * Views by item index; entries are only dropped by setViewAdapter.
     */
    private final SparseArray<View> itemCache = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
    }

    /**
     * Clears the cache and the measured height so the new adapter's views are used, and clamps
     * currentItem if the list shrank: with current 7 and 5 items it becomes 4, with 0 items it
     * becomes 0.
     */
    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        itemCache.clear();
        itemHeight = 0;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
            scrollingOffset = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Only requests layout; onMeasure derives the height from this count unless the height is
     * exact.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps the index, e.g. 9 with 5 items becomes 4, and drops any offset. Listeners hear only a
     * real change, but the view redraws either way so a zero offset shows.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // doScroll overwrites this right after the call to keep its remainder.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            buildVisibleItems();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * The adapter gets a null convertView and parent, so each index inflates its own view once.
     */
    private View getItemView(int index) {
        View view = itemCache.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, null);
            itemCache.put(index, view);
        }
        return view;
    }

    /**
     * 保证可见范围内的各项都已生成
     */
    private void buildVisibleItems() {
        if (viewAdapter == null) {
            return;
        }
        // One item beyond each edge is built so an item sliding in during a scroll is ready; with
        // 5 visible and current 10 this covers indices 7 to 13.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i >= 0 && i < viewAdapter.getItemsCount()) {
                getItemView(i);
            }
        }
    }

    /**
     * Measures item 0 without constraints; it stays 0 with a null or empty adapter, which makes
     * onDraw and onTouchEvent return early.
     */
    private int getItemHeight() {
        if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View view = getItemView(0);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec whatever its mode; height is exact when EXACTLY, otherwise
        // itemHeight times visibleItems, e.g. 40 px by 5 gives 200 even under AT_MOST.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getItemHeight() * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || getItemHeight() == 0) {
            return;
        }
        buildVisibleItems();
        int width = getWidth();
        // Top edge of the middle slot; with height 200 and itemHeight 40 it is 80.
        int top = getHeight() / 2 - itemHeight / 2;
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= viewAdapter.getItemsCount()) {
                continue;
            }
            View view = getItemView(i);
            // Cached views were measured unconstrained, so each is measured again at full width
            // and exact item height before drawing.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            // Item i sits (i - current) slots from the middle plus the offset; with top 80, i =
            // current + 1 and offset -10 it is drawn at 110.
            canvas.translate(0, top + (i - currentItem) * itemHeight + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines frame the selected slot and do not move with the offset.
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, top + itemHeight, width, top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled or empty, so the events are consumed rather than passed
        // on.
        if (!isEnabled() || viewAdapter == null || getItemHeight() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps the parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops any fling or snap so the finger takes over from the current
                // offset.
                scroller.forceFinished(true);
                justifying = false;
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startScrolling();
                // The delta is truncated to whole pixels.
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    lastTouchY = event.getY();
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second; positive is downward, the same sign as
                // scrollingOffset.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    startScrolling();
                    lastScrollY = 0;
                    // The fling starts at y = 0 with bounds wide enough to be open-ended; doScroll
                    // stops it at either end of the list.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    // A slow release snaps to the nearest item.
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Example with itemHeight 40, current 5, offset 0 and delta +70: offset 70, passed 1, pos 4,
     * rest 30; 30 > 20 so pos 3 and rest -10. Item 3 then sits in the middle 10 px high, the same
     * place it was drawn before. At either end pos is clamped, rest is 0 and the Scroller is
     * stopped so a fling cannot run past.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int passed = scrollingOffset / itemHeight;
        int pos = currentItem - passed;
        int rest = scrollingOffset - passed * itemHeight;
        if (rest > itemHeight / 2) {
            pos--;
            rest -= itemHeight;
        } else if (rest < -itemHeight / 2) {
            pos++;
            rest += itemHeight;
        }
        int count = viewAdapter.getItemsCount();
        if (pos < 0) {
            pos = 0;
            rest = 0;
            scroller.forceFinished(true);
        } else if (pos >= count) {
            pos = count - 1;
            rest = 0;
            scroller.forceFinished(true);
        }
        setCurrentItem(pos);
        // Set after setCurrentItem because that call resets the offset to 0.
        scrollingOffset = rest;
        invalidate();
    }

    /**
     * 对齐到最近的一项
     */
    private void justify() {
        // Runs the Scroller from 0 to -offset over 200 ms; the deltas from computeScroll add up to
        // exactly that, so the offset ends at 0, e.g. -10 is moved by +10.
        if (scrollingOffset != 0) {
            justifying = true;
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -scrollingOffset, 200);
            invalidate();
        } else {
            // Already aligned, so it finishes at once.
            finishScrolling();
        }
    }

    /**
     * Listeners are told only if a scroll was under way, so a tap with no move sends no finished
     * event.
     */
    private void finishScrolling() {
        justifying = false;
        if (scrolling) {
            scrolling = false;
            buildVisibleItems();
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; it turns the Scroller's absolute Y into deltas
        // since lastScrollY.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // A finished snap ends the scroll; a finished fling, including one stopped at a list
            // end, goes on to snap the leftover offset.
            if (scroller.isFinished()) {
                if (justifying) {
                    finishScrolling();
                } else {
                    justify();
                }
            } else {
                // Keeps frames coming until the Scroller finishes.
                postInvalidateOnAnimation();
            }
        } else if (scrolling && !justifying && scroller.isFinished() && velocityTracker == null) {
            justify();
        }
    }
}
