/*
 * Shows a course's grade as text and stars, and a paged list of its reviews, with an empty-state
 * layout when there are none. onCreateView reads the grade and goods number from the host
 * activity, fills the params map and asks AppRaisePresenter for page 1. The presenter answers
 * through onQuerySuccess, which merges the page into the list the adapter draws. Pull-to-refresh
 * and load-more rebuild the JSON body from the same map, changing only pageNo, and loadMode tells
 * onQuerySuccess whether to replace or append. onCreate must run before onCreateView, because it
 * creates the list and the map that onCreateView fills.
 */
package com.evviria.evviria.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.AppraiseDetailsAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.bean.AppRaiseBeans;
import com.evviria.evviria.presenter.AppRaisePresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.AppRaiseView;
import com.evviria.evviria.view.activity.CourseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Lists the reviews of one course. It casts getActivity() to CourseDetailsActivity to read the grade and
 * goodsNo, so that cast fails unless getActivity() returns that activity.
 */
public class AppraiseFragment extends Fragment implements AppRaiseView{
    private TextView fenText;                   //评分
    private TextView numText;                   //总人数
    private RatingBar ratingBar;

    private RelativeLayout zhanLayout;          //暂无评论

    private XRecyclerView recyclerView;         //加载更多控件
    private AppraiseDetailsAdapter adapter ;    //适配器

    private int pageFlag = 0;
    private String goodsNo;                     //商品码

    private  List<AppRaiseBeans.ReturnObjBean.ResultBean> results;
    private AppRaisePresenter appraisePresenter;//评论请求
    private RequestBody requestBody;                   //请求体
    private Map<String, ?> loginInfo;              //登录信息
    /**
     * Fields sent as JSON on every page load. custId, goodsNo, pageSize and origin are set once in
     * onCreateView, and after that only pageNo changes.
     */
    private Map<String, String> params;         //参数
    /**
     * Total review count from the latest reply. It is compared with resultCount to decide whether
     * another page exists.
     */
    private int totalCount;                     //全部数量
    private int pageNo = 1; //当前页数
    /**
     * onRefresh sets this to 1. onQuerySuccess sets it back to 0 after the replacement, so a later
     * load-more reply appends again.
     */
    private int loadMode=0;                     //0-正常加载  1-下拉刷新
    /**
     * Number of reviews held after the last reply. A value of 0 also blocks load-more.
     */
    private int resultCount;

    /**
     * 加载更多监听方法
     */
    private void initLoadingListener() {

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //点击重新加载或下拉刷新重新加载时候调用
                loadMode=1;
                // A refresh restarts at page 1, and the reply clears the list because loadMode is
                // now 1.
                pageNo = 1;
                params.put("pageNo", pageNo +"");
                requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                appraisePresenter.loadAppRaise(requestBody);

                // results is created in onCreate, so this closes the refresh header as soon as the
                // request is sent, not when the reply arrives.
                if (results != null) {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                //上拉加载数据时候加载的东西
                if(totalCount !=resultCount && resultCount !=0) {
                    pageNo++;
                    params.put("pageNo", pageNo + "");
                    requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
                    appraisePresenter.loadAppRaise(requestBody);
                }else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appraise,container,false);
        fenText = (TextView) view.findViewById(R.id.appraise_fen);//分数
        recyclerView = (XRecyclerView) view.findViewById(R.id.appraise_lv);//评论列表
        numText= (TextView) view.findViewById(R.id.appraise_num);//评论数量
        ratingBar= (RatingBar) view.findViewById(R.id.rating_bar);//设置星星

        zhanLayout = (RelativeLayout) view.findViewById(R.id.zhan_relative);//暂无评论

        loginInfo = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");//用户信息

        // A null grade hides both the stars and the number instead of being parsed.
        String str=((CourseDetailsActivity)getActivity()).getGrade();
        if(str==null){
            ratingBar.setVisibility(View.GONE);//gone表示不占位置了
            fenText.setVisibility(View.GONE);
        }else{
            ratingBar.setVisibility(View.VISIBLE);
            fenText.setVisibility(View.VISIBLE);

            fenText.setText(str);
            float grade=Float.parseFloat(str);

            // A whole grade is shown as it is, and any fraction drops to the half star below. For
            // example, 4.3 and 4.8 both give 4.5, while 4.0 stays 4.
            if (grade==Math.floor(grade)){//判断有没有小数点
                ratingBar.setRating(grade);
            }else {
                   float k = (float) (Math.floor(grade) + 0.5);
                   ratingBar.setRating(k);
            }
        }

        goodsNo = ((CourseDetailsActivity)getActivity()).getGoodsNo();
        // The value goes through string concatenation, so a missing custId is sent as the text
        // "null".
        params.put("custId", loginInfo.get("custId")+"");
        params.put("goodsNo", goodsNo);
        params.put("pageNo","1");
        params.put("pageSize","10");
        params.put("origin","002002");

        appraisePresenter = new AppRaisePresenter(this);
        // The list lives from onCreate, so reviews left from an earlier onCreateView on this
        // instance are dropped first.
        results.clear();
        pageNo = 1;
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        appraisePresenter.loadAppRaise(requestBody);

        // The adapter holds this same list instance. onQuerySuccess refills it in place on a
        // refresh and appends to it on a load-more, so the field must not be reassigned.
        adapter = new AppraiseDetailsAdapter(results, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));//默认Vertical
        recyclerView.setAdapter(adapter);

        recyclerView.setFocusable(false);

        this.initLoadingListener();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        results = new ArrayList<>();
        params = new HashMap<>();
    }




    @Override
    public void onQuerySuccess(AppRaiseBeans appRaiseBeans) {

        Log.d("9999", appRaiseBeans.toString());

        // The total is taken from every reply, whether it is a refresh or a load-more.
        totalCount = appRaiseBeans.getReturnObj().getTotalCount();
        List<AppRaiseBeans.ReturnObjBean.ResultBean> results1 = appRaiseBeans.getReturnObj().getResult();

        // A refresh replaces the list with page 1; a load-more appends the next page.
        if(loadMode==1){
            //下拉刷新
            results.clear();
            if (results1 != null) {
                results.addAll(results1);
            }
            loadMode=0;
        }else if(loadMode==0 && appRaiseBeans.getReturnObj().getResult()!=null){
            results.addAll(appRaiseBeans.getReturnObj().getResult());
        }


        resultCount = results.size();
        Log.d("9999","集合的数量------------"+resultCount);

        adapter.notifyDataSetChanged();
        // Closes the load-more footer for both kinds of reply; onRefresh has already closed the
        // refresh header.
        recyclerView.loadMoreComplete();

        // Shows the number of reviews loaded so far, not totalCount.
        numText.setText(results.size()+"");

        // The "no reviews" layout appears only when the merged list is empty.
        if(results.size()==0){
            zhanLayout.setVisibility(View.VISIBLE);
        }else{
            zhanLayout.setVisibility(View.GONE);
        }
    }
}
