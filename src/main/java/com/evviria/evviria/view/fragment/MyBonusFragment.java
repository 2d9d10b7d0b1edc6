/*
 * Shows one status tab of a customer's coupons in a pull-to-refresh list, fetched nine per page
 * through MyPresenter with a JSON body rebuilt from the shared params map before each request.
 * loadData reads custId and bonusStatus from the arguments and sends the first request if the view
 * exists; otherwise setUserVisibleHint sends it when the tab first becomes visible, and later
 * visibility or a pull-down reloads page 1. Replies reach showBonusList, which replaces or appends
 * rows depending on resetPage, records the counts that gate load-more, and pushes per-status
 * counts into MyBonusActivity's static tab titles. Tapping a row opens a dialog and asks for a
 * service phone number that showCallService fills in.
 */
package com.evviria.evviria.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.MyPresenter;
import com.evviria.evviria.view.activity.MyBonusActivity;
import com.evviria.evviria.view.adapter.BonusListAdapter;
import com.evviria.evviria.view.contract.BonusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 我的优惠券列表，按状态（未使用、已使用、已过期）分页加载
 */
public class MyBonusFragment extends BaseFragment implements BonusView {
    @BindView(R.id.lv_fg_bonus)
    XRecyclerView lvFgBonus;
    private BonusListAdapter adapter;
    /**
     * The adapter gets this list object in initView, so showBonusList changes it in place with
     * clear and addAll.
     */
    private List<BonusEntity.ReturnObjBean.ResultBean> bonusList;
    //获取数据的key
    private String custId;
    private String bonusStatus;
    /**
     * The same object createPresenter returns, kept typed as MyPresenter so calls need no cast;
     * the listener code casts the base class's presenter field instead.
     */
    private MyPresenter presenter4;
    //请求的参数
    private final int defaultStatus = 0;
    private RequestBody requestBody;
    /**
     * Shared by every request: pageNo is put here first, then requestBody is rebuilt from the map,
     * so the order of those two steps matters.
     */
    private Map<String, String> params;
    private RequestBody contactRequest;
    private boolean hasPhone = false;
    private AlertDialog contactDialog = null;
    private Intent callIntent;
    /**
     * When 1, the next successful reply replaces the list instead of appending; it is set back to
     * 0 after that replace or on any error.
     */
    private int resetPage;
    /**
     * One-based page last asked for; load-more raises it before sending and a failed load-more
     * lowers it again.
     */
    private int pageNo = 1;
    private int totalCount;
    /**
     * Equals bonusList.size() after each successful reply; onLoadMore asks for more only while
     * this is below totalCount.
     */
    private int loadedCount;
    /**
     * Cleared once a first request has been sent, from loadData or setUserVisibleHint, so later
     * visibility changes refresh instead.
     */
    private boolean firstLoad = true;
    // True while a load-more request is waiting for its reply.
    private boolean loadingMore = false;
    /**
     * Last per-status counts seen; tab titles are rewritten only when a reply's counts differ from
     * these.
     */
    private int statusOneCount = 0;
    private int statusTwoCount = 0;
    private int statusThreeCount = 0;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private final String logTag = MyBonusFragment.class.getSimpleName();


    /**
     * 利用ARGUMENT传递参数
     */
    private void loadData() {
        // Each call starts with a fresh map and an empty list.
        params = new HashMap<>();
        bonusList = new ArrayList<>();
        if (getArguments() != null) {
            custId = getArguments().getString("custId");
            bonusStatus = getArguments().getString("bonusStatus");
            params.put("custId", custId);
            params.put("pageNo", "1");
            // Nine rows per page, so load-more grows the list in steps of nine.
            params.put("pageSize", "9");
            params.put("origin", "002002");
            // Only "1", "2" and "3" add a status key; any other value sends the request with no
            // status filter.
            switch (bonusStatus) {
                case "1":
                    //1未使用，2已使用，3已过期
                    params.put("status", "1");
                    break;
                case "2":
                    params.put("status", "2");
                    break;
                case "3":
                    params.put("status", "3");
                    break;
                default:
                    break;
            }

            requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
            //如果没有初始化就获取一次数据
            //如果不判断该View是否被创建，当某个未被创建的Fragment调用setUserVisibleHint(true)时会空指针。
            if (isViewCreated() && firstLoad) {
                Log.i(logTag, "initView: " + params.toString());
                presenter4.loadBonus(requestBody);
                // With the flag cleared, the tab's first visibility goes to the refresh branch of
                // setUserVisibleHint.
                firstLoad = false;
            }
            Log.d(logTag, "initTheFirst: " + firstLoad + isViewCreated());
        }
    }

    /**
     * 具体的实例方法
     *
     * @return fragment
     */

