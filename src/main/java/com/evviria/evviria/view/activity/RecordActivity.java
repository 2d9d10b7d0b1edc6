/*
 * Shows a course record screen whose data comes through RecordPresenter and comes back through the
 * RecordView callbacks. initViews builds a JSON request from two intent extras plus a fixed origin
 * value, and the presenter then calls showReviewResult or showMessage. showReviewResult adds one
 * inflated row per list item to layoutReview, then sets the total score and the suggestion text.
 * The view fields carry BindView ids, and RecordActivity_ViewBinding fills them. Both back
 * controls close the screen.
 */
package com.evviria.evviria.view.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.RecordEntity;
import com.evviria.evviria.presenter.RecordPresenter;
import com.evviria.evviria.view.contract.RecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RecordActivity extends BaseActivity implements View.OnClickListener, RecordView {
    private final String tag = RecordActivity.class.getSimpleName();

    @BindView(R.id.imgbtn_course_record_back)
    ImageButton imgbtnCourseRecordBack;
    @BindView(R.id.layout_course_record_back)
    LinearLayout layoutCourseRecordBack;
    @BindView(R.id.tv_record_advise)
    TextView tvRecordAdvise;
    /**
     * Container for the per-item rows; nothing in this class clears it, so each successful result
     * appends rows after any already shown.
     */
    @BindView(R.id.layout_review)
    LinearLayout layoutReview;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    @Override
    public void showReviewResult(RecordEntity result) {
        // Any exception, such as a null return object, list or review, is printed and a failure
        // toast is shown; rows added before it stay on screen and the score is left unset.
        try {
            // The success branch runs only when the status code equals
            // Constants.StatusCode.SUCCESS; any other code shows a toast instead.
            if (result.getStatusCode()==Constants.StatusCode.SUCCESS) {
                List<RecordEntity.ReturnObjBean.ListBean> list=result.getReturnObj().getList();
                Log.d(tag, "queryReviewSuccess: "+list.size());
                // An empty list adds no rows but still goes on to set the score and the
                // suggestion.
                if (list.size() != 0) {
                    // rows alternate between the gray and the white layout
                    for (int i = 0; i < list.size(); i++) {
                        String name=list.get(i).getConfigName();
                        String grade=list.get(i).getScore();
                        // For example, i=0 and i=2 use the gray layout and i=1 uses the white one;
                        // each layout has its own pair of text ids.
                        if (i % 2 == 0) {
                            View view = getLayoutInflater().inflate(R.layout.course_review_gray, null);
                            TextView tv_review = (TextView) view.findViewById(R.id.tv_review_gray);
                            TextView tv_grade = (TextView) view.findViewById(R.id.tv_grade_gray);
                            tv_review.setText(name);
                            tv_grade.setText(grade);
                            layoutReview.addView(view);
                        } else {
                            View view = getLayoutInflater().inflate(R.layout.course_review_white, null);
                            TextView tv_review = (TextView) view.findViewById(R.id.tv_review_white);
                            TextView tv_grade = (TextView) view.findViewById(R.id.tv_grade_white);
                            tv_review.setText(name);
                            tv_grade.setText(grade);
                            layoutReview.addView(view);
                        }
                    }
                }
                // The review object is read even when the list is empty, so a missing review
                // throws and ends in the failure toast.
                String suggest=result.getReturnObj().getReview().getSuggest();
                String score=result.getReturnObj().getReview().getTotalScore();
                tvGrade.setText(score);
                tvRecordAdvise.setText(suggest);
            } else {
                // The message comes from the return object, so a failure response without one
                // throws and falls back to the generic toast.
                String msg = result.getReturnObj().getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_course_record_back:
                imgbtnCourseRecordBack.setBackgroundResource(R.drawable.arrow);
                // falls through to close the screen
            case R.id.imgbtn_course_record_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        // Either extra may be null when the starting intent lacks it; the null is still put into
        // the map.
        String custId = getIntent().getStringExtra("custId");
        String detailId = getIntent().getStringExtra("detailId");
        Map<String, Object> map = new HashMap<>();
        map.put("custId", custId);
        map.put("detailId", detailId);
        map.put("origin", "002002");
        // The JSON keys follow HashMap iteration order, not insertion order, e.g.
        // {"detailId":…,"custId":…,"origin":"002002"} in any order.
        RequestBody requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(map));
        // The presenter is created per call and not kept in a field; the request starts before the
        // click listeners are set.
        new RecordPresenter(this).requestRecords(requestBody);
        imgbtnCourseRecordBack.setOnClickListener(this);
        layoutCourseRecordBack.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }
}
