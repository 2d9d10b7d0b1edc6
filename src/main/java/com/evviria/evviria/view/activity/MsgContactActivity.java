/*
 * Shows a paged list of messages of the type named in the launching intent, and opens a message's
 * web page when its row allows it. initViews reads custId, configCode and configName from the
 * intent, builds a JSON body from a shared params map and asks MessageListPresenter for page 1.
 * The presenter answers through showMsgList or showLoadError. Pull-to-refresh and load-more change
 * only pageNo in that map and send it again, while refreshMode tells showMsgList whether to
 * replace or append. Leaving through either back control or the system back key returns
 * requestCodeThree as the result code.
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
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.presenter.MessageListPresenter;
import com.evviria.evviria.view.contract.MessageListView;
import com.evviria.evviria.view.adapter.MsgListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MsgContactActivity extends BaseActivity implements View.OnClickListener, MessageListView {

    @BindView(R.id.imgbtn_msg_contact_back)
    ImageButton imgbtnMsgContactBack;
    @BindView(R.id.layout_msg_contact_back)
    LinearLayout layoutMsgContactBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Its refresh and load-more gestures drive the LoadingListener set in initViews.
     */
    @BindView(R.id.xr_msg_contact_list)
    XRecyclerView xrMsgContactList;
    /**
     * Shown when a successful response leaves msgList with no items; a failed response leaves its
     * visibility unchanged.
     */
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    //定义接口实现类
    private MessageListPresenter presenter;

    //封装json数据
    private RequestBody requestBody;
    //定义消息对象数据
    private List<MsgListEntity.ReturnObjBean.ResultBean> msgList;
    //定义消息列表适配器
    private MsgListAdapter adapter;
    //定义加载消息进度条
    private ProgressDialog progressDialog;
    //定义分页初始页
    private int pageNo = 1;
    //定义xrecyclerview分页模式(1:刷新重新加载,非1:不刷新加载)
    private int refreshMode = 0;
    //定义一次请求返回分页数据总量
    private int totalCount;
    //定义消息列表数据总量
    private int loadedCount;

    /**
     * Handles one page response. Only a status code equal to Constants.StatusCode.SUCCESS changes
     * the list. Any other code is logged, steps a load-more page number back, and leaves the list
     * and the empty view as they were.
     * The dialog is dismissed in every case.
     */
    @Override
    public void showMsgList(MsgListEntity msgListEntity) {
        //1.去掉进度条
        progressDialog.dismiss();
        // Both indicators are stopped, so the spinner ends whichever gesture sent the request.
        xrMsgContactList.refreshComplete();
        xrMsgContactList.loadMoreComplete();
        //2.显示消息列表
        int msgListEntityStatusCode = msgListEntity.getStatusCode();
        if (msgListEntityStatusCode == Constants.StatusCode.SUCCESS) {
            Log.i("msgListCode1", msgListEntity.toString() + "-");
            MsgListEntity.ReturnObjBean returnObjBean = msgListEntity.getReturnObj();
            if (returnObjBean != null) {
                // totalCount is the total the server reports; onLoadMore compares it with
                // loadedCount to decide whether another page exists.
                totalCount = returnObjBean.getTotalCount();
                Log.i("totalCount", totalCount + "-");
                List<MsgListEntity.ReturnObjBean.ResultBean> resultBeanList = returnObjBean.getResult();
                // A refresh response replaces the list and resets refreshMode to 0 so later pages
                // append; after three pages (27 items), a refresh leaves only the 9 items of page
                // 1.
                if (refreshMode == 1) {
                    msgList.clear();
                    msgList.addAll(resultBeanList);
                    refreshMode = 0;
                } else {
                    msgList.addAll(returnObjBean.getResult());
                }
                // With totalCount 20 and pageSize 9, loadedCount goes 9, 18, 20, and at 20
                // onLoadMore stops sending requests.
                loadedCount = msgList.size();
                adapter.notifyDataSetChanged();
            }
            // If getReturnObj() was null the list is unchanged, and the empty view follows
            // whatever the list already holds.
            if (msgList != null && (msgList == null || msgList.size() > 0)) {
                layoutNoData.setVisibility(View.GONE);
            } else {
                layoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            Log.i("msgListCode2", msgListEntityStatusCode + "-");
            // pageNo was advanced in onLoadMore before sending, so stepping it back makes the next
            // load-more ask for the same page; it never goes below 1.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    /**
     * Runs when a request fails. It clears the dialog and shows a toast only for a non-empty
     * message. The list is kept, and a failed load-more page is stepped back so it is requested
     * again.
     */
    @Override
    public void showLoadError(String msg) {
        // Only a load-more failure steps back, because a refresh has already set pageNo to 1.
        if (refreshMode != 1 && pageNo > 1) {
            pageNo--;
        }
        progressDialog.dismiss();
        xrMsgContactList.refreshComplete();
        xrMsgContactList.loadMoreComplete();
        // TextUtils.isEmpty is true for null as well, so a null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_contact;
    }

    @Override
    public void onBackPressed() {
        // Passing only an int sets the result code the caller receives, with no data intent
        // attached.
        setResult(Constants.AppConfig.requestCodeThree);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No break here: tapping the back area sets the arrow's background and then falls
            // through to the same finish path as the arrow button.
            case R.id.layout_msg_contact_back:
                imgbtnMsgContactBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_msg_contact_back:
                setResult(Constants.AppConfig.requestCodeThree);
                finish();
                break;

        }
    }

    @Override
    public void initViews() {
        //1.接收传递的数据
        String custId = getIntent().getStringExtra("custId");
        // configCode serves as both the msgType request field and the adapter's type argument.
        String msgType = getIntent().getStringExtra("configCode");//消息类型
        String msgName = getIntent().getStringExtra("configName");//消息名称
        if (!TextUtils.isEmpty(msgName)) {
            tvTitle.setText(msgName);
        }
        //2.绑定PresenterImpl
        presenter = new MessageListPresenter(this);
        //3.初始化消息对象数据
        msgList = new ArrayList<>();
        //4.初始化消息适配器
        adapter = new MsgListAdapter(msgList, msgType);
        //5.初始化XRecyclerView
        xrMsgContactList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //6.封装json数据
        final Map<String, String> params = new HashMap<String, String>();
        params.put("custId", custId);
        params.put("msgType", msgType);
        params.put("origin", "002002");
        params.put("pageNo", "1");
        // pageSize 9 is the page length behind the paging arithmetic, for example 3 pages to reach
        // 20 items.
        params.put("pageSize", "9");
        // params is final and captured by the LoadingListener, which changes only pageNo in it, so
        // custId, msgType, origin and pageSize stay the same for every request.
        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
        Log.d("msgContact", "initView: " + params.toString());
        //获取消息列表数据,加载XRecyclerView
        presenter.loadMessages(requestBody);

        //7.初始化加载进度条
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        // Back or an outside touch can close the dialog while the request keeps running;
        // showMsgList or showLoadError dismisses it again later.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        //8.设置XRecyclerView加载方式
        xrMsgContactList.setLoadingListener(new XRecyclerView.LoadingListener() {

            //刷新
            @Override
            public void onRefresh() {
                //设置分页刷新方式为1
                refreshMode = 1;
                // Refresh always restarts at page 1, and refreshMode 1 makes showMsgList clear the
                // list before adding the result.
                pageNo = 1;
                Log.i("page_down", "-" + pageNo + "-");
                params.put("pageNo", "1");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                //发送消息列表数据请求
                presenter.loadMessages(requestBody);

            }

            //加载更多
            @Override
            public void onLoadMore() {
                //判断消息列表数据是否还可以加载更多
                if (totalCount != loadedCount) {
                    // pageNo advances before the request is built and is stepped back if that
                    // request fails.
                    pageNo++;
                    Log.i("page_up", "-" + pageNo + "-");
                    params.put("pageNo", "" + pageNo);
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    //发送消息列表数据请求
                    presenter.loadMessages(requestBody);
                } else {
                    //消息列表使用已经所有数据
                    xrMsgContactList.loadMoreComplete();
                }
            }
        });
        //9.XRecyclerView加载数据
        xrMsgContactList.setAdapter(adapter);
        //10.调用依赖接口,匿名实现
        adapter.setClickListener(new MsgListAdapter.OnMsgClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                switch (itemView.getId()) {
                    case R.id.layout_item_msg_contact:
                        // The adapter's position is read as one past the list index, so position 1
                        // reads msgList.get(0).
                        String ifJump = msgList.get(position - 1).getIfJump();
                        //判断是否跳转
                        if ("1".equals(ifJump)) {
                            // Only ifJump "1" with a non-empty h5Url opens HtmlActivity, passing
                            // the address under "h5Url"; "0" or any other value does nothing.
                            String h5_url = msgList.get(position - 1).getH5Url();
                            Log.i("contact_h5Url", h5_url + "-");
                            //判断地址是否为空
                            boolean status = TextUtils.isEmpty(h5_url);
                            if (!status) {
                                Intent intent = new Intent(MsgContactActivity.this, HtmlActivity.class);
                                intent.putExtra("h5Url", h5_url);
                                startActivity(intent);
                            }
                        } else if ("0".equals(ifJump)) {

                        }
                        break;
                }
            }
        });
        // Both back views are routed to onClick above.
        imgbtnMsgContactBack.setOnClickListener(this);
        layoutMsgContactBack.setOnClickListener(this);
    }
}
