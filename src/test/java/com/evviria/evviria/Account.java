package com.evviria.evviria;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** Starts the app and logs in the way a user does: from MainActivity's calendar tab through LoginActivity. */
public final class Account {

    private Account() {
    }

    /**
     * Starts the app and closes the first-run dialogs (the permission notice and the settings notice) as a user does;
     * left open, the notice's 10-s countdown opens the system settings in the middle of a longer test.
     */
    public static MainActivity start() {
        freshFileProviderRoots();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (int id : new int[]{R.id.test_tv_main, R.id.main_agree}) {
                View close = dialog.findViewById(id);
                if (close != null) {
                    close.performClick();
                }
            }
        }
        return main;
    }

    /**
     * A new app process starts with FileProvider's cache of roots empty. Robolectric keeps that static between tests
     * while each test gets its own files folder, so the cache is emptied here.
     */
    private static void freshFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the calendar tab of main (logged out, another tab checked), types phone and password into the
     * LoginActivity it opens, taps the login button, hands the result back to main and resumes main, as the host
     * does. Returns the LoginActivity (finished on success; on a refusal it stays open, the server's message in a
     * toast).
     */
    public static LoginActivity logIn(MainActivity main, String phone, String password) {
        main.findViewById(R.id.rb_calendar).performClick();
        Screen.settle();
        LoginActivity login = typeAndTapLogIn(main, phone, password);
        Screen.back(main, login);
        return login;
    }

    /**
     * Taps the My tab of main and on it entry (one that asks a logged-out user to log in first), then logs in as
     * logInOn does. Returns the LoginActivity.
     */
    public static LoginActivity logInFromMyTab(MainActivity main, int entry, String phone, String password) {
        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        main.findViewById(entry).performClick();
        Screen.settle();
        return logInOn(main, phone, password);
    }

    /**
     * Types phone and password into the LoginActivity that from started last, taps the login button and hands the
     * result back to from (which stays as it is: not resumed). Returns the LoginActivity.
     */
    public static LoginActivity logInOn(Activity from, String phone, String password) {
        LoginActivity login = typeAndTapLogIn(from, phone, password);
        Screen.returnTo(from, login);
        return login;
    }

    private static LoginActivity typeAndTapLogIn(Activity from, String phone, String password) {
        LoginActivity login = Screen.open(from);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_dl).performClick();
        Screen.settle();
        return login;
    }
}
