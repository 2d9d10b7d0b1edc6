/*
 * Shows a paged, pull-to-refreshable list of knowledge items loaded through MySmallKnownPresenter,
 * nine per page, using a JSON body serialized from a shared parameter map. initViews sends the
 * first request and shows a spinner. The loading listener changes "pageNo" and requests again, and
 * showSmallKnown either replaces or appends to knownList according to refreshMode. Tapping an item
 * with a web address opens it in a details screen.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.MySmallKnownAdapter;
import com.evviria.evviria.adapter.SmallKnownRecyclerAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.presenter.MySmallKnownPresenter;
import com.evviria.evviria.view.contract.KnownView;
import com.evviria.evviria.view.contract.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySmallKnownActivity extends BaseActivity implements KnownView, ItemClickListener {


    private RelativeLayout backLayout;
    private XRecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private MySmallKnownPresenter presenter;
    private List<MySmallKnownBeans.ReturnObjBean.ResultBean> knownList;
    private Map<String, String> requestParams;
    private MySmallKnownAdapter labelAdapter;
    private SmallKnownRecyclerAdapter adapter;
    private RequestBody requestBody;
    private RelativeLayout emptyLayout;
    /**
     * Page last requested: reset to 1 on refresh and incremented on load-more.
     */
    private int pageNo = 1;
    /**
     * Total from the latest response, compared with loadedCount to decide whether load-more
     * fetches another page.
     */
    private int totalCount;
    /**
     * Size of knownList after the last successful response; 0 blocks load-more.
     */
    private int loadedCount;

    //区分refresh和loadmore模式 refresh是1  loadmore是0
    private int refreshMode = 0;

    private void setupLoadingListener() {
        //设置recyclerview监听


        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                refreshMode = 1;
                // Refresh restarts at page 1, and refreshMode 1 makes the response replace the
                // list.
                pageNo = 1;
                requestParams.put("pageNo", pageNo + "");
                //设置请求参数  第一步
                requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                presenter.loadMySmallKnown(requestBody);
                // knownList is set in initViews and never reassigned, so the refresh indicator
                // ends right after sending, not when data arrives.
                if (knownList != null) {
                    recyclerView.refreshComplete();
                }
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
                    presenter.loadMySmallKnown(requestBody);
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

        // Only items with a non-null getH5Url open; the address passed on is getH5UrlNew.
        if (knownList.get(position).getH5Url() != null) {
            Intent intent = new Intent(this, MyKnowDetailsActivity.class);
            intent.putExtra("number", knownList.get(position).getKnowledgeId());
            Log.d("9999", "网址=============" + knownList.get(position).getH5UrlNew());
            intent.putExtra("web", knownList.get(position).getH5UrlNew());
            startActivity(intent);
        }
    }


    @Override
    public void showSmallKnown(MySmallKnownBeans beans) {
        try {
            progressDialog.dismiss();
            totalCount = beans.getReturnObj().getTotalCount();
            List<MySmallKnownBeans.ReturnObjBean.ResultBean> result = beans.getReturnObj().getResult();
            // Refresh responses clear the old items first; resetting the flag makes later
            // responses append.
            if (refreshMode == 1) {
                //下拉刷新模式
                knownList.clear();
                knownList.addAll(result);
                refreshMode = 0;
            } else { //加载更多。即添加数据
                knownList.addAll(beans.getReturnObj().getResult());
            }
            // Taken from the list size, so it reaches totalCount once the last partial page is
            // appended.
            loadedCount = knownList.size();
            Log.d("9999", "小知识==============" + beans.toString());
            adapter.notifyDataSetChanged();
            // Only the load-more footer is stopped here; the refresh indicator is already stopped
            // in onRefresh.
            recyclerView.loadMoreComplete();
            if (knownList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any failure while reading the response stops both indicators and shows a toast;
            // knownList is left as it was.
            Log.e("9999", "小知识加载失败", e);
            progressDialog.dismiss();
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initViews() {
        knownList = new ArrayList<>();
        // Request parameters: page 1, page size 9 and an origin code; only "pageNo" changes later.
        requestParams = new HashMap<>();
        requestParams.put("pageNo", "1");
        requestParams.put("pageSize", "9");
        requestParams.put("origin", "002002");

        recyclerView = (XRecyclerView) findViewById(R.id.small_know_lv);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.small_zhan_relative);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        presenter = new MySmallKnownPresenter(this);
        //设置请求参数  第一步
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), com.alibaba.fastjson.JSON.toJSONString(requestParams));
        presenter.loadMySmallKnown(requestBody);
        //进度条设置
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);//点击返回键或旁边空白处是否取消
        progressDialog.setCanceledOnTouchOutside(true);//点击旁边空白处时是否取消
        progressDialog.show();

        labelAdapter = new MySmallKnownAdapter(knownList, this);
        // This adapter, not labelAdapter, is the one attached to the list; both receive knownList
        // itself.
        adapter = new SmallKnownRecyclerAdapter(knownList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        adapter.setItemClickListener(this);
        setupLoadingListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.small_known_activity;
    }


}
