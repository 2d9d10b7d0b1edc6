/*
 * Draws a vertical wheel of strings whose centre row is largest and most opaque, with the other
 * rows shrinking and fading with distance. Dragging changes scrollOffset, and once the drag passes
 * half a row the list is rotated, so selectedIndex keeps pointing at the centred row. On release a
 * Timer fires every 10 ms and posts to scrollHandler, which steps the offset back to zero on the
 * UI thread and then reports the centred string. Text sizes come from the measured height, so
 * nothing is drawn before onMeasure.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义滚动选择控件
 */

public class PickerView extends View {

    //滚动监听接口
    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * Starting values only; onMeasure replaces both with height/6 and half of that.
     */
    private float maxTextSize = 40;
    private float minTextSize = 20;

    private float maxAlpha = 255;
    private float minAlpha = 120;

    /**
     * The alpha byte of this colour is zero, but every draw call sets the alpha again with
     * setAlpha.
     */
    private int textColor = 0x333333;

    private Paint paint;
    private List<String> items;

    private int viewWidth, viewHeight;
    /**
     * Vertical shift of the whole wheel in pixels; positive moves the rows down. It is kept within
     * half a row height while dragging.
     */
    private float scrollOffset = 0;

    private int selectedIndex ;
    private float lastTouchY;
    private boolean measured = false;

    private ScrollTask scrollTask;
    private Timer timer;
    private OnSelectListener selectListener = null;

    /**
     * Runs once per timer tick; each tick moves the offset 2 px toward zero, so an offset of 43
     * settles in about 21 ticks, roughly 210 ms.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Snaps to zero below 2 px so the 2 px step cannot overshoot. The listener is notified
            // only when a settle task was running.
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // The offset divided by its own magnitude is its sign, so this subtracts 2 for a
                // positive offset and adds 2 for a negative one.
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            }

            invalidate();
        }
    };

    public PickerView(Context context) {
        super(context);

        initPaint();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    /**
     * Quadratic falloff clamped at 0. With total 100, pos 50 gives 1 - 0.25 = 0.75, and any
     * distance of 100 or more gives 0, which means the minimum size and alpha.
     */
    private float computeScale(float total, float pos) {
        float result = (float) (1 - Math.pow(pos / total, 2));
        return result < 0 ? 0 : result;
    }

    //取当前选中的item值
    private void notifySelected() {
        if(selectListener != null) {
            selectListener.onSelect(items.get(selectedIndex));
        }
    }

    //绘制中心
    private void drawCenterItem(Canvas canvas) {
        // With viewHeight 400, the falloff reaches zero 100 px from centre. The sizes then run
        // from 33.3 up to 66.7, so a scale of 0.75 gives 58.3, and the alpha is 120 + 0.75 * 135 =
        // 221.
        float scale = computeScale(viewHeight / 4.0f, scrollOffset);
        float textSize = scale * (maxTextSize - minTextSize) + minTextSize;

        paint.setTextSize(textSize);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));

        final float x = viewWidth / 2.0f;
        final float y = (float) (viewHeight / 2.0 + scrollOffset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // The value of top is negative, so subtracting the midpoint of top and bottom centres the
        // glyphs vertically on y.
        float baseline = (float) (y - ((fmi.bottom / 2.0) + (fmi.top / 2.0)));

        canvas.drawText(items.get(selectedIndex), x, baseline, paint);

        // Draws every row above the selected index (type -1) and, in the next loop, every row
        // below it, each in its own slot.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }

        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * @param type：1表示中心下方的项，-1表示中心上方的项
     */
    private void drawItem(Canvas canvas, int offsetItem, int type) {
        float itemHeight = minTextSize * 2.8f;
        // Distance from centre for row offsetItem. A downward scrollOffset shortens the distance
        // for rows below and lengthens it for rows above.
        float d = itemHeight * offsetItem + type * scrollOffset;
        float scale = computeScale(viewHeight / 4.0f, d);
        float textSize = scale * (maxTextSize - minTextSize) + minTextSize;

        paint.setTextSize(textSize);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));

        final float x = viewWidth / 2f;
        // type * d puts rows above at a smaller y and rows below at a larger y.
        final float y = (float) (viewHeight / 2.0 + type * d);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - ((fmi.bottom / 2.0) + (fmi.top / 2.0)));

        canvas.drawText(items.get(selectedIndex + type * offsetItem), x, baseline, paint);
    }

    //当手指按下屏幕时
    private void onActionDown(MotionEvent event) {
        if(scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        // Stopping a running settle here lets a new drag start from the current offset.
        lastTouchY = event.getY();
    }

    //头部移到尾部
    private void moveHeadToTail() {
        // Rotating the list rather than changing selectedIndex keeps the centre slot fixed and
        // gives an endless wheel. This reorders the list passed to setData in place.
        String head = items.get(0);
        items.remove(0);
        items.add(head);
    }

    //当手指在屏幕上移动时
    private void onActionMove(MotionEvent event) {
        float move = event.getY() - lastTouchY;
        scrollOffset += move;

        float lineSpace = minTextSize * 2.8f;

        // Row height is minTextSize * 2.8, for example 93.3 at height 400. An offset of 50 passes
        // the half-row mark of 46.7, the last item moves to the front, and the offset becomes
        // -43.3.
        if (scrollOffset > lineSpace / 2) {
            //如果是向下的滑动
            moveTailToHead();
            scrollOffset -= lineSpace;
        } else if (scrollOffset < -lineSpace / 2) {
            //如果是上滑
            moveHeadToTail();
            scrollOffset += lineSpace;
        }

        lastTouchY = event.getY();
        invalidate();
    }

    //尾部移到头部
    private void moveTailToHead() {

        String tail = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, tail);

    }

    private void onActionUp(MotionEvent event) {
        // With no displacement there is nothing to settle, so no task starts and the listener is
        // not called.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }

        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        scrollTask = new ScrollTask(scrollHandler);
        // Runs immediately and then every 10 ms until scrollHandler cancels it at zero.
        timer.schedule(scrollTask, 0, 10);
    }

    //初始化画笔
    private void initPaint() {
        timer = new Timer();

        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    //绘制控件
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(measured && !items.isEmpty()) {
            drawCenterItem(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is set to null only on detach, so this resumes an interrupted settle when the view
        // is attached again.
        if (timer == null) {
            timer = new Timer();
            if (scrollOffset != 0) {
                scrollTask = new ScrollTask(scrollHandler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops tick messages that are already queued, so none of them moves the offset after
        // detach.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    //测量控件大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        //字体大小根据控件高度计算
        maxTextSize = viewHeight / 6.0f;
        // The centre row is drawn at twice the size of the smallest rows.
        minTextSize = maxTextSize / 2f;

        // onDraw draws nothing until this flag is set and the list is non-empty.
        measured = true;
        invalidate();
    }

    //当控件接收到触摸事件时
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            default:
                break;
        }

        // Consuming every event, ACTION_DOWN included, is what makes the view receive the MOVE and
        // UP events that follow.
        return true;
    }

    class ScrollTask extends TimerTask {
        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        Handler handler;

        @Override
        public void run() {
            // TimerTask runs on the Timer's thread; sending a message moves the offset change and
            // invalidate onto the handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    //设置滚动控件的显示内容
    public void setData(List<String> items) {
        // The list is stored as given, not copied, and later drags rotate it.
        this.items = items;
        //设置默认选中项
        selectedIndex = items.size() / 2;

        //重绘界面
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Only stores the index; it does not redraw or notify, and the index must lie within the
     * current list.
     */
    public void setSelected(int index) {
        selectedIndex = index;
    }
}
