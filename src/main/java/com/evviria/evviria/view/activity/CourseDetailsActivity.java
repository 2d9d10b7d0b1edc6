package com.evviria.evviria.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

/**
 * 课程详情: LeftFragment shows the course whose id comes in the "str" extra, RightFragment its
 * picture details and reviews (goods number from the "number" extra).
 */
public class CourseDetailsActivity extends BaseActivity {

    private RightFragment rightFragment;
    /**
     * The details LeftFragment parsed from the server; null until they arrive.
     */
    private Bundle detailsBundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initViews() {
        rightFragment = new RightFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.course_details_left, new LeftFragment());
        transaction.add(R.id.course_details_right, rightFragment);
        transaction.commit();
    }

    public String getCourseId() {
        return getIntent().getStringExtra("str");
    }

    public String getGoodsNo() {
        return getIntent().getStringExtra("number");
    }

    /**
     * Called by LeftFragment with the loaded details. The tabs read from them, so they are set up
     * only now.
     */
    public void setDetailsBundle(Bundle bundle) {
        detailsBundle = bundle;
        rightFragment.setupViewPager();
    }

    /**
     * The course's star grade, null when the server gave none.
     */
    public String getGrade() {
        return detailsBundle.getString("startNum");
    }

    /**
     * The picture details page address, "" when the server gave none.
     */
    public String getPicUrl() {
        return detailsBundle.getString("h5Url", "");
    }
}
