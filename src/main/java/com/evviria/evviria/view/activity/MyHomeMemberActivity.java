/*
 * Shows the signed-in customer's family members in a paged, pull-to-refresh list and lets the user
 * open a test, edit, delete or flower screen for each one. Every list load sends the shared params
 * map through MembersPresenter.requestMembers. The reply arrives in onMembers, which replaces or
 * appends to memberList according to loadMode and then sets loadedCount from the list size. A
 * delete goes through requestMemberDetail and comes back in onMemberDetail, which reloads the
 * whole list. Success results from the build, edit and test screens arrive in onActivityResult,
 * and each one reloads the list in place.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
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
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.presenter.MembersPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.MembersCallback;
import com.evviria.evviria.view.adapter.HomeMemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 家庭成员展示界面
 */

public class MyHomeMemberActivity extends BaseActivity implements View.OnClickListener,MembersCallback {
    @BindView(R.id.imgbtn_my_member_back)
    ImageButton imgbtnMyMemberBack;
    @BindView(R.id.layout_my_member_back)
    LinearLayout layoutMyMemberBack;
    @BindView(R.id.btn_my_member_build)
    Button btnMyMemberBuild;
    @BindView(R.id.rc_my_member)
    XRecyclerView rcMyMember;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private ProgressDialog progressDialog;
    /**
     * Shared by every list request. Each reload overwrites pageNo and pageSize in place; load-more
     * sets them again from loadedCount, 9 a page.
     */
    private Map<String, String> params;
    /**
     * Page last asked for. Load-more derives it from loadedCount rather than incrementing it, and
     * refresh and build reset it to 1.
     */
    private int pageNo = 1;
    /**
     * Total member count from the last successful reply. Load-more stops asking once loadedCount
     * equals it.
     */
    private int totalCount;
    /**
     * Number of rows in memberList after the last successful reply.
     */
    private int loadedCount;
    /**
     * Read from the "login" preferences in initViews. It stays null when those preferences are
     * missing, and is sent as it is in every request.
     */
    private String custId;
    private RequestBody requestBody;
    private MembersPresenter presenter;
    private List<MembersEntity.ReturnObjBean.ResultBean> memberList;
    /**
     * Holds custId and origin for delete requests. The id of the member to delete is written into
     * it just before each request, replacing the previous one.
     */
    private Map<String, String> deleteParams;
    private HomeMemberAdapter adapter;
    /**
     * Decides how onMembers merges a reply. Value 1 (after a new member is built) or MODE_REFRESH
     * replaces the list and resets this to 0, while 0 appends.
     */
    private int loadMode;
    private final int MODE_REFRESH=512;
    /**
     * Request codes passed to startActivityForResult and matched case by case in onActivityResult.
     */
    private final int REQUEST_TEST=256;
    private final int REQUEST_BUILD=1024;
    private final int REQUEST_EDIT=1280;
    /**
     * Taken from the "onetoone" extra, 0 when absent, and passed unchanged to BuildMemberActivity.
     */
    private int oneToOne;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_home_member;
    }

    @Override
    public void initViews() {
        //获取custId
        Map<String, ?> userInfoAllPreferences = PrefsHelper.getInstance()
                .getAllPreferences(MyHomeMemberActivity.this, "login");
        if (userInfoAllPreferences != null) {
            custId = (String) userInfoAllPreferences.get("custId");
        }
        //初始化
        memberList = new ArrayList<>();
        presenter = new MembersPresenter((MembersCallback) MyHomeMemberActivity.this);
        adapter = new HomeMemberAdapter(MyHomeMemberActivity.this, memberList);
        //设置recycleview
        rcMyMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //界面传值，判断跳转逻辑
        Intent intent = getIntent();
        oneToOne = intent.getIntExtra("onetoone", 0);
        Log.d("homeMem","新建界面的数值---------" + oneToOne);
        //默认第一页参数
        params = new HashMap<>();
        params.put("custId", custId);
        params.put("pageNo", "1");
        params.put("pageSize", "9");
        params.put("origin","002002");

        deleteParams = new HashMap<>();
        deleteParams.put("origin","002002");
        deleteParams.put("custId",custId);

        //成员列表网络请求
        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
        // loadMode is still 0 here, so onMembers appends this first page to the empty memberList.
        this.presenter.requestMembers(requestBody);

        //进度条 加载
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back or an outside touch can close the dialog, but the request is not cancelled with it,
        // and onMembers dismisses the dialog again when the reply comes.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        //重写加载
        rcMyMember.setLoadingListener(new XRecyclerView.LoadingListener() {
            //刷新
            @Override
            public void onRefresh() {
                // Refresh replaces the list instead of appending, so only the first 9 rows remain
                // after the reply.
                loadMode = MODE_REFRESH;
                Log.i("homeMem-page1-", "-" + pageNo + "-");
                pageNo = 1;
                params.put("pageNo", "1");
                params.put("pageSize", "9");
                Log.i("homeMem-map1-", "-" + params.toString() + "-");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                presenter.requestMembers(requestBody);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                //非最后一页总值大于已加载总值

                if (totalCount != loadedCount){
                    // Runs only while loadedCount differs from totalCount. The next page comes
                    // from what is already shown at 9 a page, so loadedCount 9 gives page 2 and 18
                    // gives page 3.
                    pageNo = loadedCount / 9 + 1;
                    Log.i("homeMem-page2-", "-" + pageNo + "-");
                    params.put("pageNo", "" + pageNo);
                    params.put("pageSize", "9");
                    Log.i("homeMem-map2-", "-" + params.toString() + "-");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestMembers(requestBody);
                }else {
                    // Nothing is left to load, so the footer is stopped at once and no request is
                    // sent.
                    rcMyMember.loadMoreComplete();
                }
            }
        });

        rcMyMember.setAdapter(adapter);
        adapter.setClickListener(new HomeMemberAdapter.MemberItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // memberList is indexed at position - 1, so adapter position 1 is the first
                // member. id is final because the delete dialog's listener reads it later.
                final String id = memberList.get(position-1).getId();  //删除编辑时用
                String familyId = memberList.get(position-1).getFamilyId();   //钢琴测评时用
                switch (v.getId()) {
                    case R.id.btn_item_test:
                        Intent intent = new Intent(MyHomeMemberActivity.this, MemberTestActivity.class);
                        intent.putExtra("custId",custId);
                        intent.putExtra("familyId",familyId);
                        // On a success result, REQUEST_TEST makes onActivityResult reload the rows
                        // shown so far.
                        startActivityForResult(intent, REQUEST_TEST);
                        break;
                    case R.id.layout_item_write:
                        Log.i("homeMem-id-w","-"+id+"-");
                        Intent intent1=new Intent(MyHomeMemberActivity.this,EditMemberActivity.class);
                        intent1.putExtra("id",id);
                        intent1.putExtra("custId",custId);
                        intent1.putExtra("familyName",memberList.get(position-1).getFamilyName());
                        intent1.putExtra("birthDay",memberList.get(position-1).getBirthDay());
                        intent1.putExtra("sex",memberList.get(position-1).getSex());
                        intent1.putExtra("school",memberList.get(position-1).getSchool());
                        intent1.putExtra("learnExperience",memberList.get(position-1).getLearnExperience());
                        // On a success result from the edit screen, REQUEST_EDIT makes
                        // onActivityResult reload the rows shown so far.
                        startActivityForResult(intent1,REQUEST_EDIT);
                        break;
                    case R.id.layout_item_del:
                        Log.i("homeMem-id-d","-"+id+"-");
                        new AlertDialog.Builder(MyHomeMemberActivity.this)
                                .setMessage("确认删除?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Overwrites the id of any earlier delete. The reply is
                                        // handled in onMemberDetail.
                                        deleteParams.put("id",id);
                                        RequestBody deleteBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(deleteParams));
                                        presenter.requestMemberDetail(deleteBody);

                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                        break;
                    // Both the member image and the flower count open the flower list for this
                    // member.
                    case R.id.iv_item_member:
                    case R.id.tv_item_mem_flower:
                        String allRedFlower = memberList.get(position-1).getAllRedFlower();
                        Intent intent2=new Intent(MyHomeMemberActivity.this, MemberFLowerListActivity.class);
                        intent2.putExtra("custId",custId);
                        intent2.putExtra("allRedFlower",allRedFlower);
                        intent2.putExtra("familyId",familyId);
                        intent2.putExtra("getRedFlower", "1");
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }
        });
        imgbtnMyMemberBack.setOnClickListener(this);
        layoutMyMemberBack.setOnClickListener(this);
        btnMyMemberBuild.setOnClickListener(this);
    }

    /**
     * Every reply first dismisses the dialog and calls refreshComplete() and loadMoreComplete() on the list view, whether or
     * not its status is a success.
     */
    @Override
    public void onMembers(MembersEntity entityMembers) {
        progressDialog.dismiss();
        rcMyMember.refreshComplete();
        rcMyMember.loadMoreComplete();
        int statusCode = entityMembers.getStatusCode();
        // Only a status equal to StatusCode.SUCCESS counts as success. Any other code is logged and the list
        // is left unchanged.
        if (statusCode == Constants.StatusCode.SUCCESS.intValue()) {
            totalCount = entityMembers.getReturnObj().getTotalCount();
            List<MembersEntity.ReturnObjBean.ResultBean> getMemberList=entityMembers.getReturnObj().getResult();
            // loadMode 1 is set only by a success result from the build screen.
            if (loadMode==1){
                memberList.clear();
                memberList.addAll(getMemberList);
                loadMode = 0;
                for (MembersEntity.ReturnObjBean.ResultBean memType : memberList) {
                    Log.i("homeMem-mem1-", memType.toString() + "--");
                }
            }else if (loadMode == MODE_REFRESH){
                memberList.clear();
                memberList.addAll(getMemberList);
                loadMode = 0;
                for (MembersEntity.ReturnObjBean.ResultBean resultBean1 : memberList) {
                    Log.i("homeMem-mem2-", resultBean1.toString() + "--");
                }
            }
            else {
                // loadMode 0 covers the first load, load-more, and the delete, edit and test
                // reloads that clear memberList before requesting, so in those reloads appending
                // fills an empty list.
                memberList.addAll(entityMembers.getReturnObj().getResult());
                for (MembersEntity.ReturnObjBean.ResultBean memType : memberList) {
                    Log.i("homeMem-mem3-", memType.toString() + "--" );
                }
            }
            // Load-more reads this to pick the next page, and the edit and test reloads use it as
            // pageSize.
            loadedCount = memberList.size();
            adapter.notifyDataSetChanged();
            // The no-data layout is shown only when the list is empty after a successful reply.
            if (memberList!=null&&memberList.size()>0){
                layoutNoData.setVisibility(View.GONE);
            }else {
                layoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("homeMem-mem2-", statusCode + "--");

        }
    }

    /**
     * Ends the dialog and both list animations just as onMembers does, then shows the error text
     * if there is any. memberList and both counts keep their values.
     */
    @Override
    public void onMembersError(String error) {
        progressDialog.dismiss();
        rcMyMember.refreshComplete();
        rcMyMember.loadMoreComplete();
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the reply to a delete. On success it shows the server message and reloads everything
     * in one request: page 1 with pageSize set to the pre-delete totalCount, so 14 members before
     * the delete give one page of up to 14 rows. The list is cleared first so that onMembers, with
     * loadMode 0, appends into an empty list.
     */
    @Override
    public void onMemberDetail(MemberEntity memberEntity) {
        int statusCode = memberEntity.getStatusCode();
        if (statusCode == Constants.StatusCode.SUCCESS.intValue()) {
            String delMsg=memberEntity.getReturnObj().getMsg();
            if (!TextUtils.isEmpty(delMsg)) {

                Toast.makeText(this, delMsg, Toast.LENGTH_SHORT).show();
            }
            Log.i("homeMem-delMsg1-","" + delMsg);
            params.put("pageNo", "1");
            params.put("pageSize", totalCount+"");
            requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
            memberList.clear();
            adapter.notifyDataSetChanged();
            presenter.requestMembers(requestBody);


        } else if (statusCode!=Constants.StatusCode.SUCCESS.intValue()&&memberEntity.getReturnObj()!= null) {
            // A failure reply that has a body still shows its message to the user.
            String delMsg=memberEntity.getReturnObj().getMsg();
            if (!TextUtils.isEmpty(delMsg)) {

                Toast.makeText(this, delMsg, Toast.LENGTH_SHORT).show();
            }
            Log.e("homeMem-delMsg2-",statusCode+"--"+delMsg+"--");
        }else {
            // A failure with no body is only logged, so getReturnObj() is never dereferenced when
            // it is null.
            Log.e("homeMem-statusCode-",statusCode+"--");
        }
    }

    /**
     * Only a resultCode equal to StatusCode.SUCCESS triggers a reload. Other results leave the list
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // Reloads page 1 with pageSize equal to loadedCount, so the same number of rows comes
            // back in one request: 18 shown rows give pageSize 18.
            case REQUEST_TEST:
                if (resultCode==Constants.StatusCode.SUCCESS.intValue()){
                    params.put("pageNo", "1");
                    params.put("pageSize", loadedCount+"");
                    Log.i("homeMem-map5-","-"+params.toString()+"-");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    // Cleared before the request because loadMode is 0 and onMembers will append.
                    memberList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.requestMembers(requestBody);
                }
                break;
            case REQUEST_BUILD:
                if (resultCode==Constants.StatusCode.SUCCESS.intValue()){
                    // Returns to the first 9 rows. loadMode 1 makes onMembers replace the list
                    // rather than append, so the list is not cleared here.
                    loadMode=1;
                    Log.i("homeMem-page3-", "-" + pageNo + "-");
                    pageNo = 1;
                    params.put("pageNo", "1");
                    params.put("pageSize", "9");
                    Log.i("homeMem-map3-","-"+params.toString()+"-");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    presenter.requestMembers(requestBody);

                }
                break;
            case REQUEST_EDIT:
                // Same reload as for REQUEST_TEST: page 1 sized to loadedCount, into a cleared
                // list.
                if (resultCode==Constants.StatusCode.SUCCESS.intValue()){

                    params.put("pageNo", "1");
                    params.put("pageSize", loadedCount+"");
                    Log.i("homeMem-map4-","-"+params.toString()+"-");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    memberList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.requestMembers(requestBody);
                }if (resultCode==-Constants.StatusCode.SUCCESS.intValue()){

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break, so the back layout changes the arrow image and then falls through
            // to finish().
            case R.id.layout_my_member_back:
                imgbtnMyMemberBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_my_member_back:
                finish();
                break;
            case R.id.btn_my_member_build:
                Intent intent = new Intent(MyHomeMemberActivity.this, BuildMemberActivity.class);
                // oneToOne is forwarded unchanged to the build screen.
                intent.putExtra("onetoone",oneToOne);
                Log.d("homeMem","点击新建按钮============="+oneToOne);
                startActivityForResult(intent,REQUEST_BUILD);
                break;
        }
    }
}
