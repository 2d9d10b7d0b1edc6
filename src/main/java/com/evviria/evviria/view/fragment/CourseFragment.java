/*
 * Hosts a two-tab pager of course lists, a back button and a shopping-cart button with a badge
 * showing the item count. initData sets up the pager and tabs, exposes the pager and badge through
 * static fields, and queries the cart for the stored custId; onShoppingCar then updates the badge.
 * The cart button opens the cart when logged in and the login screen otherwise. onActivityResult
 * refreshes the badge from the returned count or queries again after a login. After initData,
 * setUserVisibleHint passes visibility to the current child page and queries the cart again.
 */
package com.evviria.evviria.view.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.presenter.ShoppingCartPresenter;
import com.evviria.evviria.presenter.CourseTeamPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.RadioFragmentSwitcher;
import com.evviria.evviria.view.contract.CourseTeamCallback;
import com.evviria.evviria.view.contract.ShoppingCarCallback;
import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MyClassActivity;
import com.evviria.evviria.view.activity.MyShoppingCarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseFragment extends BaseFragment implements ViewPager.OnPageChangeListener, CourseTeamCallback, ShoppingCarCallback {

    @BindView(R.id.tbl_course)
    TabLayout tblCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.fragment_back_layout)
    RelativeLayout back;
    @BindView(R.id.goShoppingCar)
    ImageButton goShoppingCar;
    @BindView(R.id.car_num)
    TextView car_num;

    private ShoppingCartPresenter shoppingCarPresenter;
    private CourseTeamPresenter coursePresenter;

    private RequestBody requestBody;

    private int pendingStatus = 0;

    /**
     * Request code for the login screen. It keeps that result apart from the cart screen, which
     * uses request code 2.
     */
    private final int loginRequestCode = 582;

    private List<Fragment> fragments;
    private List<MyGoShoppingCarBeans.ReturnObjBean> shoppingCarList;
    /**
     * Holds custId and origin. custId is replaced in place before each request body is rebuilt.
     */
    private Map<String, String> requestParams;
    private Map<String, ?> loginInfo;

    /**
     * Static, so other classes can reach the pager and badge. They point to the views of the last
     * instance that ran initData, and are null once that instance's view is destroyed.
     */
    static ViewPager coursePager;
    static TextView carNumView;
    /**
     * Starts true and is set false at the end of initData, so setUserVisibleHint does its work
     * only after setup.
     */
    private boolean initialized = true;
    /**
     * Starts true. The logged-out branch of setUserVisibleHint queries only while it is true and
     * sets it false; onShoppingCar sets it true again. This allows at most one logged-out query
     * between responses.
     */
    private boolean shoppingCarLoaded = true;

    public boolean visibleHint = false;

    public static TextView getCarNumView() {
        return carNumView;
    }

    public CourseFragment() {
    }

    @Override
    public BasePresenter createPresenter() {
        return createCoursePresenter();
    }

    private final String logTag = CourseFragment.class.getSimpleName();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView() {
        // Assumes the host activity is a MyClassActivity and opens the page index that activity
        // supplies.
        vpCourse.setCurrentItem(((MyClassActivity) getActivity()).getNum());
    }

    @Override
    protected void initData() {
        // Publishes this instance's views through the static fields; onDestroyView clears them
        // again.
        coursePager = vpCourse;
        carNumView = car_num;
        // Page order is fixed: index 0 is the team list and index 1 the single list, matching the
        // adapter's titles by index.
        fragments = new ArrayList<>();
        fragments.add(new CourseTeamFragment());
        fragments.add(new CourseSingleFragment());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        shoppingCarList = new ArrayList<>();
        requestParams = new HashMap<>();
        loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        // Concatenating with "" turns a missing custId into the text "null".
        requestParams.put("custId", loginInfo.get("custId") + "");
        requestParams.put("origin", "002002");

        shoppingCarPresenter = new ShoppingCartPresenter(this);

        Log.d(logTag, "initView: " + requestParams.toString());

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(requestParams));
        shoppingCarPresenter.queryShoppingCart(requestBody);

        // Set after the first cart query has been sent, so later visibility changes send their own
        // queries.
        initialized = false;

        CoursePagerAdapter pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
        vpCourse.setAdapter(pagerAdapter);
        vpCourse.addOnPageChangeListener(this);
        tblCourse.setupWithViewPager(vpCourse);

        goShoppingCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(loginInfo.get("isLogin"))) {
                    Intent intent = new Intent(getActivity(), MyShoppingCarActivity.class);
                    // Request code 2 marks the cart screen; onActivityResult reads its returned
                    // count.
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, loginRequestCode);
                }

            }
        });
    }


    public CourseTeamPresenter createCoursePresenter() {
        coursePresenter = new CourseTeamPresenter(this);
        return coursePresenter;
    }

    @Override
    public void onDestroyView() {
        // Clears a static only if it still points to this instance's view, so a newer instance's
        // views stay published.
        if (coursePager == vpCourse) {
            coursePager = null;
        }
        if (carNumView == car_num) {
            carNumView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从购物车返回
        if (requestCode == 2) {
            if (resultCode == getActivity().RESULT_OK) {
                // Assumes the result carries a "car_num" extra. "0" hides the badge; any other
                // value, for example "3", is shown as is.
                if (data.getStringExtra("car_num").equals("0")) {
                    car_num.setVisibility(View.GONE);
                } else {
                    car_num.setVisibility(View.VISIBLE);
                    car_num.setText(data.getStringExtra("car_num"));
                }
            }
        }
        //某个界面登录回到这里
        if (requestCode == loginRequestCode && resultCode == Constants.StatusCode.SUCCESS) {
            loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
            Log.d(logTag, "onActivityResult: " + loginInfo.toString());
            this.requestParams.put("custId", loginInfo.get("custId") + "");
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    JSON.toJSONString(this.requestParams));
            shoppingCarPresenter.queryShoppingCart(requestBody);
        } else if (requestCode == 2 && resultCode == 10001) {
            // A cart result of 10001 with "111" in extra "ONE" switches the radio selection and
            // closes the activity; any other value queries the cart again with the current body.
            if ("111".equals(data.getStringExtra("ONE"))) {
                RadioFragmentSwitcher.checkRadioButton(0, 0);
                Log.d("7777", "购物车-----------");
                ((MyClassActivity) getActivity()).closeActivity();

            } else {
                Log.d("7777", "走进来-----------");
                shoppingCarPresenter.queryShoppingCart(requestBody);
            }
        }
    }

    //接口返回数据
    @Override
    public void onCourseTeam(CourseTeamBeans bean) {
    }

    @Override
    public void onShoppingCar(MyGoShoppingCarBeans bean) {
        // Marks the response as received so the logged-out branch may query again.
        shoppingCarLoaded = true;
        Log.d(logTag + "query", bean.toString());
        shoppingCarList.clear();
        shoppingCarList.addAll(bean.getReturnObj());
        // The badge shows the number of returned entries; for example, two entries show "2", and
        // none hides it.
        if (shoppingCarList.size() == 0) {
            car_num.setVisibility(View.GONE);
        } else {
            car_num.setVisibility(View.VISIBLE);
            car_num.setText(shoppingCarList.size() + "");
        }
    }

    public void setHintVisible(boolean hint) {
        visibleHint = hint;
    }

    //接口调用失败回调，显示失败原因
    @Override
    public void onCourseTeamError(String result) {
        Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Serves the pages from the fragments list and their titles from a parallel array with the
     * same index order. It reports zero pages while fragments is null.
     */
    class CoursePagerAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"小组课", "一对一"};

        public CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        Log.d("9999", "CourseFragment-----000-----");
        Log.d("7777", "CourseFragment-----000-----");
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            Log.d("9999", "CourseFragment-----111-----");
            Log.d("7777", "CourseFragment-----111-----");

            if (!initialized) {
                Log.d("9999", "CourseFragment-----222-----");
                Log.d("7777", "CourseFragment-----222-----");
                // Stays null if reading preferences fails, and then neither query branch runs.
                String loginFlag = null;
                try {
                    loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
                    loginFlag = (String) loginInfo.get("isLogin");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passes the visible state on to the child on the current page.
                int currentPager = vpCourse.getCurrentItem();
                (fragments.get(currentPager)).setUserVisibleHint(true);

                // When logged in, the cart is always queried again; when logged out ("0"), only if
                // the last response has arrived; any other value sends no query.
                if ("1".equals(loginFlag)) {
                    Log.d(logTag, "setUserVisibleHint:1 " + loginInfo.toString());
                    requestParams.put("custId", "" + loginInfo.get("custId"));
                    requestBody = RequestBody.create(Constants.jsonMediaType,
                            JSON.toJSONString(requestParams));
                    shoppingCarPresenter.queryShoppingCart(requestBody);
                } else if ("0".equals(loginFlag)) {
                    Log.d(logTag, "setUserVisibleHint:0 ");
                    if (shoppingCarLoaded) {
                        shoppingCarLoaded = false;
                        Log.d(logTag, "setUserVisibleHint:0.1 ");
                        requestParams.put("custId", "" + loginInfo.get("custId"));
                        requestBody = RequestBody.create(
                                Constants.jsonMediaType,
                                JSON.toJSONString(requestParams));
                        shoppingCarPresenter.queryShoppingCart(requestBody);
                    }
                }
            }

        } else {
            Log.d(logTag, "InVisibleHint: ");
        }
    }


}
