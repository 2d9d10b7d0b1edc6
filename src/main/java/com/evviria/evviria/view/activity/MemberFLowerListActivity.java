/*
 * Shows a member's flower records in a paged, pull-to-refresh list. initViews reads ids and a
 * count from the launching Intent, fills one shared params map, turns it into a JSON RequestBody
 * and asks FlowerPresenter for page 1; every answer comes back through onFlower. Refresh resets
 * the page and sets the refreshing flag so onFlower replaces the list, while load-more bumps
 * pageNo so onFlower appends. The flowers list is the same instance the adapter renders, so
 * onFlower changes it in place and then notifies the adapter.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.FlowerEntity;
import com.evviria.evviria.presenter.FlowerPresenter;
import com.evviria.evviria.view.contract.FlowerCallback;
import com.evviria.evviria.view.adapter.FlowerListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MemberFLowerListActivity extends BaseActivity implements View.OnClickListener, FlowerCallback {

    @BindView(R.id.imgbtn_mem_flower_back)
    ImageButton imgbtnMemFlowerBack;
    @BindView(R.id.layout_mem_flower_back)
    LinearLayout layoutMemFlowerBack;
    @BindView(R.id.tv_flower_num)
    TextView tvFlowerNum;
    @BindView(R.id.xr_flower_list)
    XRecyclerView xrFlowerList;

    private FlowerPresenter presenter;
    /**
     * Page most recently requested. onFlower steps it back after a failed response so the next
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    private RequestBody requestBody;
    /**
     * Handed to FlowerListAdapter at construction, so it must be cleared and refilled in place,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<FlowerEntity.ReturnObjBean.ResultBean> flowers;
    private FlowerListAdapter adapter;
    /**
     * 1 means the pending response answers a pull-to-refresh and must replace the list; onFlower
     * sets it back to 0 after doing so.
     */
    private int refreshing = 0;
    /**
     * Server total and local count after the last successful response; both stay 0 until then,
     * which makes onLoadMore finish without sending a request.
     */
    private int totalCount;
    private int listSize;
    private final String tag =MemberFLowerListActivity.class.getSimpleName();

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_mem_flower_back:
                imgbtnMemFlowerBack.setBackgroundResource(R.drawable.arrow);
                // 无 break，继续关闭页面
            case R.id.imgbtn_mem_flower_back:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        String custId = intent.getStringExtra("custId");
        String allFlowerNum = intent.getStringExtra("allRedFlower");
        String getFlowerNum = intent.getStringExtra("getRedFlower");
        String familyId = intent.getStringExtra("familyId");
        // When the extra is absent, the layout's own text is left in place.
        if (allFlowerNum !=null){
            tvFlowerNum.setText(allFlowerNum+"朵");
        }

        presenter = new FlowerPresenter(this);
        flowers = new ArrayList<>();

        // Final so the anonymous loading listener can capture it. Refresh and load-more only
        // change "pageNo" and reuse every other key as sent here.
        final Map<String,String> params = new HashMap<>();
        params.put("custId",custId);
        params.put("msgType","016002");
        params.put("familyId",familyId);
        params.put("getRedFlower",getFlowerNum);
        params.put("pageNo","1");
        params.put("pageSize","9");
        params.put("origin","002002");


        // The body is a serialized snapshot of params, so each later change to the map needs a new
        // body, as the listener builds.
        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
        presenter.getFlowerList(requestBody);
        Log.i(tag, "flowerMap"+params.toString());

        adapter = new FlowerListAdapter(flowers);
        xrFlowerList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        xrFlowerList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing =1;
                // Resetting pageNo keeps a later load-more counting from page 2 again.
                pageNo = 1;
                params.put("pageNo", "1");
                params.put("pageSize", "9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.getFlowerList(requestBody);
            }
            @Override
            public void onLoadMore() {
                // Worked case with pageSize 9 and totalCount 20: after page 1 listSize is 9, so
                // page 2 is requested; at 18 page 3 is requested; at 20 the counts match and
                // loading stops. listSize 0 also stops it.
                if (totalCount!=listSize &&listSize!=0){
                    pageNo++;
                    params.put("pageNo",""+pageNo);
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.getFlowerList(requestBody);
                }else {
                    // No request is sent on this path, so the footer has to be told here that
                    // loading is done.
                    xrFlowerList.loadMoreComplete();
                }

            }
        });
        xrFlowerList.setAdapter(adapter);

        imgbtnMemFlowerBack.setOnClickListener(this);
        layoutMemFlowerBack.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_flower_list;
    }

    @Override
    public void onFlower(FlowerEntity flowerEntity) {
        // Both spinners are stopped whatever triggered the request and whatever the status, so
        // neither keeps spinning after a failure.
        xrFlowerList.refreshComplete();
        xrFlowerList.loadMoreComplete();
        int statusCode = flowerEntity.getStatusCode();
        // Only this status updates the list. Any other status is logged and a load-more page
        // number is stepped back, and the list and counts stay as they were.
        if (statusCode == Constants.StatusCode.SUCCESS) {
            totalCount = flowerEntity.getReturnObj().getTotalCount();
            List<FlowerEntity.ReturnObjBean.ResultBean> flower = flowerEntity.getReturnObj().getResult();
            if (refreshing ==1){
                flowers.clear();
                flowers.addAll(flower);
                refreshing =0;
            }else {
                flowers.addAll(flowerEntity.getReturnObj().getResult());
            }
            // Stored after the merge so onLoadMore compares the full loaded count with totalCount.
            listSize = flowers.size();
            adapter.notifyDataSetChanged();
            Log.i("-flo1-", statusCode + "--" + flowerEntity.toString());
        } else {
            Log.i("-flo2-", statusCode + "--");
            // Only a load-more page is stepped back; the floor of 1 leaves a failed first page or
            // refresh at 1. Example: page 3 fails, pageNo returns to 2, and the next load-more
            // asks for 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }
}
