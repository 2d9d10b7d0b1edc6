/*
 * Robolectric tests that drive the app's My-tab screens end to end: favourites, messages, bonus
 * codes, balance and top-up, settings and feedback, and the contact dialogs. Each test starts the
 * app, logs the seeded account in (except the contact test), and opens a screen from the My tab
 * through openFromMyTab. It then taps views, lets Screen.settle run pending work, and checks
 * views, toasts, dialogs and started intents. TestServer is used both to seed data through post
 * and to read the values a screen must show. The main field is shared by the helpers, so loggedIn
 * or Account.start must run before openFromMyTab, custId or familyId.
 */
package com.evviria.evviria.view.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.view.activity.ChargeActivity;
import com.evviria.evviria.view.activity.ContactActivity;
import com.evviria.evviria.view.activity.CourseDetailsActivity;
import com.evviria.evviria.view.activity.HtmlActivity;
import com.evviria.evviria.view.activity.MainActivity;
import com.evviria.evviria.view.activity.MyBonusActivity;
import com.evviria.evviria.view.activity.MyCollectionActivity;
import com.evviria.evviria.view.activity.MyKnowDetailsActivity;
import com.evviria.evviria.view.activity.MyLastMoneyActivity;
import com.evviria.evviria.view.activity.MyMsgActivity;
import com.evviria.evviria.view.activity.SetFeedbackActivity;
import com.evviria.evviria.view.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The My tab's collection, message, bonus, balance and settings jobs, and the contact jobs. */
@RunWith(RobolectricTestRunner.class)
public class MyCentreJobsTest {

