/*
 * Shows a paged, pull-to-refresh list of courses fetched through CourseTeamPresenter, with the
 * category fixed to C02. onCreate makes the shared list and the presenter. Each onCreateView
 * builds a new params map from the "login" preferences, empties the list, resets pageNo, shows a
 * spinner and sends the first request. Requests are serialized from params into requestBody.
 * Answers come back through onCourseTeam, which replaces or appends rows according to refreshFlag,
 * or through onCourseTeamError, which steps pageNo back. Tapping a row opens CourseDetailsActivity
 * for a result.
 */
package com.evviria.evviria.view.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.CourseTeamRecyclerAdapter;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.CourseTeamPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.RadioFragmentSwitcher;
import com.evviria.evviria.view.activity.CourseDetailsActivity;
import com.evviria.evviria.view.activity.MyClassActivity;
import com.evviria.evviria.view.contract.CourseTeamCallback;
import com.evviria.evviria.view.contract.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * “课程”页面的 “小组课课程”选项的Fragment
 */
public class CourseTeamFragment extends Fragment implements ItemClickListener, CourseTeamCallback {

    // 请求参数
    private Map<String, String> params;
    /**
     * Rebuilt from params before every request; keys set in onCreateView stay in the map for all
     * later requests.
     */
    private RequestBody requestBody;
    /**
     * Given to the adapter. onItemClick sends params' categoryId, which is also "C02".
     */
    private String categoryId = "C02";
    /**
     * Made visible after a response that leaves dataList empty, and hidden otherwise.
     */
    private RelativeLayout emptyView;


    // 启动 CourseDetailsActivity 并监听回传值时的请求码
    private final int requestCode = 291;

    private XRecyclerView recyclerView;
    private CourseTeamRecyclerAdapter adapter;

    // 用于接受解析好后的 JavaBean 数据
    private List<CourseTeamBeans.ReturnObjBean.ResultBean> dataList;

    // 实现注册接口的相关操作
    private CourseTeamPresenter presenter;

    // 登录信息
    private Map<String, ?> loginInfo;

    // 刷新页面的标志
    private int refreshFlag = 0;
    // 页码标志
    private int pageNo = 1;
    // 刷新的总条目
    private int totalCount;
    // 已加载的所有数据
    private int loadedCount;

    // 网络请求框
    private ProgressDialog progressDialog;

    /**
     * Turns false at the end of the first onCreateView setup and stays false; it gates the reload
     * in setUserVisibleHint.
     */
    private boolean firstLoad = true;

