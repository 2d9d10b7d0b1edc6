/*
 * Shows a paged list of members for the customer id passed in the launching intent and, once a
 * member is picked, swaps the list for a detail panel driven by the server's status for that
 * family. Requests go out through HelperPresenter as JSON bodies serialized from pageParams or
 * memberParams, and results come back through the HelperView callbacks, which fill memberList or
 * videoList and toggle view visibility. currentStatus records which panel is showing, and both
 * back paths read it to choose between finishing and returning to the list. The start and end
 * buttons reuse the request body built by the last item click.
 */
package com.evviria.evviria.view.activity;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.HelperStatusEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.presenter.HelperPresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.view.contract.HelperView;
import com.evviria.evviria.view.adapter.HelperAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyHelperActivity extends BaseActivity implements View.OnClickListener, HelperView {

    @BindView(R.id.layout_my_helper_back)
    LinearLayout layoutMyHelperBack;

    @BindView(R.id.imgbtn_my_helper_back)
    ImageButton imgbtnMyHelperBack;
    @BindView(R.id.btn_helper_start)
    ImageButton btnHelperStart;
    @BindView(R.id.btn_helper_end)
    ImageButton btnHelperEnd;
    @BindView(R.id.tv_time_real_s)
    TextView tvTimeRealStart;
    @BindView(R.id.tv_time_real_e)
    TextView tvTimeRealEnd;
    @BindView(R.id.layout_start)
    RelativeLayout layoutStart;
    @BindView(R.id.layout_real_start)
    RelativeLayout layoutRealStart;
    @BindView(R.id.layout_end)
    RelativeLayout layoutEnd;
    @BindView(R.id.layout_real_end)
    RelativeLayout layoutRealEnd;
    @BindView(R.id.xr_my_helper)
    XRecyclerView xrMyHelper;
    @BindView(R.id.lv_helper_video)
    ListView lvHelperVideo;
    @BindView(R.id.tv_helper_video)
    TextView tvHelperVideo;
    @BindView(R.id.layout_helper_video)
    RelativeLayout layoutHelperVideo;
    @BindView(R.id.layout_no_video)
    LinearLayout layoutNoVideo;
    @BindView(R.id.layout_helper_all)

    LinearLayout layoutHelperAll;
    @BindView(R.id.layout_helper_pre)
    RelativeLayout layoutHelperPre;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.tv_time_e)
    TextView tvTimeE;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    /**
     * Number of members held in memberList after the latest page arrived; onLoadMore compares it
     * with totalCount to decide whether another page exists.
     */
    private int loadedCount;
    /**
     * Overall member count reported by the server in the latest page response; zero or less shows
     * the no-data layout.
     */
    private int totalCount;
    private ProgressDialog progressDialog;
    private RequestBody pageRequest;
    /**
     * Paging parameters kept between requests; only pageNo is rewritten, and the whole map is
     * serialized again into pageRequest before each load.
     */
    private Map<String, String> pageParams;
    /**
     * Base parameters for the status, start and end calls; each item click puts or overwrites
     * familyId, so the map holds the last selected member.
     */
    private Map<String, String> memberParams;
    private HelperAdapter helperAdapter;
    private HelperPresenter presenter;
    /**
     * One-based page number of the most recent member request.
     */
    private int pageNo = 1;
    /**
     * Assigned only in the item click handler and reused unchanged by the start and end buttons,
     * so it is null until a member has been clicked.
     */
    private RequestBody memberRequest;
    private List<MembersEntity.ReturnObjBean.ResultBean> memberList;
    private List<HelperStatusEntity.ReturnObjBean.CoursesCustBean> videoList;
    private String selectedFamilyId;
    private boolean isFirstLoad = true;
    private final String TAG = MyHelperActivity.class.getSimpleName();
    /**
     * Set to 1 by pull-to-refresh so the next member response replaces the list instead of
     * appending to it; reset to 0 once that response is applied.
     */
    private int needRefresh;
    /**
     * Back handling only checks for "1": that value means the member list is showing and back
     * finishes the activity, any other value sends back to the list.
     */
    private String currentStatus = "1";
    private HelperVideoAdapter videoAdapter;

    // 求家庭状态
    @Override
    public void onHelperStatus(HelperStatusEntity helperEntity) {
        // The response must carry a return object, since every field read below dereferences it.
        progressDialog.dismiss();
        Log.d(TAG, helperEntity.getReturnObj().toString());
        String status = helperEntity.getReturnObj().getStatus();
        String msg = helperEntity.getReturnObj().getMsg();
        String start = helperEntity.getReturnObj().getStart();
        String end = helperEntity.getReturnObj().getEnd();
        String realStartDate = helperEntity.getReturnObj().getRealStartDate();
        // Panels are switched first, then their time texts are filled in.
        showStatusLayout(status, msg);

        // The planned start is shown for statuses 4 and 2 with ":00" appended, so a start of 08:30
        // reads 08:30:00; only status 2 also fills the real start time.
        if (!"1".equals(status)) {
            if ("4".equals(status) || "2".equals(status)) {
                if (!TextUtils.isEmpty(start)) {
                    tvTimeS.setText(start + ":00");
                }

                if ("2".equals(status)) {
                    if (!TextUtils.isEmpty(start)) {
                        tvTimeRealStart.setText(realStartDate);
                    }
                }
            }
        }

        // A null course list and an empty one both end at the no-video layout; a non-empty list
        // replaces videoList contents in place, because the video adapter reads that same list
        // object.
        if (helperEntity.getReturnObj().getCoursesCust() != null) {
            videoList.clear();
            videoList.addAll(helperEntity.getReturnObj().getCoursesCust());
            if (videoList != null && videoList.size() > 0) {
                layoutHelperVideo.setVisibility(View.VISIBLE);
                tvHelperVideo.setVisibility(View.VISIBLE);
                lvHelperVideo.setVisibility(View.VISIBLE);
                layoutNoVideo.setVisibility(View.GONE);
                videoAdapter.notifyDataSetChanged();
            } else {
                tvHelperVideo.setVisibility(View.GONE);
                lvHelperVideo.setVisibility(View.GONE);
                layoutNoVideo.setVisibility(View.VISIBLE);
            }
        } else {
            tvHelperVideo.setVisibility(View.GONE);
            lvHelperVideo.setVisibility(View.GONE);
            layoutNoVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the status string to panel visibility and records currentStatus; values other than 1 to
     * 4 change nothing. For status 1 currentStatus ends as "5", so a later back press returns to
     * the list instead of finishing.
     */
    private void showStatusLayout(String status, String msg) {
        if ("1".equals(status)) {  // 没有助奏
            xrMyHelper.setVisibility(View.GONE);
            layoutHelperAll.setVisibility(View.GONE);
            currentStatus = "1";
            layoutNoData.setVisibility(View.VISIBLE);

            currentStatus = "5";
        } else if ("2".equals(status)) { // 进行中
            layoutNoData.setVisibility(View.GONE);
            xrMyHelper.setVisibility(View.GONE);
            layoutHelperAll.setVisibility(View.VISIBLE);
            layoutHelperPre.setVisibility(View.VISIBLE);
            layoutRealStart.setVisibility(View.VISIBLE);
            layoutEnd.setVisibility(View.VISIBLE);
            layoutHelperVideo.setVisibility(View.VISIBLE);

            currentStatus = "2";
        } else if ("3".equals(status)) { // 已结束
            layoutNoData.setVisibility(View.GONE);
            xrMyHelper.setVisibility(View.GONE);
            layoutHelperAll.setVisibility(View.VISIBLE);
            layoutHelperVideo.setVisibility(View.VISIBLE);

            currentStatus = "3";
        } else if ("4".equals(status)) { // 未开始
            layoutNoData.setVisibility(View.GONE);
            xrMyHelper.setVisibility(View.GONE);
            layoutHelperAll.setVisibility(View.VISIBLE);
            layoutHelperPre.setVisibility(View.VISIBLE);
            layoutRealStart.setVisibility(View.GONE);
            layoutRealEnd.setVisibility(View.GONE);
            layoutStart.setVisibility(View.VISIBLE);
            layoutHelperVideo.setVisibility(View.VISIBLE);

            currentStatus = "4";
        }
    }

    // 查询助奏
    @Override
    public void onMembersLoaded(MembersEntity queryMemberEntity) {
        // Example: with 24 rows per page and totalCount 50, after two pages loadedCount is 48, so
        // onLoadMore asks for page 3; after page 3 it is 50 and paging stops.
        totalCount = queryMemberEntity.getReturnObj().getTotalCount();
        List<MembersEntity.ReturnObjBean.ResultBean> tempMemberList
                = queryMemberEntity.getReturnObj().getResult();
        if (needRefresh == 1) {
            memberList.clear();
            memberList.addAll(tempMemberList);
            needRefresh = 0;
        } else {
            memberList.addAll(tempMemberList);
        }

        Log.d(TAG, "onQueryMemberSuccess: " + queryMemberEntity.toString());
        loadedCount = memberList.size();

        helperAdapter.notifyDataSetChanged();

        // The no-data layout follows the server total, not the size of memberList.
        if (totalCount <= 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }

        // Both refresh and load-more indicators are completed whichever one triggered the request.
        progressDialog.dismiss();
        xrMyHelper.refreshComplete();
        xrMyHelper.loadMoreComplete();
    }

    @Override
    public void onStartResult(ResetEntity resetEntity) {
        int code = resetEntity.getStatusCode();
        if (resetEntity.getReturnObj() != null) {
            Toast.makeText(this, resetEntity.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "开始失败", Toast.LENGTH_SHORT).show();
        }
        // The toast shows the server message whether or not the start succeeded. Only a code equal
        // to Constants.StatusCode.SUCCESS swaps the start controls for the end ones, using the
        // device clock as the real start time.
        if (code == Constants.StatusCode.SUCCESS) {
            String now = CommonUtils.formatCurrentTime(this);
            Log.i(TAG, "start" + now);
            layoutRealEnd.setVisibility(View.GONE);
            layoutRealStart.setVisibility(View.VISIBLE);
            tvTimeRealStart.setText(now);
            layoutEnd.setVisibility(View.VISIBLE);
            layoutStart.setVisibility(View.GONE);
            // After a successful start the end button is made clickable, so the next press sends
            // the end request.
            btnHelperEnd.setClickable(true);
        }
    }

    @Override
    public void onError(String info) {
        // Clears every loading indicator so a failed request does not leave the spinner or
        // pull-to-refresh running; an empty message shows no toast.
        progressDialog.dismiss();
        xrMyHelper.refreshComplete();
        xrMyHelper.loadMoreComplete();
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEndResult(ResetEntity resetEntity) {
        int code =  resetEntity.getStatusCode();
        if (resetEntity.getReturnObj() != null) {
            Toast.makeText(this, resetEntity.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "结束失败", Toast.LENGTH_SHORT).show();
        }
        // As with starting, only a code equal to Constants.StatusCode.SUCCESS hides the timing
        // controls.
        if (code == Constants.StatusCode.SUCCESS) {
            layoutRealEnd.setVisibility(View.GONE);
            layoutHelperPre.setVisibility(View.GONE);
            layoutStart.setVisibility(View.GONE);
            layoutRealStart.setVisibility(View.GONE);

            layoutEnd.setVisibility(View.GONE);
            layoutRealEnd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Same branch as the on-screen back button: finish only from the list, otherwise hide
        // every detail panel, show the list again and set currentStatus back to "1".
        if ("1".equals(currentStatus)) {
            finish();
        } else {
            layoutNoData.setVisibility(View.GONE);
            xrMyHelper.setVisibility(View.VISIBLE);
            layoutHelperAll.setVisibility(View.GONE);
            layoutHelperPre.setVisibility(View.GONE);
            layoutHelperVideo.setVisibility(View.GONE);
            layoutRealStart.setVisibility(View.GONE);
            layoutStart.setVisibility(View.GONE);
            layoutRealEnd.setVisibility(View.GONE);
            layoutEnd.setVisibility(View.GONE);
            currentStatus = "1";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_helper;
    }

    @Override
    public void initViews() {
        // Screen height sets the page size at one row per 80 pixels, so a 1920-pixel display
        // requests 24 rows per page.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        Log.d(TAG, "initView: " + heightPixels + "--" + heightPixels / 80);

        // The same custId goes into both parameter maps, so member and status requests refer to
        // one customer.
        String custId = getIntent().getStringExtra("custId");

        memberParams = new HashMap<>();
        memberParams.put("custId", custId);
        memberParams.put("origin", "002002");
        presenter = new HelperPresenter(this);

        /// 视频列表加载
        videoList = new ArrayList<>();
        videoAdapter = new HelperVideoAdapter();
        lvHelperVideo.setAdapter(videoAdapter);

        // 成员列表加载
        memberList = new ArrayList<>();
        helperAdapter = new HelperAdapter(memberList);
        xrMyHelper.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        pageParams = new HashMap<>();
        pageParams.put("custId", custId);
        pageParams.put("pageNo", "1");
        pageParams.put("pageSize", heightPixels / 80 + "");
        pageParams.put("origin", "002002");
        pageRequest = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(pageParams));
        // The first page is requested at once; the dialog shown below is dismissed by
        // onMembersLoaded or onError.
        presenter.loadMembers(pageRequest);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        xrMyHelper.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { // 下拉刷新
                // Pull-to-refresh restarts at page 1 and marks the next response to replace, not
                // extend, the list.
                needRefresh = 1;
                pageNo = 1;
                Log.i("helper-page1-", "-" + pageNo + "-");
                pageParams.put("pageNo", pageNo + "");
                Log.i("helper-map1-", "-" + pageParams.toString() + "-");
                pageRequest = RequestBody.create(Constants.jsonMediaType,
                        JSON.toJSONString(pageParams));
                presenter.loadMembers(pageRequest);
            }

            @Override
            public void onLoadMore() { // 加载更多
                Log.i("helper-onLoadMore-", "-" + pageNo + "-");
                // Another page is requested only while the loaded count differs from the server
                // total; otherwise the load-more footer is simply closed.
                if (totalCount != loadedCount) {
                    pageNo = pageNo + 1;
                    Log.i("helper-page2-", "-" + pageNo + "-");
                    pageParams.put("pageNo", pageNo + "");
                    Log.i("helper-map2-", "-" + pageParams.toString() + "-");
                    pageRequest = RequestBody.create(Constants.jsonMediaType,
                            JSON.toJSONString(pageParams));
                    presenter.loadMembers(pageRequest);
                } else {
                    xrMyHelper.loadMoreComplete();
                }
            }
        });

        xrMyHelper.setAdapter(helperAdapter);

        helperAdapter.setClickListener(new HelperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) { // 子项点击
                if (itemView != null && memberList != null) {
                    progressDialog.show();
                    // The clicked position is shifted down by one before indexing memberList, so
                    // position 1 selects the first member.
                    selectedFamilyId = memberList.get(position - 1).getFamilyId();
                    memberParams.put("familyId", selectedFamilyId);
                    memberRequest = RequestBody.create(Constants.jsonMediaType,
                            JSON.toJSONString(memberParams));
                    // The dialog shown above stays up until onHelperStatus or onError dismisses
                    // it.
                    presenter.loadHelperStatus(memberRequest);
                }
            }
        });

        imgbtnMyHelperBack.setOnClickListener(this);
        layoutMyHelperBack.setOnClickListener(this);
        btnHelperStart.setOnClickListener(this);
        btnHelperEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_my_helper_back:
                imgbtnMyHelperBack.setBackgroundResource(R.drawable.arrow);
                // 没有break是因为需要继续执行下面的代码来返回上个页面
            case R.id.imgbtn_my_helper_back:
                if ("1".equals(currentStatus)) {
                    finish();
                } else {
                    layoutNoData.setVisibility(View.GONE);
                    xrMyHelper.setVisibility(View.VISIBLE);
                    layoutHelperAll.setVisibility(View.GONE);
                    layoutHelperPre.setVisibility(View.GONE);
                    layoutHelperVideo.setVisibility(View.GONE);
                    layoutRealStart.setVisibility(View.GONE);
                    layoutStart.setVisibility(View.GONE);
                    layoutRealEnd.setVisibility(View.GONE);
                    layoutEnd.setVisibility(View.GONE);
                    currentStatus = "1";
                }
                break;
            case R.id.btn_helper_start:
                // Start and end send the body built on the last item click, so they act on the
                // member selected most recently.
                presenter.loadResetStatus(memberRequest);
                break;
            case R.id.btn_helper_end:
                presenter.loadResetUpdate(memberRequest);
                break;
        }
    }

    /**
     * Adapter over the activity's videoList; it keeps no copy, so callers change videoList and
     * then call notifyDataSetChanged.
     */
    class HelperVideoAdapter extends BaseAdapter {
        private VideoViewHolder holder;

        @Override
        public int getCount() {
            return videoList == null ? 0 : videoList.size();
        }

        @Override
        public Object getItem(int i) {
            return videoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Inflated rows store their holder as the view tag, and recycled rows take it back
            // instead of looking the text views up again.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.item_helper_video, viewGroup, false);
                holder = new VideoViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (VideoViewHolder) convertView.getTag();
            }

            // classDate must split into at least three dash-separated parts, or indexing throws;
            // the second and third are joined, so parts Y, 03 and 05 give 0305, followed directly
            // by the category name.
            String classDate = videoList.get(i).getClassDate();
            String[] spDate = classDate.split("-");
            String date = spDate[1] + spDate[2];
            String name = videoList.get(i).getCategoryName();
            // The row's time text shows the course's total score value.
            String time = videoList.get(i).getTotalScore();

            holder.descText.setText(date + name);
            holder.timeText.setText(time);
            return convertView;
        }

        class VideoViewHolder {
            TextView timeText;
            TextView descText;

            public VideoViewHolder(View convertView) {

                descText = (TextView) convertView.findViewById(R.id.tv_video_des);
                timeText = (TextView) convertView.findViewById(R.id.tv_video_time);
            }
        }
    }
}