    public static Fragment newInstance(String custId, String bonusStatus) {
        // The bundle keys below are the ones loadData reads back.
        Log.i("MyBonusFragment", "getInstance: " + custId + bonusStatus);
        Bundle bundle = new Bundle();
        bundle.putString("custId", custId);
        bundle.putString("bonusStatus", bonusStatus);
        MyBonusFragment mFragment = new MyBonusFragment();
        mFragment.setArguments(bundle);
        return mFragment;

    }


    @Override
    public BasePresenter createPresenter() {
        // Goes through newPresenter so presenter4 is stored as well as returned.
        return newPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_bonus;
    }

    @Override
    protected void initView() {
        adapter = new BonusListAdapter(getActivity(), bonusList);
        lvFgBonus.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        lvFgBonus.setRefreshProgressStyle(22);
        lvFgBonus.setLoadingMoreProgressStyle(2);
        lvFgBonus.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // resetPage makes the reply replace the rows rather than add to them.
                resetPage = 1;
                pageNo = 1;
                Log.i("bonus-page1-", "-" + pageNo + "-");
                params.put("pageNo", "1");
                params.put("pageSize", "9");
                Log.i("bonus-map1-", "-" + params.toString() + "-");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                ((MyPresenter) presenter).loadBonus(requestBody);
            }

