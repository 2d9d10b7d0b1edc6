package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.PhoneMaskUtils;
import com.evviria.evviria.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account jobs (log in, register, passwords, log out, the start checks), driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Supplies the eight random digits of each new phone number; it is unseeded, so the numbers
     * differ from run to run.
     */
    private static final Random RANDOM = new Random();

    @Before
    public void setUp() {
        TestServer.ensureStarted();
    }

    @Test
    public void logInFromTheCalendarTabShowsTheAccountOnTheMyTab() {
        // The account exists on the server before the app starts, so the login uses a known user
        // and password.
        String phone = newAccount("abc123");
        MainActivity main = Account.start();
        // Account.logIn returns the LoginActivity, which is finishing after an accepted login.
        assertTrue(Account.logIn(main, phone, "abc123").isFinishing());
        Map<String, ?> prefs = prefs(main);
        // The login preferences hold isLogin as the string 1, the phone, and the MD5 of the
        // password rather than the password itself.
        assertEquals("1", prefs.get("isLogin"));
        assertEquals(phone, prefs.get("custMobile"));
        assertEquals(CodecUtils.md5("abc123"), prefs.get("custPwd"));

        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        // After a plain login the My tab shows 用户 plus the last four digits: phone.substring(7) of
        // 13912345678 gives 用户5678; a new account's balance is 0.00.
        assertEquals("用户" + phone.substring(7), Screen.text(main, R.id.tv_my_dl));
        assertEquals("0.00", Screen.text(main, R.id.tv_money));
    }

    @Test
    public void logInNeedsBothFieldsAndShowsTheServersRefusal() {
        MainActivity main = Account.start();
        main.findViewById(R.id.rb_calendar).performClick();
        LoginActivity login = Screen.open(main);
        type(login, R.id.et_login_account, "13800000000");
        // The login button stays unclickable until both fields hold text; clearing the account
        // disables it again.
        assertFalse(login.findViewById(R.id.btn_login_dl).isClickable());
        type(login, R.id.et_login_pwd, "wrong-password");
        assertTrue(login.findViewById(R.id.btn_login_dl).isClickable());
        type(login, R.id.et_login_account, "");
        assertFalse(login.findViewById(R.id.btn_login_dl).isClickable());

        type(login, R.id.et_login_account, "13800000000");
        // With both fields filled, the wrong password is sent and the server's refusal comes back
        // as a toast.
        login.findViewById(R.id.btn_login_dl).performClick();
        Screen.settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // assertNotEquals passes whether isLogin is absent or holds another value.
        assertNotEquals("1", prefs(main).get("isLogin"));
    }

    @Test
    public void registerSendsACodeShowsTheProtocolAndLogsTheNewAccountIn() {
        MainActivity main = Account.start();
        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        // While logged out, tapping the My tab's login area starts LoginActivity.
        main.findViewById(R.id.layout_my_dl).performClick();
        LoginActivity login = Screen.open(main);
        login.findViewById(R.id.btn_login_register).performClick();
        // Register is reached from login, so the finished screens must later be handed back in
        // order: register to login, then login to main.
        RegisterActivity register = Screen.open(login);

        String phone = newPhone();
        type(register, R.id.et_register_account, phone);
        String code = codeOnTap(phone, register.findViewById(R.id.tv_register_verify));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.layout_register_protocol).performClick();
        Screen.settle();
        // The protocol link opens HtmlActivity, whose WebView loads a URL ending in /h5/protocol.
        HtmlActivity protocol = Screen.open(register);
        assertEquals("用户注册协议", Screen.text(protocol, R.id.tv_title));
        assertTrue(shadowOf((WebView) protocol.findViewById(R.id.wv_msg)).getLastLoadedUrl().endsWith("/h5/protocol"));

        // On the register screen the verify code is typed into the field with id et_login_pwd.
        type(register, R.id.et_login_pwd, code);
        type(register, R.id.et_register_psw, "reg123");
        register.findViewById(R.id.btn_register_reg).performClick();
        Screen.settle();
        // A successful registration finishes RegisterActivity; handing its result to login makes
        // login finish too, so the new account ends up logged in with no separate login.
        assertTrue(register.isFinishing());
        Screen.back(login, register);
        assertTrue(login.isFinishing());
        Screen.back(main, login);

        Map<String, ?> prefs = prefs(main);
        assertEquals("1", prefs.get("isLogin"));
        assertEquals(phone, prefs.get("custMobile"));
        // Here the My tab shows the masked phone, 13912345678 as 139****5678, not the 用户 label
        // that follows a plain login.
        assertEquals(PhoneMaskUtils.maskPhone(phone), Screen.text(main, R.id.tv_my_dl));
    }

    @Test
    public void registerRefusesAMalformedPhoneAndAWrongCode() {
        MainActivity main = Account.start();
        main.findViewById(R.id.rb_calendar).performClick();
        LoginActivity login = Screen.open(main);
        login.findViewById(R.id.btn_login_register).performClick();
        RegisterActivity register = Screen.open(login);

        type(register, R.id.et_register_account, "1380000000");
        // A ten-digit number is refused with a toast when the verify button is tapped.
        register.findViewById(R.id.tv_register_verify).performClick();
        Screen.settle();
        assertEquals("您输入的手机号码有误", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(register, R.id.et_register_account, phone);
        // out of the server's reach, the code request says so and can be made again
        TestServer.unreachable(() -> {
            register.findViewById(R.id.tv_register_verify).performClick();
            Screen.settle();
        });
        assertEquals("服务无响应", ShadowToast.getTextOfLatestToast());
        // After the failed request the button must still be clickable, or the retry below could
        // not get a code.
        assertTrue(register.findViewById(R.id.tv_register_verify).isClickable());
        String code = codeOnTap(phone, register.findViewById(R.id.tv_register_verify));
        // Picks a code that cannot match: 0000, unless the real code is 0000, in which case 1111.
        type(register, R.id.et_login_pwd, code.equals("0000") ? "1111" : "0000");
        type(register, R.id.et_register_psw, "reg123");
        register.findViewById(R.id.btn_register_reg).performClick();
        Screen.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // Clears earlier toasts so that the check below reads only what the unreachable
        // registration shows.
        ShadowToast.reset();
        TestServer.unreachable(() -> {
            register.findViewById(R.id.btn_register_reg).performClick();
            Screen.settle();
        });
        assertEquals("服务无响应", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoverTheLoginPasswordThenLogInWithIt() {
        String phone = newAccount("old123");
        MainActivity main = Account.start();
        main.findViewById(R.id.rb_calendar).performClick();
        LoginActivity login = Screen.open(main);
        // The forget link on the login screen opens RecoverPswActivity.
        login.findViewById(R.id.tv_login_forget).performClick();
        RecoverPswActivity recover = Screen.open(login);

        type(recover, R.id.et_recover_account, phone);
        String code = codeOnTap(phone, recover.findViewById(R.id.tv_recover_getverify));
        type(recover, R.id.et_recover_verify, code);
        type(recover, R.id.et_recover_new_psw, "new456");
        recover.findViewById(R.id.btn_recover_dl).performClick();
        Screen.settle();
        assertTrue(recover.isFinishing());
        Screen.back(login, recover);
        // Handing the recovery result back fills login's account field with the phone, so only the
        // new password has to be typed.
        assertEquals(phone, Screen.text(login, R.id.et_login_account));

        type(login, R.id.et_login_pwd, "new456");
        login.findViewById(R.id.btn_login_dl).performClick();
        Screen.settle();
        assertTrue(login.isFinishing());
        // Logging in with the recovered password stores its MD5.
        assertEquals(CodecUtils.md5("new456"), prefs(main).get("custPwd"));
    }

    @Test
    public void changeTheLoginPasswordInSettingsAndTheOldOneStopsWorking() {
        String phone = newAccount("old123");
        MainActivity main = Account.start();
        Account.logIn(main, phone, "old123");
        SettingActivity settings = openSettings(main);
        ResetPwdActivity reset = openResetPwd(settings);
        changeLoginPwd(reset, "old123", "new456", "new456");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // The stored digest follows the change at once.
        assertEquals(CodecUtils.md5("new456"), prefs(main).get("custPwd"));

        // Hands reset's result back to settings, as returning to it would, before log out is
        // tapped there.
        Screen.back(settings, reset);
        logOut(main, settings);
        // After log out the old password is refused and LoginActivity stays open.
        assertFalse(Account.logIn(main, phone, "old123").isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // Account.logIn needs another tab checked for its calendar tap to open LoginActivity, so
        // the My tab is selected first.
        main.findViewById(R.id.rb_my).performClick();
        assertTrue(Account.logIn(main, phone, "new456").isFinishing());
    }

    @Test
    public void changingTheLoginPasswordNeedsTheRightOldOneAndTheSameNewOneTwice() {
        String phone = newAccount("old123");
        MainActivity main = Account.start();
        Account.logIn(main, phone, "old123");
        SettingActivity settings = openSettings(main);
        ResetPwdActivity reset = openResetPwd(settings);

        changeLoginPwd(reset, "bad123", "new456", "new456");
        // A wrong old password is refused before the new ones are compared.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        changeLoginPwd(reset, "old123", "new456", "new457");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // The digest still belongs to old123, so neither failed attempt changed what is stored.
        assertEquals(CodecUtils.md5("old123"), prefs(main).get("custPwd"));
    }

    @Test
    public void setThenChangeThePayPasswordAndRecoverItWhenForgotten() {
        String phone = newAccount("abc123");
        MainActivity main = Account.start();
        Account.logIn(main, phone, "abc123");
        SettingActivity settings = openSettings(main);

        PayPwdActivity pay = openPayPwd(settings);
        // With no pay password set yet, the screen uses the set_pay_pwd title and hides the
        // old-password row.
        assertEquals(main.getString(R.string.set_pay_pwd), Screen.text(pay, R.id.tv_pay_pwd_title));
        assertFalse(pay.findViewById(R.id.layout_pay_old_pwd).isShown());
        // A null old password makes changePayPwd skip that field.
        changePayPwd(pay, null, "111111");
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        Screen.back(settings, pay);

        pay = openPayPwd(settings);
        // Once a pay password exists, reopening the screen shows the reset title.
        assertEquals(main.getString(R.string.reset_pay_pwd), Screen.text(pay, R.id.tv_pay_pwd_title));
        changePayPwd(pay, "111111", "222222");
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        Screen.back(settings, pay);

        pay = openPayPwd(settings);
        pay.findViewById(R.id.tv_pay_forget).performClick();
        RecoverPswActivity recover = Screen.open(pay);
        // The forget link reuses RecoverPswActivity, titled recover_pay_pwd, for the pay password.
        assertEquals(main.getString(R.string.recover_pay_pwd), Screen.text(recover, R.id.tv_recover_title));
        type(recover, R.id.et_recover_account, phone);
        type(recover, R.id.et_recover_verify, codeOnTap(phone, recover.findViewById(R.id.tv_recover_getverify)));
        type(recover, R.id.et_recover_new_psw, "333333");
        recover.findViewById(R.id.btn_recover_dl).performClick();
        Screen.settle();
        assertEquals("支付密码已重置", ShadowToast.getTextOfLatestToast());
        Screen.back(pay, recover);
        // Handing the recovery result back finishes PayPwdActivity as well.
        assertTrue(pay.isFinishing());

        pay = openPayPwd(settings);
        // The recovered 333333 is accepted as the old password, which shows that the reset reached
        // the server.
        changePayPwd(pay, "333333", "444444");
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingThePayPasswordNeedsTheRightOldOneAndTheSameNewOneTwice() {
        String phone = newAccount("abc123");
        MainActivity main = Account.start();
        Account.logIn(main, phone, "abc123");
        SettingActivity settings = openSettings(main);
        PayPwdActivity pay = openPayPwd(settings);
        changePayPwd(pay, null, "111111");
        Screen.back(settings, pay);

        pay = openPayPwd(settings);
        changePayPwd(pay, "999999", "222222");
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        // The new-password field still holds 222222 from the previous attempt, so only the old
        // field and a mismatched repeat are typed.
        type(pay, R.id.et_pay_old_pwd, "111111");
        type(pay, R.id.et_pay_down_pwd, "222223");
        pay.findViewById(R.id.btn_pay_pwd_confirm).performClick();
        Screen.settle();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void logOutInSettingsShowsTheLoggedOutTabs() {
        MainActivity main = Account.start();
        // Uses a fixed number rather than a new account; the test checks only what logging out
        // leaves behind.
        Account.logIn(main, "13800000000", "123456");
        SettingActivity settings = openSettings(main);
        logOut(main, settings);

        assertEquals("0", prefs(main).get("isLogin"));
        // Log out writes isLogin as 0 and removes custId rather than blanking it.
        assertFalse(prefs(main).containsKey("custId"));
        assertEquals(main.getString(R.string.btn_login_dl), Screen.text(main, R.id.tv_my_dl));
        assertEquals("", Screen.text(main, R.id.tv_money));
        // While logged out, the settings entry and the calendar tab each start LoginActivity
        // instead of their own screens.
        main.findViewById(R.id.layout_my_top_set).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes each intent off the queue, so this check sees the calendar
        // tab's intent, not the previous one again.
        main.findViewById(R.id.rb_calendar).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOffersANewerVersionAndTabSwitchesFollowTheUnreadMark() {
        // Sets the installed versionName to 0.9, below the server's 1.0, so the start offers an
        // update.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app)
                .versionName = "0.9";
        MainActivity main = Account.start();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("发现有新版本，是否马上更新？", shadowOf(update).getMessage().toString());
        // Declining with the negative button dismisses the dialog.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.settle();
        assertFalse(update.isShowing());

        // versions compare part by part as numbers: 1 is the server's 1.0, so nothing is offered
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app)
                .versionName = "1";
        // This start builds a second MainActivity only to test the dialog; the later steps keep
        // using main.
        Account.start();
        // If no new dialog appeared, the latest is the earlier dismissed one, which is not showing
        // either.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        String phone = newAccount("abc123");
        Account.logIn(main, phone, "abc123");
        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        // a new account has unread welcome messages; once they are read elsewhere, a tab switch clears the mark
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_msg_dot).getVisibility());
        String custId = (String) prefs(main).get("custId");
        TestServer.post("getMsgList", "{\"custId\":\"" + custId + "\",\"msgType\":\"016001\",\"pageNo\":1,\"pageSize\":10}");
        TestServer.post("getMsgList", "{\"custId\":\"" + custId + "\",\"msgType\":\"016003\",\"pageNo\":1,\"pageSize\":10}");
        // Switching to the home tab makes the app recheck, which stores readStatus 0 and hides the
        // dot.
        main.findViewById(R.id.rb_home).performClick();
        Screen.settle();
        assertEquals("0", prefs(main).get("readStatus"));
        assertEquals(View.GONE, main.findViewById(R.id.iv_msg_dot).getVisibility());
    }

    // ---------------------------------------------------------------- steps

    private static SettingActivity openSettings(MainActivity main) {
        // The settings button lives on the My tab, so that tab is selected first.
        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        main.findViewById(R.id.btn_my_top_set).performClick();
        return Screen.open(main);
    }

    private static ResetPwdActivity openResetPwd(SettingActivity settings) {
        settings.findViewById(R.id.layout_set_code).performClick();
        return Screen.open(settings);
    }

    private static PayPwdActivity openPayPwd(SettingActivity settings) {
        settings.findViewById(R.id.layout_set_pay).performClick();
        return Screen.open(settings);
    }

    /** Types the old, the new and the repeated login password and confirms. */
    private static void changeLoginPwd(ResetPwdActivity reset, String oldPwd, String newPwd, String repeated) {
        type(reset, R.id.et_reset_up_pwd, oldPwd);
        type(reset, R.id.et_reset_mid_pwd, newPwd);
        type(reset, R.id.et_reset_down_pwd, repeated);
        reset.findViewById(R.id.btn_reset_confirm).performClick();
        Screen.settle();
    }

    /** Types the old (when asked), the new and the repeated pay password and confirms. */
    private static void changePayPwd(PayPwdActivity pay, String oldPwd, String newPwd) {
        if (oldPwd != null) {
            type(pay, R.id.et_pay_old_pwd, oldPwd);
        }
        type(pay, R.id.et_pay_up_pwd, newPwd);
        type(pay, R.id.et_pay_down_pwd, newPwd);
        pay.findViewById(R.id.btn_pay_pwd_confirm).performClick();
        Screen.settle();
    }

    /** Taps log out in settings, confirms it, and goes back to main. */
    private static void logOut(MainActivity main, SettingActivity settings) {
        // On the settings screen the log-out button has the id btn_reset_confirm; the confirm
        // dialog's positive button then logs out.
        settings.findViewById(R.id.btn_reset_confirm).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // Settings finishes on log out, and its result goes back to main, which is resumed.
        assertTrue(settings.isFinishing());
        Screen.back(main, settings);
    }

    /**
     * Plain setText with no key events; the screens' text watchers still fire, which the
     * button-state checks depend on.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Map<String, ?> prefs(Activity activity) {
        // Reads every entry of the preferences named login, where the app keeps its login state.
        return PrefsHelper.getInstance().getAllPreferences(activity, "login");
    }

    // ---------------------------------------------------------------- the server

    private static String newPhone() {
        // 139 plus eight zero-padded digits: nextInt giving 42 yields 13900000042, always the
        // eleven digits that isPhoneNumber demands.
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Registers a new account on the server stand-in (the way RegisterActivity does) and returns its phone. */
    static String newAccount(String password) {
        String phone = newPhone();
        // The same type value goes with the code request and with the registration, and the
        // password is sent as its MD5, matching what the app stores; post checks only for HTTP
        // 200.
        String code = codeSentTo(phone,
                () -> TestServer.post("sendVerifyCode", "{\"custMobile\":\"" + phone + "\",\"type\":\"007001\"}"));
        TestServer.post("register", "{\"custMobile\":\"" + phone + "\",\"custPwd\":\"" + CodecUtils.md5(password)
                + "\",\"type\":\"007001\",\"verifyCode\":\"" + code + "\"}");
        return phone;
    }

    private static String codeOnTap(String phone, View button) {
        return codeSentTo(phone, () -> {
            button.performClick();
            Screen.settle();
        });
    }

    /** The verify code that the server stand-in logs for phone while request runs. */
    private static String codeSentTo(String phone, Runnable request) {
        // System.out is swapped for an in-memory stream while request runs and restored in finally
        // even if request throws, so later output still reaches the console.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            request.run();
        } finally {
            System.setOut(out);
        }
        // Matches a line such as verify code for 13912345678: 4821; the phone is digits only, so
        // it needs no quoting in the regex, and only the first four-digit match is used.
        Matcher code = Pattern.compile("verify code for " + phone + ": (\\d{4})").matcher(log.toString());
        assertTrue("no verify code logged for " + phone, code.find());
        return code.group(1);
    }
}
