/*
 * Fragment that shows a tab bar over a ViewPager with two child pages: a picture-and-text details
 * page and a reviews page. onCreateView inflates the layout, keeps the tab and pager views, and
 * sizes the pager to the screen height minus 200dp. setupViewPager then fills the pager and links
 * the tabs, so it must run after onCreateView has set those views.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evviria.evviria.R;
import com.evviria.evviria.view.fragment.AppraiseFragment;
import com.evviria.evviria.view.fragment.PicDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class RightFragment extends Fragment {
    private android.support.design.widget.TabLayout tabLayout;
    private android.support.v4.view.ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Converts dp to pixels using the display density and adds 0.5 to round to the nearest pixel;
     * for example, 200dp at density 3.0 gives 600.5, which is cast to 600.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.right_fragment,container,false);
        viewPager=(ViewPager) view.findViewById(R.id.course_activity_viewpager);
        tabLayout=(TabLayout) view.findViewById(R.id.course_activity_tbl);
        // 初始化获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenw = dm.widthPixels;
        int screenh = dm.heightPixels;

        // 动态设置ViewPager的高度
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        int vpLayoutHeight = dp2px(getContext(), 200);
        Log.d("9999", "转化之后的-------------" + vpLayoutHeight);
        // Example: on a screen 1920 pixels high at density 3.0, the pager gets 1920 - 600 = 1320
        // pixels.
        params.height = screenh - vpLayoutHeight;
        viewPager.setLayoutParams(params);
        return view;
    }
    public void setupViewPager() {

        fragments = new ArrayList<>();
        fragments.add(new PicDetailsFragment());
        fragments.add(new AppraiseFragment());

        // Uses the child fragment manager because the pages are nested inside this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(tabPagerAdapter);

        //将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);

    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles pair with the fragments list by index, so both must keep the same order and
         * length.
         */
        private String[] titles = new String[]{"图文详情","评价"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
