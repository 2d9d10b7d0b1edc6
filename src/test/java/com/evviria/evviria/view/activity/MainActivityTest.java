/*
 * Checks the main screen under Robolectric: started through Account.start or a plain Robolectric
 * controller, the tab bar and RadioFragmentSwitcher decide which fragment is visible.
 * visibleFragment and the recreate test both find the shown screen by scanning the fragment
 * manager for visible fragments, and started drains the activities a click has launched.
 */
package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.utils.RadioFragmentSwitcher;
import com.evviria.evviria.view.fragment.ContactFragment;
import com.evviria.evviria.view.fragment.HomeFragment;
import com.evviria.evviria.view.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app starts as the start command opens it, and the bottom tabs switch the screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestServer.ensureStarted();
    }

    @Test
    public void startsOnHomeWithTheServersCoursesAndSwitchesTabs() {
        MainActivity activity = Account.start();
        // Each tab click below is followed by settle so the fragment transaction has run before
        // the visible fragment is read.
        assertEquals(HomeFragment.class, visibleFragment(activity).getClass());
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("钢琴一对一启蒙课"));

        activity.findViewById(R.id.rb_contact).performClick();
        Screen.settle();
        assertEquals(ContactFragment.class, visibleFragment(activity).getClass());

        activity.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        assertEquals(MyFragment.class, visibleFragment(activity).getClass());

        // Logged out, the calendar tab asks to log in first.
        activity.findViewById(R.id.rb_calendar).performClick();
        Screen.settle();
        // contains over every started activity, since more than one may be queued.
        assertTrue(started(activity).contains(LoginActivity.class.getName()));
    }

    @Test
    public void aRecreatedMainScreenShowsHomeOnceAgain() {
        // Built without Account.start; setup runs the activity through to resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle();

        // After recreation exactly one fragment may be visible, and it must be Home with the
        // server's courses.
        controller.recreate();
        Screen.settle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertEquals(HomeFragment.class, shown.get(0).getClass());
        assertTrue(Screen.texts(controller.get().getWindow().getDecorView()).contains("钢琴一对一启蒙课"));
    }

    @Test
    public void aSwitcherOverAGroupWithNothingCheckedAddsItsFirstScreenOnce() {
        MainActivity activity = Account.start();
        RadioGroup group = new RadioGroup(activity);
        group.addView(new RadioButton(activity));
        group.addView(new RadioButton(activity));
        List<Fragment> screens = new ArrayList<>();
        screens.add(new Fragment());
        screens.add(new Fragment());
        // Only constructed: with no button checked, the switcher itself must check button 0 and
        // add screen 0.
        new RadioFragmentSwitcher(screens, group, activity.getSupportFragmentManager(), R.id.framelayout_main_content);
        Screen.settle();
        assertTrue(screens.get(0).isAdded());
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
    }

    /** The activities started so far (the first-run dialog's countdown may open the app's settings in between). */
    private static List<String> started(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            // An intent without a component is named by its action instead.
            names.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        return names;
    }

    private static Fragment visibleFragment(MainActivity activity) {
        // Returns the first visible fragment in manager order, or null when none is visible;
        // getClass on that null then fails the test with a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
