/*
 * selYear and selMonth decide what onDraw paints. Swipes, taps on the title arrows and the public
 * show methods change them and then call monthSwitched, which redraws and notifies at most one
 * listener. Each row is 0.8 of cellWidth high. onDraw and onTap share the mapping cell index =
 * weekday of the 1st + day - 1, so changing one requires changing the other.
 */
package com.evviria.evviria.utils.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evviria.evviria.utils.calendar.bean.CalendarInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：标题行（上月、年月、下月）、星期行和六行日期。有课的日子画圆圈。
 * 左右滑动切换月份回调ScrollListener，点标题的箭头切换月份回调MonthListener，
 * 点某一天回调DateClickListener。月份从1开始。
 */
public class MonthView extends View {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows fit any month: the 1st falls at most in column 6, and 6 + 31 = 37 cells is under
     * 42.
     */
    private static final int ROWS = 6;
    /**
     * Used for marked days whose des does not start with "g"; COLOR_GROUP is used for the ones
     * that do.
     */
    private static final int COLOR_ONE_TO_ONE = Color.parseColor("#FF8A3D");
    private static final int COLOR_GROUP = Color.parseColor("#3DA5FF");

    /**
     * 由界面上的按钮切换月份时置为true：这次切换不回调监听，按钮自己请求数据
     */
    public boolean switchedByButton = false;

