/*
 * Shows a customer's collection entries of type "022999" as a paged, pull-to-refresh list fetched
 * through CollectPresenter. createPresenter stores presenter3, initData builds the request map
 * from the custId argument and sends page 1, and initView wires the adapter and the refresh and
 * load-more listeners. Every request posts requestParams as a JSON body, and only pageNo and
 * pageSize change between calls. Replies arrive in showCollection, which replaces or extends
 * tipList depending on the refreshing flag, or in showError. After setup, each time the fragment
 * becomes visible it reloads page 1.
 */
package com.evviria.evviria.view.fragment;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.evviria.evviria.presenter.CollectPresenter;
import com.evviria.evviria.view.contract.CartChangeListener;
import com.evviria.evviria.view.contract.CollectTipsView;
import com.evviria.evviria.view.adapter.CollectTipsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CollectTipsFragment extends BaseFragment implements CartChangeListener,CollectTipsView {
    @BindView(R.id.xr_collect_tips)
    XRecyclerView xrCollectTips;
    @BindView(R.id.know_zhan_relative)
    RelativeLayout know_zhan;
    private ProgressDialog progressDialog;
    /**
     * Size of tipList after the last reply. Load-more compares it with totalCount to decide
     * whether to request another page.
     */
    private  int loadedCount;
    private  int totalCount;
    /**
     * Stays true until initData has run, so setUserVisibleHint skips its reload until
     * requestParams exists.
     */
    private boolean initialized = true;
    private CollectPresenter presenter3;
    private CollectTipsAdapter adapter;
    private List<MyCollectionEntity.ReturnObjBean.ResultBean> tipList;
    /**
     * Request fields kept between calls. custId, type and origin from initData stay in the map for
     * every later request.
     */
    private Map<String ,String> requestParams;
    private RequestBody requestBody;
    private String custId;
    /**
     * Page last requested. Load-more raises it before the reply, and a failed load-more lowers it
     * again in showError.
     */
    private int pageNo = 1;
    /**
     * 1 while a page-1 reload is pending, which makes showCollection replace tipList instead of
     * appending to it.
     */
    private int refreshing = 0;
    private final String TAG = CollectTipsFragment.class.getSimpleName();
    @Override
    public BasePresenter createPresenter() {
        // This also sets presenter3, which initData and both list listeners call, so those calls
        // depend on it having run first.
        return getPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_tips;
    }
    @Override
    protected void initView() {
        // The adapter receives tipList. showCollection and removeItem change that list and then
        // call notifyDataSetChanged.
        adapter = new CollectTipsAdapter(tipList, getActivity(),this);
        xrCollectTips.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrCollectTips.setAdapter(adapter);
        xrCollectTips.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1 and flags the request so the reply
                // replaces the list.
                refreshing = 1;
                pageNo = 1;
                requestParams.put("pageNo","1");
                requestParams.put("pageSize","9");
                requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                presenter3.requestCollects(requestBody);
            }

            @Override
            public void onLoadMore() {
                // Nothing is requested once every entry is loaded or before any have loaded.
                // Example: with totalCount 12 and loadedCount 9, page 2 is requested; when it
                // returns 3 entries, loadedCount reaches 12 and later pulls only stop the spinner.
                if (totalCount == loadedCount || loadedCount == 0) {
                    xrCollectTips.loadMoreComplete();
                } else {
                    pageNo = pageNo + 1;
                    requestParams.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
                    presenter3.requestCollects(requestBody);
                }
            }
        });

    }
    @Override
    protected void initData() {
        tipList = new ArrayList<>();
        requestParams = new HashMap<>();
        // Without getArguments() no request is sent and requestParams keeps no custId.
        if (getArguments() != null) {
            custId = getArguments().getString("custId");
            requestParams.put("custId", custId);
            requestParams.put("type", "022999");
            requestParams.put("pageNo", "1");
            requestParams.put("pageSize", "9");
            requestParams.put("origin", "002002");
            requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
            presenter3.requestCollects(requestBody);
            Log.i(TAG, "initView: " + requestParams.toString());
        }
        // The dialog is cancelable, also by touching outside it. Both reply handlers dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        initialized = false;
    }
    public CollectPresenter getPresenter() {
        presenter3 = new CollectPresenter(this);
        return presenter3;
    }
    @Override
    public void showCollection(MyCollectionEntity entity) {
        // A refresh reply replaces tipList and a load-more reply is appended to it. The spinners
        // are stopped only after the adapter has redrawn.
        try {
            progressDialog.dismiss();
            totalCount = entity.getReturnObj().getTotalCount();
            List<MyCollectionEntity.ReturnObjBean.ResultBean> result = entity.getReturnObj().getResult();
            if (refreshing == 1) {
                tipList.clear();
                tipList.addAll(result);
                refreshing = 0;
            }
            else
            {
                tipList.addAll(result);
            }
            loadedCount = tipList.size();
            adapter.notifyDataSetChanged();
            xrCollectTips.refreshComplete();
            xrCollectTips.loadMoreComplete();
            Log.i(TAG, totalCount + "--" + tipList.toString());
            if(tipList.size()==0){
                know_zhan.setVisibility(View.VISIBLE);
            }else {
                know_zhan.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            Log.e(TAG, "showCollection: ", e);
            xrCollectTips.refreshComplete();
            xrCollectTips.loadMoreComplete();
        }
    }

    @Override
    public void showError(String message) {
        // Dismissed without a null check, so this handler relies on initData having created the
        // dialog.
        progressDialog.dismiss();
        // Only a failed load-more lowers pageNo, because refreshing is 0 then and the page had
        // been advanced. Example: a failed request for page 3 sets pageNo back to 2, so the next
        // load-more asks for page 3 again.
        if (refreshing == 0 && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        refreshing = 0;
        xrCollectTips.refreshComplete();
        xrCollectTips.loadMoreComplete();
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void removeItem(int position) {
         // Removes the entry and redraws the list. loadedCount and totalCount keep their values
         // until the next reply.
         tipList.remove(position);
         adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing while initialized is still true. After initData has run, each time the
        // fragment becomes visible the list reloads from page 1.
        if(isVisibleToUser && initialized){

        }else if(isVisibleToUser){
            refreshing = 1;
            pageNo = 1;
            requestParams.put("pageNo","1");
            requestParams.put("pageSize","9");
            requestBody = RequestBody.create(Constants.jsonMediaType, com.alibaba.fastjson.JSON.toJSONString(requestParams));
            presenter3.requestCollects(requestBody);
            Log.d(TAG, "onActivityResult: " + requestParams.toString());
        }
    }
}
