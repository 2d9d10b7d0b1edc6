/*
 * Shows the signed-in user's courses for one month, either as a marked calendar or as a list, and
 * opens a course's details on tap. Every month change (buttons, calendar scroll or swipe, refresh,
 * login result, becoming visible) writes a zero-padded "year-month" into the shared monthParams
 * map and sends it as JSON through MyCourseListPresenter. onQuerySuccess then replaces courseList,
 * which the adapter shares, and rebuilds calendarInfos for the calendar. Login state is read from
 * the "login" preferences into isLogin and custId. When isLogin is not "1", taps open
 * LoginActivity for a result instead of loading. firstLoad keeps setUserVisibleHint from reloading
 * before initView has built the maps and listeners.
 */
package com.evviria.evviria.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCourseEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.MyCourseListPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.calendar.bean.CalendarInfo;
import com.evviria.evviria.utils.calendar.component.MonthView;
import com.evviria.evviria.utils.calendar.view.CircleCalendarView;
import com.evviria.evviria.view.contract.CalendarView;
import com.evviria.evviria.view.activity.CourseItemActivity;
import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements CalendarView so the presenter can deliver onQuerySuccess and onQueryFailure here.
 */
public class CalendarFragment extends BaseFragment implements View.OnClickListener,CalendarView {
    @BindView(R.id.calendar_course)
    CircleCalendarView calendarCourse;
    @BindView(R.id.tv_course_last)
    TextView tvCourseLast;
    @BindView(R.id.tv_course_date)
    TextView tvCourseDate;
    @BindView(R.id.tv_course_next)
    TextView tvCourseNext;
    @BindView(R.id.tv_view_mode)
    TextView tvViewMode;
    @BindView(R.id.xr_course_list)
    XRecyclerView xrCourseList;
    @BindView(R.id.layout_course_list)
    RelativeLayout layoutCourseList;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.layout_tip)
    LinearLayout layoutTip;
    /**
     * Today's date, taken once in initView. month is 1-based.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Year and month currently shown. The previous and next buttons change them, and the calendar
     * listeners change them only while the calendar is shown. Refresh and reload requests use
     * these values.
     */
    private int displayYear;
    private int displayMonth;
    /**
     * Cleared in initView. setUserVisibleHint reloads only after that, so it never touches views or maps that do
     * not exist yet.
     */
    private boolean firstLoad = true;
    /**
     * Body of every course request. The "month" key is overwritten on each change, while custId
     * and origin are written only on the logged-in paths.
     */
    private Map<String, String> monthParams;
    private Map<String, String> modeParams;
    /**
     * False shows the calendar and true shows the list. onClick toggles it.
     */
    private boolean listMode = false;
    private RequestBody requestBody;
    private MyCourseListPresenter calendarPresenter;
    /**
     * Markers handed to the calendar. onQuerySuccess rebuilds them from each reply.
     */
    private List<CalendarInfo> calendarInfos;
    private CourseListAdapter courseAdapter;
    private List<MyCourseEntity.ReturnObjBean> courseList;
    /**
     * Snapshot of the "login" preferences. onResume re-reads only isLogin, while initView,
     * onActivityResult and setUserVisibleHint also refresh custId.
     */
    private Map<String, ?> userInfo;
    private String custId;
    private String isLogin;
    /**
     * Marker type of the course being converted in onQuerySuccess. It is kept in a field, so an
     * item whose category is neither C01 nor C02 reuses the previous item's value.
     */
    private String statusType;
    /**
     * Request code that onActivityResult matches after LoginActivity returns.
     */
    private final int REQUEST_LOGIN = 291;
    private final String TAG = CalendarFragment.class.getSimpleName();

    public CalendarFragment() {
    }

    /**
     * 切换日历和列表视图
     */
    private void updateViewMode() {
        // Only swaps which views are visible and stores the displayed month; it sends no request.
        // The list-mode empty view depends on courseList, which is still null until initView
        // creates it.
        if (listMode) {
            modeParams.put("mode", "list");
            tvViewMode.setText("日历视图");
            layoutTip.setVisibility(View.GONE);
            calendarCourse.setVisibility(View.GONE);
            layoutCourseList.setVisibility(View.VISIBLE);
            if (courseList != null && courseList.size() > 0) {
                layoutNoData.setVisibility(View.GONE);
            } else {
                layoutNoData.setVisibility(View.VISIBLE);
            }
            // Zero-pads months 1 to 9, so month 3 shows as "-03" and month 11 as "-11".
            if (displayMonth < 10) {
                tvCourseDate.setText(displayYear + "-" + "0" + displayMonth);
            } else {
                tvCourseDate.setText(displayYear + "-" + displayMonth);
            }
        } else {
            modeParams.put("mode", "calendar");
            tvViewMode.setText("列表视图");
            layoutTip.setVisibility(View.VISIBLE);
            calendarCourse.setVisibility(View.VISIBLE);
            layoutCourseList.setVisibility(View.GONE);
        }
        if (displayMonth < 10) {
            monthParams.put("month", displayYear + "-" + "0" + displayMonth);
        } else {
            monthParams.put("month", displayYear + "-" + displayMonth);
        }
    }

    /**
     * 获取实例对象
     */
    public static CalendarFragment newInstance() {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public BasePresenter createPresenter() {
        // The presenter is built through getPresenter, which also stores it in calendarPresenter.
        // Every loadMyCourse call in this class uses that stored field.
        return getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void initView() {
        // Cleared first so that setUserVisibleHint may reload from now on.
        firstLoad = false;
        //获取系统当前的时间
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);         //当前的是年
        month = calendar.get(Calendar.MONTH) + 1;   //获取当前系统月份，0开始，故+1
        day = calendar.get(Calendar.DAY_OF_MONTH);  //当前的天
        displayYear = year;
        displayMonth = month;
        modeParams = new HashMap<>();
        monthParams = new HashMap<>();
        // Any failure while reading preferences or sending the first request is only printed, and
        // the rest of the view setup still runs.
        try {
            userInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
            Log.d(TAG, "initData: " + userInfo.toString());
            custId = (String) userInfo.get("custId");
            isLogin = (String) userInfo.get("isLogin");
            // Only a logged-in user gets custId and origin in the map and a first request for the
            // current month.
            if ("1".equals(isLogin)) {
                monthParams.put("custId", custId);
                if (month < 10) {
                    monthParams.put("month", year + "-" + "0" + month);
                } else {
                    monthParams.put("month", year + "-" + month);
                }
                monthParams.put("origin", "002002");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                Log.i(TAG, "initView1:" + monthParams.toString());
                calendarPresenter.loadMyCourse(requestBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs with listMode false, so this shows the calendar and stores the current month
        // without touching courseList.
        updateViewMode();
        calendarInfos = new ArrayList<>();
        calendarCourse.setCalendarScrollListener(new MonthView.ScrollListener() {
            @Override
            public void onScroll(int y, int m) {
                // The displayed month follows the calendar only while it is on screen, but a
                // request for y-m is sent either way.
                if (calendarCourse.isShown()) {
                    displayYear = y;
                    displayMonth = m;
                }
                if ("1".equals(isLogin)) {
                    if (m < 10) {
                        monthParams.put("month", y + "-" + "0" + m);
                    } else {
                        monthParams.put("month", y + "-" + m);
                    }
                    RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                    Log.i(TAG, "initView3:" + monthParams.toString());
                    calendarPresenter.loadMyCourse(body);
                }
            }
        });
        // Same request path as the scroll listener, for month changes the calendar reports.
        calendarCourse.setMonthListener(new MonthView.MonthListener() {
            @Override
            public void onMonthChanged(int y, int m) {
                if (calendarCourse.isShown()) {
                    displayYear = y;
                    displayMonth = m;
                }
                if ("1".equals(isLogin)) {
                    if (m < 10) {
                        monthParams.put("month", y + "-" + "0" + m);
                    } else {
                        monthParams.put("month", y + "-" + m);
                    }
                    RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                    Log.i(TAG, "initView2:" + monthParams.toString());
                    calendarPresenter.loadMyCourse(body);
                }
            }
        });
        calendarCourse.setDateClick(new MonthView.DateClickListener() {
            @Override
            public void onDateClick(int y, int m, int d) {
                // Looks for the first loaded course whose day number equals the tapped day. It
                // compares only the third dash-separated part of classDate, so year and month are
                // not checked.
                if ("1".equals(isLogin)) {
                    String detailId = null;
                    String familyId = null;
                    String categoryId = null;
                    // A null classDate, a date with fewer than three parts or a non-numeric day
                    // throws here. The exception is printed, the ids stay null, and the "no course
                    // today" toast is shown.
                    try {
                        //思路：先遍历查找对应的数值，再根据数字显示详情信息
                        for (int i = 0; i < courseList.size(); i++) {
                            String classDate = courseList.get(i).getClassDate();
                            String[] classStamp = classDate.split("-");
                            int classDay = Integer.parseInt(classStamp[2]);
                            if (d == classDay) {
                                detailId = courseList.get(i).getDetailId();
                                categoryId = courseList.get(i).getCategoryId();
                                familyId = courseList.get(i).getFamilyId();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A course is opened only when both detailId and categoryId were found.
                    // familyId may be null.
                    if (!TextUtils.isEmpty(detailId) && !TextUtils.isEmpty(categoryId)) {
                        Intent intent = new Intent(getActivity(), CourseItemActivity.class);
                        intent.putExtra("custId", custId);
                        intent.putExtra("detailId", detailId);
                        intent.putExtra("categoryId", categoryId);
                        intent.putExtra("familyId", familyId);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "今天没有课程，看点其他的吧~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A logged-out user is sent to LoginActivity, and onActivityResult reloads if
                    // the login succeeded.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                }
            }
        });
        // Created once and shared with the adapter. onQuerySuccess and setUserVisibleHint clear and refill it in
        // place.
        courseList = new ArrayList<>();
        courseAdapter = new CourseListAdapter(year, month, day, getActivity(), courseList);
        xrCourseList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrCourseList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the displayed month. When logged out, it just closes the refresh
                // header.
                if ("1".equals(isLogin)) {
                    if (displayMonth < 10) {
                        monthParams.put("month", displayYear + "-" + "0" + displayMonth);
                    } else {
                        monthParams.put("month", displayYear + "-" + displayMonth);
                    }
                    RequestBody body = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                    Log.d(TAG, "onRefresh: " + monthParams.toString());
                    calendarPresenter.loadMyCourse(body);
                } else {
                    xrCourseList.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        xrCourseList.setAdapter(courseAdapter);
        courseAdapter.setClickListener(new CourseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String categoryId) {
                Log.d(TAG, "onItemClick: " + position + " - " + courseList.get(position).getClassDate());
                String detailId = courseList.get(position).getDetailId();
                String familyId = courseList.get(position).getFamilyId();
                Intent intent = new Intent(getActivity(), CourseItemActivity.class);
                intent.putExtra("custId", custId);
                intent.putExtra("detailId", detailId);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("familyId", familyId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // Registers this fragment as the click handler for the three header buttons handled in
        // onClick.
        tvViewMode.setOnClickListener(this);
        tvCourseLast.setOnClickListener(this);
        tvCourseNext.setOnClickListener(this);
    }
    public MyCourseListPresenter getPresenter() {
        calendarPresenter = new MyCourseListPresenter(this);
        return calendarPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_LOGIN:
                // resultCode is not checked. Preferences are re-read, and a reload happens only if
                // they now say the user is logged in.
                userInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
                custId = (String) userInfo.get("custId");
                isLogin = (String) userInfo.get("isLogin");
                Log.d(TAG, "setUserVisibleHint: " + userInfo.toString() + "\n" + isLogin);
                if ("1".equals(isLogin)) {
                    // Adds custId and origin, because the map may have been built while the user
                    // was logged out.
                    monthParams.put("custId", custId);
                    if (displayMonth < 10) {
                        monthParams.put("month", displayYear + "-" + "0" + displayMonth);
                    } else {
                        monthParams.put("month", displayYear + "-" + displayMonth);
                    }
                    monthParams.put("origin", "002002");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                    Log.i(TAG, "initView1:" + monthParams.toString());
                    calendarPresenter.loadMyCourse(requestBody);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onQuerySuccess(MyCourseEntity myCourseEntity) {
        try {
            // Replaces the whole list with this reply, then closes the refresh header before the
            // markers are built.
            List<MyCourseEntity.ReturnObjBean> returnObj = myCourseEntity.getReturnObj();
            courseList.clear();
            courseList.addAll(returnObj);
            courseAdapter.notifyDataSetChanged();
            xrCourseList.refreshComplete();
            calendarInfos.clear();
            for (int i = 0; i < returnObj.size(); i++) {
                String classDate = returnObj.get(i).getClassDate();
                String categoryId = returnObj.get(i).getCategoryId();
                // classDate is split on "-" into year, month and day, and each part is parsed as
                // an int for one calendar marker.
                String[] classStamp = classDate.split("-");
                int classDay = Integer.parseInt(classStamp[2]);
                // Status "1" maps C01 to "fn" and C02 to "gn". Any other status maps them to "fo"
                // and "go".
                if ("1".equals(returnObj.get(i).getStatus())) {
                    if ("C01".equals(categoryId)) {
                        statusType = "fn";
                    } else if ("C02".equals(categoryId)) {
                        statusType = "gn";
                    }
                } else {
                    if ("C01".equals(categoryId)) {
                        statusType = "fo";
                    } else if ("C02".equals(categoryId)) {
                        statusType = "go";
                    }
                }
                calendarInfos.add(new CalendarInfo(Integer.parseInt(classStamp[0]), Integer.parseInt(classStamp[1]), classDay, statusType));
            }
            calendarCourse.setCalendarInfos(calendarInfos);
            // The condition holds only for a non-empty list. In calendar mode the empty view stays
            // hidden.
            if (listMode) {
                if (courseList != null && (courseList == null || courseList.size() > 0)) {
                    layoutNoData.setVisibility(View.GONE);
                } else {
                    layoutNoData.setVisibility(View.VISIBLE);
                }
            } else {
                layoutNoData.setVisibility(View.GONE);
            }
            Log.i(TAG, "onQuerySuccess:" + returnObj.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQueryFailure(String text) {
        // Closes the refresh header so a failed refresh does not stay spinning. An empty message
        // shows no toast.
        xrCourseList.refreshComplete();
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getActivity() ,text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Skipped until initView has run, because the maps, views and presenter requests it
            // uses are set up there.
            if (!firstLoad) {
                userInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
                custId = (String) userInfo.get("custId");
                isLogin = (String) userInfo.get("isLogin");
                Log.d(TAG, "setUserVisibleHint: " + userInfo.toString() + "\n" + isLogin);
                // Logged in: reload the displayed month with fresh custId. Logged out ("0"): clear
                // the list and the markers. Any other value, such as null, changes nothing.
                if ("1".equals(isLogin)) {
                    monthParams.put("custId", custId);
                    if (displayMonth < 10) {
                        monthParams.put("month", displayYear + "-" + "0" + displayMonth);
                    } else {
                        monthParams.put("month", displayYear + "-" + displayMonth);
                    }
                    monthParams.put("origin", "002002");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                    Log.i(TAG, "initView1:" + monthParams.toString());
                    calendarPresenter.loadMyCourse(requestBody);
                } else if ("0".equals(isLogin)) {
                    courseList.clear();
                    courseAdapter.notifyDataSetChanged();
                    if (listMode) {
                        layoutNoData.setVisibility(View.VISIBLE);
                    } else {
                        layoutNoData.setVisibility(View.GONE);
                    }
                    calendarInfos.clear();
                    calendarCourse.setCalendarInfos(calendarInfos);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_view_mode:
                // Switching views requires login; otherwise LoginActivity opens for a result.
                if ("1".equals(isLogin)) {
                    listMode = !listMode;
                    updateViewMode();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                }
                break;
            case R.id.tv_course_last:
                if ("1".equals(isLogin)) {
                    // The flag is set before the month is switched, so the calendar can tell a
                    // button change from a swipe.
                    calendarCourse.monthView.switchedByButton = true;
                    calendarCourse.monthView.showPreviousMonth();
                    // 01 is the int 1. January steps back to December of the previous year.
                    if (displayMonth == 01) {
                        displayMonth = 12;
                        displayYear--;
                    } else {
                        displayMonth--;
                    }
                    if (displayMonth < 10) {
                        tvCourseDate.setText(displayYear + "-" + "0" + displayMonth);
                        monthParams.put("month", displayYear + "-" + "0" + displayMonth);
                    } else {
                        tvCourseDate.setText(displayYear + "-" + displayMonth);
                        monthParams.put("month", displayYear + "-" + displayMonth);
                    }
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                    calendarPresenter.loadMyCourse(requestBody);
                }else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                }
                break;
            case R.id.tv_course_next:
                if ("1".equals(isLogin)) {
                    calendarCourse.monthView.switchedByButton = true;
                    calendarCourse.monthView.showNextMonth();
                    // December steps forward to January of the next year, and any other month just
                    // adds one.
                    if (displayMonth == 12) {
                        displayMonth = 1;
                        displayYear++;
                    } else {
                        displayMonth++;
                    }
                    // Updates both the list header and the request month with the same zero-padded
                    // text.
                    if (displayMonth < 10) {
                        tvCourseDate.setText(displayYear + "-" + "0" + displayMonth);
                        monthParams.put("month", displayYear + "-" + "0" + displayMonth);
                    } else {
                        tvCourseDate.setText(displayYear + "-" + displayMonth);
                        monthParams.put("month", displayYear + "-" + displayMonth);
                    }
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(monthParams));
                    calendarPresenter.loadMyCourse(requestBody);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Refreshes isLogin only, so the click handlers see a login made elsewhere. custId and
            // monthParams are left as they were.
            userInfo = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");
            isLogin = (String) userInfo.get("isLogin");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
