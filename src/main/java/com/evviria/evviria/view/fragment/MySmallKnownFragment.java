/*
 * Shows a paged list of short knowledge entries loaded through MySmallKnownPresenter, which
 * delivers pages to showSmallKnown. onCreate prepares the backing list and the base parameters
 * (page 1, size 9). onCreateView creates the presenter, sends the first request and wires the
 * adapter and loading listener. Pull-to-refresh and load-more share pageNo and the refreshing flag
 * with the callback, which replaces the list after a refresh and appends otherwise.
 */
package com.evviria.evviria.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.SmallKnownRecyclerAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.presenter.MySmallKnownPresenter;
import com.evviria.evviria.view.contract.KnownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 小知识
 */

public class MySmallKnownFragment extends Fragment implements KnownView {

    private XRecyclerView recyclerView;
    private MySmallKnownPresenter presenter;
    private SmallKnownRecyclerAdapter adapter;

    /**
     * Backing list shared by reference with the adapter and updated only in place.
     */
    private List<MySmallKnownBeans.ReturnObjBean.ResultBean> items;
    private int totalCount;
    /**
     * Size of items after the last response; together with totalCount it decides whether another
     * page is requested.
     */
    private int currentCount;

    private RequestBody requestBody;

    private int pageNo;
    /**
     * 1 while a refresh is outstanding, so showSmallKnown knows to replace instead of append.
     */
    private int refreshing;

    /**
     * Parameters built in onCreate and changed in place by the listener; each request serializes
     * their current state.
     */
    private Map<String,String> params;

    public MySmallKnownFragment() {
        pageNo = 1;
        refreshing = 0;
    }

    /**
     * Called last in onCreateView, after the presenter and params exist, since both callbacks use
     * them.
     */
    private void initLoadListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //重置pageNo
                refreshing = 1;
                pageNo = 1;
                params.put("pageNo",""+pageNo);
                params.put("pageSize","9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.loadMySmallKnown(requestBody);
            }

            @Override
            public void onLoadMore() {
                // For example, with totalCount 20 and currentCount 9, page 2 is requested; when
                // the counts match or nothing has loaded, only the spinner is stopped.
                if(totalCount != currentCount && currentCount != 0){
                    pageNo++;
                    params.put("pageNo",""+pageNo);
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.loadMySmallKnown(requestBody);
                }else{
                    //停止加载
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.small_known_fragment, container, false);
        recyclerView = (XRecyclerView) v.findViewById(R.id.small_know_lv);
        // A new presenter is created with each new view, bound to this fragment as its KnownView.
        presenter = new MySmallKnownPresenter(this);
        // Relies on params from onCreate, which always runs before onCreateView, so the first
        // request asks for page 1 with 9 items.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        presenter.loadMySmallKnown(requestBody);
        // The adapter holds the same items list that showSmallKnown fills.
        adapter = new SmallKnownRecyclerAdapter(items, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        initLoadListener();
        return v;
    }

    @Override
    public void showSmallKnown(MySmallKnownBeans mySmallKnownBeans) {
        // Both loading indicators are ended first, because this callback answers either a refresh
        // or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // totalCount is taken from every response and compared in onLoadMore.
        totalCount= mySmallKnownBeans.getReturnObj().getTotalCount();
        List<MySmallKnownBeans.ReturnObjBean.ResultBean> result = mySmallKnownBeans.getReturnObj().getResult();
        // After a refresh the list is rebuilt from this page alone; otherwise the page is added
        // after the existing items.
        if(refreshing == 1){
            items.clear();
            items.addAll(result);
            refreshing = 0;
        }else{
            items.addAll(mySmallKnownBeans.getReturnObj().getResult());
        }
        // Recomputed after every page so onLoadMore can tell whether more remain.
        currentCount = items.size();
        Log.d("9999","小知识=============="+mySmallKnownBeans.toString());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and base parameters exist before onCreateView, which uses both immediately.
        items = new ArrayList<>();
        params = new HashMap<>();
        params.put("pageNo","1");
        params.put("pageSize","9");
        params.put("origin","002002");
    }
}
