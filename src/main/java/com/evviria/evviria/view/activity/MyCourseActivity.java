/*
 * Shows one customer's courses for a month, either as a circular calendar with marked days or as a
 * scrolling list, and lets the user change month and open a course. initViews reads the saved view
 * mode and builds queryParams with custId, month and origin. It then asks MyCourseListPresenter
 * for the current month, and the presenter answers through onQuerySuccess or onQueryFailure. A
 * successful answer fills courseList for the list adapter and calendarInfos for the calendar. The
 * arrow texts, a calendar scroll and a pull-to-refresh all rewrite the "month" entry of the shared
 * queryParams and send a new request. The view mode lives in viewParams and is written to
 * preferences in onStop.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyCourseEntity;
import com.evviria.evviria.presenter.MyCourseListPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.calendar.bean.CalendarInfo;
import com.evviria.evviria.utils.calendar.component.MonthView;
import com.evviria.evviria.utils.calendar.view.CircleCalendarView;
import com.evviria.evviria.view.contract.CalendarView;
import com.evviria.evviria.view.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Serves as the CalendarView callback target of its presenter and as the single click listener for
 * the back controls, the mode switch, the arrows and the month heading.
 */
public class MyCourseActivity extends BaseActivity implements View.OnClickListener, CalendarView {

