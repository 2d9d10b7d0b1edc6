/*
 * Shows a paged, pull-to-refresh list of courses fetched through CourseTeamPresenter, with the
 * category fixed to C01. onCreate builds the params map, the shared list and the presenter.
 * onCreateView fills params from the "login" preferences, shows a spinner, sends the first
 * request, and wires up the adapter and the loading listener. Each request rebuilds requestBody
 * from params as JSON. The presenter answers through onCourseTeam or onCourseTeamError, which use
 * refreshFlag to choose between replacing and appending rows, and use pageNo to track the page.
 * Tapping a row opens CourseDetailsActivity for a result, and a SUCCESS result reloads page one.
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
 * “课程”页面的 “一对一课程”选项的Fragment
 */
public class CourseSingleFragment extends Fragment implements ItemClickListener, CourseTeamCallback {

    /**
     * Made visible after a response that leaves dataList empty, and hidden after any response with
     * rows.
     */
    private RelativeLayout emptyView;

    // 请求参数
    private Map<String, String> params;
    /**
     * Rebuilt from params before every request. params is changed in place, so keys set once in
     * onCreateView (classify, categoryId, origin) carry over into every later request.
     */
    private RequestBody requestBody;
    /**
     * Given to the adapter. onItemClick sends params' categoryId instead, which is also "C01".
     */
    private String categoryId = "C01";

    // 启动 CourseDetailsActivity 并监听回传值时的请求码
    private final int requestCode = 1110;

    private XRecyclerView recyclerView;
    private CourseTeamRecyclerAdapter adapter;

    // 用于接受解析好后的 JavaBean 数据
    private List<CourseTeamBeans.ReturnObjBean.ResultBean> dataList;

    // 实现注册接口的相关操作
    private CourseTeamPresenter presenter;

    // 登录信息
    private Map<String, ?> loginInfo;

    // 刷新页面的标志
    private int refreshFlag;
    // 页码标志
    private int pageNo = 1;
    // 刷新的总条目
    private int totalCount;
    // 已加载的所有数据
    private int loadedCount;

    // 网络请求框
    private ProgressDialog progressDialog;

