/*
 * Robolectric tests that start MainActivity on its Home tab against the test server, follow each
 * entry into the activity it opens, and check the texts, goods numbers, toasts and WebView URLs
 * they end up with. Each test drives taps, opens the activity a tap started with Screen.open, and
 * reads visible text through texts. Private helpers find the HomeFragment, read the last started
 * component or the last loaded URL, tap list rows past a header at position 0, and simulate a slow
 * finger drag. Some effects are checked across restarts: the picked city survives a freshly
 * started MainActivity, and search history survives reopening the search screen.
 */
package com.evviria.evviria.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.view.activity.CourseDetailsActivity;
import com.evviria.evviria.view.activity.HomeSearchActivity;
import com.evviria.evviria.view.activity.HtmlActivity;
import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MainActivity;
import com.evviria.evviria.view.activity.MyBannerDetailsActivity;
import com.evviria.evviria.view.activity.MyClassActivity;
import com.evviria.evviria.view.activity.MyHtmlActivity;
import com.evviria.evviria.view.activity.MyIntroduceActivity;
import com.evviria.evviria.view.activity.MyKnowDetailsActivity;
import com.evviria.evviria.view.activity.MyOneToOneActivity;
import com.evviria.evviria.view.activity.MySearchResultActivity;
import com.evviria.evviria.view.activity.MyShowDetailsActivity;
import com.evviria.evviria.view.activity.MySmallGroupActivity;
import com.evviria.evviria.view.activity.MySmallKnownActivity;
import com.evviria.evviria.view.activity.MyStudentShowActivity;
import com.evviria.evviria.view.activity.PositionActivity;
import com.evviria.evviria.view.activity.RegisterActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The jobs that start on the Home tab: the home page, the city, courses, search, articles, shows and pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        TestServer.ensureStarted();
    }

    @Test
    public void homeLoadsItsSectionsAndAPullReloadsIt() {
        MainActivity main = Account.start();
        List<String> home = texts(main);
        assertTrue(home.contains("钢琴一对一启蒙课"));
        assertTrue(home.contains("钢琴小组课（4人）"));
        assertTrue(home.contains("孩子几岁开始学琴合适？"));
        assertTrue(home.contains("《小星星变奏曲》"));
        assertTrue(home.toString(), home.contains("《欢乐颂》四手联弹"));
        assertTrue(home.contains("周末亲子音乐会"));
        // The seeded banners fill exactly two pages.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.home_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.two).getVisibility());

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_layout);
        // The refresh indicator is turned on first, so the assertion below proves the reload
        // turned it off rather than that it was never on.
        swipe.setRefreshing(true);
        // onRefresh is called on the fragment directly rather than through a pull gesture.
        home(main).onRefresh();
        Screen.settle();
        assertFalse(swipe.isRefreshing());

        // A featured course opens its details; the try-listen entry asks a logged-out user to log in.
        ListView courses = main.findViewById(R.id.home_choose_listview);
        // Item click on row 0 (view, position 0, id 0) opens the first featured course, seeded as
        // G1001.
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        CourseDetailsActivity details = Screen.open(main);
        assertEquals("G1001", details.getGoodsNo());
        main.findViewById(R.id.home_try_listen).performClick();
        // Only the start request is read; the login screen itself is never opened.
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void aCityPickedFromTheTableReloadsHomeForThatCity() {
        MainActivity main = Account.start();
        // The start city is 北京市, where this course is listed; the end of the test checks that it
        // disappears elsewhere.
        assertTrue(texts(main).contains("钢琴一对一进阶课"));
        main.findViewById(R.id.city_relative).performClick();
        PositionActivity position = Screen.open(main);
        assertEquals("北京市", ((TextView) position.findViewById(R.id.now_city)).getText().toString());
        List<String> cities = texts(position);
        assertTrue(cities.containsAll(Arrays.asList("上海市", "B", "N", "S")));

        ListView letters = position.findViewById(R.id.position_list);
        // The letter index row 2 is tapped and the view settled before 上海市 is looked up among the
        // city_a rows.
        letters.performItemClick(letters.getChildAt(2), 2, 2);
        Screen.settle();
        Screen.row(position.findViewById(R.id.city_a), "上海市").performClick();
        // Picking a city finishes the position screen by itself; returnTo then brings main back so
        // its toolbar can be read.
        assertTrue(position.isFinishing());
        Screen.returnTo(main, position);
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_home_toolbar_pos)).getText().toString());

        // out of the server's reach, the city table's loading dialog closes and says so
        main.findViewById(R.id.city_relative).performClick();
        // The server is unreachable only while the city screen opens, so the request for the city
        // table fails during its load.
        TestServer.unreachable(() -> Screen.open(main));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务无响应", ShadowToast.getTextOfLatestToast());

        // The Beijing-only course leaves Home on its next load, and the app starts again in the picked city.
        home(main).onRefresh();
        Screen.settle();
        assertFalse(texts(main).contains("钢琴一对一进阶课"));
        assertTrue(texts(main).contains("钢琴一对一启蒙课"));
        // A freshly started MainActivity still shows 上海市, so the pick is kept beyond this
        // activity.
        MainActivity again = Account.start();
        assertEquals("上海市", ((TextView) again.findViewById(R.id.tv_home_toolbar_pos)).getText().toString());
        assertFalse(texts(again).contains("钢琴一对一进阶课"));
    }

    @Test
    public void aLocatedCityOtherThanThePickedOneIsOfferedAndAHotCityCanBePicked() {
        MainActivity main = Account.start();
        // Coordinates the test sets as the device location; the assertion below ties them to 上海市.
        // They are cleared in finally, so later tests see no location.
        System.setProperty("location.latitude", "31.2");
        System.setProperty("location.longitude", "121.5");
        try {
            main.findViewById(R.id.city_relative).performClick();
            PositionActivity position = Screen.open(main);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(ask.isShowing());
            // Accepting the offer switches to the located city; the back button then leaves
            // without a table pick.
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screen.settle();
            position.findViewById(R.id.layout_last_back).performClick();
            Screen.returnTo(main, position);
            assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_home_toolbar_pos)).getText().toString());

            main.findViewById(R.id.city_relative).performClick();
            position = Screen.open(main);
            AdapterView<?> hot = position.findViewById(R.id.now_city_grid);
            // The hot city's index is found by its text, so the test does not depend on the grid's
            // order.
            int beijing = hot.indexOfChild(Screen.row(hot, "北京市"));
            hot.performItemClick(hot.getChildAt(beijing), beijing, beijing);
            Screen.returnTo(main, position);
            assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_home_toolbar_pos)).getText().toString());
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
        }
    }

    @Test
    public void courseListsOpenTheTappedCoursesDetails() {
        MainActivity main = Account.start();
        main.findViewById(R.id.home_onetoone).performClick();
        MyClassActivity catalogue = Screen.open(main);
        TabLayout tabs = catalogue.findViewById(R.id.tbl_course);
        // Tab 0 is the group list, so tab 1 is the one-to-one list that is selected next.
        assertEquals("小组课", tabs.getTabAt(0).getText());
        tabs.getTabAt(1).select();
        Screen.settle();
        ViewPager pager = catalogue.findViewById(R.id.vp_course);
        // The pager's second child is taken as the one-to-one page.
        RecyclerView singles = pager.getChildAt(1).findViewById(R.id.onetoone_details_listview);
        assertTrue(texts(catalogue).contains("钢琴一对一进阶课"));
        // Item 1 is adapter position 2, past the header; it is seeded as G1002.
        assertEquals("G1002", tapItem(catalogue, singles, 1).getGoodsNo());

        main.findViewById(R.id.one_one_more).performClick();
        MyOneToOneActivity oneToOne = Screen.open(main);
        assertTrue(texts(oneToOne).contains("钢琴一对一启蒙课"));
        // Item 0 here is adapter position 1, the first course, G1001.
        assertEquals("G1001", tapItem(oneToOne, oneToOne.findViewById(R.id.small_know_lv), 0).getGoodsNo());

        main.findViewById(R.id.group_one_more).performClick();
        MySmallGroupActivity group = Screen.open(main);
        assertTrue(texts(group).contains("吉他小组课（6人）"));
        // Item 1 is the second group course, G2002.
        assertEquals("G2002", tapItem(group, group.findViewById(R.id.small_know_lv), 1).getGoodsNo());
    }

    @Test
    public void searchAnswersWhileTypingAndKeepsItsHistory() {
        MainActivity main = Account.start();
        main.findViewById(R.id.home_search).performClick();
        HomeSearchActivity search = Screen.open(main);
        // Before typing, the screen shows the hot words.
        assertTrue(texts(search).containsAll(Arrays.asList("钢琴", "小提琴", "吉他", "乐理")));

        ((EditText) search.findViewById(R.id.search_edit)).setText("小提琴");
        Screen.settle();
        assertTrue(texts(search).contains("小提琴一对一课"));
        assertFalse(texts(search).contains("钢琴一对一启蒙课"));
        // With text entered, this button opens the results screen for that text.
        search.findViewById(R.id.cancel_relative).performClick();
        MySearchResultActivity results = Screen.open(search);
        assertTrue(texts(results).contains("小提琴一对一课"));
        ListView list = results.findViewById(R.id.search_result_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("G1003", ((CourseDetailsActivity) Screen.open(results)).getGoodsNo());

        // The history is kept for the next search, tapping it searches again, and clearing it empties it for good.
        search.finish();
        main.findViewById(R.id.home_search).performClick();
        search = Screen.open(main);
        ListView history = search.findViewById(R.id.search_list);
        assertEquals("小提琴", ((TextView) history.getChildAt(0).findViewById(R.id.history_name)).getText().toString());
        history.performItemClick(history.getChildAt(0), 0, 0);
        // Tapping a history row starts the results again, with the word passed as the "title"
        // extra.
        assertEquals("小提琴", shadowOf(search).getNextStartedActivity().getStringExtra("title"));
        search.findViewById(R.id.clear_all).performClick();
        assertEquals(0, history.getAdapter().getCount());
        search.finish();
        main.findViewById(R.id.home_search).performClick();
        search = Screen.open(main);
        // Still empty on a new screen, so clearing removed the stored history and not just the
        // rows shown.
        assertEquals(0, ((ListView) search.findViewById(R.id.search_list)).getAdapter().getCount());
    }

    @Test
    public void searchForNothingOrForAnUnknownWord() {
        MainActivity main = Account.start();
        main.findViewById(R.id.home_search).performClick();
        HomeSearchActivity search = Screen.open(main);
        // Empty text only shows a toast; assertNull proves nothing was started.
        search.findViewById(R.id.cancel_relative).performClick();
        assertEquals("没有该搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.search_edit)).setText("长笛");
        Screen.settle();
        // For an unknown word, zhan_shi is shown and the live result list stays empty.
        assertEquals(View.VISIBLE, search.findViewById(R.id.zhan_shi).getVisibility());
        assertEquals(0, ((ListView) search.findViewById(R.id.return_result_list)).getAdapter().getCount());

        // A hot word opens the results for that word.
        AdapterView<?> hot = search.findViewById(R.id.search_grid);
        // Grid position 2 is a hot word whose results include the guitar group course.
        hot.performItemClick(hot.getChildAt(2), 2, 2);
        MySearchResultActivity results = Screen.open(search);
        assertTrue(texts(results).contains("吉他小组课（6人）"));
    }

    @Test
    public void articlesPageAndALoggedInUserFavouritesOne() {
        MainActivity main = Account.start();
        main.findViewById(R.id.home_small_know).performClick();
        MySmallKnownActivity articles = Screen.open(main);
        RecyclerView list = articles.findViewById(R.id.small_know_lv);
        // The count includes two rows that are not articles, so 11 rows mean 9 articles on the
        // first page.
        assertEquals(9, list.getAdapter().getItemCount() - 2);
        // Scrolled to its end the list loads the next page; back at its top, pulling it down reloads the first.
        drag(list, -3000);
        assertEquals(10, list.getAdapter().getItemCount() - 2);
        drag(list, 3000);
        // The first drag returns to the top; the 400 px pull from there reloads only the first
        // page, back to 9.
        drag(list, 400);
        assertEquals(9, list.getAdapter().getItemCount() - 2);

        MyKnowDetailsActivity article = openArticle(articles, list);
        assertTrue(shadowOf((WebView) article.findViewById(R.id.know_details_web)).getLastLoadedUrl().endsWith("/h5/knowledge"));
        article.findViewById(R.id.know_details_collect).performClick();
        // Logged out, favouriting sends the user to login instead of toggling.
        assertEquals(LoginActivity.class.getName(), nextStarted(article));

        Account.logIn(main, "13800000000", "123456");
        main.findViewById(R.id.rb_home).performClick();
        Screen.settle();
        // The article is reopened after login so its star reflects the logged-in account.
        article = openArticle(articles, list);
        View star = article.findViewById(R.id.know_details_start);
        // The star's current state is read rather than assumed, so the test holds whichever way
        // the article starts.
        boolean was = star.isSelected();
        article.findViewById(R.id.know_details_collect).performClick();
        Screen.settle();
        assertEquals(was ? "已取消收藏" : "收藏成功", ShadowToast.getTextOfLatestToast());
        // A freshly opened copy must show the new state, so the toggle reached the server and not
        // only the screen.
        assertEquals(!was, openArticle(articles, list).findViewById(R.id.know_details_start).isSelected());
        article.findViewById(R.id.know_details_collect).performClick();
        Screen.settle();
        // The second toggle restores the starting state, leaving the account as it was found.
        assertEquals(was ? "收藏成功" : "已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(was, openArticle(articles, list).findViewById(R.id.know_details_start).isSelected());
    }

    @Test
    public void aShowPlaysItsVideoAndAnActivityWithoutOneOpensItsPage() {
        MainActivity main = Account.start();
        main.findViewById(R.id.one_more).performClick();
        MyStudentShowActivity shows = Screen.open(main);
        assertEquals("学员秀", ((TextView) shows.findViewById(R.id.title_tv)).getText().toString());
        ListView list = shows.findViewById(R.id.show_list);
        // Row 1 is the second show, whose title and video URL are checked next.
        list.performItemClick(list.getChildAt(1), 1, 1);
        MyShowDetailsActivity show = Screen.open(shows);
        assertEquals("《欢乐颂》四手联弹", ((TextView) show.findViewById(R.id.details_title)).getText().toString());
        JCVideoPlayerStandard player = show.findViewById(R.id.details_video);
        assertTrue(player.url.endsWith("/img/show_2.mp4"));
        // Not on wifi, the player asks first; going on starts it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // After the confirmation the player moves to its preparing state.
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        AdapterView<?> others = show.findViewById(R.id.details_list);
        // Tapping another show reloads title and video inside the same details screen.
        others.performItemClick(others.getChildAt(0), 0, 0);
        assertEquals("《小星星变奏曲》", ((TextView) show.findViewById(R.id.details_title)).getText().toString());
        assertTrue(player.url.endsWith("/img/show_1.mp4"));

        // The same list activity serves activities; an activity without a video opens a web page
        // instead of the player.
        main.findViewById(R.id.splendid_one_more).performClick();
        shows = Screen.open(main);
        assertEquals("精彩活动", ((TextView) shows.findViewById(R.id.title_tv)).getText().toString());
        list = shows.findViewById(R.id.show_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        MyHtmlActivity page = Screen.open(shows);
        assertEquals("年末学员音乐会", ((TextView) page.findViewById(R.id.top_tv)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.h5_web)).getLastLoadedUrl().endsWith("/h5/banner"));
    }

    @Test
    public void pagesShowWhatTheyAreHanded() {
        MainActivity main = Account.start();
        ((ViewPager) main.findViewById(R.id.home_viewpager)).getChildAt(0).performClick();
        MyBannerDetailsActivity banner = Screen.open(main);
        assertEquals("新学员首课立减", ((TextView) banner.findViewById(R.id.web_title)).getText().toString());
        assertTrue(loaded(banner, R.id.banner_details_web).endsWith("/h5/banner"));

        main.findViewById(R.id.home_group_class).performClick();
        // The type argument is given explicitly because the opened activity is used inline without
        // a typed variable.
        assertTrue(loaded(Screen.<MyIntroduceActivity>open(main), R.id.introduce_web).endsWith("/h5/intro"));

        main.findViewById(R.id.splendid_relative_two).performClick();
        MyHtmlActivity activity = Screen.open(main);
        assertEquals("周末亲子音乐会", ((TextView) activity.findViewById(R.id.top_tv)).getText().toString());
        assertTrue(loaded(activity, R.id.h5_web).endsWith("/h5/banner"));

        // The logged-out calendar tab leads to login, and from there to register and its protocol
        // page.
        main.findViewById(R.id.rb_calendar).performClick();
        Screen.settle();
        LoginActivity login = Screen.open(main);
        login.findViewById(R.id.btn_login_register).performClick();
        RegisterActivity register = Screen.open(login);
        register.findViewById(R.id.layout_register_protocol).performClick();
        Screen.settle();
        HtmlActivity protocol = Screen.open(register);
        assertEquals("用户注册协议", ((TextView) protocol.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(loaded(protocol, R.id.wv_msg).endsWith("/h5/protocol"));
    }

    private static HomeFragment home(MainActivity main) {
        // Searches the fragments main currently holds; without a HomeFragment the test fails with
        // an AssertionError instead of a null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static List<String> texts(Activity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    private static String nextStarted(Activity activity) {
        // Reads and consumes the next start request recorded for the activity, returning the
        // started class name.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String loaded(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    /** Taps item i of an XRecyclerView list (its header takes position 0) and opens the details it starts. */
    private static CourseDetailsActivity tapItem(Activity from, RecyclerView list, int i) {
        // i + 1 skips the header row; only view holders already laid out can be found.
        list.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
        return Screen.open(from);
    }

    private static MyKnowDetailsActivity openArticle(Activity articles, RecyclerView list) {
        // Position 1 is the first article after the header, so every call reopens the same
        // article.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        return Screen.open(articles);
    }

    /** A finger drag over view by dy pixels (down when positive), slow enough to end without a fling. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre and keeps x fixed, so only vertical scrolling is
        // exercised.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart reach dy in equal steps: dy = -3000 moves 300 px per step
            // over one second.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The finger lifts two seconds after the last move at the final position, and settle lets
        // the list's loading finish before the caller asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, y + dy, 0));
        Screen.settle();
    }
}
