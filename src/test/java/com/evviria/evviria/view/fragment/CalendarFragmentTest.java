/*
 * Robolectric tests that drive MainActivity's calendar tab against the test server, log in the
 * seeded account, and check the month headings and circled day numbers drawn on the
 * CircleCalendarView's month view. The expected lesson days are not read from the app; lessonDays
 * rebuilds them locally from lesson, which assumes twelve weekly lessons starting four weeks
 * before today, and title builds the heading text. Navigation is done by tapping drawn text ("<",
 * day numbers) and swiping, then inspecting whatever activity the tap opened.
 */
package com.evviria.evviria.view.fragment;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.utils.calendar.view.CircleCalendarView;
import com.evviria.evviria.view.activity.CourseItemActivity;
import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The calendar tab: the seeded account's lessons marked on the month, other months on request, a day's lesson. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Before
    public void setUp() {
        // Runs before every test, because each test below relies on the server's seeded account
        // and lessons.
        TestServer.ensureStarted();
    }

    @Test
    public void calendarTabMarksTheLessonDaysOfTheMonthShownAndOpensADaysLesson() {
        MainActivity main = Account.start();
        Account.logIn(main, "13800000000", "123456");
        // The assertions work on what is drawn on this month view, not on child views, so the
        // field itself is fetched once and reused after every navigation.
        View month = ((CircleCalendarView) main.findViewById(R.id.calendar_course)).monthView;
        Calendar today = Calendar.getInstance();
        assertTrue(Screen.drawnTexts(month).contains(title(today)));
        // containsAll rather than equals, so extra circles in the current month do not fail here;
        // the previous month below is compared exactly.
        assertTrue(Screen.circledTexts(month).containsAll(lessonDays(today)));

        // The calendar's arrow shows the month before (all its lessons are over); a swipe comes back.
        Screen.tapDrawnText(month, "<");
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        assertTrue(Screen.drawnTexts(month).contains(title(before)));
        // Exact match, possibly against an empty list: when today is the 31st of a 31-day month,
        // four weeks back is the 3rd of the same month, so the previous month has no lessons and
        // nothing may be circled.
        assertEquals(lessonDays(before), Screen.circledTexts(month));
        Screen.swipe(month, -200);
        assertTrue(Screen.drawnTexts(month).contains(title(today)));

        // Last week's lesson, on its day.
        Calendar lesson = lesson(-1);
        // Seven days back crosses into the previous month when today is the 1st to 7th, so the
        // calendar must move back before the day number is tapped.
        if (lesson.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
            Screen.tapDrawnText(month, "<");
        }
        Screen.tapDrawnText(month, String.valueOf(lesson.get(Calendar.DAY_OF_MONTH)));
        CourseItemActivity item = Screen.open(main);
        List<String> shown = Screen.texts(item.getWindow().getDecorView());
        // %1$tm-%1$td pads both parts, so the ninth of March is expected as "03-09"; the list
        // itself is the failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                String.format(Locale.US, "%1$tm-%1$td", lesson), "10:00-11:00", "钢琴一对一启蒙课", "王老师", "乐乐")));
    }

    @Test
    public void loggedOutTheCalendarAsksToLogInAndADayWithoutLessonsSaysSo() {
        MainActivity main = Account.start();
        // Logged out, opening the calendar tab starts the login screen, which the next line picks
        // up.
        main.findViewById(R.id.rb_calendar).performClick();
        Screen.settle();
        // The user backs out of the login screen the tab opened: no marks, and a day asks to log in again.
        LoginActivity refused = Screen.open(main);
        refused.findViewById(R.id.imgbtn_login_back).performClick();
        Screen.returnTo(main, refused);
        View month = ((CircleCalendarView) main.findViewById(R.id.calendar_course)).monthView;
        assertTrue(Screen.circledTexts(month).isEmpty());
        // While logged out, tapping a day goes back to the login screen, which logInOn then fills
        // in on main.
        Screen.tapDrawnText(month, "1");
        Account.logInOn(main, "13800000000", "123456");
        // main comes to the front again, as the host brings it back after the login screen.
        getInstrumentation().callActivityOnResume(main);
        Screen.settle();
        Calendar today = Calendar.getInstance();
        assertTrue(Screen.circledTexts(month).containsAll(lessonDays(today)));

        // Two days ago no lesson was seeded (the seeded ones are weekly, today's among them).
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        // Two days back falls in the previous month only when today is the 1st or 2nd.
        if (twoDaysAgo.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
            Screen.tapDrawnText(month, "<");
        }
        Screen.tapDrawnText(month, String.valueOf(twoDaysAgo.get(Calendar.DAY_OF_MONTH)));
        // Two days is never a multiple of seven, so lessonDays never lists that day and the tap
        // must only show a toast.
        assertEquals("今天没有课程，看点其他的吧~", ShadowToast.getTextOfLatestToast());
        // null proves the tap started no activity, not even the lesson details.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theCalendarsListOpensItsOwnLessonsAfterMyCoursesShowedAnotherMonth() {
        MainActivity main = Account.start();
        Account.logIn(main, "13800000000", "123456");
        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        main.findViewById(R.id.layout_my_course).performClick();
        Screen.settle();
        Activity courses = Screen.open(main);
        // My Courses is switched to its other view mode and moved one month forward before
        // closing; the calendar tab below must not inherit that month.
        courses.findViewById(R.id.tv_view_mode).performClick();
        courses.findViewById(R.id.tv_course_next).performClick();
        Screen.settle();
        courses.findViewById(R.id.imgbtn_my_course_back).performClick();

        main.findViewById(R.id.rb_calendar).performClick();
        Screen.settle();
        main.findViewById(R.id.tv_view_mode).performClick();
        Screen.settle();
        RecyclerView rows = main.findViewById(R.id.xr_course_list);
        // Adapter position 1 is taken as the first lesson row of the calendar's list.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_course_list).performClick();
        CourseItemActivity item = Screen.open(main);
        Calendar today = Calendar.getInstance();
        // lessonDays is in week order, so get(0) is the month's earliest lesson. It is never
        // empty, because week 0 is today. A first lesson on the 5th of March gives "03-05".
        String first = String.format(Locale.US, "%tm-%02d", today, Integer.parseInt(lessonDays(today).get(0)));
        assertTrue(Screen.texts(item.getWindow().getDecorView()).contains(first));
    }

    private static String title(Calendar month) {
        // Calendar months count from 0, so +1 is needed. The month is not padded, so March gives
        // "…年3月".
        return month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
    }

    /** The day of a seeded lesson: the course's 12 lessons are weekly, the first four weeks before today. */
    private static Calendar lesson(int weeksFromToday) {
        Calendar day = Calendar.getInstance();
        // A negative count goes back, so lesson(-1) is exactly seven days before now and lesson(0)
        // is today.
        day.add(Calendar.DAY_OF_MONTH, 7 * weeksFromToday);
        return day;
    }

    /** The days of the month of month with a seeded lesson. */
    private static List<String> lessonDays(Calendar month) {
        List<String> days = new ArrayList<>();
        // Weeks -4 to 7 inclusive are the twelve lessons.
        for (int week = -4; week < 8; week++) {
            Calendar day = lesson(week);
            // The year is compared too, so a lesson in the following January is not counted as a
            // January of the current year.
            if (day.get(Calendar.YEAR) == month.get(Calendar.YEAR) && day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                // Day numbers are stored unpadded as strings, matching the day text drawn on the
                // calendar.
                days.add(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            }
        }
        return days;
    }
}
