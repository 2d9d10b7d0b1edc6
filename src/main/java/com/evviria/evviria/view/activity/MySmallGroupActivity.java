/*
 * Shows the logged-in customer's course teams as a paged list with pull-to-refresh, fetched
 * through CourseTeamPresenter using a JSON body serialized from one shared parameter map.
 * initViews fills that map, sends the page-1 request and shows a spinner dialog. The loading
 * listener rewrites only "pageNo" in the same map and sends the request again. Each response
 * arrives in onCourseTeam, which either replaces or appends to courseList (the list handed to the
 * adapter), depending on refreshMode. Tapping a row opens a details screen, and that screen can
 * close this one through its result code.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.CourseTeamRecyclerAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.presenter.CourseTeamPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.ItemClickListener;
import com.evviria.evviria.view.contract.CourseTeamCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySmallGroupActivity extends BaseActivity implements ItemClickListener, CourseTeamCallback {

    private RelativeLayout backLayout;
    private XRecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private CourseTeamPresenter presenter;
    private Map<String, ?> userInfo;
    private Map<String, String> requestParams;
    private RequestBody requestBody;
    private CourseTeamRecyclerAdapter adapter;
    private List<CourseTeamBeans.ReturnObjBean.ResultBean> courseList;
    /**
     * Sent as "categoryId" in every request and also passed to the adapter.
     */
    private String categoryId = "C02";

    /**
     * Page last requested: reset to 1 on refresh, incremented on load-more, and stepped back when
     * a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Total item count from the latest response; compared with loadedCount to decide whether
     * another page exists.
     */
    private int totalCount;
    /**
     * Size of courseList after the last successful response; it stays 0 until data arrives, which
     * also blocks load-more.
     */
    private int loadedCount;
    private RelativeLayout emptyLayout;

    //区分refresh和loadmore模式 refresh是1  loadmore是0
    private int refreshMode = 0;

    private void setupLoadingListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                refreshMode = 1;
                // Refresh always goes back to page 1, and because refreshMode is 1 the response
                // replaces the list instead of appending.
                pageNo = 1;
                requestParams.put("pageNo", pageNo + "");
                //设置请求参数  第一步
                requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                presenter.requestCourseTeams(requestBody);
            }

            @Override
            public void onLoadMore() {
                //加载更多
                if (totalCount == loadedCount || loadedCount == 0) {
                    recyclerView.loadMoreComplete();
                } else {
                    pageNo = pageNo + 1;
                    requestParams.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                    presenter.requestCourseTeams(requestBody);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, CourseDetailsActivity.class);
        // position is used directly as an index into courseList.
        final String id = courseList.get(position).getId();
        final String pic = courseList.get(position).getMinImg();
        intent.putExtra("str", id);
        intent.putExtra("pic", pic);
        intent.putExtra("goodsStyle", courseList.get(position).getGoodsStyle());
        intent.putExtra("buyStatus", courseList.get(position).getBuyStatus());
        intent.putExtra("startNum", courseList.get(position).getStarNum());
        // The category is read back from the request map, so it matches what was queried.
        intent.putExtra("categoryId", requestParams.get("categoryId"));
        intent.putExtra("number", courseList.get(position).getGoodsNo());

        // 11111 is the request code checked in onActivityResult.
        startActivityForResult(intent, 11111);
    }


    @Override
    public void onCourseTeam(CourseTeamBeans beans) {
        try {
            progressDialog.dismiss();
            totalCount = beans.getReturnObj().getTotalCount();
            List<CourseTeamBeans.ReturnObjBean.ResultBean> result = beans.getReturnObj().getResult();
            // A refresh response clears the old rows first; resetting the flag makes later
            // responses append.
            if (refreshMode == 1) {
                //下拉刷新模式
                courseList.clear();
                courseList.addAll(result);
                refreshMode = 0;
            } else { //加载更多。即添加数据
                courseList.addAll(beans.getReturnObj().getResult());
            }
            // Updated from the list size rather than the page count, so a short last page still
            // makes it equal totalCount.
            loadedCount = courseList.size();
            adapter.notifyDataSetChanged();
            // Both indicators are stopped, because the response may belong to either a refresh or
            // a load-more.
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
            if (courseList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // A malformed response, such as one with no returnObj, only stops the indicators and
            // rechecks the empty view; the list keeps its old rows.
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
            emptyLayout.setVisibility(courseList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCourseTeamError(String mess) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Undoes the increment from a failed load-more so the same page is asked for next time;
        // e.g. failing page 3 leaves pageNo at 2. After a failed refresh, pageNo stays 1.
        if (refreshMode == 0 && pageNo > 1) {
            pageNo -= 1;
        }
        // Cleared so the next response is treated as an append.
        refreshMode = 0;
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11111:
                // Result code 10002 from the details screen also closes this list.
                if (resultCode == 10002) {
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        courseList = new ArrayList<>();
        presenter = new CourseTeamPresenter(this);
        recyclerView = (XRecyclerView) findViewById(R.id.small_know_lv);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.group_zhan_relative);
        //登录信息
        userInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Built once; every later request reuses this map and changes only "pageNo".
        requestParams = new HashMap<>();
        requestParams.put("custId", userInfo.get("custId") + "");
        requestParams.put("classify", "022001");
        requestParams.put("categoryId", categoryId);
        requestParams.put("pageNo", "1");
        requestParams.put("pageSize", "10");
        requestParams.put("origin", "002002");

        //设置请求参数  第一步
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                com.alibaba.fastjson.JSON.toJSONString(requestParams));
        presenter.requestCourseTeams(requestBody);
        //进度条设置
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancelling only hides the dialog; the request is not cancelled, and its response is
        // still handled.
        progressDialog.setCancelable(true);//点击返回键或旁边空白处是否取消
        progressDialog.setCanceledOnTouchOutside(true);//点击旁边空白处时是否取消
        progressDialog.show();


        // The adapter receives courseList itself, which onCourseTeam changes in place before
        // notifyDataSetChanged.
        adapter = new CourseTeamRecyclerAdapter(courseList, this,categoryId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        adapter.setItemListener(this);
        setupLoadingListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.small_group_activity;
    }


}
