package com.evviria.evviria;

import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reads a screen the way a user sees it, and lets the server's answers arrive on the main looper. */
public final class Screen {

    private Screen() {
    }

    /** Runs the main looper until the calls in flight have had time to answer. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the visible TextViews (buttons included) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Builds the next app activity that from started, with its intent, as the host does, and lets it load. Intents
     * for other apps (such as the settings that the first-run dialog's countdown opens) are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result that child finished with back to parent, which started it for a result, as the host does. */
    public static void returnTo(Activity parent, Activity child) {
        ShadowActivity finished = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), finished.getResultCode(), finished.getResultIntent());
        settle();
    }

    /** Hands child's result to parent and resumes parent, as the host does when child finishes. */
    public static void back(Activity parent, Activity child) {
        returnTo(parent, child);
        getInstrumentation().callActivityOnResume(parent);
        settle();
    }

    /** The text of the TextView id on activity's screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id under view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first child of list (a ListView, GridView, RecyclerView...) whose visible texts hold text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The texts a view paints itself (such as the days of a month calendar), in the order it paints them. */
    public static List<String> drawnTexts(View view) {
        ShadowCanvas canvas = paint(view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            out.add(canvas.getDrawnTextEvent(i).text);
        }
        return out;
    }

    /** The texts a view paints inside a circle it paints (such as the marked days of a month calendar). */
    public static List<String> circledTexts(View view) {
        ShadowCanvas canvas = paint(view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent text = canvas.getDrawnTextEvent(i);
            for (int j = 0; j < canvas.getCirclePaintHistoryCount(); j++) {
                ShadowCanvas.CirclePaintHistoryEvent circle = canvas.getDrawnCircle(j);
                if (Math.hypot(text.x - circle.centerX, text.y - circle.centerY) < circle.radius) {
                    out.add(text.text);
                    break;
                }
            }
        }
        return out;
    }

    /** Taps the place where a view paints text (such as one day of a month calendar), and lets its calls answer. */
    public static void tapDrawnText(View view, String text) {
        ShadowCanvas canvas = paint(view);
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent event = canvas.getDrawnTextEvent(i);
            if (event.text.equals(text)) {
                touch(view, event.x, event.y, event.x);
                return;
            }
        }
        throw new AssertionError("no text " + text + " painted");
    }

    /** Swipes across the middle of a view by dx (negative: to the left), and lets its calls answer. */
    public static void swipe(View view, float dx) {
        touch(view, view.getWidth() / 2f - dx / 2, view.getHeight() / 2f, view.getWidth() / 2f + dx / 2);
    }

    private static void touch(View view, float x, float y, float upX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, upX, y, 0));
        settle();
    }

    private static ShadowCanvas paint(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /** Reads list on to its end: a finger drags it up, stops and lets go, until it neither scrolls nor grows. */
    public static void readToEnd(RecyclerView list) {
        for (int i = 0; i < 40; i++) {
            int before = list.getAdapter().getItemCount();
            dragUp(list);
            View last = list.getChildAt(list.getChildCount() - 1);
            if (list.getAdapter().getItemCount() == before && list.getChildAdapterPosition(last) >= before - 2
                    && last.getBottom() <= list.getHeight()) {
                return;
            }
        }
    }

    /** A finger drags list up by most of its height, stops and lets go; what that asks of the server arrives. */
    public static void dragUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 8; step++) {
            y -= list.getHeight() * 0.1f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }
}
