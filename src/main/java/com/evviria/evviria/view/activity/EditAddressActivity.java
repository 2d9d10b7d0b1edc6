/*
 * Shows a customer's addresses in a paged, pull-to-refresh list and lets the user open the create
 * and edit screens, delete an address, make one the default, or pick one to hand back to the
 * caller. Every list, delete and default request goes through the presenter as a JSON body built
 * from one of three parameter maps that initData seeds with custId. Replies come back through the
 * AddressCallback methods, which change the shared addresses list and then notify the adapter.
 * loadMode, pageNo and listSize carry state from a request to its reply. On leaving, the default
 * address, or else the first one, is put on the intent that started this screen.
 */
package com.evviria.evviria.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.presenter.EditAddressPresenter;
import com.evviria.evviria.view.contract.AddressCallback;
import com.evviria.evviria.view.adapter.EditAddressAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener, AddressCallback {

    @BindView(R.id.imgbtn_address_back)
    ImageButton imgbtnAddressBack;              //后退
    @BindView(R.id.layout_address_back)
    LinearLayout layoutAddressBack;             //后退布局
    @BindView(R.id.xr_address_new_item)
    XRecyclerView xrAddressNewItem;             //地址列表
    @BindView(R.id.btn_address_new_build)
    Button btnAddressNewBuild;                  //创建地址


    private Intent sourceIntent;                        //获取源Intent
    private String custId;                              //客户id
    private String fromCode;                            //判断来自页面
    /**
     * Passed to the adapter when it is built and never reassigned after initData, so every handler
     * changes it in place with clear, addAll or remove and then calls notifyDataSetChanged.
     */
    private List<AddressEntity.ReturnObjBean.ResultBean> addresses;      //地址列表
    /**
     * Scratch list used only in onResetFailure to rebuild the order with the new default first.
     */
    private List<AddressEntity.ReturnObjBean.ResultBean> tempAddresses;      //临时地址列表
    private EditAddressPresenter presenter;             //全部地址控制器
    private EditAddressAdapter adapter;                 //列表适配器
    /**
     * 1 is set after a create and 2 on pull-to-refresh; onAddress replaces the list for either
     * value and then sets it back to 0, while 0 means append the reply to what is already shown.
     */
    private int loadMode;                               //刷新模式
    private int pageNo = 1;                   //页码
    /**
     * Row count after the last successful list reply; load-more compares it with totalCount, and
     * the create, edit and delete reloads use it to size their single-page request.
     */
    private int listSize;                               //列表长度
    private Map<String, String> pageParams;                 //分页请求参数集合
    private Map<String, String> deleteParams;              //删除地址参数集合
    private Map<String, String> defaultParams;              //设为默认参数集合
    private RequestBody requestBody;                     //json参数
    private int totalCount;                             //地址总数
    /**
     * Index in addresses of the row being made default, or of the default row found when leaving
     * the screen.
     */
    private int defaultPosition;                        //保存默认位置
    private boolean hasDefault = false;                 //保存是否有默认地址

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        adapter.setClickListener(new EditAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The click position is one greater than the list index, so position - 1 is used
                // for every lookup; id is final because the delete dialog's callback reads it
                // later.
                final String id = addresses.get(position - 1).getId();
                switch (view.getId()) {
                    case R.id.layout_item_address_write:            //修改地址,得到初始地址id,进入修改页面

                        Log.i("-id-", "-" + id + "-");
                        Intent writeIntent = new Intent(EditAddressActivity.this, EditAddressItemActivity.class);
                        writeIntent.putExtra("id", id);
                        writeIntent.putExtra("custId", custId);
                        writeIntent.putExtra("countyCode", addresses.get(position - 1).getCountyCode());
                        writeIntent.putExtra("countyName2", addresses.get(position - 1).getCountyName2());
                        writeIntent.putExtra("address", addresses.get(position - 1).getAddress());
                        writeIntent.putExtra("contactMan", addresses.get(position - 1).getContactMan());
                        writeIntent.putExtra("tel", addresses.get(position - 1).getTel());
                        // Request code 2 sends the edit screen's result to the second branch of
                        // onActivityResult.
                        startActivityForResult(writeIntent, 2);
                        break;
                    case R.id.layout_item_address_del:         //删除地址,得到初始地址id,请求删除

                        Log.i("-id-", "-" + id + "-");

                        new AlertDialog.Builder(EditAddressActivity.this).setMessage("确认删除?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // deleteParams is reused, so each delete overwrites the
                                        // previous "id" before the body is built.
                                        deleteParams.put("id", id);
                                        requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(deleteParams));
                                        presenter.requestResetAddress(requestBody);
                                    }

                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                        break;

                    case R.id.layout_address_msg:           //地址详情，返回所选地址
                    case R.id.tv_item_address_detail:

                        // A row pick is returned only when the screen was opened with code "home";
                        // in any other case the tap does nothing.
                        if (!TextUtils.isEmpty(fromCode) && "home".equals(fromCode)) {          //确认订单来
                            Intent backIntent = new Intent();
                            backIntent.putExtra("name", addresses.get(position - 1).getContactMan());
                            backIntent.putExtra("number", addresses.get(position - 1).getTel());
                            // The returned address joins the county name and the street address
                            // with no separator.
                            backIntent.putExtra("address", addresses.get(position - 1).getCountyName2() + addresses.get(position - 1).getAddress());
                            backIntent.putExtra("countyCode", addresses.get(position -1).getCountyCode());
                            setResult(RESULT_OK, backIntent);
                            finish();
                        }

                        break;
                    case R.id.layout_item_address_default:              //地址默认，请求修改默认地址并返回
                        // Only a row whose defaultSel is "0" sends a request, so tapping the
                        // current default does nothing.
                        if (addresses.get(position - 1).getDefaultSel().equals("0")) {        //如果该项没被默认

                            // Saved so that onResetFailure knows which row to move to the front
                            // when the reply arrives.
                            defaultPosition = position - 1;     //得到默认位置
                            defaultParams.put("id", id);
                            requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(defaultParams));
                            presenter.requestDefaultAddress(requestBody);

                            // When opened from "home", the screen returns the row and finishes
                            // right after sending the request, without waiting for its reply.
                            if (!TextUtils.isEmpty(fromCode) && "home".equals(fromCode)) {      //确认订单来
                                Intent backIntent = new Intent();
                                backIntent.putExtra("name", addresses.get(position - 1).getContactMan());
                                backIntent.putExtra("number", addresses.get(position - 1).getTel());
                                backIntent.putExtra("address", addresses.get(position - 1).getCountyName2() + addresses.get(position - 1).getAddress());
                                backIntent.putExtra("countyCode", addresses.get(position -1).getCountyCode());
                                setResult(RESULT_OK, backIntent);
                                finish();
                            }

                        }


                        break;
                }

            }
        });
        // Both back views and the create button are handled in onClick.
        imgbtnAddressBack.setOnClickListener(this);
        layoutAddressBack.setOnClickListener(this);
        btnAddressNewBuild.setOnClickListener(this);

    }

    /*初始化数据*/
    private void initData() {

        /*获取源数据*/
        sourceIntent = getIntent();
        custId = sourceIntent.getStringExtra("custId");     //从源activity获取的custId
        fromCode = sourceIntent.getStringExtra("code");


        /*创建地址列表*/
        addresses = new ArrayList<>();

        /*控制控制层初始化*/
        presenter = new EditAddressPresenter(this);

        /*适配器初始化*/
        adapter = new EditAddressAdapter(this, addresses);

        /*展示列表数据*/
        xrAddressNewItem.setLayoutManager(new
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));        //线性布局显示    竖直

        /*请求参数集合*/
        pageParams = new HashMap<>();
        // pageParams is shared by every list request, and later paths overwrite pageNo and
        // pageSize in place. A reload after create, edit or delete asks for page 1 with the
        // loaded count as its size, so load-more then counts pages of that size on from page 1.
        pageParams.put("custId", custId);
        // The first load asks for page 1 with 9 rows; later paths change these two entries in
        // place.
        pageParams.put("pageNo", "1");
        pageParams.put("pageSize", "9");
        pageParams.put("origin", "002002");

        //删除地址的参数
        deleteParams = new HashMap<>();
        deleteParams.put("origin", "002002");
        deleteParams.put("custId", custId);

        //默认地址参数
        defaultParams = new HashMap<>();
        defaultParams.put("origin", "002002");
        defaultParams.put("custId", custId);

        // loadMode is still 0 here, so onAddress appends this first page to the empty list.
        requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(pageParams));
        presenter.requestEditAddress(requestBody);

        //刷新与加载更多
        xrAddressNewItem.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {       //刷新

                // Mode 2 makes onAddress replace the list; pageSize goes back to 9 because a
                // reload after create, edit or delete may have changed it.
                loadMode = 2;       //刷新
                pageNo = 1;         //添加之前先设为默认最新
                Log.i("-page1-", "-" + pageNo + "-");
                pageParams.put("pageNo", pageNo + "");
                pageParams.put("pageSize", "9");
                Log.i("-map1-", "-" + pageParams.toString() + "-");

                requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(pageParams));

                presenter.requestEditAddress(requestBody);

            }

            @Override
            public void onLoadMore() {       //加载更多

                // Another page is asked for only while fewer rows are shown than the server's
                // total; for example totalCount 20 and listSize 9 moves pageNo to 2. When they are
                // equal, the footer is simply closed.
                if (totalCount != listSize) {
                    pageNo++;
                    Log.i("-page2-", "-" + pageNo + "-");
                    pageParams.put("pageNo", pageNo + "");
                    Log.i("-map2-", "-" + pageParams.toString() + "-");
                    requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(pageParams));

                    presenter.requestEditAddress(requestBody);

                } else {
                    xrAddressNewItem.loadMoreComplete();
                }
            }
        });

        // The adapter is attached last, after the listener and first request are set up.
        xrAddressNewItem.setAdapter(adapter);
    }

    @Override
    public void onAddress(AddressEntity addressEntity) {
        try {

            // Both spinners are closed before the status is checked, so a failed reply does not
            // leave the list stuck in a loading state.
            xrAddressNewItem.refreshComplete();
            xrAddressNewItem.loadMoreComplete();

            int status = addressEntity.getStatusCode();
            // Only a status equal to Constants.StatusCode.SUCCESS counts as success. Any other
            // status is only logged and the list stays unchanged.
            if (status == Constants.StatusCode.SUCCESS) {

                totalCount = addressEntity.getReturnObj().getTotalCount();
                List<AddressEntity.ReturnObjBean.ResultBean> addressList = addressEntity.getReturnObj().getResult();

                // Both create (1) and refresh (2) replace the whole list with the reply.
                if (loadMode == 1) {        //创建地址,把最新的数据添加到集合中

                    addresses.clear();

                    addresses.addAll(addressList);
                    loadMode = 0;
                } else if (loadMode == 2) { //下拉刷新,把最新的数据添加到集合中

                    addresses.clear();
                    addresses.addAll(addressList);
                    loadMode = 0;
                } else {
                    // Mode 0 appends the reply. Delete and edit clear the list before they
                    // request, so their reply fills it from scratch.
                    addresses.addAll(addressList);
                }

                // Taken after the merge, so load-more sees how many rows are really shown.
                listSize = addresses.size();  //列表长度
                Log.d("9999","列表个数------------" + addresses.size());
                adapter.notifyDataSetChanged();


            } else {
                Log.i("-address-", status + "--");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override                   //删除地址返回
    public void onResetSuccess(ResetEntity resetEntity) {
        try {
            int status = resetEntity.getStatusCode();
            if (status == Constants.StatusCode.SUCCESS) {

                String msg = resetEntity.getReturnObj().getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }

                // Reloads everything as one page one row shorter: with listSize 9 this asks for
                // page 1 with pageSize 8. The list is cleared first, and loadMode is 0, so the
                // reply is appended into the empty list.
                pageNo = 1;
                pageParams.put("pageNo", "1");                 //页码更改为默认
                pageParams.put("pageSize", listSize - 1 + "");      //减少一个

                requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(pageParams));
                addresses.clear();
                presenter.requestEditAddress(requestBody);

            } else {
                // On failure the server's message is shown when there is a returnObj; without one,
                // the whole entity is logged.
                if (status != Constants.StatusCode.SUCCESS && resetEntity.getReturnObj() != null) {
                    Log.i("-statusCode-", status + "--");
                    String msg = resetEntity.getReturnObj().getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("-EditAddressActivity-", resetEntity.toString() + "--");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override           //设为默认地址返回
    public void onResetFailure(ResetEntity resetEntity) {

        try {
            tempAddresses = new ArrayList<>();

            if (resetEntity.getStatusCode() == Constants.StatusCode.SUCCESS) {
                if (resetEntity.getReturnObj() != null) {

                    //重新排序集合
                    Log.i("size", addresses.size() + "--");

                    //先把所有状态改为0
                    for (int i = 0; i < addresses.size(); i++) {
                        // Every row is cleared first, so that after the reorder exactly one row is
                        // marked "1".
                        addresses.get(i).setDefaultSel("0");
                    }

                    // Moves the chosen row to the front and keeps the others in their order: [A,
                    // B, C] with defaultPosition 2 becomes [C, A, B].
                    tempAddresses.add(addresses.get(defaultPosition));
                    addresses.remove(defaultPosition);
                    tempAddresses.addAll(addresses);
                    addresses.clear();
                    addresses.addAll(tempAddresses);

                    // After the move the default is at index 0, which the back handlers later find
                    // by scanning for "1".
                    defaultPosition = 0;
                    hasDefault = true;
                    addresses.get(defaultPosition).setDefaultSel("1");
                    adapter.notifyDataSetChanged();
                }

            } else {
                if (resetEntity.getReturnObj() != null) {

                    Toast.makeText(this, resetEntity.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            Log.i("address", resetEntity.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddressError(String errorMsg) {

        // Spinners are closed on error as well, so the user can pull or scroll to try again.
        xrAddressNewItem.refreshComplete();
        xrAddressNewItem.loadMoreComplete();

        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 创建或修改地址返回
     *
     * @param resultCode 返回码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 1 comes from the create button and code 2 from a row's edit action.
        switch (requestCode) {
            case 1:
                // Success from the create and edit screens is signalled by
                // Constants.StatusCode.SUCCESS, not RESULT_OK.
                if (resultCode == Constants.StatusCode.SUCCESS) {

                    loadMode = 1;
                    pageNo = 1;
                    Log.i("-page3-", "-" + pageNo + "-");
                    pageParams.put("pageNo", "1");
                    // One extra row is asked for to make room for the new address: with listSize
                    // 9, page 1 with pageSize 10. loadMode 1 makes onAddress replace the list.
                    pageParams.put("pageSize", listSize + 1 + "");
                    Log.i("-map3-", "-" + pageParams.toString() + "-");
                    requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(pageParams));
                    presenter.requestEditAddress(requestBody);


                }

                break;
            case 2:

                if (resultCode == Constants.StatusCode.SUCCESS) {

                    pageNo = 1;
                    pageParams.put("pageNo", 1 + "");           //地址修改成功之后，重置页码！
                    // An edit keeps the count, so the reload asks for page 1 with the current
                    // size; the list is cleared first so the reply does not duplicate rows.
                    pageParams.put("pageSize", listSize + "");
                    Log.i("-map4-", "-" + pageParams.toString() + "-");
                    requestBody = RequestBody.create(Constants.MEDIA_TYPE_JSON, JSON.toJSONString(pageParams));
                    addresses.clear();
                    presenter.requestEditAddress(requestBody);
                }
                if (resultCode == -Constants.StatusCode.SUCCESS) {

                }
                break;
        }
    }

    /**
     * 改为自定义返回结果
     */
    @Override
    public void onBackPressed() {
        // The row marked "1" is the default, wherever it stands in the list.
        hasDefault = false;
        // The same scan and result logic runs in onClick for the back views; a change to the
        // returned extras has to be made in both places.
        for (int i = 0; i < addresses.size(); i++) {

            if (addresses.get(i).getDefaultSel().equals("1")) {
                hasDefault = true;
                defaultPosition = i;
                break;
            }
        }

        // With no default, the first row's address is returned as "location" under the negated
        // success code. With a default, "address" and "countyName2" are returned under the success
        // code. An empty list sets no result.
        if (!hasDefault && addresses.size() > 0) {
            String location = addresses.get(0).getAddress();
            sourceIntent.putExtra("location", location);

            setResult(-Constants.StatusCode.SUCCESS, sourceIntent);

        } else if (hasDefault && addresses.size() > 0) {
            String location = addresses.get(defaultPosition).getAddress();
            String location2 = addresses.get(defaultPosition).getCountyName2();

            sourceIntent.putExtra("address", location);
            sourceIntent.putExtra("countyName2", location2);

            setResult(Constants.StatusCode.SUCCESS, sourceIntent);
        }


        // Called after setResult so the caller gets the result chosen above.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent buildIntent;

        switch (v.getId()) {
            case R.id.layout_address_back:
                // No break: after changing the icon, this case falls through into the back
                // handling below.
                imgbtnAddressBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_address_back:

                String location;
                String location2;
                hasDefault = false;
                for (int i = 0; i < addresses.size(); i++) {

                    if (addresses.get(i).getDefaultSel().equals("1")) {
                        hasDefault = true;
                        defaultPosition = i;
                        break;
                    }
                }

                if (!hasDefault && addresses.size() > 0) {
                    location = addresses.get(0).getAddress();

                    sourceIntent.putExtra("location", location);

                    setResult(-Constants.StatusCode.SUCCESS, sourceIntent);

                    Log.d("9999","111111111111111111111111");

                } else if (hasDefault && addresses.size() > 0) {
                    location = addresses.get(defaultPosition).getAddress();
                    location2 = addresses.get(defaultPosition).getCountyName2();
                    sourceIntent.putExtra("address", location);
                    sourceIntent.putExtra("countyName2", location2);
                    setResult(Constants.StatusCode.SUCCESS, sourceIntent);
                    Log.d("9999","2222222222222222222222222");
                }

                // Uses finish rather than super.onBackPressed, so the result set above is
                // delivered in the same way.
                finish();

                break;

            case R.id.btn_address_new_build:           //新建地址
                // Request code 1 sends the create screen's result to the first branch of
                // onActivityResult.
                buildIntent = new Intent(this, BuildAddressActivity.class);
                buildIntent.putExtra("custId", custId);
                startActivityForResult(buildIntent, 1);
                break;

        }
    }

    @Override
    public void initViews() {

        // initData must run first, because bindListeners uses the adapter it creates.
        initData();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }
}
