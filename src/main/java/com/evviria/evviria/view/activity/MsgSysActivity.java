/*
 * Loads a paged list of messages for the customer and message type passed in the intent, nine per
 * page, and shows them in an XRecyclerView. initViews builds one params map and sends the first
 * request through MessageListSilentPresenter. Every reply comes back to showMsgList, whether it is
 * for the first page, a pull-to-refresh or a load-more. The listeners and showMsgList share
 * pageNo, refreshFlag, totalCount and loadedCount, which decide whether a reply replaces or
 * extends msgList and whether another page is asked for. Tapping a message whose ifJump is "1"
 * opens its h5Url in HtmlActivity. The back controls and the system back key both set
 * requestCodeOne as the result before finishing.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.presenter.MessageListSilentPresenter;
import com.evviria.evviria.view.contract.MessageSilentView;
import com.evviria.evviria.view.adapter.MsgListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

//系统消息列表
public class MsgSysActivity extends BaseActivity implements View.OnClickListener, MessageSilentView {
    @BindView(R.id.imgbtn_msg_sys_back)
    ImageButton imgbtnMsgSysBack;
    @BindView(R.id.layout_msg_sys_back)
    LinearLayout layoutMsgSysBack;
    @BindView(R.id.xr_msg_sys_list)
    XRecyclerView xrMsgSysList;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MessageListSilentPresenter presenter;
    private ProgressDialog progressDialog;
    private List<MsgListEntity.ReturnObjBean.ResultBean> msgList;
    private MsgListAdapter adapter;
    private RequestBody requestBody;
    /**
     * Total item count from the last successful reply, while loadedCount tracks msgList.size().
     * Both start at 0, so a load-more before any reply arrives sends nothing.
     */
    private int totalCount;
    private int loadedCount;
    private int pageNo = 1;//页码
    private int refreshFlag = 0;//下拉刷新标记

    @Override
    public void onClick(View v) {
        // The layout case has no break: it swaps the arrow image and then falls through, so both
        // views end with the same result and finish().
        switch (v.getId()) {
            case R.id.layout_msg_sys_back:
                imgbtnMsgSysBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_msg_sys_back:
                setResult(Constants.AppConfig.requestCodeOne);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        String custId = intent.getStringExtra("custId");
        String code = intent.getStringExtra("configCode");
        String name = intent.getStringExtra("configName");
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
        presenter = new MessageListSilentPresenter(this);
        msgList = new ArrayList<>();
        adapter = new MsgListAdapter(msgList, code);
        xrMsgSysList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Final because the loading listener captures it; later requests reuse this map and change
        // only pageNo.
        final Map<String, String> params = new HashMap<>();
        params.put("custId", custId);
        params.put("msgType", code);
        params.put("origin", "002002");
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "9");
        // The body holds the JSON text as it was when created, so every change to pageNo below is
        // followed by building a new body.
        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
        presenter.loadMessagesSilently(requestBody);
        // The spinner is shown only here, after the first request is sent; showMsgList dismisses
        // it on every reply.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        xrMsgSysList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Setting the flag before the request tells showMsgList to replace msgList instead
                // of appending to it.
                refreshFlag = 1;
                pageNo = 1;
                Log.i("page_down", "-" + pageNo + "-");
                params.put("pageNo", pageNo + "");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.loadMessagesSilently(requestBody);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only while fewer items are loaded than the server total.
                // Otherwise it calls loadMoreComplete() and sends no request.
                if (totalCount != loadedCount) {
                    // Example: with totalCount 20 and loadedCount 18 after two pages, pageNo goes
                    // to 3 and that page is requested.
                    pageNo++;
                    Log.i("page_up", "-" + pageNo + "-");
                    params.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.loadMessagesSilently(requestBody);
                } else {
                    xrMsgSysList.loadMoreComplete();
                }
            }
        });
        xrMsgSysList.setAdapter(adapter);
        adapter.setClickListener(new MsgListAdapter.OnMsgClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                switch (view.getId()) {
                    case R.id.layout_item_msg_sys:
                        // msgList is read at i - 1, so click position 1 maps to the first message.
                        String ifJump = msgList.get(i - 1).getIfJump();
                        Log.d("msgSYS", "onItemClick:ifJump " + ifJump);
                        // Only "1" with a non-empty h5Url opens HtmlActivity; "0" and any other
                        // value do nothing.
                        if ("1".equals(ifJump)) {
                            String h5Url = msgList.get(i - 1).getH5Url();
                            Log.i("sys_h5Url", h5Url + "-");
                            if (!TextUtils.isEmpty(h5Url)) {
                                Intent intent = new Intent(MsgSysActivity.this, HtmlActivity.class);
                                intent.putExtra("h5Url", h5Url);
                                startActivity(intent);
                            }
                        } else if ("0".equals(ifJump)) {
                        }
                        break;
                }
            }
        });
        layoutMsgSysBack.setOnClickListener(this);
        imgbtnMsgSysBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_sys;
    }

    @Override
    public void onBackPressed() {
        // The system back key returns the same result code as the on-screen back controls.
        setResult(Constants.AppConfig.requestCodeOne);
        finish();
    }

    @Override
    public void showMsgList(MsgListEntity entity) {
        // The dialog and both list indicators are stopped before the status check, so they also
        // end on failed replies.
        progressDialog.dismiss();
        xrMsgSysList.refreshComplete();
        xrMsgSysList.loadMoreComplete();
        // Only a status code equal to StatusCode.SUCCESS counts as success. Other replies are logged, a
        // load-more page number is stepped back, and the list is left as it was.
        if (entity.getStatusCode() == Constants.StatusCode.SUCCESS.intValue()) {
            Log.i("msgList", entity.toString() + "-");
            MsgListEntity.ReturnObjBean returnObj = entity.getReturnObj();
            if (returnObj != null) {
                totalCount = returnObj.getTotalCount();
                List<MsgListEntity.ReturnObjBean.ResultBean> result = returnObj.getResult();
                // After a pull-to-refresh the page replaces the list and the flag is cleared;
                // every other reply appends.
                if (refreshFlag == 1) {
                    msgList.clear();
                    msgList.addAll(result);
                    refreshFlag = 0;
                } else {
                    msgList.addAll(returnObj.getResult());
                }
                // Kept equal to the list size so onLoadMore() can compare it with totalCount.
                loadedCount = msgList.size();
                adapter.notifyDataSetChanged();
            }
            // Evaluated even when returnObj is null, so the empty view follows whatever msgList
            // holds; a refresh that returns no results makes it visible.
            if (msgList == null || msgList != null && msgList.size() <= 0) {
                layoutNoData.setVisibility(View.VISIBLE);
            } else {
                layoutNoData.setVisibility(View.GONE);
            }
        } else {
            Log.i("msgList2", entity.toString() + "-");
            // Example: a failed request for page 3 sets pageNo back to 2, so the next load-more
            // asks for page 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }
}
