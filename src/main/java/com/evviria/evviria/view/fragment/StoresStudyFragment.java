/*
 * Lists stores in a pull-to-refresh, load-more list and hands the tapped store's details to the
 * host activity. onCreate fills the shared request parameters, and onCreateView sends the first
 * query through the presenter. The presenter calls back onStoresLoaded, which replaces or appends
 * to the store list according to the refreshing flag and records the counts used for paging.
 * Refresh and load-more rebuild the JSON body from the same parameter map, so page number and size
 * carry over between requests.
 */
package com.evviria.evviria.view.fragment;

import android.app.Activity;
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
import com.evviria.evviria.adapter.StoresAdapter;
import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.StoresMessagePresenter;
import com.evviria.evviria.view.contract.SmallDoorView;
import com.evviria.evviria.view.contract.StoreClickListener;
import com.evviria.evviria.view.contract.StoresView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StoresStudyFragment extends Fragment implements StoresView, StoreClickListener {

    private XRecyclerView recyclerView;
    private List<StoresMessageBeans.ReturnObjBean.ResultBean> stores;
    private Map<String, String> queryParams;
    private RequestBody requestBody;
    private StoresMessagePresenter presenter;
    private StoresAdapter adapter;
    private SmallDoorView listener;
    private int selectedIndex = 0;
    private int pageNo = 1;
    private int totalCount;
    /**
     * Set to 1 before a page-one request so that the next onStoresLoaded replaces the list instead
     * of appending to it; onStoresLoaded then sets it back to 0.
     */
    private int refreshing = 0;
    /**
     * Size of the store list after the last response; together with totalCount it decides whether
     * load-more asks for another page.
     */
    private int loadedCount;


    private void setupLoadingListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            //刷新
            @Override
            public void onRefresh() {
                refreshing = 1;
                pageNo = 1;
                queryParams.put("pageNo", "" + pageNo);
                queryParams.put("pageSize", "9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
                presenter.queryStoresMessage(requestBody);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                // Nothing is requested when everything reported is already loaded or nothing has
                // loaded yet. Example: totalCount 150 after a first page of 100 gives 150 != 100,
                // so page 2 is requested with size 100; the 50 appended rows make loadedCount 150,
                // which stops further paging.
                if (totalCount == loadedCount || loadedCount == 0) {
                    recyclerView.loadMoreComplete();
                } else {
                    pageNo++;
                    queryParams.put("pageNo", "" + pageNo);
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
                    presenter.queryStoresMessage(requestBody);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stores_study, container, false);
        //绑定id
        recyclerView = (XRecyclerView) view.findViewById(R.id.stores_lv);


        // Asks again for page 1 and replaces the list; the size is 100 until a refresh sets 9.
        refreshing = 1;
        pageNo = 1;
        // queryParams already exists here because onCreate runs before onCreateView.
        queryParams.put("pageNo", "" + pageNo);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(queryParams));
        presenter = new StoresMessagePresenter(this);
        presenter.queryStoresMessage(requestBody);

        //2.设置数据适配器
        adapter = new StoresAdapter(stores, getContext(), getActivity(), this);
        //3.重点：设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //4.绑定适配器
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        setupLoadingListener();


        return view;
    }


    /**
     * 当前页面被Activity引用时，调用此回调
     *
     * @param activity 被引用的Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Whatever getActivity() returns must implement SmallDoorView, or this cast throws
        // ClassCastException.
        listener = (SmallDoorView) getActivity();
    }

    @Override
    public void onStoresLoaded(StoresMessageBeans beans) {
        // Both spinners are stopped on every response, because the same callback serves the first
        // load, refresh and load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        Log.d("9999", "门店信息" + beans.toString());
        // totalCount is the count the server reports, while loadedCount is measured locally after
        // merging; the load-more check compares the two.
        totalCount = beans.getReturnObj().getTotalCount();
        List<StoresMessageBeans.ReturnObjBean.ResultBean> result = beans.getReturnObj().getResult();
        if (refreshing == 1) {
            stores.clear();
            stores.addAll(result);
            refreshing = 0;
        } else {
            stores.addAll(beans.getReturnObj().getResult());
        }
        loadedCount = stores.size();
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击：可以点击的门店详情请在此修改
     *
     * @param numberId (序号)
     */

    @Override
    public void onStoreClick(int numberId) {
        // numberId is used directly as an index into stores, so it must lie between 0 and
        // stores.size() - 1, or get() throws IndexOutOfBoundsException.
        selectedIndex = numberId;

        Bundle arguments = new Bundle();
        //传递地址到详情
        arguments.putString("orgName", stores.get(selectedIndex).getOrgName());
        Log.d("9999", "StoresFragment------------" + stores.get(selectedIndex).getOrgName());
        Log.d("9999", "aaaaaaaaa----------" + selectedIndex);

        arguments.putString("address", stores.get(selectedIndex).getAddress());
        arguments.putString("tel", stores.get(selectedIndex).getTel());
        arguments.putString("orgCode", stores.get(selectedIndex).getOrgCode());

        // The four store fields reach the host through the SmallDoorView reference set in
        // onAttach.
        listener.loadStoreData(arguments);

        Log.d("9999", "AAAAAAAAA----------" + selectedIndex);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryParams = new HashMap<String, String>();
        // These defaults are sent with the first query; refresh and load-more later overwrite
        // pageNo and pageSize in place.
        queryParams.put("orgType", "004003");
        queryParams.put("pageNo", "1");
        queryParams.put("pageSize", "100");
        queryParams.put("origin", "002002");
        stores = new ArrayList<StoresMessageBeans.ReturnObjBean.ResultBean>();
    }
}
