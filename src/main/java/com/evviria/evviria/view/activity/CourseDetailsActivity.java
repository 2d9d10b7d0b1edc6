package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.utils.PrefsHelper;

/**
 * 课程详情: LeftFragment shows the course whose id comes in the "str" extra, RightFragment its
 * picture details and reviews (goods number from the "number" extra). Its two buttons open the
 * booking screen of the course's kind (type 1 adds to the cart, 0 buys now), after a login if
 * needed; a login is reported back with 800 and a paid booking with 10002, as the callers expect.
 */
public class CourseDetailsActivity extends BaseActivity {

    private final int requestLogin = 1;
    private final int requestBooking = 2;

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
        rightFragment = (RightFragment) getSupportFragmentManager().findFragmentById(R.id.course_details_right);
        if (rightFragment == null) {
            rightFragment = new RightFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.course_details_left, new LeftFragment());
            transaction.add(R.id.course_details_right, rightFragment);
            transaction.commit();
        }
        findViewById(R.id.course_details_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                book(1);
            }
        });
        findViewById(R.id.course_details_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                book(0);
            }
        });
    }

    /**
     * Opens MySmallaGroupDoorActivity for a group course (C02), MyOneToOneDetailsActivity for any
     * other, with the details LeftFragment loaded. Does nothing before they have arrived.
     */
    private void book(int type) {
        if (!"1".equals(PrefsHelper.getInstance().getAllPreferences(this, "login").get("isLogin"))) {
            startActivityForResult(new Intent(this, LoginActivity.class), requestLogin);
        } else if (detailsBundle != null) {
            Intent intent = new Intent(this, "C02".equals(detailsBundle.getString("categoryId"))
                    ? MySmallaGroupDoorActivity.class : MyOneToOneDetailsActivity.class);
            intent.putExtra("number", getGoodsNo());
            intent.putExtra("title", detailsBundle.getString("title"));
            intent.putExtra("price", detailsBundle.getString("price"));
            intent.putExtra("marketPrice", detailsBundle.getString("marketPrice"));
            intent.putExtra("classtype", detailsBundle.getString("classType"));
            intent.putExtra("title_name", detailsBundle.getString("className"));
            intent.putExtra("url", getIntent().getStringExtra("pic"));
            intent.putExtra("goodsStyle", getIntent().getStringExtra("goodsStyle"));
            intent.putExtra("buyStatus", getIntent().getStringExtra("buyStatus"));
            intent.putExtra("type", type);
            startActivityForResult(intent, requestBooking);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestLogin && resultCode == Constants.StatusCode.SUCCESS) {
            setResult(Constants.StatusCode.SUCCESS);
        } else if (requestCode == requestBooking && resultCode == 10002) {
            Intent intent = new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));
            setResult(10002, intent);
            finish();
        }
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
