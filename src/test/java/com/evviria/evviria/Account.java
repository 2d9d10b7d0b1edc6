package com.evviria.evviria;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;

import android.widget.EditText;

import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MainActivity;

/** Logs in the way a user does: from MainActivity's calendar tab (logged out) through LoginActivity. */
public final class Account {

    private Account() {
    }

    /**
     * Taps the calendar tab of main (which must be logged out), types phone and password into the LoginActivity it
     * opens, taps the login button, hands the result back to main and resumes main, as the host does. Returns the
     * LoginActivity (finished on success; on a refusal it stays open with the server's message in a toast).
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
