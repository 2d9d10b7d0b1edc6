/*
 * Screen for posting a star rating and a comment text for a course. initViews reads custId,
 * detailId and goodsNo from the launching Intent, creates CommentCoursePresenter, and wires a
 * RatingBar listener that keeps starNum and the submit button's clickable state and background in
 * step. Tapping submit with at least one star builds a JSON body from these values and the trimmed
 * text and passes it to the presenter. onCommentSuccess returns the SUCCESS result code and closes
 * the screen, while onCommentError shows a toast.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.presenter.CommentCoursePresenter;
import com.evviria.evviria.view.contract.CommentCourseView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 *
 * @description 发表评论
 */
public class CourseCommentActivity extends BaseActivity implements View.OnClickListener, CommentCourseView {
    private CommentCoursePresenter commentPresenter;
    private String custId;
    private String detailId;
    private String goodsNo;
    /**
     * Whole stars taken from the RatingBar; it stays 0 until the user rates, and submitting is
     * blocked while it is 0.
     */
    private int starNum=0;

    /** 返回 通用title栏的imagebbutton*/
    @BindView(R.id.imgbtn_comment_back)
    ImageButton imgbtnCommentBack;
    /** 点击整个返回布局*/
    @BindView(R.id.layout_comment_back)
    LinearLayout layoutCommentBack;

    @BindView(R.id.rb_comment)
    RatingBar rbComment;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.btn_to_comment)
    Button btnToComment;
    private final String TAG = CourseCommentActivity.class.getSimpleName();


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // No break: the back layout changes the arrow image and then falls into the next case,
            // which finishes the screen.
            case R.id.layout_comment_back:
                imgbtnCommentBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_comment_back:
                finish();
                break;
            case R.id.btn_to_comment://发表评论

                // The text is trimmed but not required, so an empty comment is still sent along
                // with the rating.
                String commentText = etComment.getText().toString().trim();

                if (starNum > 0) {
                    Map<String,String> params=new HashMap<>();
                    params.put("custId",custId);
                    params.put("origin","002002");
                    params.put("detailId",detailId);
                    params.put("goodsNo",goodsNo);
                    params.put("commentText",commentText);
                    // The star count is sent as a string, e.g. 4 becomes "4".
                    params.put("starNum",starNum+"");
                    Log.d(TAG, "onClick:"+params.toString());

                    RequestBody requestBody = RequestBody.create(Constants.jsonMediaType,
                            JSON.toJSONString(params));

                    commentPresenter.loadCommentCourse(requestBody);
                } else if(starNum==0) {
                    Toast.makeText(this, "请打分", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCommentSuccess(ResetEntity resetEntity) {
        Log.d(TAG, "onCommentSuccess:"+resetEntity.toString());
        // The caller receives Constants.StatusCode.SUCCESS as the result code before this screen
        // closes.
        setResult(Constants.StatusCode.SUCCESS);//带标识的结果码
        finish();
    }

    @Override
    public void onCommentError(String errorMsg) {

        if(!TextUtils.isEmpty(errorMsg)){
            Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initViews() {
        Intent intent=getIntent();
        custId=intent.getStringExtra("custId");
        detailId = intent.getStringExtra("detailId");
        goodsNo = intent.getStringExtra("goodsNo");

        commentPresenter=new CommentCoursePresenter(this);
        rbComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates half stars, e.g. 3.5 gives 3 and 0.5 gives 0, which disables
                // the button again.
                starNum= (int) rating;
                if (starNum == 0) {
                    btnToComment.setClickable(false);
                    btnToComment.setBackgroundResource(R.drawable.btn_dl);//不可用
                } else {
                    btnToComment.setClickable(true);//可用
                    btnToComment.setBackgroundResource(R.drawable.btn_dl_red);//设置红色按钮
                }
            }
        });
        imgbtnCommentBack.setOnClickListener(this);
        layoutCommentBack.setOnClickListener(this);
        btnToComment.setOnClickListener(this);
        // Starts unclickable so nothing can be submitted before the first rating change.
        btnToComment.setClickable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_comment;
    }
}
