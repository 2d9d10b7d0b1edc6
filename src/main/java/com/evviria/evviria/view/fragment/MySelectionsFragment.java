/*
 * Shows a paged, vertically scrolling list of course entries requested through
 * CourseTeamPresenter, which answers through onCourseTeam or onCourseTeamError. onCreate creates
 * the backing list and the presenter, and onCreateView builds the request parameters, sends the
 * first page request and wires the adapter and loading listener. Pull-to-refresh resets to page 1
 * and sets the refreshing flag. Load-more advances pageNo while fewer items than the server's
 * total are loaded. The shared refreshing flag tells the success callback whether to replace or
 * append the list. Tapping an entry opens CourseDetailsActivity for that course.
 */
package com.evviria.evviria.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.CourseTeamRecyclerAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.presenter.CourseTeamPresenter;
import com.evviria.evviria.view.contract.ItemClickListener;
import com.evviria.evviria.view.contract.CourseTeamCallback;
import com.evviria.evviria.view.activity.CourseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySelectionsFragment extends Fragment implements ItemClickListener,CourseTeamCallback{
    private CourseTeamPresenter presenter;
    private XRecyclerView courseTeamList;
    private CourseTeamRecyclerAdapter adapter;
    /**
     * Backing list shared by reference with the adapter; it is only cleared and refilled in place,
     * so the adapter always sees the current items.
     */
    private List<CourseTeamBeans.ReturnObjBean.ResultBean> courseTeams;
    /**
     * Total item count reported by the most recent successful response.
     */
    private int totalCount;
    /**
     * Number of items held after the last response; 0 means nothing has loaded yet, which blocks
     * load-more.
     */
    private int currentCount;
    private String categoryId = "C01";
    private int pageNo ;
    /**
     * 1 while a pull-to-refresh request is outstanding, telling onCourseTeam to replace rather
     * than append; reset to 0 once a response arrives.
     */
    private int refreshing;
    /**
     * Request parameters, mutated in place; each request serializes the map's current contents, so
     * earlier changes such as pageSize carry over.
     */
    private Map<String,String> params;
    private RequestBody requestBody;

    public MySelectionsFragment() {
        pageNo = 1;
        refreshing = 0;
    }

    /**
     * Must run after params and the presenter exist, because both callbacks use them directly.
     */
    private void initLoadListener() {
        courseTeamList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //重置pageNo
                refreshing = 1;
                pageNo = 1;
                params.put("pageNo",""+pageNo);
                // After a refresh, pageSize stays 9 in params for all later load-more pages, while
                // the first request in onCreateView asks for 10.
                params.put("pageSize","9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.requestCourseTeams(requestBody);
            }

            @Override
            public void onLoadMore() {
                // With totalCount 25 and currentCount 10, page 2 is requested; once currentCount
                // reaches 25, or if nothing was loaded, the spinner is just stopped.
                if(totalCount != currentCount && currentCount != 0){
                    //继续请求下一页
                    pageNo++;
                    params.put("pageNo",""+pageNo);
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestCourseTeams(requestBody);
                }else{
                    //停止加载
                    courseTeamList.loadMoreComplete();
                }

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_course_team, container, false);
        courseTeamList = (XRecyclerView) v.findViewById(R.id.course_team_lv);
        // onCreateView can run again for a new view while the list from onCreate survives, so old
        // items are dropped before page 1 is requested again.
        courseTeams.clear();
        pageNo = 1;
        params = new HashMap<>();
        params.put("classify","022001");
        params.put("categoryId","C01");
        params.put("pageNo","1");
        params.put("pageSize","10");
        params.put("origin","002002");
        params.put("homepageDisplay","1");
        // The map is sent as a JSON body; categoryId is fixed at "C01", the same value handed to
        // the adapter below.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSON.toJSONString(params));
        presenter.requestCourseTeams(requestBody);
        // The adapter receives the same list instance that onCourseTeam later fills.
        adapter = new CourseTeamRecyclerAdapter(courseTeams, getContext(),categoryId);
        courseTeamList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        courseTeamList.setAdapter(adapter);
        courseTeamList.setFocusable(false);
        adapter.setItemListener(this);
        initLoadListener();
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);//精选详情
        // position indexes courseTeams directly, so it must be a position within the data list as
        // reported by the adapter.
        String str = courseTeams.get(position).getId();
        String pic = courseTeams.get(position).getMinImg();
        intent.putExtra("str", str);
        intent.putExtra("pic", pic);
        // Passes the category from the request parameters so the detail screen knows which list
        // the entry came from.
        intent.putExtra("categoryId",params.get("categoryId"));
        intent.putExtra("number", courseTeams.get(position).getGoodsNo());
        startActivity(intent);
    }

    @Override
    public void onCourseTeam(CourseTeamBeans courseTeamBeans) {
        Log.d("9999","*************************"+courseTeamBeans.toString());
        // totalCount comes from every response and is what onLoadMore compares the loaded size
        // against.
        totalCount= courseTeamBeans.getReturnObj().getTotalCount();
        List<CourseTeamBeans.ReturnObjBean.ResultBean> result = courseTeamBeans.getReturnObj().getResult();
        // After a refresh the old items are replaced; a null result leaves the list empty instead
        // of failing.
        if (refreshing == 1) {
            courseTeams.clear();
            if (result != null) {
                courseTeams.addAll(result);//re-add refreshed data
            }
            refreshing = 0;
        } else if (courseTeamBeans.getReturnObj().getResult() != null ) {
            courseTeams.addAll(courseTeamBeans.getReturnObj().getResult());
        }
        // Recomputed after each page so the next onLoadMore sees how many items are now held.
        currentCount = courseTeams.size();
        adapter.notifyDataSetChanged();
        // Both indicators are ended because this callback answers either a refresh or a load-more.
        courseTeamList.loadMoreComplete();
        courseTeamList.refreshComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and presenter are created here, before onCreateView, which clears the list and
        // immediately sends a request through the presenter.
        courseTeams = new ArrayList<>();
        presenter = new CourseTeamPresenter(this);
    }

    @Override
    public void onCourseTeamError(String errorMsg) {
        // A failed load-more rolls pageNo back so the next attempt requests the same page again; a
        // failed refresh leaves refreshing at 1, so the next successful response replaces the
        // list.
        if (refreshing == 0 && pageNo > 1) {
            pageNo--;
        }
        courseTeamList.loadMoreComplete();
        courseTeamList.refreshComplete();
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

}
