/*
 * Drives course booking end to end under Robolectric against the test server: every test starts
 * the main screen, then opens a course or the trial lesson from Home and walks through login,
 * store, member, date and time choices to a settle screen, the cart or an order page. The helpers
 * at the bottom share these steps: openFromHome picks a list row, chooseNearestStore and
 * chooseMemberDateAndTime fill a booking form, and tapAfterASecond and drag send raw touch
 * sequences to views that answer gestures rather than clicks. Where a screen needs login, a test
 * clicks once, logs in through Account.logInOn, then clicks again.
 */
package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.utils.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Course details, reviews, booking a course and a trial lesson, driven from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseBookingTest {

    @Before
    public void setUp() {
        // Every test here reads courses, reviews and members from the test server, so it is
        // started before any screen is opened.
        TestServer.ensureStarted();
    }

    @Test
    public void homeCourseOpensItsDetailsWithPicturePage() {
        // Row 1 of the Home choose list is the 中级 course; the texts checked are its level, name,
        // price range, lesson count and the 图文详情 and 评价 labels.
        CourseDetailsActivity details = openFromHome(Account.start(), R.id.home_choose_listview, 1);
        List<String> texts = Screen.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "中级", "钢琴一对一进阶课", "260-320", "16课时", "图文详情", "评价")));
        WebView page = (WebView) details.findViewById(R.id.pic_details_web);
        // Only the end of the last loaded URL is checked, so the check holds whatever host and
        // port the server runs on.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/course"));

        // out of the server's reach, the details screen says so
        MainActivity main = Account.start();
        // The same row is opened again inside unreachable; the result is read as the latest toast.
        TestServer.unreachable(() -> openFromHome(main, R.id.home_choose_listview, 1));
        assertEquals("服务无响应", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewsListTheCoursesReviewsAndPageOnSwipe() {
        CourseDetailsActivity details = openFromHome(Account.start(), R.id.home_choose_listview, 1);
        ((ViewPager) details.findViewById(R.id.course_activity_viewpager)).setCurrentItem(1);
        Screen.settle();
        TextView count = (TextView) details.findViewById(R.id.appraise_num);
        assertEquals("10", count.getText().toString());
        assertEquals("4", ((TextView) details.findViewById(R.id.appraise_fen)).getText().toString());
        // Dragging the list 2000 px upward reaches its end and pulls the next page of reviews; the
        // count field follows what has been loaded, so it grows from 10 to 12.
        drag(details.findViewById(R.id.appraise_lv), -2000);
        assertEquals("12", count.getText().toString());
    }

    @Test
    public void oneToOneAtAStoreIsBoughtThroughTheSettleScreen() {
        MainActivity main = Account.start();
        // Logging in through 测评 before opening the course means the buy button below goes straight
        // to the booking form instead of to login.
        logInAndTestFirstMember(main);
        CourseDetailsActivity details = openFromHome(main, R.id.home_choose_listview, 0);
        details.findViewById(R.id.course_details_buy).performClick();
        MyOneToOneDetailsActivity booking = Screen.open(details);
        chooseNearestStore(booking);
        // The returned date is the same day next year; it is used below for both the date and the
        // weekday line of the settle screen.
        String date = chooseMemberDateAndTime(booking, R.id.onetoone_details_grid, R.id.home_study_classtime,
                R.id.home_study_time, "16:00-17:00");
        booking.findViewById(R.id.btn_onetoone).performClick();
        Screen.settle();

        MySettleAccountsTwoActivity settle = Screen.open(booking);
        // The chosen 16:00-17:00 slot shows on the settle screen as hours after the weekday, e.g.
        // a Monday gives 星期一 16-17.
        assertTrue(Screen.texts(settle.getWindow().getDecorView()).containsAll(Arrays.asList("钢琴一对一启蒙课",
                "￥180.00", "门店： 朝阳门店", "学生： 乐乐", date, weekday(date) + " 16-17")));
    }

    @Test
    public void oneToOneAtHomeGoesIntoTheCartAtTheHomePrice() {
        MainActivity main = Account.start();
        logInAndTestFirstMember(main);
        CourseDetailsActivity details = openFromHome(main, R.id.home_choose_listview, 0);
        details.findViewById(R.id.course_details_cart).performClick();
        MyOneToOneDetailsActivity booking = Screen.open(details);
        ((TabLayout) booking.findViewById(R.id.onetoone_details_tbl)).getTabAt(1).select();
        Screen.settle();
        // The home page shows the home price and the user's first address.
        assertEquals("￥240.00", ((TextView) booking.findViewById(R.id.onetoone_details_price)).getText().toString());
        // Only checks that some address text is shown, not which one.
        assertTrue(((TextView) booking.findViewById(R.id.home_study_tv2)).getText().length() > 0);
        chooseMemberDateAndTime(booking, R.id.onetoone_details_grid, R.id.home_study_classtime,
                R.id.home_study_time, "16:00-17:00");
        booking.findViewById(R.id.btn_onetoone).performClick();
        Screen.settle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Adding to the cart closes the booking form instead of opening the settle screen.
        assertTrue(booking.isFinishing());
    }

    @Test
    public void smallGroupGoesIntoTheCart() {
        MainActivity main = Account.start();
        // No level test is taken before this group booking, unlike the one-to-one tests.
        CourseDetailsActivity details = openFromHome(main, R.id.group_choose_listview, 0);
        // Logged out, this first click leads to login rather than to the booking form.
        details.findViewById(R.id.course_details_cart).performClick();
        Account.logInOn(details, "13800000000", "123456");
        // After login the details screen has set result code 800; the second click below then
        // opens the group form.
        assertEquals(800, shadowOf(details).getResultCode());
        details.findViewById(R.id.course_details_cart).performClick();
        MySmallaGroupDoorActivity booking = Screen.open(details);
        assertTrue(Screen.texts(booking.getWindow().getDecorView()).containsAll(Arrays.asList(
                "钢琴小组课（4人）", "￥90.00", "小组课", "加入购物车")));
        chooseNearestStore(booking);
        // Group slots read 16:00-20:00, four hours, against the one-hour one-to-one slot.
        chooseMemberDateAndTime(booking, R.id.small_group_grid, R.id.small_study_classtime,
                R.id.small_study_time, "16:00-20:00");
        booking.findViewById(R.id.btn_small).performClick();
        Screen.settle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the group form hands RESULT_OK back to the details screen.
        assertEquals(Activity.RESULT_OK, shadowOf(booking).getResultCode());
    }

    @Test
    public void trialLessonIsBookedForTheContactTyped() {
        MainActivity main = Account.start();
        // Logged out, the trial button leads to login; after logInOn the second click opens the
        // trial form.
        main.findViewById(R.id.home_try_listen).performClick();
        Account.logInOn(main, "13800000000", "123456");
        main.findViewById(R.id.home_try_listen).performClick();
        MyTryListenActivity trial = Screen.open(main);
        assertEquals("如有疑问请拨打：400-800-1234", ((TextView) trial.findViewById(R.id.listen_number)).getText().toString());

        trial.findViewById(R.id.try_editor).performClick();
        MyEditorActivity editor = Screen.open(trial);
        ((EditText) editor.findViewById(R.id.editor_name)).setText("王妈妈");
        ((EditText) editor.findViewById(R.id.editor_number)).setText("13912345678");
        editor.findViewById(R.id.try_btn).performClick();
        // Hands the editor's result back to the trial form so the typed name and number become its
        // contact.
        Screen.returnTo(trial, editor);
        AdapterView<?> family = (AdapterView<?>) trial.findViewById(R.id.tyr_listen_grid);
        // Cell 0 picks the first member; oneTo_relative then picks the kind that the order page
        // shows as 一对一.
        family.performItemClick(family.getChildAt(0), 0, 0);
        trial.findViewById(R.id.oneTo_relative).performClick();
        trial.findViewById(R.id.try_btn).performClick();
        Screen.settle();

        MyOrderSuccessActivity success = Screen.open(trial);
        // The order page repeats the typed contact, the member, the kind and today's date in the
        // yyyy-MM-dd form.
        assertTrue(Screen.texts(success.getWindow().getDecorView()).containsAll(Arrays.asList("王妈妈", "13912345678",
                "乐乐", "一对一", new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()),
                "如有疑问请拨打：400-800-1234")));
    }

    /**
     * Logs in on Home (测评 asks for it) and has the first member take the level test (测评 → the member's test):
     * a one-to-one course takes only members graded at its level or above.
     */
    private static void logInAndTestFirstMember(MainActivity main) {
        // The first click, logged out, goes to login; only the second opens the member list.
        main.findViewById(R.id.home_appraisal).performClick();
        Account.logInOn(main, "13800000000", "123456");
        main.findViewById(R.id.home_appraisal).performClick();
        MyHomeMemberActivity members = Screen.open(main);
        ((ViewGroup) members.findViewById(R.id.rc_my_member)).getChildAt(1).findViewById(R.id.btn_item_test).performClick();
        Screen.open(members);
    }

    @Test
    public void oneToOneTakesOnlyAMemberAtTheCoursesLevelAndADayFromToday() {
        // Here login happens from the buy button instead of through 测评, so the level test is
        // skipped.
        CourseDetailsActivity details = openFromHome(Account.start(), R.id.home_choose_listview, 1);
        details.findViewById(R.id.course_details_buy).performClick();
        Account.logInOn(details, "13800000000", "123456");
        details.findViewById(R.id.course_details_buy).performClick();
        MyOneToOneDetailsActivity booking = Screen.open(details);
        chooseNearestStore(booking);

        // 中级 course: the member, graded 初级 at most, can't be chosen, so buying sends nothing.
        AdapterView<?> family = (AdapterView<?>) booking.findViewById(R.id.onetoone_details_grid);
        // The date dialog and the time screen below are confirmed with their preset values
        // unchanged.
        family.performItemClick(family.getChildAt(0), 0, 0);
        tapAfterASecond(booking.findViewById(R.id.home_study_classtime));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure_btn).performClick();
        tapAfterASecond(booking.findViewById(R.id.home_study_time));
        MyDateActivity time = Screen.open(booking);
        time.findViewById(R.id.sure_relative).performClick();
        Screen.returnTo(booking, time);
        booking.findViewById(R.id.btn_onetoone).performClick();
        Screen.settle();
        // null means the buy button started no new screen.
        assertEquals(null, shadowOf(booking).getNextStartedActivity());

        // A day already past is refused and the chosen day (today) stays.
        String today = ((TextView) booking.findViewById(R.id.home_study_timeclass)).getText().toString();
        // The unchanged dialog above left today in the date field.
        assertTrue(today.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime())));
        tapAfterASecond(booking.findViewById(R.id.home_study_classtime));
        dialog = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) dialog.findViewById(R.id.year_wv);
        // Turning the year wheel back one gives the same day last year, which is in the past.
        year.setCurrentItem(year.getCurrentItem() - 1);
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("您的选择有误", ShadowToast.getTextOfLatestToast());
        assertEquals(today, ((TextView) booking.findViewById(R.id.home_study_timeclass)).getText().toString());

        // The cell after the members adds one, with the level test after it.
        family.performItemClick(family.getChildAt(1), 1, 0);
        Intent add = shadowOf(booking).getNextStartedActivity();
        assertEquals(BuildMemberActivity.class.getName(), add.getComponent().getClassName());
        // The extra is read with default 0, so 1 shows the form was started with it set.
        assertEquals(1, add.getIntExtra("onetoone", 0));
    }

    @Test
    public void trialLessonNeedsACourseKindAndARealPhone() {
        MainActivity main = Account.start();
        main.findViewById(R.id.home_try_listen).performClick();
        Account.logInOn(main, "13800000000", "123456");
        main.findViewById(R.id.home_try_listen).performClick();
        MyTryListenActivity trial = Screen.open(main);
        AdapterView<?> family = (AdapterView<?>) trial.findViewById(R.id.tyr_listen_grid);
        family.performItemClick(family.getChildAt(0), 0, 0);
        trial.findViewById(R.id.try_btn).performClick();
        Screen.settle();
        // A member is chosen but no course kind, so the submit button starts nothing.
        assertEquals(null, shadowOf(trial).getNextStartedActivity());

        trial.findViewById(R.id.try_editor).performClick();
        MyEditorActivity editor = Screen.open(trial);
        ((EditText) editor.findViewById(R.id.editor_number)).setText("12345");
        editor.findViewById(R.id.try_btn).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());

        // The cell after the members opens the form for a new member.
        family.performItemClick(family.getChildAt(1), 1, 0);
        // The new-member form is started from the trial form's grid, not from the editor still
        // open above.
        assertEquals(BuildMemberActivity.class.getName(),
                shadowOf(trial).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Selects the store in row 0 by clicking the click_relative view inside it; both the
     * one-to-one and the group form use stores_lv.
     */
    private static void chooseNearestStore(Activity booking) {
        ((ViewGroup) booking.findViewById(R.id.stores_lv)).getChildAt(0).findViewById(R.id.click_relative).performClick();
    }

    /** Picks the first member, the same day next year and the time slot after the preset one; returns the date. */
    private static String chooseMemberDateAndTime(Activity booking, int gridId, int dateId, int timeId, String slot) {
        AdapterView<?> family = (AdapterView<?>) booking.findViewById(gridId);
        // Cell 0 of the member grid picks the first member.
        family.performItemClick(family.getChildAt(0), 0, 0);

        tapAfterASecond(booking.findViewById(dateId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) dialog.findViewById(R.id.year_wv);
        // The wheel dialog starts on today's date; moving year forward one and confirming gives
        // the same day next year.
        year.setCurrentItem(year.getCurrentItem() + 1);
        dialog.findViewById(R.id.sure_btn).performClick();
        // The expected date is computed the same way, today plus one year formatted yyyy-MM-dd, to
        // compare with what the form shows.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(next.getTime());

        tapAfterASecond(booking.findViewById(timeId));
        MyDateActivity time = Screen.open(booking);
        // A short 30 px upward drag on the time screen's second picker.
        drag(time.findViewById(R.id.second_pv), -30);
        time.findViewById(R.id.sure_relative).performClick();
        Screen.returnTo(booking, time);
        List<String> texts = Screen.texts(booking.getWindow().getDecorView());
        // The form shows the date, two spaces and its weekday, and separately the slot text.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(date + "  " + weekday(date), slot)));
        return date;
    }

    private static String weekday(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes the seven
            // characters: a Wednesday (4) gives index 3, 三, and the text 星期三.
            return "星期" + "天一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (java.text.ParseException e) {
            // The date was formatted by this class, so a parse failure is turned into a test
            // failure.
            throw new AssertionError(e);
        }
    }

    private static CourseDetailsActivity openFromHome(MainActivity main, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) main.findViewById(listId);
        // The row at position must already be laid out, or getChildAt returns null; the item id
        // passed is 0.
        list.performItemClick(list.getChildAt(position), position, 0);
        return Screen.open(main);
    }

    /** Touches the screen at view's place a second after the last tap: the date and time rows ignore a quicker one. */
    private static void tapAfterASecond(View view) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test rather than tapping too early.
            throw new AssertionError(e);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left in window coordinates and half its size is
        // added, so a 720×96 view at (0, 300) is touched at (360, 348).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent through the root view so ordinary touch dispatch finds the view by position; up
        // follows down 50 ms later, well short of a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screen.settle();
    }

    /** Drags a finger over view by dy pixels (negative: up). */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // The start point centres the drag on the view: for dy = -2000 on a 1000 px tall view, y
        // starts at 1500 and ends at -500.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - dy / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, 50 ms apart, then up at 600 ms; for dy = -30 each move is 3 px.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
        Screen.settle();
    }
}
