/*
 * Lists one customer's courses for a single month, with arrows to step to the previous or next
 * month and a tap to open a course. initViews takes the customer, today's date and the starting
 * year and month from the launching intent. It then sends the first request through
 * MyCourseListPresenter and shows a spinner dialog. Each arrow tap updates selYear and selMonth,
 * shows the dialog and sends a new request. onQuerySuccess and onQueryFailure end the refresh,
 * dismiss the dialog, and then either replace the list or show the error.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.evviria.evviria.view.contract.CalendarView;
import com.evviria.evviria.view.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyCourseListActivity extends BaseActivity implements View.OnClickListener, CalendarView {

    @BindView(R.id.layout_course_list_back)
    LinearLayout layoutCourseListBack;
    @BindView(R.id.xr_course_list)
    XRecyclerView xrCourseList;
    @BindView(R.id.tv_course_last)
    TextView tvCourseLast;
    @BindView(R.id.tv_course_date)
    TextView tvCourseDate;
    @BindView(R.id.tv_course_next)
    TextView tvCourseNext;
    @BindView(R.id.imgbtn_course_list_back)
    ImageButton imgbtnCourseListBack;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private int pageIndex = 1;
    private int pageCount = 1;
    private MyCourseListPresenter coursePresenter;
    private boolean firstLoad = true;
    private List<MyCourseEntity.ReturnObjBean> courseList;
    private CourseListAdapter adapter;
    private Map<String, String> queryParams;
    /**
     * The last request sent. Pull-to-refresh sends it again, so it is reassigned on each month
     * change to follow the month shown.
     */
    private RequestBody requestBody;
    private ProgressDialog progressDialog;
    /**
     * Today's date from the launcher, used only by the adapter; a missing extra reads as 0.
     */
    private int curDay;
    private int curMonth;
    private int curYear;
    /**
     * Month being listed, 1 to 12; the arrow taps wrap it across year ends.
     */
    private int selYear;
    private int selMonth;
    private final String TAG = MyCourseListActivity.class.getSimpleName();

    /**
     * Replaces the list contents in place, because the adapter holds the same list instance, then
     * shows the empty panel when the month has no courses.
     */
    @Override
    public void onQuerySuccess(MyCourseEntity entity) {
        List<MyCourseEntity.ReturnObjBean> returnObjBeans = entity.getReturnObj();
        courseList.clear();
        courseList.addAll(returnObjBeans);
        adapter.notifyDataSetChanged();
        xrCourseList.refreshComplete();
        progressDialog.dismiss();
        if (courseList == null || courseList.size() <= 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Stops both the refresh spinner and the dialog before showing a non-empty message.
     */
    @Override
    public void onQueryFailure(String errorMsg) {
        xrCourseList.refreshComplete();
        progressDialog.dismiss();
        if (!TextUtils.isEmpty(errorMsg))
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Changes the arrow background, then falls through to finish().
            case R.id.layout_course_list_back:
                imgbtnCourseListBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_course_list_back:
                finish();
                break;
            case R.id.tv_course_last:
                //上个月
                progressDialog.show();
                // Month 1 wraps to 12 and moves back one year, so January of year Y becomes
                // December of Y-1.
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

                // Storing the new body in the field keeps pull-to-refresh on the month now shown.
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
                coursePresenter.loadMyCourse(requestBody);
                break;
            case R.id.tv_course_next:
                //下个月
                progressDialog.show();
                // Month 12 wraps to 1 and moves forward one year.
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

            default:
                break;
        }
    }

    @Override
    public void initViews() {
        final String custId = getIntent().getStringExtra("custId");
        getIntent().getStringExtra("day");
        // These extras come from MyCourseActivity's month-heading handler; absent ints fall back
        // to 0.
        curDay = getIntent().getIntExtra("curDay", 0);
        curMonth = getIntent().getIntExtra("curMonth", 0);
        curYear = getIntent().getIntExtra("curYear", 0);
        selYear = getIntent().getIntExtra("selYear", 0);
        selMonth = getIntent().getIntExtra("selMonth", 0);

        // Months below 10 get a leading zero, so month 7 shows as "-07".
        if (selMonth < 10) {
            tvCourseDate.setText(selYear + "-0" + selMonth);
        } else {
            tvCourseDate.setText(selYear + "-" + selMonth);
        }
        courseList = new ArrayList<>();
        coursePresenter = new MyCourseListPresenter(this);
        adapter = new CourseListAdapter(curYear, curMonth, curDay, this, courseList);
        xrCourseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        queryParams = new HashMap<>();

        coursePresenter = new MyCourseListPresenter(this);
        queryParams.put("custId", custId);

        if (selMonth < 10) {
            queryParams.put("month", selYear + "-0" + selMonth);
        } else {
            queryParams.put("month", selYear + "-" + selMonth);
        }
        // Uses the same request fields as MyCourseActivity: custId, month and origin.
        queryParams.put("origin", "002002");

        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
        Log.i(TAG, "initView1:" + queryParams.toString());
        coursePresenter.loadMyCourse(requestBody);

        // 显示进度条
        progressDialog = new ProgressDialog(this);
        // The dialog can be dismissed by back or by an outside touch, and both query callbacks
        // dismiss it as well.
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        xrCourseList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resends the last body built, which holds the month shown.
                coursePresenter.loadMyCourse(requestBody);
            }

            @Override
            public void onLoadMore() {
            }
        });

        xrCourseList.setAdapter(adapter);
        adapter.setClickListener(new CourseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String categoryId) {
                // Only custId, detailId and categoryId are passed to the course screen here.
                String detailId = courseList.get(position).getDetailId();
                Intent intent = new Intent(MyCourseListActivity.this, CourseItemActivity.class);
                intent.putExtra("custId", custId);
                intent.putExtra("detailId", detailId);
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
            }
        });
        // Listeners are attached last; the arrow handlers use progressDialog and queryParams,
        // which are created above.
        imgbtnCourseListBack.setOnClickListener(this);
        layoutCourseListBack.setOnClickListener(this);
        tvCourseLast.setOnClickListener(this);
        tvCourseNext.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_list;
    }

}
