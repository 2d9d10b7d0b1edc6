/*
 * Lists courses for category C01 in a paged, pull-to-refresh list and opens a course's detail
 * screen on tap. initViews builds the shared params map from the saved login custId and requests
 * page 1 through CourseTeamPresenter, which answers through onCourseTeam or onCourseTeamError. The
 * loading listener and these callbacks share pageNo, isRefreshing, totalCount and loadedCount. A
 * refresh sets isRefreshing so the next success replaces the list, while load-more appends to it.
 * A success result from the detail screen reloads from page 1, and result 10002 closes this
 * screen.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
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

public class MyOneToOneActivity extends BaseActivity implements ItemClickListener,CourseTeamCallback{
    /**
     * Passed to the adapter. The request uses its own literal "C01" in params, and item clicks
     * forward the value stored in params.
     */
    private String categoryId = "C01";
    private CourseTeamPresenter presenter;
    //适配器
    private CourseTeamRecyclerAdapter adapter;

    private XRecyclerView recyclerView;
    private RelativeLayout backLayout;
    private RelativeLayout emptyLayout;
    /**
     * Snapshot of the login preferences. It is read again after the detail screen reports success,
     * so a changed custId is picked up.
     */
    private Map<String,?> loginInfo;

    /**
     * requestBody参数
     */
    private Map<String,String> params;
    /**
     * Rebuilt from params before every request, since each body is made once from a serialized
     * string.
     */
    private RequestBody requestBody;

    private List<CourseTeamBeans.ReturnObjBean.ResultBean> courses;
    /**
     * Matches case 10000 in onActivityResult.
     */
    private final int requestCode = 10000;
    private ProgressDialog progressDialog;
    /**
     * totalCount comes from the server, and loadedCount is the list size after the last merge.
     * onLoadMore compares the two to decide whether another page exists.
     */
    private int totalCount;//总数据条数
    private int loadedCount;//已经加载的数据条数

    private int pageNo = 1;
    /**
     * While this is 1, the next successful response replaces the list instead of appending to it;
     * onCourseTeam then resets it to 0.
     */
    private int isRefreshing = 0;// 0表示不为刷新状态，1表示为刷新状态

    @Override
    public int getLayoutId() {
        return R.layout.onetoone_activity;
    }

    @Override
    public void initViews() {
        params = new HashMap<>();
        courses = new ArrayList<>();
        presenter = new CourseTeamPresenter(this);

        recyclerView = (XRecyclerView) findViewById(R.id.small_know_lv);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.one_zhan_relative);

        loginInfo = PrefsHelper.getInstance().getAllPreferences(this,"login");

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOneToOneActivity.this.finish();
            }
        });

        // params is created again here, so only the keys below make up the first request.
        params = new HashMap<>();
        // String concatenation turns a missing custId into the text "null" rather than a null
        // value.
        params.put("custId", loginInfo.get("custId") + "");
        params.put("classify", "022001");
        params.put("categoryId", "C01");
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("origin", "002002");

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        presenter.requestCourseTeams(requestBody);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Either callback dismisses the dialog, and the user can also cancel it with back or a
        // touch outside it.
        progressDialog.show();

        adapter = new CourseTeamRecyclerAdapter(courses, this, categoryId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(this);
        initListeners();

    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 and marks the request as a refresh, so
                // the old rows are cleared when it succeeds.
                isRefreshing = 1;
                pageNo = 1;
                params.put("pageNo", pageNo + "");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.requestCourseTeams(requestBody);
            }
            @Override
            public void onLoadMore() {
                // A page is requested only when some rows are loaded and fewer than the total.
                // Example: totalCount 23 with loadedCount 10 asks for page 2, while loadedCount 23
                // or 0 only stops the footer.
                if (totalCount != loadedCount && loadedCount != 0) {
                    pageNo += 1;
                    params.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestCourseTeams(requestBody);
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this,CourseDetailsActivity.class);
        // position indexes the same list the adapter was built on.
        String id = courses.get(position).getId();
        String number = courses.get(position).getGoodsNo();
        String price = courses.get(position).getMarketPrice();
        intent.putExtra("str",id);
        intent.putExtra("number",number);
        intent.putExtra("price",price);
        intent.putExtra("categoryId",params.get("categoryId"));
        intent.putExtra("goodsStyle",courses.get(position).getGoodsStyle());
        intent.putExtra("buyStatus",courses.get(position).getBuyStatus());
        intent.putExtra("startNum",courses.get(position).getStarNum());
        intent.putExtra("title",courses.get(position).getGoodsName());
        intent.putExtra("pic",courses.get(position).getMinImg());
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCourseTeam(CourseTeamBeans beans) {
        try {
            progressDialog.dismiss();
            // Any exception in this block, such as a response without returnObj, is caught below,
            // so the list indicators are still stopped.
            totalCount = beans.getReturnObj().getTotalCount();
            List<CourseTeamBeans.ReturnObjBean.ResultBean> course = beans.getReturnObj().getResult();
            if (isRefreshing == 1) {
                courses.clear();
                courses.addAll(course);
                isRefreshing = 0;
            } else {
                courses.addAll(beans.getReturnObj().getResult());
            }
            // Counting the merged list rather than the latest page keeps loadedCount comparable
            // with totalCount in onLoadMore.
            loadedCount = courses.size();
            adapter.notifyDataSetChanged();
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
            // The empty view follows the merged list, so an empty refresh shows it and a later
            // non-empty page hides it.
            if(courses.size() == 0){
                emptyLayout.setVisibility(View.VISIBLE);
            }else{
                emptyLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void onCourseTeamError(String msg) {
        progressDialog.dismiss();
        // Only a failed load-more rolls back pageNo, so the next load-more asks for the same page
        // again. Example: if page 3 fails, pageNo goes back to 2. isRefreshing is not reset here,
        // so after a failed refresh the next success still replaces the list.
        if (isRefreshing == 0 && pageNo > 1) {
            pageNo -= 1;
        }
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 10000:
                // A success result reloads from page 1 as a refresh and reads custId again.
                // pageSize is now "9", and because params is shared, later refresh and load-more
                // requests keep that size.
                if(resultCode == Constants.StatusCode.SUCCESS){
                    isRefreshing = 1;
                    pageNo = 1;
                    loginInfo = PrefsHelper.getInstance().getAllPreferences(this,"login");
                    params.put("custId",loginInfo.get("custId") + "");
                    params.put("pageNo", "1");
                    params.put("pageSize","9");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestCourseTeams(requestBody);
                }else if(resultCode == 10002){
                    this.finish();
                }
                break;
        }
    }
}
