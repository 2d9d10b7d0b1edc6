/*
 * Shows two tabs in a ViewPager, a CollectCourseFragment and then a CollectTipsFragment, both
 * given the customer id from the intent. CollectionPagerAdapter serves these fragments from the
 * shared fragments list and labels them from its titles array. When a result with request code
 * 1656 comes back with StatusCode.SUCCESS or 22, the fragment on the current page is given
 * setUserVisibleHint(true). The back controls just finish the activity.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.view.fragment.CollectCourseFragment;
import com.evviria.evviria.view.fragment.CollectTipsFragment;

import java.util.ArrayList;
import java.util.List;

//我的收藏
public class MyCollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.imgbtn_my_collect_back)
    ImageButton imgbtnMyCollectBack;
    @BindView(R.id.layout_my_collect_back)
    LinearLayout layoutMyCollectBack;
    @BindView(R.id.tbl_my_collection)
    TabLayout tblMyCollection;
    @BindView(R.id.vp_my_collection)
    ViewPager vpMyCollection;

    private List<Fragment> fragments;

    private Intent intent;
    private String custId;
    /**
     * Same value as the case label in onActivityResult.
     */
    private final int requestCode = 1656;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("9999", "抓到了数据------------------" + resultCode);
        Log.d("9999", "位置是多少---------------------" + vpMyCollection.getCurrentItem());
        switch (requestCode) {
            case 1656:
                // Results StatusCode.SUCCESS and 22 both call setUserVisibleHint(true) on the fragment of the current page.
                // Any other result is ignored.
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    //刷新当前页的Fragment
                    fragments.get(vpMyCollection.getCurrentItem()).setUserVisibleHint(true);//刷新
                } else if(resultCode==22) {
                    fragments.get(vpMyCollection.getCurrentItem()).setUserVisibleHint(true);//刷新
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_my_collect_back:
                // Falls through to finish() after swapping the arrow image.
                imgbtnMyCollectBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_my_collect_back:
                finish();
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void initViews() {
        intent = getIntent();
        custId = intent.getStringExtra("custId");

        fragments = new ArrayList<>();
        // One Bundle is set as the arguments of both fragments, so both read the same custId.
        Bundle bundle = new Bundle();
        bundle.putString("custId", custId);
        CollectTipsFragment collectTips = new CollectTipsFragment();
        collectTips.setArguments(bundle);
        CollectCourseFragment collectCourse = new CollectCourseFragment();
        collectCourse.setArguments(bundle);
        // Added in the order of the titles array: the course fragment at index 0, the tips
        // fragment at index 1.
        fragments.add(collectCourse);
        fragments.add(collectTips);
        // Created after the list is filled, because getCount and getItem read it.
        CollectionPagerAdapter pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
        vpMyCollection.setAdapter(pagerAdapter);
        vpMyCollection.addOnPageChangeListener(this);
        tblMyCollection.setupWithViewPager(vpMyCollection);
        imgbtnMyCollectBack.setOnClickListener(this);
        layoutMyCollectBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    class CollectionPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"课程", "迪音学堂"};

        public CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // No bounds check; getCount keeps positions within 0 to 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // 0 before initViews builds the list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles has two entries, the same as the fragment count.
            return titles[position];
        }
    }
}
