/*
 * Lists either student show items or activity items, chosen by the "type" intent extra ("0" or
 * "1"), which sets the page title and the type code sent to the server. initViews builds the JSON
 * request from that code, the stored custId and a fixed origin, and MyShowPresenter delivers the
 * items through onShowListLoaded, which appends them to the list the adapter was built on. Tapping
 * an item opens MyShowDetailsActivity or MyHtmlActivity, depending on the type and on which URLs
 * the item carries.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.ShowAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.bean.MyShowBeans;
import com.evviria.evviria.presenter.MyShowPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.MyShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyStudentShowActivity extends BaseActivity implements AdapterView.OnItemClickListener, MyShowView{
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.show_list)
    ListView showListView;
    @BindView(R.id.student_show_back)
    LinearLayout back;

    private Map<String,String> requestParams;//请求数据的集合
    private RequestBody requestBody;
    private MyShowPresenter showListPresenter;//精彩活动的请求类
    private ShowAdapter showListAdapter;//适配器
    /**
     * The same list object is handed to ShowAdapter, so items appended in onShowListLoaded appear
     * after notifyDataSetChanged.
     */
    private List<MyShowBeans.ReturnObjBean> showList;
    private Map<String,?> loginInfo;
    private int screenWidth;
    private int screenHeight;


    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating, which rounds to the nearest pixel; 24 dp at density 3.0 gives 72.5, so 72.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onShowListLoaded(MyShowBeans show) {
        // Any exception while appending, such as from a null returned list, is caught and ignored,
        // so a bad reply adds nothing to the screen.
        try {

            Log.d("9999","学员秀---------"+ show.getStatusCode());
            showList.addAll(show.getReturnObj());
            showListAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Type "0" passes the item to MyShowDetailsActivity both as single extras and as a
        // StudentShowBean copy that includes its id, and forwards the incoming "showList" extra
        // unchanged.
        if ("0".equals(getIntent().getStringExtra("type"))) {
            Intent intent = new Intent(this, MyShowDetailsActivity.class);
            intent.putExtra("video",showList.get(position).getVedioUrl());
            intent.putExtra("content",showList.get(position).getBreif());
            intent.putExtra("title",showList.get(position).getTitle());
            intent.putExtra("iv",showList.get(position).getImg());
            intent.putExtra("type",getIntent().getStringExtra("type"));
            intent.putExtra("showList",getIntent().getSerializableExtra("showList"));

            Bundle bundle = new Bundle();
            MyQueryHomeBeans.ReturnObjBean.StudentShowBean showBeen = new MyQueryHomeBeans.ReturnObjBean.StudentShowBean();
            showBeen.setBreif(showList.get(position).getBreif());
            showBeen.setTitle(showList.get(position).getTitle());
            showBeen.setImg(showList.get(position).getImg());
            showBeen.setVedioUrl(showList.get(position).getVedioUrl());
            showBeen.setId(showList.get(position).getId());
            bundle.putSerializable("showBeen",showBeen);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if ("1".equals(getIntent().getStringExtra("type"))){
            // Type "1" prefers the video URL: a non-blank one opens MyShowDetailsActivity with the
            // item position and an ActivityBean copy, otherwise a non-blank H5 URL opens
            // MyHtmlActivity, and if both are blank the tap does nothing.
            if (!StringUtils.isBlank(showList.get(position).getVedioUrl())){
                Log.d("9999","视屏-----------------"+showList.get(position).getVedioUrl());
                Intent intent = new Intent(this, MyShowDetailsActivity.class);
                intent.putExtra("video",showList.get(position).getVedioUrl());
                intent.putExtra("h5",showList.get(position).getH5Url());
                intent.putExtra("content",showList.get(position).getBreif());
                intent.putExtra("title",showList.get(position).getTitle());
                intent.putExtra("iv",showList.get(position).getImg());
                intent.putExtra("type","1");
                intent.putExtra("position",position);
                intent.putExtra("showList",getIntent().getSerializableExtra("showList"));

                Bundle bundle = new Bundle();
                MyQueryHomeBeans.ReturnObjBean.ActivityBean activity = new MyQueryHomeBeans.ReturnObjBean.ActivityBean();
                activity.setBreif(showList.get(position).getBreif());
                activity.setTitle(showList.get(position).getTitle());
                activity.setImg(showList.get(position).getImg());
                activity.setVedioUrl(showList.get(position).getVedioUrl());

                bundle.putSerializable("activity",activity);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if (!StringUtils.isBlank(showList.get(position).getH5Url())){
                Log.d("9999","h5-----------------"+showList.get(position).getH5Url());
                Intent intent = new Intent(this, MyHtmlActivity.class);
                intent.putExtra("h5",showList.get(position).getH5Url());
                intent.putExtra("title",showList.get(position).getTitle());

                startActivity(intent);
            }
        }


    }

    @Override
    public void initViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The screen width is needed before the adapter is built, since it sets the item image
        // height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        loginInfo = PrefsHelper.getInstance().getAllPreferences(MyStudentShowActivity.this, "login");
        requestParams = new HashMap<>();
        showList = new ArrayList<>();

        // A type other than "0" or "1" leaves the title as laid out and sends the request without
        // a type entry.
        if ("0".equals(getIntent().getStringExtra("type"))){
            title.setText("学员秀");
            requestParams.put("type", "056001");
        }else if ("1".equals(getIntent().getStringExtra("type"))){
            title.setText("精彩活动");
            requestParams.put("type", "056004");
        }

        // Passes an image height for a 16:9 box spanning the screen width minus 24 dp; integer
        // division runs before the multiply, so 1080 px at density 3.0 gives (1080 - 72) / 16 * 9
        // = 63 * 9 = 567.
        showListAdapter = new ShowAdapter(showList,MyStudentShowActivity.this,(screenWidth-dpToPx(this,24))/16*9);
        showListView.setAdapter(showListAdapter);
        showListView.setOnItemClickListener(this);

        // Concatenating with "" sends the text "null" when no custId is stored.
        requestParams.put("custId", ""+loginInfo.get("custId"));
        requestParams.put("origin", "002002");

        showListPresenter = new MyShowPresenter(this);
        // The map is serialised to JSON, and the reply returns through onShowListLoaded.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(requestParams));//json字符串传递给后台
        showListPresenter.queryMyShow(requestBody);//请求精彩活动的接口
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_student_show;
    }
}
