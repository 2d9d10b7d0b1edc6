/*
 * Shows a customer's orders as five tabbed pages and passes results from screens it opened back to
 * its own caller. initViews reads custId from the launching intent, builds one OrderFragment per
 * order status, and gives the list to OrderPagerAdapter; the TabLayout takes its tabs from that
 * pager. The fragments list is shared by the adapter and onActivityResult, so it has to be built
 * before either one uses it. onActivityResult either refreshes the first two pages after a cancel,
 * or returns a payment result upward with code 100001 and closes. The back image and the back
 * layout both close the screen.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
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
import com.evviria.evviria.view.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.tbl_my_order)
    TabLayout tblMyOrder;
    @BindView(R.id.vp_my_order)
    ViewPager vpMyOrder;
    @BindView(R.id.imgbtn_my_order_back)
    ImageButton imgbtnMyOrderBack;

    @BindView(R.id.layout_my_order_back)
    LinearLayout layoutMyOrderBack;
    // 订单数据源
    private List<Fragment> fragments;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code Constants.StatusCode.SUCCESS is the code MyOrderDetailsActivity returns
        // after a confirmed cancel. Only the first two pages receive setUserVisibleHint(true) here.
        if (requestCode == 3 && resultCode == Constants.StatusCode.SUCCESS) {
            Log.d("9999","MyOrderActivity进来了------取消订单-------");
            fragments.get(0).setUserVisibleHint(true);
            fragments.get(1).setUserVisibleHint(true);

        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            Log.d("9999","MyOrderActivity进来了------直接支付-------");
            Intent intent = new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));
            setResult(100001, intent);
            finish();
        } else if (requestCode == 3 && resultCode == 10003) {
            Log.d("9999","MyOrderActivity进来了------间接支付-------");
            Intent intent = new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));
            setResult(100001, intent);
            finish();
        }
    }

    /**
     * The three page-change callbacks are registered in initViews but do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read with the same position as fragments, so both must keep the same length
         * and order.
         */
        private String[] titles = {"全部订单", "待付款", "已付款", "已取消", "已完成"};

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 until initViews has built the list, so the pager never asks getItem() for a page
            // that does not exist.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void onClick(View v) {
        // The layout case has no break. A tap on it swaps the arrow image and then falls through
        // to finish(), the same as a tap on the image button.
        switch (v.getId()) {
            case R.id.layout_my_order_back:
                imgbtnMyOrderBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_my_order_back:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        // 获得当前用户的数据
        Intent intent = getIntent();
        // getStringExtra returns null when the launcher did not supply custId, and that value is
        // passed unchanged to every fragment.
        String custId = intent.getStringExtra("custId");
        // 生成订单数据源
        fragments = new ArrayList<>();
        // The second argument picks which order status a page lists; "all" fills the first tab.
        fragments.add(OrderFragment.newInstance(custId, "all"));
        fragments.add(OrderFragment.newInstance(custId, "034001"));
        fragments.add(OrderFragment.newInstance(custId, "034002"));
        fragments.add(OrderFragment.newInstance(custId, "034008"));
        fragments.add(OrderFragment.newInstance(custId, "034007"));

        // 创建适配器并初始化
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        vpMyOrder.setAdapter(adapter);
        vpMyOrder.addOnPageChangeListener(this);
        // setupWithViewPager takes its tabs and titles from the pager's adapter, so setAdapter has
        // to run before it.
        tblMyOrder.setupWithViewPager(vpMyOrder);
        //为按钮添加剪听器
        imgbtnMyOrderBack.setOnClickListener(this);
        layoutMyOrderBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
