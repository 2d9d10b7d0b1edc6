/*
 * Checks the My tab's course screens after logging in through the My tab. The calendar view must
 * show this month and circle today. The list view pages to next month, the list-only screen pages
 * back to this month, and its first row opens a lesson. Expected dates are not fixed:
 * firstLessonOfMonth works them out from today's date, and heading and row format them the way the
 * screens label months and rows.
 */
package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.utils.calendar.view.CircleCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** My courses (My tab): the month's lessons as a calendar and as a list, the list-only screen, a lesson. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, which runs 1 for Sunday to 7 for Saturday, so the
     * week starts on Sunday here.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @Before
    public void setUp() {
        TestServer.ensureStarted();
    }

    @Test
    public void myCoursesShowTheMonthsLessonsAsCalendarAndListAndOpenTheListOnlyScreen() {
        MainActivity main = Account.start();
        Account.logInFromMyTab(main, R.id.layout_my_course, "13800000000", "123456");
        main.findViewById(R.id.layout_my_course).performClick();
        Screen.settle();
        MyCourseActivity courses = Screen.open(main);

        // Calendar: this month, with the seeded lesson of today marked.
        Calendar today = Calendar.getInstance();
        View month = ((CircleCalendarView) courses.findViewById(R.id.calendar_course)).monthView;
        // The month title is the year, then Calendar.MONTH plus one, since that field counts
        // months from zero. A circled day-of-month means a lesson was loaded for that day.
        assertTrue(Screen.drawnTexts(month).contains(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"));
        assertTrue(Screen.circledTexts(month).contains(String.valueOf(today.get(Calendar.DAY_OF_MONTH))));

        // List: next month, then the list-only screen of that month, back to this month there.
        courses.findViewById(R.id.tv_view_mode).performClick();
        // Paging forward happens after tv_view_mode is clicked, so it is checked against the
        // list's texts rather than the calendar's.
        courses.findViewById(R.id.tv_course_next).performClick();
        Screen.settle();
        Calendar next = firstLessonOfMonth(1);
        List<String> shown = Screen.texts(courses.getWindow().getDecorView());
        // Passing shown.toString() as the message prints every text on screen when the check
        // fails, which shows what was rendered instead.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(heading(next), row(next), "10:00-11:00", "钢琴一对一启蒙课")));
        courses.findViewById(R.id.tv_course_date).performClick();
        MyCourseListActivity list = Screen.open(courses);
        shown = Screen.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(heading(next), row(next))));
        list.findViewById(R.id.tv_course_last).performClick();
        Screen.settle();
        Calendar first = firstLessonOfMonth(0);
        shown = Screen.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(heading(first), row(first))));

        // The first row opens its lesson.
        RecyclerView rows = list.findViewById(R.id.xr_course_list);
        // Adapter position 1 is taken as the first lesson row; position 0 comes before it and is
        // not a lesson.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_course_list).performClick();
        CourseItemActivity item = Screen.open(list);
        shown = Screen.texts(item.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                String.format(Locale.US, "%1$tm-%1$td", first), "10:00-11:00", "钢琴一对一启蒙课", "王老师")));
        assertEquals("一对一", ((TextView) item.findViewById(R.id.tv_course_item_type)).getText().toString());
    }

    /**
     * The first seeded lesson in the month months after this one: the seeded course's 12 lessons are weekly, the
     * first four weeks before today.
     */
    private static Calendar firstLessonOfMonth(int months) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, months);
        // The twelve offsets from -4 to 7 weeks match the twelve weekly lessons. For example, if
        // today is day 20 and last month had 31 days, with months 0 week -4 lands on day 23 of
        // last month and week -3 on day 30. Week -2 is day 6 of this month, so that date is
        // returned.
        for (int week = -4; week < 8; week++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, 7 * week);
            if (day.get(Calendar.YEAR) == month.get(Calendar.YEAR) && day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                return day;
            }
        }
        // Reached only when none of the twelve weekly dates falls in the asked month.
        throw new AssertionError("no seeded lesson in " + month.getTime());
    }

    private static String heading(Calendar day) {
        // Four-digit year, a hyphen, then the two-digit month. Locale.US keeps the digits ASCII
        // whatever the default locale is.
        return String.format(Locale.US, "%1$tY-%1$tm", day);
    }

    private static String row(Calendar day) {
        // Two-digit month and day joined by a hyphen, followed at once by the weekday from WEEK
        // with no space.
        return String.format(Locale.US, "%1$tm-%1$td", day) + WEEK[day.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