    // 是否是第一次加载页面,用于解决首次打开却重复加载的问题
    private boolean firstLoad = true;
    private final String tag = CourseSingleFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_single, container, false);

        recyclerView = (XRecyclerView) view.findViewById(R.id.onetoone_details_listview);
        emptyView = (RelativeLayout) view.findViewById(R.id.zhan_relative);

        // 获取登录信息并设置请求参数
        loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        // params was created in onCreate, which runs first. Concatenating with "" turns a missing
        // custId into the text "null" instead of throwing.
        params.put("custId", loginInfo.get("custId") + "");
        // classify 课程分类
        params.put("classify", "022001");
        params.put("categoryId", "C01");
        params.put("pageNo", "1");
        // The first request asks for 10 rows, while refresh and reload put 9. Load-more keeps
        // whatever size was last put; after a refresh, for example, page 2 is asked with size 9.
        params.put("pageSize", "10");
        params.put("origin", "002002");

        // 用progressDialog 给用户视觉感受
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user can close the spinner with back or a touch outside. In code it is dismissed
        // when a result or an error arrives.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Only this first request shows the spinner, but both callbacks dismiss it on every
        // answer.
        progressDialog.show();


        // Flag 1 makes the answer to this request replace dataList rather than append to it.
        refreshFlag = 1;
        pageNo = 1;
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        Log.d(tag, "onCreateView: " + firstLoad);
        // firstLoad turns false just after, so from now on setUserVisibleHint(true) triggers a
        // reload; a visibility call made before this point does nothing.
        presenter.requestCourseTeams(requestBody);
        firstLoad = false;

        // 初始化数据
        adapter = new CourseTeamRecyclerAdapter(dataList, getContext(), categoryId);

        // 初始化RecyclerView,设置布局和适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // 设置RecyclerView的监听事件
        adapter.setItemListener(this);

        initLoadingListener();

        return view;
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        // Only answers to the request made in onItemClick are handled; any other code falls
        // through.
        switch (code) {
            case requestCode:
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    refreshFlag = 1;
                    pageNo = 1;
                    // Re-reads the login preferences so the reload carries the custId currently
                    // stored.
                    loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
                    params.put("custId", loginInfo.get("custId") + "");
                    params.put("pageNo", "1");
                    params.put("pageSize", "9");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestCourseTeams(requestBody);
                } else if (resultCode == 10002) {
                    // An extra "ONE" of "111" checks radio button (0, 0) and asks the host to
                    // close. That path requires the host activity to be a MyClassActivity, as the
                    // cast shows.
                    if ("111".equals(data.getStringExtra("ONE"))) {
                        RadioFragmentSwitcher.checkRadioButton(0, 0);
                        CourseFragment courseFragment = new CourseFragment();
                        courseFragment.setMenuVisibility(true);
                        courseFragment.setUserVisibleHint(true);
                        Log.d("7777", "一对一课-------0000000000--------");
                        ((MyClassActivity)getActivity()).closeActivity();

                    } else {
                        Log.d("9999", "一对一课-------1111111111--------");
                        CourseFragment courseFragment = new CourseFragment();
                        courseFragment.setMenuVisibility(true);
                        courseFragment.setUserVisibleHint(true);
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
        // position indexes dataList directly, the same list the adapter draws from.
        String number = dataList.get(position).getGoodsNo();
        String price = dataList.get(position).getMarketPrice();

        //保存数据  将val保存
        intent.putExtra("str", id);
        intent.putExtra("number", number);
        intent.putExtra("price", price);
        intent.putExtra("goodsStyle", dataList.get(position).getGoodsStyle());
        intent.putExtra("buyStatus", dataList.get(position).getBuyStatus());
        intent.putExtra("startNum", dataList.get(position).getStarNum());

        // Taken from params, so it is the value sent in the list request.
        intent.putExtra("categoryId", params.get("categoryId"));

        intent.putExtra("title", dataList.get(position).getGoodsName());
        intent.putExtra("pic", dataList.get(position).getMinImg());
        // Using requestCode routes the details screen's result back into onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Runs before onCreateView, so params, dataList and presenter exist before onCreateView uses
     * them. The presenter reports back to this fragment through CourseTeamCallback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化请求参数
        params = new HashMap<>();
        // 初始化数据源
        dataList = new ArrayList<>();
        // 实现注册接口的相关操作
        presenter = new CourseTeamPresenter(this);
    }

    @Override
    public void onCourseTeam(CourseTeamBeans courseTeamBeans) {
        // 后台获取到结果后，我们可以丁加载圈
        try {
            // The spinner is dismissed first, even when the answer carries no data.
            progressDialog.dismiss();
            // 日志记录返回的实体类对象
            Log.d("9999", courseTeamBeans.toString());

            // 刷新和加载更多后，数据结束，调用以下两个函数来加复位recyclerview
            // 该方法用于表明刷新结束
            recyclerView.refreshComplete();
            // 该方法用于表明加载结束
            recyclerView.loadMoreComplete();

            if (courseTeamBeans.getReturnObj() != null) {
                // 记录刷新后的总数目
                totalCount = courseTeamBeans.getReturnObj().getTotalCount();
                // result may be null; both branches below add it only when present.
                List<CourseTeamBeans.ReturnObjBean.ResultBean> dingyeactst = courseTeamBeans.getReturnObj().getResult();

                // 如果于停下滑动时刷新则先清空数据，再添加数据
                if (refreshFlag == 1) {
                    // Replace mode. After a refresh, stale rows from earlier pages are dropped
                    // before page 1 is added.
                    dataList.clear();
                    if (dingyeactst != null) {
                        dataList.addAll(dingyeactst);
                    }
                    // Reset so later load-more answers append.
                    refreshFlag = 0;
                } else {
                    if (courseTeamBeans.getReturnObj().getResult() != null) {
                        // 将后申请获取到的列表添加到适配器中
                        dataList.addAll(courseTeamBeans.getReturnObj().getResult());
                    }
                }

                // Compared with totalCount in onLoadMore. With a total of 25 and 9 per page,
                // loading stops after page 3, once 9+9+7 = 25 rows are held.
                loadedCount = dataList.size();
                adapter.notifyDataSetChanged();
                Log.d(tag, "onSuccessListener: " + loadedCount);

                if (dataList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else
                    emptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception stops the update partway, and it is only logged.
            Log.e(tag, "onCourseTeam", e);
        }
    }

    @Override
    public void onCourseTeamError(String error) {
        progressDialog.dismiss();
        // Undoes the pageNo++ of a failed load-more. For example, if page 3 fails, pageNo drops to
        // 2, and the next load-more asks for 3 again. A failed refresh leaves pageNo at 1.
        if (refreshFlag == 0 && pageNo > 1) {
            pageNo--;
        }
        refreshFlag = 0;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 当前fragment页面可见的时候
        if (isVisibleToUser) {

            // 第一次初始化该fragment时候，不执行该方法里的事件
            Log.d(tag, "VisibleHint: 1-" + firstLoad);
            // Skips the reload when the page becomes visible before onCreateView has sent its own
            // first request.
            if (!firstLoad) {
                refreshFlag = 1;
                pageNo = 1;
                loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
                params.put("custId", loginInfo.get("custId") + "");
                params.put("pageNo", "1");
                params.put("pageSize", "9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.requestCourseTeams(requestBody);
                Log.d(tag, "setUserVisibleHint: " + params.toString());
            }
        } else {
            Log.d(tag, "InVisibleHint: 1-" + firstLoad);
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
                // Unlike the reload on becoming visible, this keeps the custId already in params.
                refreshFlag = 1;
                pageNo = 1;
                params.put("pageNo", "1");
                params.put("pageSize", "9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.requestCourseTeams(requestBody);               // 请求网络操作
            }

            // 加载更多操作
            @Override
            public void onLoadMore() {
                // Stops when every row is held, or when nothing has loaded yet. A load of 0 rows
                // (loadedCount 0) therefore never asks for page 2.
                if (totalCount != loadedCount && loadedCount != 0) {
                    pageNo++;
                    params.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestCourseTeams(requestBody);               // 请求网络操作
                } else {
                    // 该方法用于表明加载结束
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

}