    private int selYear;
    private int selMonth;
    /**
     * Fixed when the view is created, so the red highlight for today does not move if the view
     * outlives the day.
     */
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;
    private List<CalendarInfo> calendarInfos = new ArrayList<>();
    private ScrollListener scrollListener;
    private MonthListener monthListener;
    private DateClickListener dateClickListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float cellWidth;
    private float cellHeight;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        selYear = todayYear;
        selMonth = todayMonth;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setStrokeWidth(3);
    }

    public interface ScrollListener {
        void onScroll(int year, int month);
    }

    public interface MonthListener {
        void onMonthChanged(int year, int month);
    }

    public interface DateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setMonthListener(MonthListener monthListener) {
        this.monthListener = monthListener;
    }

    public void setDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        // Copies the list, so later edits to the caller's list show only after another call. A
        // null list throws.
        this.calendarInfos = new ArrayList<>(calendarInfos);
        invalidate();
    }

    /**
     * Wraps from January to December of the previous year and reports through MonthListener, not
     * ScrollListener.
     */
    public void showPreviousMonth() {
        if (selMonth == 1) {
            selMonth = 12;
            selYear--;
        } else {
            selMonth--;
        }
        monthSwitched(false);
    }

    public void showNextMonth() {
        if (selMonth == 12) {
            selMonth = 1;
            selYear++;
        } else {
            selMonth++;
        }
        monthSwitched(false);
    }

    /**
     * byScroll: true 为左右滑动切换，false 为箭头或按钮切换
     */
    private void monthSwitched(boolean byScroll) {
        invalidate();
        // The flag silences exactly the next switch of either kind and then clears itself, so set
        // it just before calling showPreviousMonth or showNextMonth.
        if (switchedByButton) {
            switchedByButton = false;
            return;
        }
        if (byScroll) {
            if (scrollListener != null) {
                scrollListener.onScroll(selYear, selMonth);
            }
        } else if (monthListener != null) {
            monthListener.onMonthChanged(selYear, selMonth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = width / 7f;
        // Example: a width of 700 gives cells 100 wide and 80 high, and a measured height of 640.
        // The height spec is ignored.
        cellHeight = cellWidth * 0.8f;
        // 标题行 + 星期行 + 六行日期
        setMeasuredDimension(width, (int) (cellHeight * (ROWS + 2)));
    }

    /**
     * 本月1号是星期几（0 为星期日）
     */
    private int firstWeekDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(selYear, selMonth - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the column
        // in WEEK_NAMES order.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(selYear, selMonth - 1, 1);
        // getActualMaximum accounts for month length and leap years, giving 29 for February in a
        // leap year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Linear scan. If there are duplicate entries for a day, the first one wins, and entries from
     * other months are skipped.
     */
    private CalendarInfo findInfo(int day) {
        for (CalendarInfo info : calendarInfos) {
            if (info.year == selYear && info.month == selMonth && info.day == day) {
                return info;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = cellHeight * 0.4f;
        textPaint.setTextSize(textSize);
        // Rough vertical centring: with cellHeight 80 the text size is 32, and the baseline sits
        // at 40 + 10.7 in each row.
        float baseline = cellHeight / 2 + textSize / 3;
        // 标题行
        textPaint.setColor(Color.DKGRAY);
        // The arrow x positions are the centres of columns 0 and 6, the same columns onTap treats
        // as previous and next.
        canvas.drawText("<", cellWidth / 2, baseline, textPaint);
        canvas.drawText(">", cellWidth * 6.5f, baseline, textPaint);
        canvas.drawText(selYear + "年" + selMonth + "月", cellWidth * 3.5f, baseline, textPaint);
        // 星期行
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), cellHeight + baseline, textPaint);
        }
        // 日期
        int offset = firstWeekDay();
        int days = daysOfMonth();
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        for (int day = 1; day <= days; day++) {
            // Example: if the 1st is a Wednesday (offset 3), day 10 has index 12, which gives
            // column 5 and row 12 / 7 + 2 = 3.
            int index = offset + day - 1;
            float cx = cellWidth * (index % 7 + 0.5f);
            float top = cellHeight * (index / 7 + 2);
            CalendarInfo info = findInfo(day);
            if (info != null && info.des != null) {
                circlePaint.setColor(info.des.startsWith("g") ? COLOR_GROUP : COLOR_ONE_TO_ONE);
                circlePaint.setStyle(info.des.endsWith("n") ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(cx, top + cellHeight / 2, radius, circlePaint);
            }
            boolean today = selYear == todayYear && selMonth == todayMonth && day == todayDay;
            if (info != null && info.des != null && info.des.endsWith("n")) {
                textPaint.setColor(Color.WHITE);
            } else if (today) {
                textPaint.setColor(Color.RED);
            } else {
                textPaint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), cx, top + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on DOWN is what lets this view receive the later events of the
            // gesture, including UP.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A swipe needs horizontal travel over a fifth of the width, and more than the
                // vertical travel; at width 700 that means over 140 pixels.
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy)) {
                    // 左滑看下个月，右滑看上个月
                    if (dx < 0) {
                        nextByScroll();
                    } else {
                        previousByScroll();
                    }
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Same wrap-around as showNextMonth, but reported through ScrollListener.
     */
    private void nextByScroll() {
        if (selMonth == 12) {
            selMonth = 1;
            selYear++;
        } else {
            selMonth++;
        }
        monthSwitched(true);
    }

    private void previousByScroll() {
        if (selMonth == 1) {
            selMonth = 12;
            selYear--;
        } else {
            selMonth--;
        }
        monthSwitched(true);
    }

    private void onTap(float x, float y) {
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        // In the title row only the two arrow cells act; the year-month text is not clickable.
        if (row == 0) {
            if (column == 0) {
                showPreviousMonth();
            } else if (column == 6) {
                showNextMonth();
            }
            return;
        }
        // Row 1 holds the weekday names, and column 7 can occur for a touch at or past the right
        // edge.
        if (row < 2 || column > 6) {
            return;
        }
        // Inverse of onDraw's mapping: with offset 3, row 3 and column 5 give 7 + 5 - 3 + 1 = 10.
        // Blank cells before the 1st or after the last day fall outside the range and are ignored.
        int day = (row - 2) * 7 + column - firstWeekDay() + 1;
        if (day >= 1 && day <= daysOfMonth()) {
            if (dateClickListener != null) {
                dateClickListener.onDateClick(selYear, selMonth, day);
            }
        }
    }
}
