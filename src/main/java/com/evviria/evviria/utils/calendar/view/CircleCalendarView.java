/*
 * A vertical LinearLayout that creates one MonthView in its constructor and forwards the info list
 * and the three listeners to it. monthView is public so callers can reach members the wrapper does
 * not forward, such as switchedByButton and the show methods.
 */
package com.evviria.evviria.utils.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evviria.evviria.utils.calendar.bean.CalendarInfo;
import com.evviria.evviria.utils.calendar.component.MonthView;

import java.util.List;

/**
 * 课程日历控件：显示一个月，有课的日子画圆圈标记
 */
public class CircleCalendarView extends LinearLayout {
    public MonthView monthView;

    public CircleCalendarView(Context context) {
        this(context, null);
    }

    public CircleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Built with the one-argument constructor, so XML attributes given to this layout are not
        // passed on to the MonthView.
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        monthView.setCalendarInfos(calendarInfos);
    }

    public void setCalendarScrollListener(MonthView.ScrollListener scrollListener) {
        monthView.setScrollListener(scrollListener);
    }

    public void setMonthListener(MonthView.MonthListener monthListener) {
        monthView.setMonthListener(monthListener);
    }

    public void setDateClick(MonthView.DateClickListener dateClickListener) {
        monthView.setDateClickListener(dateClickListener);
    }
}
