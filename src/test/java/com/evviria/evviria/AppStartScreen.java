/*
 * Prints, under Robolectric, what a user sees on first launch: MainActivity's visible texts, those
 * of a dialog still showing, and the checked bottom tab. Nothing is asserted, so it fails only if
 * something throws.
 */
package com.evviria.evviria;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evviria.evviria.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Run by AppStart (not a test): launches MainActivity and prints the visible texts and the checked tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartScreen {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the looper until the launch's server calls have answered, so views filled from the
        // server show their data.
        Screen.settle();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Screen.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // Only the most recent dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            for (String text : Screen.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.radiogroup_bottom);
        // With no tab checked the id is -1, and findViewById then returns null, which prints none.
        RadioButton checked = (RadioButton) activity.findViewById(tabs.getCheckedRadioButtonId());
        System.out.println("== checked tab: " + (checked == null ? "none" : checked.getText()));
    }
}
