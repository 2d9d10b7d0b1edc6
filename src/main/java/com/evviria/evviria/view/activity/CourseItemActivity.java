/*
 * Shows the details of one lesson and lets the user move on to related screens. initViews reads
 * the ids from the launching intent and labels the lesson type. It builds one JSON request body
 * and asks MyCoursePresenter to load the lesson. The activity implements CourseItemCallback, so
 * onCourseItem receives the loaded entity and onCourseItemError receives a failure message.
 * onCourseItem fills the text views and keeps detailId, goodsNo and teacherId for onClick to pass
 * to other screens. applyStatus then decides which sections are visible. The same request body is
 * sent again when the comment screen reports success.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.CourseItemEntity;
import com.evviria.evviria.presenter.MyCoursePresenter;
import com.evviria.evviria.view.contract.CourseItemCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 课程详情
 */
public class CourseItemActivity extends BaseActivity implements View.OnClickListener, CourseItemCallback {

    @BindView(R.id.imgbtn_course_item_back)
    ImageButton imgbtnCourseItemBack;
    @BindView(R.id.tv_course_item_date)
    TextView tvCourseItemDate;
    @BindView(R.id.tv_course_item_time)
    TextView tvCourseItemTime;
    @BindView(R.id.tv_course_item_goods)
    TextView tvCourseItemGoods;
    @BindView(R.id.tv_course_item_pos)
    TextView tvCourseItemPos;
    @BindView(R.id.tv_course_item_door)
    TextView tvCourseItemDoor;
    @BindView(R.id.tv_course_item_type)
    TextView tvCourseItemType;
    @BindView(R.id.tv_course_item_teacher)
    TextView tvCourseItemTeacher;
    @BindView(R.id.tv_course_item_content)
    TextView tvCourseItemContent;
    @BindView(R.id.tv_course_item_work)
    TextView tvCourseItemWork;
    @BindView(R.id.tv_course_item_comment)
    TextView tvCourseItemComment;
    @BindView(R.id.btn_to_comment)
    Button btnToComment;
    @BindView(R.id.layout_course_item_back)
    LinearLayout layoutCourseItemBack;
    @BindView(R.id.layout_work)
    LinearLayout layoutWork;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_course_item_record)
    TextView tvCourseItemRecord;
    @BindView(R.id.tv_record_detail)
    TextView tvRecordDetail;
    @BindView(R.id.layout_record)
    RelativeLayout layoutRecord;
    @BindView(R.id.tv_course_item_stu)
    TextView tvCourseItemStu;
    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;
    @BindView(R.id.teacher_comment)
    LinearLayout teacherComment;
    @BindView(R.id.layout_flower)
    LinearLayout layoutFlower;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    /**
     * Created in initViews before the first load; onActivityResult uses it again for a reload, so
     * it must exist before any result arrives.
     */
    private MyCoursePresenter presenter;
    /**
     * Built once from the intent's values; a reload therefore sends the intent's detailId, even
     * after onCourseItem replaces the detailId field with the server's value.
     */
    private RequestBody requestBody;

    /**
     * custId and familyId come only from the intent; detailId starts from the intent and is then
     * replaced by each loaded response.
     */
    private String custId;
    private String detailId;
    private String familyId;
    private String categoryId;
    /**
     * teacherId and goodsNo are set only in onCourseItem, so they stay null until a load succeeds.
     */
    private String teacherId;
    private String goodsNo;

    /**
     * Must match the literal 2048 case in onActivityResult; changing one without the other stops
     * the reload after commenting.
     */
    private final int requestCode = 2048;
    private final String tag = CourseItemActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_item;
    }

    @Override
    public void initViews() {

        // getStringExtra gives null for an absent extra, and these values go into the request map
        // unchanged.
        custId = getIntent().getStringExtra("custId");
        detailId = getIntent().getStringExtra("detailId");
        familyId = getIntent().getStringExtra("familyId");
        categoryId = getIntent().getStringExtra("categoryId");
        // Only "C02" and "C01" get a label; any other or empty categoryId leaves the type view as
        // the layout set it.
        if (!TextUtils.isEmpty(categoryId)) {
            if ("C02".equals(categoryId)) {
                tvCourseItemType.setText("小组课");
            } else if ("C01".equals(categoryId)) {
                tvCourseItemType.setText("一对一");
            }
        }

        presenter = new MyCoursePresenter(this);
        Map<String, String> map = new HashMap<>();
        map.put("detailId", detailId);
        map.put("familyId", familyId);
        map.put("custId", custId);
        // The origin value is fixed and sent with every request.
        map.put("origin", "002002");
        Log.d(tag, "initView: " + map.toString());
        // JSON.toJSONString turns the map into a JSON object, and the body is typed with
        // Constants.jsonMediaType.
        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(map));
        presenter.loadCourseItems(requestBody);

        // Both back controls, the teacher area, the record link and the comment button all use the
        // shared onClick below.
        imgbtnCourseItemBack.setOnClickListener(this);
        layoutCourseItemBack.setOnClickListener(this);
        layoutRight.setOnClickListener(this);
        tvRecordDetail.setOnClickListener(this);
        btnToComment.setOnClickListener(this);
    }

    @Override
    public void onCourseItem(CourseItemEntity courseItemEntity) {
        // classDate is expected as three dash-separated parts, year-month-day; only parts 1 and 2
        // are shown, so the year is dropped.
        String[] date = courseItemEntity.getReturnObj().getClassDate().split("-");
        String startTime = courseItemEntity.getReturnObj().getStartTime();
        String endTime = courseItemEntity.getReturnObj().getEndTime();
        String teacherName = courseItemEntity.getReturnObj().getTeacherName();
        String goodsName = courseItemEntity.getReturnObj().getGoodsName();
        String teachingPlaceName = courseItemEntity.getReturnObj().getTeachingPlaceName();
        String orgName = courseItemEntity.getReturnObj().getOrgName();
        String familyName = courseItemEntity.getReturnObj().getFamilyName();
        String studentStatus = courseItemEntity.getReturnObj().getStudentStatus();
        String exercisesText = courseItemEntity.getReturnObj().getExercisesText();
        String commentText = courseItemEntity.getReturnObj().getCommentText();
        String goodsDesc = courseItemEntity.getReturnObj().getGoodsDesc();
        String totalScore = courseItemEntity.getReturnObj().getTotalScore();
        String summary = courseItemEntity.getReturnObj().getSummary();
        String getRedFlower = courseItemEntity.getReturnObj().getGetRedFlower();
        // The server's detailId replaces the intent's value, and the comment and record screens
        // receive it through onClick.
        detailId = courseItemEntity.getReturnObj().getDetailId();
        goodsNo = courseItemEntity.getReturnObj().getGoodsNo();
        teacherId = courseItemEntity.getReturnObj().getTeacherId();
        tvCourseItemDate.setText(date[1] + "-" + date[2]);
        // startTime and endTime are whole hours with ":00" appended: "9" and "10" display as
        // "9:00-10:00".
        tvCourseItemTime.setText(startTime + ":00-" + endTime + ":00");
        tvCourseItemGoods.setText(goodsName);
        tvCourseItemTeacher.setText(teacherName);
        tvCourseItemStu.setText(familyName);
        tvCourseItemPos.setText(teachingPlaceName);
        tvCourseItemDoor.setText(orgName);
        // The status-driven section layout is applied after the basic fields are filled.
        applyStatus(studentStatus, exercisesText, commentText, goodsDesc, totalScore, summary, getRedFlower);
        Log.d(tag, "onQueryItemSuccess:" + courseItemEntity.getReturnObj().toString());
    }

    @Override
    public void onCourseItemError(String msg) {
        // A null or empty message shows no toast, so the screen keeps whatever it last displayed.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(CourseItemActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 2048:
                // This reloads only when CourseCommentActivity returns
                // Constants.StatusCode.SUCCESS. Any other result, including a plain back, keeps
                // the shown data. The requestCode parameter shadows the field of the same name.
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    presenter.loadCourseItems(requestBody);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A single handler serves five views, switching on the clicked view's id.
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_right:
                // Passes teacherId from the last successful load, which is null if no load has
                // completed.
                intent = new Intent(CourseItemActivity.this, TeacherAchievementActivity.class);
                intent.putExtra("custId", custId);
                intent.putExtra("teacherId", teacherId);
                startActivity(intent);
                break;
            case R.id.layout_course_item_back:
                // This changes the arrow icon and then finishes through the next case, because
                // there is no break here.
                imgbtnCourseItemBack.setBackgroundResource(R.drawable.arrow);
                // falls through to finish()
            case R.id.imgbtn_course_item_back:
                finish();
                break;
            case R.id.btn_to_comment:
                // Opened for a result so that onActivityResult can reload the lesson once a
                // comment is saved.
                intent = new Intent(CourseItemActivity.this, CourseCommentActivity.class);
                intent.putExtra("custId", custId);
                intent.putExtra("detailId", detailId);
                intent.putExtra("goodsNo", goodsNo);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_record_detail:
                // The record screen gets the custId and the server-side detailId.
                intent = new Intent(CourseItemActivity.this, RecordActivity.class);
                intent.putExtra("custId", custId);
                intent.putExtra("detailId", detailId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets section visibility in two passes. The first pass shows or hides the lesson-content
     * sections by status. The second pass chooses between the comment button and the stored
     * comment. Only statuses "3" and "4" show the content.
     */
    private void applyStatus(String studentStatus, String exercisesText, String commentText, String goodsDesc, String totalScore, String summary, String getRedFlower) {

        // TextUtils.equals accepts null, so a missing status simply falls through to the else
        // branch, which hides everything.
        if (TextUtils.equals("3", studentStatus) || TextUtils.equals("4", studentStatus)) {
            layoutContent.setVisibility(View.VISIBLE);
            layoutWork.setVisibility(View.VISIBLE);
            teacherComment.setVisibility(View.VISIBLE);
            // The score row appears only for "C01" lessons, and categoryId here is the intent's
            // value, not the loaded one.
            if (TextUtils.equals("C01", categoryId)) {
                layoutRecord.setVisibility(View.VISIBLE);
                // A score of "85" shows "85分" with a clickable detail link; an empty score shows
                // no_detail and the link cannot be clicked.
                if (!TextUtils.isEmpty(totalScore)) {
                    tvCourseItemRecord.setText(totalScore + "分");
                    tvRecordDetail.setText(R.string.see_detail);
                    tvRecordDetail.setClickable(true);
                } else {
                    tvRecordDetail.setText(R.string.no_detail);
                    tvRecordDetail.setClickable(false);
                }
            } else {
                layoutRecord.setVisibility(View.GONE);
            }
            // Empty or null content, homework and summary texts each fall back to the placeholder
            // 暂无.
            if (!TextUtils.isEmpty(goodsDesc)) {
                tvCourseItemContent.setText(goodsDesc);
            } else {
                tvCourseItemContent.setText("暂无");
            }
            if (!TextUtils.isEmpty(exercisesText)) {
                tvCourseItemWork.setText(exercisesText);
            } else {
                tvCourseItemWork.setText("暂无");
            }
            if (!TextUtils.isEmpty(summary)) {
                tvTeacherComment.setText(summary);
            } else {
                tvTeacherComment.setText("暂无");
            }
            // A value other than "1" or "0" leaves the flower row as it was from the previous load
            // or the layout.
            if (TextUtils.equals("1", getRedFlower)) {
                layoutFlower.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("0", getRedFlower)) {
                layoutFlower.setVisibility(View.GONE);
            }
        } else {
            layoutRecord.setVisibility(View.GONE);
            layoutContent.setVisibility(View.GONE);
            layoutWork.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);
            teacherComment.setVisibility(View.GONE);
            layoutFlower.setVisibility(View.GONE);
        }
        // This pass runs after the first, so for "3" and "4" it alone decides the comment area,
        // which the first pass leaves untouched. "3" offers the comment button and "4" shows the
        // saved comment instead.
        if ("3".equals(studentStatus)) {
            layoutComment.setVisibility(View.GONE);
            btnToComment.setVisibility(View.VISIBLE);
        } else if ("4".equals(studentStatus)) {
            btnToComment.setVisibility(View.GONE);
            layoutComment.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(commentText)) {
                tvCourseItemComment.setText(commentText);
            } else {
                tvCourseItemComment.setText("暂无");
            }
        } else {
            layoutComment.setVisibility(View.GONE);
            btnToComment.setVisibility(View.GONE);
        }
    }
}
