/*
 * Checks a finished lesson of the seeded account under Robolectric: openLesson logs in from the My
 * tab, finds the lesson's day on the My courses calendar and opens it, and the tests then follow
 * its record, its teacher's certificates and the comment form. The first test reads the lesson's
 * score before the record and compares it with the sum of the record rows; the second shows the
 * comment form's checks before anything is sent.
 */
package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.utils.calendar.view.CircleCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/** A lesson that is over: its record (the teacher's scores), the teacher's certificates, and a comment on it. */
@RunWith(RobolectricTestRunner.class)
public class CourseItemActivityTest {

    @Before
    public void setUp() {
        TestServer.ensureStarted();
    }

    @Test
    public void aLessonThatIsOverShowsItsRecordItsTeachersCertificatesAndTakesAComment() {
        // The lesson one week back shows 去评价 while it has no comment.
        CourseItemActivity item = openLesson(1);
        List<String> shown = Screen.texts(item.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("去评价"));
        // Kept to compare with the sum of the record rows below.
        String score = ((TextView) item.findViewById(R.id.tv_course_item_record)).getText().toString();

        // The record: four scores that add up to the lesson's score, and the teacher's advice.
        item.findViewById(R.id.tv_record_detail).performClick();
        RecordActivity record = Screen.open(item);
        ViewGroup rows = record.findViewById(R.id.layout_review);
        int sum = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> row = Screen.texts(rows.getChildAt(i));
            // Each row's second text is its score, parsed as an integer; a non-numeric text fails
            // the test here.
            sum += Integer.parseInt(row.get(1));
        }
        assertEquals(4, rows.getChildCount());
        // The lesson shows the sum followed by 分, the record's grade the bare number.
        assertEquals(sum + "分", score);
        assertEquals(String.valueOf(sum), ((TextView) record.findViewById(R.id.tv_grade)).getText().toString());
        assertFalse(((TextView) record.findViewById(R.id.tv_record_advise)).getText().toString().isEmpty());

        // The teacher's certificates; a picture opens in the full-screen preview with the others of its certificate.
        item.findViewById(R.id.layout_right).performClick();
        TeacherAchievementActivity teacher = Screen.open(item);
        shown = Screen.texts(teacher.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("资格证书", "钢琴教师资格证", "获奖证书", "青年钢琴比赛一等奖")));
        // Child 1 of the certificate layout is the second group, the prizes; its grid holds that
        // certificate's pictures.
        ViewGroup prizes = (ViewGroup) ((ViewGroup) teacher.findViewById(R.id.layout_teacher_cert)).getChildAt(1);
        GridView pictures = prizes.findViewById(R.id.gv_cert);
        // Clicking picture 1 must start the preview at position 1 with only this certificate's two
        // pictures.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        Intent preview = shadowOf(teacher).getNextStartedActivity();
        assertEquals(PhotoPreview.ACTION_PREVIEW, preview.getAction());
        assertEquals(1, preview.getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, -1));
        List<String> photos = preview.getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        assertEquals(2, photos.size());
        assertTrue(photos.get(1), photos.get(1).endsWith("/img/cert_wang_3.png"));

        // A comment: four stars and a text; back on the lesson, the comment stands in place of the button.
        item.findViewById(R.id.btn_to_comment).performClick();
        CourseCommentActivity comment = Screen.open(item);
        ((RatingBar) comment.findViewById(R.id.rb_comment)).setRating(4);
        ((TextView) comment.findViewById(R.id.et_comment)).setText("孩子很喜欢王老师的课");
        comment.findViewById(R.id.btn_to_comment).performClick();
        Screen.settle();
        // Sending closes the form; returnTo brings the lesson back, which then shows the comment
        // text instead of 去评价.
        assertTrue(comment.isFinishing());
        Screen.returnTo(item, comment);
        shown = Screen.texts(item.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("孩子很喜欢王老师的课"));
        assertFalse(shown.toString(), shown.contains("去评价"));
    }

    @Test
    public void aCommentNeedsStarsAndAText() {
        // Uses the lesson two weeks back.
        CourseItemActivity item = openLesson(2);
        item.findViewById(R.id.btn_to_comment).performClick();
        CourseCommentActivity comment = Screen.open(item);
        View send = comment.findViewById(R.id.btn_to_comment);
        // With no stars the send button is not clickable at all.
        assertFalse(send.isClickable());

        ((TextView) comment.findViewById(R.id.et_comment)).setText("  ");
        ((RatingBar) comment.findViewById(R.id.rb_comment)).setRating(3);
        // Three stars make it clickable although the text is only spaces.
        assertTrue(send.isClickable());
        send.performClick();
        Screen.settle();
        // Spaces alone count as no text: a toast, and the form stays open.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
    }

    /**
     * Logs the seeded account in from the My tab and opens, on the calendar of My courses, the seeded lesson of
     * weeksAgo weeks ago (the seeded course's 12 lessons are weekly, the first four weeks before today).
     */
    private static CourseItemActivity openLesson(int weeksAgo) {
        MainActivity main = Account.start();
        Account.logInFromMyTab(main, R.id.layout_my_course, "13800000000", "123456");
        main.findViewById(R.id.layout_my_course).performClick();
        Screen.settle();
        MyCourseActivity courses = Screen.open(main);
        // Days are tapped by their drawn text on the month view.
        View month = ((CircleCalendarView) courses.findViewById(R.id.calendar_course)).monthView;
        Calendar lesson = Calendar.getInstance();
        // Goes back 7 days per week: from the 3rd of a month, one week back falls between the 24th
        // and 27th of the month before.
        lesson.add(Calendar.DAY_OF_MONTH, -7 * weeksAgo);
        // If that day lies in an earlier month, < turns the calendar back one month first;
        // comparing months also catches a December lesson seen in January. Only one step back is
        // taken, enough for one or two weeks.
        if (lesson.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            Screen.tapDrawnText(month, "<");
        }
        Screen.tapDrawnText(month, String.valueOf(lesson.get(Calendar.DAY_OF_MONTH)));
        return Screen.open(courses);
    }
}