    /**
     * The running MainActivity, set by loggedIn or by the contact test; openFromMyTab and custId
     * read through it, so they fail if neither has run.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test because each test posts to or reads from TestServer.
        TestServer.ensureStarted();
    }

    @Test
    public void collectionsShowWhatWasFavouritedOpenAndRemoveIt() throws Exception {
        loggedIn();
        // An article is favourited from its page on Home, a course straight on the server (the app favourites
        // courses only from the cart, which nothing opens yet).
        main.findViewById(R.id.rb_home).performClick();
        Screen.settle();
        ListView articles = main.findViewById(R.id.home_know_listview);
        // Keeps the title of the article at position 1, the row clicked next, so the same article
        // can later be found by text in the collection's tips list.
        String title = Screen.texts(articles.getAdapter().getView(1, null, articles)).get(0);
        articles.performItemClick(null, 1, 1);
        MyKnowDetailsActivity article = Screen.open(main);
        // The collect button is tapped only when the article is not already marked, because a
        // second tap would remove the favourite instead of adding it.
        if (!article.findViewById(R.id.know_details_start).isSelected()) {
            article.findViewById(R.id.know_details_collect).performClick();
            Screen.settle();
        }
        TestServer.post("joinMyCollect", "{\"custId\":\"" + custId() + "\",\"type\":\"022001\",\"favorite\":\"G1002\"}");

        MyCollectionActivity collection = openFromMyTab(R.id.layout_my_collect);
        RecyclerView courses = collection.findViewById(R.id.xr_collect_course);
        // Finds the course row by its visible text rather than by position, so the order the
        // server returns does not matter.
        View course = Screen.row(courses, "钢琴一对一进阶课");
        course.findViewById(R.id.relative_01).performClick();
        Intent details = shadowOf(collection).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G1002", details.getStringExtra("number"));
        // The row's second area removes the favourite, and the check is on the toast it raises.
        course.findViewById(R.id.relative_02).performClick();
        Screen.settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = collection.findViewById(R.id.tbl_my_collection);
        // Switching to the second tab shows the tips list, where the article favourited above must
        // appear.
        tabs.getTabAt(1).select();
        Screen.settle();
        RecyclerView tips = collection.findViewById(R.id.xr_collect_tips);
        Screen.row(tips, title).findViewById(R.id.relative_01).performClick();
        article = Screen.open(collection);
        // Opened from the collection, the article must show as already collected; the following
        // tap then removes it.
        assertTrue(article.findViewById(R.id.know_details_start).isSelected());
        article.findViewById(R.id.know_details_collect).performClick();
        Screen.settle();
        article.finish();
        // After returning, the tips list must have dropped the article, and the course tab must
        // also have dropped the course removed earlier.
        Screen.returnTo(collection, article);
        assertFalse(Screen.texts(tips).contains(title));
        tabs.getTabAt(0).select();
        Screen.settle();
        assertFalse(Screen.texts(courses).contains("钢琴一对一进阶课"));
    }

    @Test
    public void messagesShowUnreadMarksAndOpeningAListReadsItAndPagesOn() throws Exception {
        loggedIn();
        // Ten try-listen applications: each leaves an unread course message.
        for (int i = 0; i < 10; i++) {
            TestServer.post("tryToListen", "{\"custId\":\"" + custId() + "\",\"familyId\":\"" + familyId()
                    + "\",\"categoryId\":\"C01\",\"contactMan\":\"测试家长\",\"tel\":\"13800000000\"}");
        }
        MyMsgActivity msg = openFromMyTab(R.id.layout_my_msg);
        List<String> kinds = Screen.texts(msg.getWindow().getDecorView());
        assertTrue(kinds.contains("老师消息") && kinds.contains("课程消息") && kinds.contains("系统消息"));
        assertEquals(View.VISIBLE, msg.findViewById(R.id.iv_msg_course_dot).getVisibility());

        msg.findViewById(R.id.layout_msg_course).performClick();
        Activity course = Screen.open(msg);
        RecyclerView list = course.findViewById(R.id.xr_msg_course_list);
        // The test treats two adapter rows as not being messages, so nine entries means the first
        // page holds nine of the ten.
        assertEquals(9, list.getAdapter().getItemCount() - 2);
        Screen.readToEnd(list);
        // After reading to the end, at least ten entries must be listed, so the tenth came from a
        // later page.
        assertTrue(list.getAdapter().getItemCount() - 2 >= 10);
        course.onBackPressed();
        Screen.returnTo(msg, course);
        // Returning from the opened course list must clear its unread dot.
        assertEquals(View.GONE, msg.findViewById(R.id.iv_msg_course_dot).getVisibility());

        // The system list's welcome message opens its page.
        msg.findViewById(R.id.layout_msg_sys).performClick();
        Activity sys = Screen.open(msg);
        RecyclerView sysList = sys.findViewById(R.id.xr_msg_sys_list);
        Screen.row(sysList, "欢迎加入！完善家庭成员信息后即可预约试听课。").findViewById(R.id.layout_item_msg_sys).performClick();
        Intent page = shadowOf(sys).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // Only the suffix of h5Url is checked, so the server's host does not matter.
        assertTrue(page.getStringExtra("h5Url").endsWith("/h5/about"));
    }

    @Test
    public void bonusCodeExchangedShowsOnTheUnusedPageAndItsTapDialsTheService() {
        loggedIn();
        MyBonusActivity bonus = openFromMyTab(R.id.layout_my_bonus);
        bonus.findViewById(R.id.tv_my_bonus_exchange).performClick();
        Activity exchange = Screen.open(bonus);
        ((EditText) exchange.findViewById(R.id.et_bonus_ex)).setText("piano20");
        exchange.findViewById(R.id.btn_bonus_ex_confirm).performClick();
        Screen.settle();
        // Either outcome is accepted: a first exchange finishes the exchange screen with one
        // toast, while a repeat keeps it open with another. Either way the code is then on the
        // account.
        if (exchange.isFinishing()) {
            assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
            Screen.returnTo(bonus, exchange);
        } else {
            assertEquals("该兑换码已兑换过", ShadowToast.getTextOfLatestToast());
        }
        TabLayout tabs = bonus.findViewById(R.id.tbl_my_bonus);
        // The unused tab's label must differ from its zero-count form, so at least one unused
        // bonus exists.
        assertFalse(tabs.getTabAt(0).getText().toString().equals("未使用(0)"));
        RecyclerView unused = bonus.findViewById(R.id.lv_fg_bonus);
        Screen.row(unused, "【钢琴课程可用】").findViewById(R.id.layout_bonus_item).performClick();
        Screen.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) dialog.findViewById(R.id.tv_contact_phone)).getText().toString());
        // Confirming the dialog must start a dial intent for the same number the dialog shows, and
        // nothing more.
        dialog.findViewById(R.id.sure_btn).performClick();
        Intent dial = shadowOf(bonus).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // The used page lists as many as its tab counts.
        tabs.getTabAt(1).select();
        Screen.settle();
        // Both bonus pages use the same list id, so the used page's list is looked up through the
        // second fragment's view rather than the activity, which would find the first page's list.
        RecyclerView used = bonus.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_fg_bonus);
        // The tab label must count exactly the listed entries, again leaving out two adapter rows;
        // for example, three used bonuses give a label of 已使用(3).
        assertEquals("已使用(" + (used.getAdapter().getItemCount() - 2) + ")", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void bonusExchangeShowsTheServersMessageForAWrongCodeAndSendsNothingEmpty() {
        loggedIn();
        MyBonusActivity bonus = openFromMyTab(R.id.layout_my_bonus);
        bonus.findViewById(R.id.tv_my_bonus_exchange).performClick();
        Activity exchange = Screen.open(bonus);
        // The toast count is taken before the empty confirm so the test can check that nothing at
        // all is shown, which means no request was answered.
        int toasts = ShadowToast.shownToastCount();
        exchange.findViewById(R.id.btn_bonus_ex_confirm).performClick();
        Screen.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        ((EditText) exchange.findViewById(R.id.et_bonus_ex)).setText("NOSUCH1");
        exchange.findViewById(R.id.btn_bonus_ex_confirm).performClick();
        Screen.settle();
        // The wrong code's toast comes from the server, and the screen stays open for another try.
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());
    }

    @Test
    public void balanceShowsTheServersBalanceAndPagesThroughItsHistory() throws Exception {
        loggedIn();
        MyLastMoneyActivity money = openFromMyTab(R.id.layout_my_lost);
        // The expected balance is read straight from the server's customer record instead of being
        // hard-coded.
        String balance = new JSONObject(TestServer.post("queryCustomer", "{\"custId\":\"" + custId() + "\"}"))
                .getJSONObject("returnObj").getString("realBalance");
        // DecimalFormat groups thousands and always shows two decimals: 1234.5 becomes 1,234.50. A
        // zero balance becomes .00, because the pattern requires no digit before the point.
        assertEquals(new java.text.DecimalFormat("###,###,###,###.00").format(Double.parseDouble(balance)),
                ((TextView) money.findViewById(R.id.tv_last_money)).getText().toString());
        RecyclerView history = money.findViewById(R.id.my_listview);
        // The first history page holds nine entries, and a -62.50 entry must be among them.
        assertEquals(9, history.getAdapter().getItemCount() - 2);
        assertTrue(Screen.texts(history).contains("-62.50"));
        Screen.readToEnd(history);
        // The seeded account's first entry, a top-up, is the oldest.
        assertTrue(Screen.texts(history).contains("+600.00"));
    }

    @Test
    public void chargeCreatesAnOrderThatNoChannelPaysHereAndTheBalanceStays() throws Exception {
        loggedIn();
        MyLastMoneyActivity money = openFromMyTab(R.id.layout_my_lost);
        String before = ((TextView) money.findViewById(R.id.tv_last_money)).getText().toString();
        money.findViewById(R.id.btn_last_charge).performClick();
        ChargeActivity charge = Screen.open(money);
        ((EditText) charge.findViewById(R.id.et_charge)).setText("100");
        charge.findViewById(R.id.alipay).performClick();
        // The Alipay channel must end in the failure toast, and the balance is checked to be
        // unchanged at the end.
        charge.findViewById(R.id.btn_charge_confirm).performClick();
        Screen.settle();
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        charge.findViewById(R.id.weixin_pay).performClick();
        charge.findViewById(R.id.btn_charge_confirm).performClick();
        Screen.settle();
        assertEquals("系统未检测到安装微信，请安装微信后再进行充值!", ShadowToast.getTextOfLatestToast());
        charge.findViewById(R.id.umfpay).performClick();
        charge.findViewById(R.id.btn_charge_confirm).performClick();
        Screen.settle();
        // The third channel opens a web page whose URL carries an order number beginning with C,
        // so an order was created on the server.
        HtmlActivity web = Screen.open(charge);
        assertTrue(web.getIntent().getStringExtra("h5Url").contains("/h5/pay?orderNo=C"));
        web.finish();
        Screen.returnTo(charge, web);
        // Closing the web page must also close the charge screen.
        assertTrue(charge.isFinishing());
        Screen.returnTo(money, charge);
        assertEquals(before, ((TextView) money.findViewById(R.id.tv_last_money)).getText().toString());
    }

    @Test
    public void chargeConfirmNeedsAValidAmountAndAChannel() {
        loggedIn();
        MyLastMoneyActivity money = openFromMyTab(R.id.layout_my_lost);
        money.findViewById(R.id.btn_last_charge).performClick();
        ChargeActivity charge = Screen.open(money);
        View confirm = charge.findViewById(R.id.btn_charge_confirm);
        EditText amount = charge.findViewById(R.id.et_charge);
        amount.setText("50");
        // An amount alone does not enable confirm; a channel must also be chosen.
        assertFalse(confirm.isClickable());
        charge.findViewById(R.id.alipay).performClick();
        assertTrue(confirm.isClickable());
        // Each of these amounts must disable confirm again even with a channel chosen; the
        // assertion message names the value that failed.
        for (String wrong : new String[]{"", "0.00", ".5", "5."}) {
            amount.setText(wrong);
            assertFalse(wrong, confirm.isClickable());
        }
    }

    @Test
    public void feedbackIsSentWithThePicturesChosenAndAboutUsShowsTheServersPage() throws Exception {
        loggedIn();
        SettingActivity settings = openFromMyTab(R.id.layout_my_top_set);
        settings.findViewById(R.id.layout_set_about).performClick();
        Screen.settle();
        HtmlActivity about = Screen.open(settings);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(about.getIntent().getStringExtra("h5Url").endsWith("/h5/about"));
        // The share entry is only tapped; the test checks nothing that it starts.
        settings.findViewById(R.id.layout_set_share).performClick();

        settings.findViewById(R.id.layout_set_help).performClick();
        SetFeedbackActivity feedback = Screen.open(settings);
        // the screen asks for storage and the camera, and the user allows both
        ShadowActivity.PermissionsRequest asked = shadowOf(feedback).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(feedback.getApplication()).grantPermissions(asked.requestedPermissions);
        // Granting on the shadow application does not call the activity back, so the result is
        // delivered by hand, with one grant for each of the two permissions expected.
        feedback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ((EditText) feedback.findViewById(R.id.et_set_feed)).setText("希望增加周末的课");
        GridView grid = feedback.findViewById(R.id.gv_set_feed);
        // Cell 0 is the empty add-picture slot; its button opens a dialog offering album or
        // camera.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgbtn_item_feedback).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.pic_album).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(png("a.png"));
        photos.add(png("b.png"));
        // The picker's answer is a list of file paths under SELECTED_PHOTOS, here two temporary
        // files made by png.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // Each added picture lowers the counter by one: the two album pictures leave 4, and the
        // camera picture below leaves 3.
        assertEquals("4", ((TextView) feedback.findViewById(R.id.tv_set_feed_cur)).getText().toString());
        // a third picture from the camera, which writes it through the uri it is handed
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.imgbtn_item_feedback).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.pic_photo).performClick();
        Intent camera = shadowOf(feedback).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed an output uri and returns no data, so the test writes the picture's
        // bytes through that uri before reporting RESULT_OK with a null intent.
        try (OutputStream out = feedback.getContentResolver().openOutputStream(output)) {
            // Writes the same eight bytes that png writes.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("3", ((TextView) feedback.findViewById(R.id.tv_set_feed_cur)).getText().toString());
        feedback.findViewById(R.id.btn_set_feed_confirm).performClick();
        Screen.settle();
        // A successful send shows the thank-you toast and closes the feedback screen.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackOfBlanksShowsTheServersMessageAndAnEmptyOneCantBeSent() throws Exception {
        loggedIn();
        SettingActivity settings = openFromMyTab(R.id.layout_my_top_set);
        settings.findViewById(R.id.layout_set_help).performClick();
        SetFeedbackActivity feedback = Screen.open(settings);
        View confirm = feedback.findViewById(R.id.btn_set_feed_confirm);
        // Confirm starts disabled while the text is empty.
        assertFalse(confirm.isClickable());
        ((EditText) feedback.findViewById(R.id.et_set_feed)).setText("   ");
        confirm.performClick();
        Screen.settle();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(confirm.isClickable());

        // with a picture, the picture is sent, the blanks are refused, and confirm can be tapped again
        GridView grid = feedback.findViewById(R.id.gv_set_feed);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgbtn_item_feedback).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.pic_album).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(png("c.png")))));
        // Toasts are reset before each attempt, so the second pass proves that a refusal leaves
        // confirm usable and yields a fresh toast, not the earlier one.
        for (int attempt = 0; attempt < 2; attempt++) {
            ShadowToast.reset();
            confirm.performClick();
            Screen.settle();
            assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isFinishing());
        }
    }

    @Test
    public void contactTabAndContactScreenDialTheServersServicePhone() {
        // No login here, because the contact dialogs must work for a logged-out user too.
        main = Account.start();
        main.findViewById(R.id.rb_contact).performClick();
        Screen.settle();
        // The online entry is tapped without any check; only the hotline dialog is verified.
        main.findViewById(R.id.layout_online).performClick();
        main.findViewById(R.id.layout_hotline).performClick();
        Screen.settle();
        dialFromLatestDialog(main);

        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        main.findViewById(R.id.layout_my_contact).performClick();
        ContactActivity contact = Screen.open(main);
        contact.findViewById(R.id.layout_online).performClick();
        contact.findViewById(R.id.layout_hotline).performClick();
        Screen.settle();
        dialFromLatestDialog(contact);
    }

    /**
     * Shared check for the phone dialog: it must show the service number, and its confirm button
     * must start a dial intent from the given activity with a tel: uri of that number.
     */
    private static void dialFromLatestDialog(Activity from) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) dialog.findViewById(R.id.tv_contact_phone)).getText().toString());
        dialog.findViewById(R.id.sure_btn).performClick();
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /** Starts the app and logs the seeded account in from the My tab. */
    private void loggedIn() {
        main = Account.start();
        Account.logInFromMyTab(main, R.id.layout_my_dl, "13800000000", "123456");
    }

    /**
     * Clicks the My tab, waits for it to settle, taps the given entry, and returns the screen that
     * opened, typed by the caller's variable.
     */
    private <T extends Activity> T openFromMyTab(int entry) {
        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        main.findViewById(entry).performClick();
        return Screen.open(main);
    }

    private String custId() {
        // Reads the login preferences in private mode (0). It returns null when no login was
        // stored, and the JSON bodies built from it would then carry the text null.
        return main.getSharedPreferences("login", 0).getString("custId", null);
    }

    /**
     * Takes the familyId of the first member on page 1 (page size 9). An empty member list makes
     * getJSONObject(0) throw a JSONException.
     */
    private String familyId() throws Exception {
        return new JSONObject(TestServer.post("queryMembers",
                "{\"custId\":\"" + custId() + "\",\"pageNo\":\"1\",\"pageSize\":\"9\"}"))
                .getJSONObject("returnObj").getJSONArray("result").getJSONObject(0).getString("familyId");
    }

    private static String png(String name) throws Exception {
        // The name is used as the temp file's suffix, so for example a.png gives a file whose name
        // ends in a.png.
        File file = File.createTempFile("feedback", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // Returns the absolute path, which is the form the SELECTED_PHOTOS list carries.
        return file.getAbsolutePath();
    }
}