            @Override
            public void onLoadMore() {
                lvFgBonus.setLoadingMoreProgressStyle(4);
                // The first test adds nothing to the second. Example: totalCount 20, loadedCount
                // 18 after two pages, so page 3 is asked for; at 20 the footer is just stopped.
                if (totalCount != loadedCount && totalCount > loadedCount) {
                    pageNo++;
                    // Marks the request so a failed reply can step pageNo back.
                    loadingMore = true;
                    Log.i("bonus-page2-", "-" + pageNo + "-");
                    params.put("pageNo", "" + pageNo);
                    Log.i("bonus-map2-", "-" + params.toString() + "-");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    ((MyPresenter) presenter).loadBonus(requestBody);
                } else {
                    // Nothing left to fetch, so the footer spinner is stopped at once.
                    lvFgBonus.loadMoreComplete();
                }
            }
        });
        lvFgBonus.setAdapter(adapter);
        /**
         * 点击条目弹出客服电话对话框
         */
        adapter.setClickListener(new BonusListAdapter.OnBonusClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //获取配置表的参数
                Map<String, String> configMap = new HashMap<>();
                // The reply goes to showCallService, which puts the phone number into this dialog.
                configMap.put("configCode", "003001");
                configMap.put("custId", custId);
                configMap.put("origin", "002002");
                contactRequest = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(configMap));
                // A new dialog per tap, kept in a field so showCallService can write into its
                // window.
                contactDialog = new AlertDialog.Builder(getActivity()).create();
                presenter4.loadCallService(contactRequest);
                //初始化对话框
                contactDialog.show();
                // The custom layout is set on the window after show(), and the buttons below are
                // looked up inside it.
                contactDialog.getWindow().setContentView(R.layout.dialog_contact);
                //初始化点击事件
                contactDialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactDialog.dismiss();
                    }
                });
                contactDialog.getWindow().findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hasPhone is only true after a successful call-service reply; otherwise
                        // the confirm button just closes the dialog.
                        if (hasPhone) {
                            getActivity().startActivity(callIntent);
                        }
                        contactDialog.dismiss();
                    }
                });
            }
        });

    }


    @Override
    protected void initData() {
        loadData();
    }

    public MyPresenter newPresenter() {
        presenter4 = new MyPresenter(this);
        return presenter4;
    }


    @Override
    public void showBonusList(BonusEntity value) {
        // Both spinners are stopped because this reply may answer a refresh or a load-more.
        lvFgBonus.refreshComplete();
        lvFgBonus.loadMoreComplete();
        int statusCode = value.getStatusCode();
        // Undoes the load-more step so the next pull asks for the same page again. Example: pageNo
        // goes 2 to 3, the reply fails, pageNo is back to 2, and the next load-more asks for page
        // 3 again.
        if (loadingMore && (value.getReturnObj() == null || statusCode != Constants.StatusCode.SUCCESS)) {
            pageNo--;
        }
        loadingMore = false;
        if (value.getReturnObj() != null) {
            String toastMsg = value.getReturnObj().getMsg();
            if (!TextUtils.isEmpty(toastMsg)) {
                Toast.makeText(getActivity(), toastMsg, Toast.LENGTH_SHORT).show();
            }
            // Only a reply whose status code equals Constants.StatusCode.SUCCESS changes the list,
            // the counts or the tab titles. The message toast shows for any reply that has a
            // return object.
            if (statusCode == Constants.StatusCode.SUCCESS) {
                totalCount = value.getReturnObj().getTotalCount();
                List<BonusEntity.ReturnObjBean.ResultBean> bonusResult = value.getReturnObj().getResult();
                BonusEntity.ReturnObjBean.ResultMapBean bonusMap = value.getReturnObj().getResultMap();
                int unUsedBonus = bonusMap.getStatusOne();
                int usedBonus = bonusMap.getStatusTwo();
                int expiredBonus = bonusMap.getStatusThree();
                // These titles are static on MyBonusActivity and shared by all tabs, so any tab's
                // reply can relabel all three.
                if (unUsedBonus != statusOneCount || usedBonus != statusTwoCount || expiredBonus != statusThreeCount) {
                    statusOneCount = unUsedBonus;
                    statusTwoCount = usedBonus;
                    statusThreeCount = expiredBonus;
                    MyBonusActivity.unusedTitle = "未使用(" + statusOneCount + ")";
                    MyBonusActivity.usedTitle = "已使用(" + statusTwoCount + ")";
                    MyBonusActivity.expiredTitle = "已过期(" + statusThreeCount + ")";
                    if (MyBonusActivity.pagerAdapter != null) {
                        MyBonusActivity.pagerAdapter.titles = new String[]{MyBonusActivity.unusedTitle, MyBonusActivity.usedTitle, MyBonusActivity.expiredTitle};
                        MyBonusActivity.pagerAdapter.notifyDataSetChanged();
                    }
                }
                // A reply answering a refresh replaces the rows; any other reply is appended as
                // the next page.
                if (resetPage == 1) {
                    bonusList.clear();
                    bonusList.addAll(bonusResult);
                    resetPage = 0;
                } else {
                    bonusList.addAll(value.getReturnObj().getResult());
                }
                loadedCount = bonusList.size();
                adapter.notifyDataSetChanged();
            }
        }
        // totalCount keeps its last successful value and starts at 0, so a failed first reply
        // still shows the empty view.
        if (totalCount <= 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
        Log.i(logTag, totalCount + "--" + loadedCount + value.toString());
    }

    @Override
    public void showCallService(CallServiceEntity value) {
        int statusCode = value.getStatusCode();
        Log.i(logTag + "-status-", statusCode + "--");
        if (statusCode == Constants.StatusCode.SUCCESS) {
            String phone = value.getReturnObj().getConfigValue();
            // The DIAL action opens the dialer with the number filled in; it does not place the
            // call.
            callIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            hasPhone = true;
            ((TextView) contactDialog.getWindow().findViewById(R.id.tv_contact_phone)).setText(phone);
        } else {
            hasPhone = false;
        }
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // bonusStatus stays empty until loadData has read the arguments, so early hints are
        // ignored.
        if (!TextUtils.isEmpty(bonusStatus) && isVisibleToUser) {
            Log.i(logTag, "setUserVisibleHint:1 " + bonusStatus + firstLoad);
            // Already loaded once: each return to this tab reloads page 1 and replaces the rows.
            if (!firstLoad) {
                //已经加载过，重新可见时刷新第一页
                Log.d(logTag, "setUserVisibleHint:4 " + params.toString());
                resetPage = 1;
                pageNo = 1;
                params.put("pageNo", "1");
                params.put("pageSize", "9");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                Log.d(logTag, "setUserVisibleHint:4.1 " + params.toString());
                presenter4.loadBonus(requestBody);
            } else {
                // Sends the body built in loadData without setting resetPage; the list is still
                // empty, so appending fills it.
                if (!"1".equals(bonusStatus)) {
                    Log.d(logTag, "setUserVisibleHint:2 " + params.toString());
                    presenter4.loadBonus(requestBody);
                } else if ("1".equals(bonusStatus)) {
                    //如果是刚刚被创建
                    Log.d(logTag, "setUserVisibleHint:3 " + params.toString());
                    // The "1" tab resets to page 1 and sets resetPage, so its reply replaces the
                    // rows.
                    resetPage = 1;
                    pageNo = 1;
                    params.put("pageNo", "1");
                    params.put("pageSize", "9");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    Log.d(logTag, "setUserVisibleHint:3.1 " + params.toString());
                    presenter4.loadBonus(requestBody);
                }
                // Cleared in both first-visibility branches, so the next visibility takes the
                // refresh path.
                firstLoad = false;
            }
        } else {
            Log.i(logTag, "invisible " + bonusStatus);
        }

    }

    @Override
    public void showError(String msg) {
        // Both spinners are stopped so that a failed request does not leave the list stuck
        // loading. A failed load-more steps pageNo back.
        lvFgBonus.refreshComplete();
        lvFgBonus.loadMoreComplete();
        if (loadingMore) {
            pageNo--;
        }
        loadingMore = false;
        // A failed refresh leaves no pending replace, so a later reply appends.
        resetPage = 0;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