    @BindView(R.id.imgbtn_my_course_back)
    ImageButton imgbtnMyCourseBack;
    @BindView(R.id.layout_my_course_back)
    LinearLayout layoutMyCourseBack;
    @BindView(R.id.calendar_course)
    CircleCalendarView calendarCourse;
    @BindView(R.id.tv_view_mode)
    TextView tvViewMode;
    @BindView(R.id.layout_tip)
    LinearLayout layoutTip;
    @BindView(R.id.xr_course_list)
    XRecyclerView xrCourseList;
    @BindView(R.id.tv_course_last)
    TextView tvCourseLast;
    @BindView(R.id.tv_course_date)
    TextView tvCourseDate;
    @BindView(R.id.tv_course_next)
    TextView tvCourseNext;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.layout_course_list)
    RelativeLayout layoutCourseList;
    /**
     * True shows the list and hides the calendar. A mode saved in preferences replaces this false
     * default in initViews, and each tap on tvViewMode flips it.
     */
    private boolean listMode = false;
    private MyCourseListPresenter coursePresenter;
    private RequestBody requestBody;
    /**
     * Today's date with a 1-based month, fixed in initViews and handed to the list adapter and to
     * MyCourseListActivity.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    /**
     * Year and month being viewed, month 1 to 12. The arrow handlers wrap them across year ends,
     * and the calendar listeners overwrite them only while the calendar is on screen.
     */
    private int selYear;
    private int selMonth;
    /**
     * Set for each course in onQuerySuccess. A course whose categoryId is neither C01 nor C02
     * keeps the code left by the course before it.
     */
    private String categoryCode;
    private List<CalendarInfo> calendarInfos;
    /**
     * The same list instance is given to the adapter, so it is only cleared and refilled before
     * notifyDataSetChanged and is never replaced.
     */
    private List<MyCourseEntity.ReturnObjBean> courseList;
    private CourseListAdapter courseListAdapter;
    /**
     * Holds the request fields custId, month and origin and is reused for every load; only month
     * changes after initViews.
     */
    private Map<String, String> queryParams;
    /**
     * Holds only the mode key. It is saved to preferences in onStop and read back in initViews.
     */
    private Map<String, String> viewParams;
    private final String TAG = MyCourseActivity.class.getSimpleName();

    /**
     * 更新日历的视图模式
     */
    private void updateViewMode() {
        // Swaps visibility between the calendar with its tip and the list container. The
        // empty-data panel is decided here only in list mode.
        if (listMode) {
            // 列表模式
            viewParams.put("mode", "list");
            tvViewMode.setText("日历视图");
            layoutTip.setVisibility(View.GONE);
            calendarCourse.setVisibility(View.GONE);
            layoutCourseList.setVisibility(View.VISIBLE);
            if (courseList == null || courseList.size() <= 0) {
                layoutNoData.setVisibility(View.VISIBLE);
            } else {
                layoutNoData.setVisibility(View.GONE);
            }
            // Months below 10 get a leading zero, so month 3 becomes "-03" and month 11 becomes
            // "-11". The same rule builds every month string in this class.
            if (selMonth < 10) {
                tvCourseDate.setText(selYear + "-0" + selMonth);
            } else {
                tvCourseDate.setText(selYear + "-" + selMonth);
            }
        } else {
            // 日历模式
            viewParams.put("mode", "calendar");
            tvViewMode.setText("列表视图");
            layoutTip.setVisibility(View.VISIBLE);
            calendarCourse.setVisibility(View.VISIBLE);
            layoutCourseList.setVisibility(View.GONE);
        }
        // The month query is rewritten in both modes, but no request is sent here; callers that
        // need fresh data load it themselves.
        if (selMonth < 10) {
            queryParams.put("month", selYear + "-0" + selMonth);
        } else {
            queryParams.put("month", selYear + "-" + selMonth);
        }
    }

    /**
     * Replaces both the list data and the calendar marks with the courses of the month just
     * loaded, and ends any pull-to-refresh.
     */
    @Override
    public void onQuerySuccess(MyCourseEntity entity) {
        try {
            List<MyCourseEntity.ReturnObjBean> returnObjBeens = entity.getReturnObj();
            courseList.clear();
            courseList.addAll(returnObjBeens);
            courseListAdapter.notifyDataSetChanged();
            xrCourseList.refreshComplete();
            calendarInfos.clear();
            for (int i = 0; i < returnObjBeens.size(); i++) {
                String date = returnObjBeens.get(i).getClassDate();
                String categoryId = returnObjBeens.get(i).getCategoryId();
                // classDate is split on "-" into year, month and day. For example, "Y-03-15" gives
                // day 15 and marks year Y, month 3.
                String[] dates = date.split("-");
                int day = Integer.parseInt(dates[2]);
                // Status "1" picks the codes ending in n, and any other status picks those ending
                // in o. C01 selects an f code and C02 a g code, so status "1" with C02 gives "gn".
                if ("1".equals(returnObjBeens.get(i).getStatus())) {
                    if ("C01".equals(categoryId)) {
                        categoryCode = "fn";
                    } else if ("C02".equals(categoryId)) {
                        categoryCode = "gn";
                    }
                } else {
                    if ("C01".equals(categoryId)) {
                        categoryCode = "fo";
                    } else if ("C02".equals(categoryId)) {
                        categoryCode = "go";
                    }
                }

                calendarInfos.add(new CalendarInfo(Integer.parseInt(dates[0]),
                        Integer.parseInt(dates[1]),
                        day,
                        categoryCode));
            }
            // The calendar receives the whole rebuilt list at once, after the loop.
            calendarCourse.setCalendarInfos(calendarInfos);
            // In calendar mode the empty panel stays hidden even when the month has no courses.
            if (listMode) {
                if (courseList == null || courseList.size() <= 0) {
                    layoutNoData.setVisibility(View.VISIBLE);
                } else {
                    layoutNoData.setVisibility(View.GONE);
                }
            } else {
                layoutNoData.setVisibility(View.GONE);
            }

            Log.i(TAG, "onQuerySuccess:" + returnObjBeens.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the message only when it is non-empty, and in every case stops the refresh spinner.
     */
    @Override
    public void onQueryFailure(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg))
            Toast.makeText(MyCourseActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        xrCourseList.refreshComplete();
    }

    /**
     * Dispatches by view id. layout_my_course_back changes the arrow background and then falls
     * through to finish().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_my_course_back:
                imgbtnMyCourseBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_my_course_back:
                finish();
                break;
            case R.id.tv_view_mode:
                // Flipping the mode only switches views; the data already loaded for selYear and
                // selMonth is reused.
                listMode = !listMode;
                updateViewMode();
                break;
            case R.id.tv_course_last:
                //上个月
                calendarCourse.monthView.switchedByButton = true;
                calendarCourse.monthView.showPreviousMonth();
                // Month 1 wraps to 12 of the previous year; any other month steps back by one.
                if (selMonth == 1) {
                    selMonth = 12;
                    selYear--;
                } else {
                    selMonth--;
                }
                if (selMonth < 10) {
                    tvCourseDate.setText(selYear + "-0" + selMonth);
                    queryParams.put("month", selYear + "-0" + selMonth);
                } else {
                    tvCourseDate.setText(selYear + "-" + selMonth);
                    queryParams.put("month", selYear + "-" + selMonth);
                }
                // The body is rebuilt after the month change because RequestBody.create encodes
                // the JSON text at the moment it is called.
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
                coursePresenter.loadMyCourse(requestBody);
                break;
            case R.id.tv_course_next:
                //下个月
                calendarCourse.monthView.switchedByButton = true;
                calendarCourse.monthView.showNextMonth();
                // Month 12 wraps to 1 of the next year; any other month steps forward by one.
                if (selMonth == 12) {
                    selMonth = 1;
                    selYear++;
                } else {
                    selMonth++;
                }
                if (selMonth < 10) {
                    tvCourseDate.setText(selYear + "-0" + selMonth);
                    queryParams.put("month", selYear + "-0" + selMonth);
                } else {
                    tvCourseDate.setText(selYear + "-" + selMonth);
                    queryParams.put("month", selYear + "-" + selMonth);
                }
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
                coursePresenter.loadMyCourse(requestBody);
                break;
            case R.id.tv_course_date:
                // The month heading opens the list-only screen of the month shown.
                Intent listIntent = new Intent(this, MyCourseListActivity.class);
                // The list screen receives today's date for its adapter and the viewed month as
                // its starting month. custId is copied from this activity's own intent.
                listIntent.putExtra("custId", getIntent().getStringExtra("custId"));
                listIntent.putExtra("curYear", todayYear);
                listIntent.putExtra("curMonth", todayMonth);
                listIntent.putExtra("curDay", todayDay);
                listIntent.putExtra("selYear", selYear);
                listIntent.putExtra("selMonth", selMonth);
                startActivity(listIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Writes viewParams before super.onStop. Any exception from the preferences helper is printed
     * and ignored.
     */
    @Override
    protected void onStop() {
        try {
            PrefsHelper.getInstance().savePreferences(this, "mode", viewParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * The setup order matters: today's date first, then the saved mode, then the two maps that
     * updateViewMode writes into, then the first request, the click listeners, the calendar
     * listeners and the list.
     */
    @Override
    public void initViews() {
        /**
         * 获取当前日期
         */
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to get months 1 to 12.
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DATE);
        selYear = todayYear;
        selMonth = todayMonth;

        try {
            // 读取保存的视图模式
            String mode = (String) PrefsHelper.getInstance().getAllPreferences(MyCourseActivity.this, "mode").get("mode");
            // Only "list" or "calendar" changes listMode. A missing or other value keeps the false
            // default, which shows the calendar.
            if (TextUtils.equals("list", mode)) {
                listMode = true;
            } else if (TextUtils.equals("calendar", mode)) {
                listMode = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both maps must exist before updateViewMode runs, because it puts entries into them.
        viewParams = new HashMap<>();
        queryParams = new HashMap<>();

        // 刷新列表的模式
        updateViewMode();

        final String custId = getIntent().getStringExtra("custId");
        coursePresenter = new MyCourseListPresenter(this);

        queryParams.put("custId", custId);

        if (todayMonth < 10) {
            queryParams.put("month", todayYear + "-0" + todayMonth);
        } else {
            queryParams.put("month", todayYear + "-" + todayMonth);
        }
        // origin is sent unchanged with every request.
        queryParams.put("origin", "002002");

        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
        Log.i(TAG, "initView1:" + queryParams.toString());
        // This first request targets today's month, which equals selYear and selMonth at this
        // point.
        coursePresenter.loadMyCourse(requestBody);

        imgbtnMyCourseBack.setOnClickListener(this);
        layoutMyCourseBack.setOnClickListener(this);
        tvViewMode.setOnClickListener(this);
        tvCourseLast.setOnClickListener(this);
        tvCourseNext.setOnClickListener(this);
        tvCourseDate.setOnClickListener(this);

        calendarInfos = new ArrayList<>();

        //日历控件
        calendarCourse.setCalendarScrollListener(new MonthView.ScrollListener() {
            @Override
            public void onScroll(int j, int calendarListIndex) {
                // j is used as the year and calendarListIndex as the month. selYear and selMonth
                // follow them only while the calendar is visible, but the request always uses the
                // scrolled month.
                if (calendarCourse.isShown()) {
                    selYear = j;
                    selMonth = calendarListIndex;
                }
                if (calendarListIndex < 10) {
                    MyCourseActivity.this.queryParams.put("month", j + "-0" + calendarListIndex);
                } else {
                    MyCourseActivity.this.queryParams.put("month", j + "-" + calendarListIndex);
                }
                // A local body is built here, so the requestBody field keeps its earlier value.
                RequestBody requestBody1 = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(MyCourseActivity.this.queryParams));
                Log.i(TAG, "initView3:" + MyCourseActivity.this.queryParams.toString());
                MyCourseActivity.this.coursePresenter.loadMyCourse(requestBody1);
            }
        });
        // Same handling as the scroll listener, applied to month changes reported by the calendar.
        calendarCourse.setMonthListener(new MonthView.MonthListener() {
            @Override
            public void onMonthChanged(int j, int calendarListIndex) {
                if (calendarCourse.isShown()) {
                    selYear = j;
                    selMonth = calendarListIndex;
                }
                if (calendarListIndex < 10) {
                    MyCourseActivity.this.queryParams.put("month", j + "-0" + calendarListIndex);
                } else {
                    MyCourseActivity.this.queryParams.put("month", j + "-" + calendarListIndex);
                }
                RequestBody requestBody1 = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(MyCourseActivity.this.queryParams));
                Log.i(TAG, "initView2:" + MyCourseActivity.this.queryParams.toString());
                MyCourseActivity.this.coursePresenter.loadMyCourse(requestBody1);

            }
        });
        calendarCourse.setDateClick(new MonthView.DateClickListener() {
            @Override
            public void onDateClick(int year, int month, int day) {
                String detailId = null;
                String categoryId = null;
                String familyId = null;
                try {
                    // Finds the first loaded course whose classDate day equals the tapped day.
                    // Only the day part is compared, against courseList, which holds the month
                    // loaded last.
                    for (int i = 0; i < courseList.size(); i++) {
                        int showDate = day;
                        int listDate = Integer.parseInt(courseList.get(i).getClassDate().split("-")[2]);
                        if (showDate == listDate) {
                            detailId = courseList.get(i).getDetailId();
                            categoryId = courseList.get(i).getCategoryId();
                            familyId = courseList.get(i).getFamilyId();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A course opens only when both detailId and categoryId were found; otherwise a
                // toast says there is no course that day.
                if (!TextUtils.isEmpty(detailId) && !TextUtils.isEmpty(categoryId)) {
                    Intent intent = new Intent(MyCourseActivity.this, CourseItemActivity.class);
                    intent.putExtra("custId", custId);
                    intent.putExtra("detailId", detailId);
                    intent.putExtra("categoryId", categoryId);
                    intent.putExtra("familyId", familyId);
                    startActivity(intent);
                } else {
                    Toast.makeText(MyCourseActivity.this, "今天没有课程，看点其他的吧~", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //列表
        courseList = new ArrayList<>();
        // The adapter receives today's date and the shared courseList.
        courseListAdapter = new CourseListAdapter(todayYear, todayMonth, todayDay, this, courseList);
        xrCourseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrCourseList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the month held in selYear and selMonth.
                if (selMonth < 10) {
                    MyCourseActivity.this.queryParams.put("month", selYear + "-0" + selMonth);
                } else {
                    MyCourseActivity.this.queryParams.put("month", selYear + "-" + selMonth);
                }
                RequestBody requestBody1 = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(MyCourseActivity.this.queryParams));
                Log.d(TAG, "onRefresh: " + MyCourseActivity.this.queryParams.toString());
                coursePresenter.loadMyCourse(requestBody1);
            }

            @Override
            public void onLoadMore() {

            }
        });
        xrCourseList.setAdapter(courseListAdapter);
        courseListAdapter.setClickListener(new CourseListAdapter.ItemClickListener() {
            // position indexes courseList directly. An exception from the lookup is printed and
            // the tap does nothing.
            @Override
            public void onItemClick(View v, int position, String categaryId) {
                try {
                    String detailId = courseList.get(position).getDetailId();
                    String familyId = courseList.get(position).getFamilyId();
                    Intent intent = new Intent(MyCourseActivity.this, CourseItemActivity.class);
                    intent.putExtra("custId", custId);
                    intent.putExtra("detailId", detailId);
                    intent.putExtra("categoryId", categaryId);
                    intent.putExtra("familyId", familyId);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Supplies the layout for this screen, which holds every id bound in the fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

}