    private final String tag = CourseTeamFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_team, container, false);

        recyclerView = (XRecyclerView) view.findViewById(R.id.course_team_lv);
        emptyView = (RelativeLayout) view.findViewById(R.id.zhan_relative);

        // 获取登录信息并设置请求参数
        loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        // params exists only from here on. setUserVisibleHint uses it only after firstLoad has
        // turned false below, so it never meets a null map.
        params = new HashMap<>();
        pageNo = 1;
        // refreshFlag is not set to 1 here, so the first answer may be appended. Because the list
        // was just emptied, appending gives the same rows as replacing.
        dataList.clear();
        params.put("custId", loginInfo.get("custId") + "");
        // classify 课程分类
        params.put("classify", "022001");
        params.put("categoryId", "C02");
        params.put("pageNo", "1");
        // The first request asks for 10 rows; refresh and reload put 9, and load-more keeps the
        // last size put.
        params.put("pageSize", "10");
        params.put("origin", "002002");

        // 用progressDialog 给用户视觉感受
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Only the first request shows the spinner; both callbacks dismiss it on every answer.
        progressDialog.show();

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        presenter.requestCourseTeams(requestBody);
        // From now on, becoming visible reloads page one.
        firstLoad = false;
        Log.d(tag, "onCreateView: " + firstLoad);

        // 初始化数据
        adapter = new CourseTeamRecyclerAdapter(dataList, getContext(), categoryId);

        // 初始化RecyclerView,设置布局和适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);

        // 设置RecyclerView的监听事件
        adapter.setItemListener(this);

        initLoadingListener();

        return view;
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        // Only the request code used in onItemClick is handled, and within it only result 10002.
        // Any other result causes no reload of this list.
        switch (code) {
            case requestCode:
                if (resultCode == 10002) {
                    // An extra "ONE" of "111" checks radio button (0, 0) and asks the host to
                    // close. That requires the host activity to be a MyClassActivity.
                    if ("111".equals(data.getStringExtra("ONE"))) {
                        RadioFragmentSwitcher.checkRadioButton(0, 0);
                        // An exception while creating or setting up the CourseFragment is printed
                        // and does not stop closing the host.
                        try {
                            CourseFragment courseFragment = new CourseFragment();
                            courseFragment.setMenuVisibility(true);
                            courseFragment.setUserVisibleHint(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((MyClassActivity)getActivity()).closeActivity();
                        Log.d("7777", "小组课--------00000000-------");
                    } else {
                        Log.d("7777", "小组课--------11111111-------");
                        try {
                            CourseFragment courseFragment = new CourseFragment();
                            courseFragment.setMenuVisibility(true);
                            courseFragment.setUserVisibleHint(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // 监听，点击跳入下一个activity
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);

        // 获取指定条目的id和编码
        String id = dataList.get(position).getId();
        // This intent carries no price or title extras.
        String pic = dataList.get(position).getMinImg();

        //保存数据  将val保存
        intent.putExtra("str", id);
        intent.putExtra("pic", pic);
        intent.putExtra("goodsStyle", dataList.get(position).getGoodsStyle());
        intent.putExtra("buyStatus", dataList.get(position).getBuyStatus());
        intent.putExtra("categoryId", params.get("categoryId"));
        intent.putExtra("number", dataList.get(position).getGoodsNo());
        intent.putExtra("startNum", dataList.get(position).getStarNum());
        // Using requestCode routes the details screen's result back into onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Creates dataList and presenter once. onCreateView empties dataList and resets pageNo on
     * every view creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataList = new ArrayList<>();
        // 实现注册接口的相关操作
        presenter = new CourseTeamPresenter(this);
    }

    @Override
    public void onCourseTeam(CourseTeamBeans courseTeamBeans) {

        // 后台获取到结果后，我们可以丁加载圈
        try {
            // The spinner is dismissed before anything is parsed, even when returnObj is null.
            progressDialog.dismiss();
            // 日志记录返回的实体类对象
            Log.d("9999", courseTeamBeans.toString());

            // 刷新和加载更多后，数据结束，调用以下两个函数来加复位recyclerview
            // 该方法用于表明加载结束
            recyclerView.loadMoreComplete();
            // 该方法用于表明刷新结束
            recyclerView.refreshComplete();

            Log.d("9999", courseTeamBeans.toString());

            // A null returnObj leaves the list, totalCount and loadedCount unchanged.
            if (courseTeamBeans.getReturnObj() != null) {
                // 记录刷新后的总数目
                totalCount = courseTeamBeans.getReturnObj().getTotalCount();
                List<CourseTeamBeans.ReturnObjBean.ResultBean> xiaozuclst = courseTeamBeans.getReturnObj().getResult();

                // 如果于停下滑动时刷新则先清空数据，再添加数据
                if (refreshFlag == 1) {
                    // Replace mode for refresh and reload: earlier rows are dropped, then page 1
                    // is added if present.
                    Log.d(tag, "onSuccessListener: " + refreshFlag);
                    dataList.clear();
                    if (xiaozuclst != null) {
                        dataList.addAll(xiaozuclst);
                    }
                    // Reset so load-more answers append.
                    refreshFlag = 0;
                } else {
                    if (courseTeamBeans.getReturnObj().getResult() != null) {
                        // 先获取当前XRecyclerview中的数据，再添加数据
                        dataList.addAll(courseTeamBeans.getReturnObj().getResult());
                    }

                }
                // onLoadMore compares this with totalCount. With a total of 20 and pages of 9, a
                // third page is asked for while 18 are held, and loading stops at 20.
                loadedCount = dataList.size();
                Log.d(tag, "onSuccessListener:size " + loadedCount);

                // 通知适配器数据更新
                adapter.notifyDataSetChanged();

                // The empty view follows the list size after each answer that has a returnObj.
                if (dataList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else
                    emptyView.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            // Any exception stops the update partway, and it is only logged.
            Log.e(tag, "onCourseTeam: ", e);
        }
    }

    @Override
    public void onCourseTeamError(String error) {
        progressDialog.dismiss();
        // Steps back a page after a failed load-more. For example, if page 2 fails, pageNo returns
        // to 1, and the next load-more asks for page 2 again.
        if (refreshFlag == 0 && pageNo > 1) {
            pageNo--;
        }
        refreshFlag = 0;
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only once onCreateView has set up params. Every other case, hidden or not yet
        // created, only logs.
        if (isVisibleToUser && !firstLoad) {
            Log.d(tag, "VisibleHint: 0-" + firstLoad);
            refreshFlag = 1;
            pageNo = 1;
            // Re-reads the login preferences so the reload carries the custId currently stored.
            loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
            params.put("custId", loginInfo.get("custId") + "");
            params.put("pageNo", "1");
            params.put("pageSize", "9");
            requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
            presenter.requestCourseTeams(requestBody);
        } else {
            Log.d(tag, "InVisibleHint: 0-" + firstLoad);
        }
    }


    /**
     * 设定XRecyclerView的刷新事件监听和更多事件监听
     */
    private void initLoadingListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            // 下拉刷新事件
            @Override
            public void onRefresh() {
                // Keeps the custId already in params and restarts at page 1, with the replace mode
                // set.
                refreshFlag = 1;
                pageNo = 1;
                params.put("pageNo", "1");
                params.put("pageSize", "9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.requestCourseTeams(requestBody);
            }

            // 加载更多操作
            @Override
            public void onLoadMore() {
                // Stops when all rows are held, or when none have loaded yet, so an empty first
                // page never leads to page 2.
                if (totalCount != loadedCount && loadedCount != 0) {
                    pageNo++;
                    params.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestCourseTeams(requestBody);
                } else {
                    // 该方法用于表明加载结束
                    recyclerView.loadMoreComplete();
                }

            }
        });
    }

}
