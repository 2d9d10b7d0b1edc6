/*
 * Shows three tabs in a ViewPager, each a MyBonusFragment built with the customer id and type "1",
 * "2" or "3". The tab strip takes its labels from BonusPagerAdapter, which reads the three static
 * title strings when it is created. The exchange text opens BonusExchangeActivity for a result. A
 * StatusCode.SUCCESS reply brings the first tab back into view, or calls setUserVisibleHint(true)
 * on its fragment when that tab is already showing. The adapter is held in a static field that
 * onDestroy clears.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.view.fragment.MyBonusFragment;

import java.util.ArrayList;
import java.util.List;

//我的奖券
public class MyBonusActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.imgbtn_my_bonus_back)
    ImageButton imgbtnMyBonusBack;
    @BindView(R.id.layout_my_bonus_back)
    LinearLayout layoutMyBonusBack;
    @BindView(R.id.tv_my_bonus_exchange)
    TextView tvMyBonusExchange;
    @BindView(R.id.tbl_my_bonus)
    TabLayout tblMyBonus;
    @BindView(R.id.vp_my_bonus)
    ViewPager vpMyBonus;
    /**
     * Static, so it outlives this activity. onDestroy clears it only while it is still the adapter
     * on this pager, which leaves one set by a newer instance in place.
     */
    public static BonusPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    private Intent intent;
    private String custId;
    /**
     * BonusPagerAdapter copies these three references into its titles array when built, so
     * assigning a new string here later does not change an adapter that already exists.
     */
    public static String unusedTitle = "未使用(0)";
    public static String usedTitle = "已使用(0)";
    public static String expiredTitle = "已过期(0)";

    /**
     * Sent with the exchange screen's request and matched by case 0 in onActivityResult.
     */
    private final int requestCode = 0;
    private final String tag = MyBonusActivity.class.getSimpleName();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // On a StatusCode.SUCCESS result: on tab 0, the first fragment gets setUserVisibleHint(true); on any other
                // tab, the pager switches to tab 0 instead.
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    int vpCurrentItem = vpMyBonus.getCurrentItem();
                    if (vpCurrentItem == 0) {
                        fragments.get(0).setUserVisibleHint(true);
                    } else {
                        vpMyBonus.setCurrentItem(0);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_my_bonus_back:
                // No break: the layout case changes the arrow image and then falls through to
                // finish().
                imgbtnMyBonusBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_my_bonus_back:
                finish();
                break;
            case R.id.tv_my_bonus_exchange:
                intent = new Intent(this, BonusExchangeActivity.class);
                intent.putExtra("custId", custId);
                // The reply comes back to onActivityResult with requestCode 0.
                startActivityForResult(intent, requestCode);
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (vpMyBonus != null && vpMyBonus.getAdapter() == pagerAdapter) {
            pagerAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        intent = getIntent();
        custId = intent.getStringExtra("custId");

        fragments = new ArrayList<>();

        // List order sets tab order: index 0 pairs with titles[0] and is the page onActivityResult
        // returns to.
        fragments.add(MyBonusFragment.newInstance(custId, "1"));
        fragments.add(MyBonusFragment.newInstance(custId, "2"));
        fragments.add(MyBonusFragment.newInstance(custId, "3"));
        // Built after the fragments list is filled, since getCount and getItem read that list.
        pagerAdapter = new BonusPagerAdapter(getSupportFragmentManager());
        vpMyBonus.setAdapter(pagerAdapter);
        vpMyBonus.addOnPageChangeListener(this);
        tblMyBonus.setupWithViewPager(vpMyBonus);
        imgbtnMyBonusBack.setOnClickListener(this);
        layoutMyBonusBack.setOnClickListener(this);
        tvMyBonusExchange.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bouns;
    }

    public class BonusPagerAdapter extends FragmentPagerAdapter {
        public String[] titles = {unusedTitle, usedTitle, expiredTitle};

        public BonusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past the list give null instead of throwing.
            if (fragments.size() > position) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed directly; getCount is 3 here, matching the three titles.
            return titles[position];
        }
    }
}
