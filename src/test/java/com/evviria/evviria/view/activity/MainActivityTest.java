package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.view.fragment.ContactFragment;
import com.evviria.evviria.view.fragment.HomeFragment;
import com.evviria.evviria.view.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts as the start command opens it, and the bottom tabs switch the screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestServer.ensureStarted();
    }

    @Test
    public void startsOnHomeWithTheServersCoursesAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle();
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
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment visibleFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
