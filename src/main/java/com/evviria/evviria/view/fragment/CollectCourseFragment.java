/*
 * Shows a customer's collection entries as a paged, pull-to-refresh list fetched through
 * CollectTipPresenter. createPresenter stores the presenter that every request path uses. initData
 * builds the request map from the custId argument and sends page 1, and initView wires the adapter
 * and the refresh and load-more listeners. Each request posts requestParams as a JSON body. The
 * reply arrives in showCollection, which replaces or extends courseList depending on the
 * refreshing flag, or in showError, which rolls pageNo back. The same page-1 reload runs on
 * pull-to-refresh, on a successful result for request 1656, and when the tab becomes visible after
 * setup.
 */
package com.evviria.evviria.view.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.presenter.CollectTipPresenter;
import com.evviria.evviria.view.contract.CartChangeListener;
import com.evviria.evviria.view.contract.ItemClickListener;
import com.evviria.evviria.view.contract.CollectTipView;
import com.evviria.evviria.view.adapter.CollectCourseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CollectCourseFragment extends BaseFragment implements CartChangeListener,ItemClickListener,CollectTipView {
    @BindView(R.id.xr_collect_course)
    XRecyclerView xrCollectCourse;
    @BindView(R.id.collect_zhan_relative)
    RelativeLayout collect_zhan;  //占位
    private ProgressDialog progressDialog;
    /**
     * Size of courseList after the last reply. Load-more compares it with totalCount to decide
     * whether another page exists.
     */
    private  int loadedCount;
    /**
     * Total number of entries as reported by the server in the last successful reply.
     */
    private  int totalCount;
    private CollectTipPresenter presenter2;
    private CollectCourseAdapter adapter;
    private List<MyCollectionEntity.ReturnObjBean.ResultBean> courseList;
    /**
     * Request fields kept between calls. Later requests overwrite only pageNo and pageSize, so
     * custId, type and origin set in initData carry over to every reload and page.
     */
    private Map<String ,String> requestParams;
    private RequestBody requestBody;
    private String custId;
    /**
     * Page last requested. Load-more raises it before the reply arrives, and showError lowers it
     * again if that request fails.
     */
    private int pageNo = 1;
    /**
     * Static, so one value is shared by all instances. The list's touch listener sets it to 0 on
     * press and to -1 on release.
     */
    public static int touchState = -1;
    /**
     * 1 while a page-1 reload is pending, which tells showCollection to replace courseList rather
     * than append to it. A successful refresh reply or any error reply resets it to 0.
     */
    private int refreshing = 0;
    /**
     * Holds the same value as the case in onActivityResult, whose parameter of the same name hides
     * this field.
     */
    private final int requestCode = 1656;
    /**
     * Stays true until initData has run. While it is true, setUserVisibleHint skips its reload, so
     * a visibility change before setup never touches the still-null requestParams.
     */
    private boolean initialized = true;

    private final String TAG = CollectCourseFragment.class.getSimpleName();
    @Override
    public BasePresenter createPresenter() {
        // This also sets presenter2, which initData and both list listeners call, so those calls
        // depend on this having run first.
        return getPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_course;
    }
    @Override
    protected void initView() {
        // The adapter receives courseList. showCollection and removeItem change that list and then
        // call notifyDataSetChanged to redraw it.
        adapter = new CollectCourseAdapter(courseList, getActivity(),this);
        xrCollectCourse.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrCollectCourse.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Returning false leaves the event to the list, so scrolling and pull gestures still work.
        // The listener only records the press state in touchState.
        xrCollectCourse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 按下
                        touchState = 0;
                        Log.d("9999","down");
                        break;
                    case MotionEvent.ACTION_MOVE: // 移动
                        Log.d("9999","move");
                        break;
                    case MotionEvent.ACTION_UP: // 抬起
                        touchState = -1;
                        Log.d("9999","up");
                        break;
                }

                return false;
            }
        });
        xrCollectCourse.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1 and flags the request as a refresh, so the
                // reply replaces the list instead of being appended.
                refreshing = 1;
                pageNo = 1;
                requestParams.put("pageNo","1");
                requestParams.put("pageSize","9");
                requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                presenter2.requestCollectTips(requestBody);
            }

            @Override
            public void onLoadMore() {
                // No request is sent when everything is loaded or nothing has loaded yet. Example:
                // with totalCount 20 and loadedCount 9, page 2 is requested; after 18 entries,
                // page 3; at 20 the load-more spinner just stops.
                if (totalCount == loadedCount || loadedCount == 0) {
                    xrCollectCourse.loadMoreComplete();
                } else {
                    // The page advances before the reply arrives, and showError undoes it if the
                    // request fails. pageSize stays at 9 from the earlier requests.
                    pageNo = pageNo + 1;
                    requestParams.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                    presenter2.requestCollectTips(requestBody);
                }
            }
        });
    }
    @Override
    protected void initData() {
        courseList = new ArrayList<>();
        requestParams = new HashMap<>();
        // Without getArguments() no request is sent, and requestParams keeps no custId for later refreshes.
        if (getArguments() != null) {
            custId = getArguments().getString("custId");
            requestParams.put("custId", custId);
            requestParams.put("type", "022001");
            requestParams.put("pageNo", "1");
            requestParams.put("pageSize", "9");
            requestParams.put("origin", "002002");
            // fastjson turns the map into one JSON object whose values are all strings, and that
            // object becomes the body of the request.
            requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
            presenter2.requestCollectTips(requestBody);
            Log.i(TAG, "initView: " + requestParams.toString());
        }
        // The dialog is cancelable, also by touching outside it. showCollection and showError both
        // dismiss it when a reply arrives.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        // From here on, each time the fragment becomes visible to the user, setUserVisibleHint
        // reloads page 1.
        initialized = false;

    }

    /**
     * Each call builds a new presenter and replaces presenter2.
     */
    public CollectTipPresenter getPresenter() {
        presenter2 = new CollectTipPresenter(this);
        return presenter2;
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
    Log.d(TAG, "onActivityResult: " + resultCode);
    // Only request code 1656 (the value of requestCode) is handled. The list reloads from page 1
    // only for the result code Constants.StatusCode.SUCCESS.
    switch (requestCode){
        case 1656:
            if(resultCode == Constants.StatusCode.SUCCESS) {
                refreshing = 1;
                pageNo = 1;
                requestParams.put("pageNo", "1");
                requestParams.put("pageSize", "9");
                requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                presenter2.requestCollectTips(requestBody);
                Log.d(TAG, "onActivityResult: " + requestParams.toString());
            }
        default:break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if("0".equals(courseList.get(position).getObj().getStatus())){
        }
    }

    @Override
    public void showCollection(MyCollectionEntity entity) {
        Log.d("9999","收藏小组课=============" + entity.getReturnObj().getResult().toString());
        // Any exception while reading the reply is caught and ignored, and the steps after the
        // failing one do not run.
        try {
            // The dialog and both list spinners are stopped first, whether this reply answers a
            // refresh or a load-more.
            progressDialog.dismiss();
            xrCollectCourse.refreshComplete();
            xrCollectCourse.loadMoreComplete();
            Log.d("9999","我的收藏=============" + entity.toString());
            totalCount = entity.getReturnObj().getTotalCount();
            List<MyCollectionEntity.ReturnObjBean.ResultBean> result = entity.getReturnObj().getResult();

            // A refresh reply replaces the list and a load-more reply is appended. Example: with 9
            // loaded, a page-2 reply of 9 entries gives 18 entries and loadedCount 18.
            if (refreshing == 1) {
                courseList.clear();
                courseList.addAll(result);
                refreshing = 0;
            }else{
                courseList.addAll(result);
            }
            loadedCount = courseList.size();
            Log.i(TAG, totalCount + "---" + courseList.toString());
            adapter.notifyDataSetChanged();

            // The placeholder layout is shown only while the list is empty.
            if(courseList.size()==0){
                collect_zhan.setVisibility(View.VISIBLE);
            }else {
                collect_zhan.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void showError(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // This undoes the page advance made by load-more, so the next attempt asks for the same
        // page again. pageNo never drops below 1.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        // With the flag cleared, the next successful reply is appended rather than replacing the
        // list.
        refreshing = 0;
        xrCollectCourse.refreshComplete();
        xrCollectCourse.loadMoreComplete();
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void removeItem(int position) {
        // Removes the entry and redraws the list. loadedCount and totalCount keep their values
        // until the next reply.
        courseList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // While initialized is still true, becoming visible does nothing. Once initData has run,
        // each time the fragment becomes visible the list reloads from page 1.
        if(isVisibleToUser && initialized){

        }else if(isVisibleToUser){
            refreshing = 1;
            pageNo = 1;
            requestParams.put("pageNo","1");
            requestParams.put("pageSize","9");
            requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
            presenter2.requestCollectTips(requestBody);
            Log.d(TAG, "onActivityResult: " + requestParams.toString());
        }
    }
}
