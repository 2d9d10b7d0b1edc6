package com.evviria.evviria;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app and logs in the way a user does: from MainActivity's calendar tab through LoginActivity. */
public final class Account {

    private Account() {
    }

    /**
     * Starts the app and closes the first-run permission dialog as a user does; left open, its 10-s countdown
     * opens the system settings in the middle of a longer test.
     */
    public static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View close = dialog.findViewById(R.id.test_tv_main);
            if (close != null) {
                close.performClick();
            }
        }
        return main;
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
        LoginActivity login = Screen.open(main);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_dl).performClick();
        Screen.settle();
        Screen.returnTo(main, login);
        getInstrumentation().callActivityOnResume(main);
        Screen.settle();
        return login;
    }
}
