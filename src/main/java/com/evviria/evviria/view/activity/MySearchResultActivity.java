/*
 * Runs a search for the keyword passed as the "title" extra and lists the hits through
 * CourseTeamAdapter. initViews fills the search box, asks for the first page of up to 9 results,
 * and hands the adapter the same results list that onSearchResultLoaded refills. Tapping a hit
 * opens CourseDetailsActivity only for classify "022001". Tapping the search box or the cancel row
 * closes the screen.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.CourseTeamAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.QuerySearchResultBeans;
import com.evviria.evviria.presenter.SearchResultPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.SearchResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener, SearchResultCallback {

    private EditText searchEdit;
    private RelativeLayout cancelLayout;
    /**
     * The adapter holds this same list object, so replies must change it in place with clear and
     * addAll. Reassigning the field would leave the adapter showing the old list.
     */
    private List<QuerySearchResultBeans.ReturnObjBean.ResultBean> results;
    private ListView resultList;
    private CourseTeamAdapter adapter;
    private SearchResultPresenter searchResultPresenter;
    private Map<String, String> searchParams;
    private RequestBody searchBody;
    private Map<String, ?> loginInfo;
    private RelativeLayout emptyLayout;
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.result_search_item;
    }

    /**
     * A null result list leaves the current entries shown. Otherwise the list is replaced and the
     * adapter is told to redraw.
     */
    @Override
    public void onSearchResultLoaded(QuerySearchResultBeans beans) {
        Log.d("9999", beans.toString());
        if (beans.getReturnObj().getResult() != null) {
            results.clear();
            results.addAll(beans.getReturnObj().getResult());
            Log.d("9999", "list的个数======" + results.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        keyword = intent.getStringExtra("title");
        resultList = (ListView) findViewById(R.id.search_result_list);
        searchEdit = (EditText) findViewById(R.id.search_result_edit);
        cancelLayout = (RelativeLayout) findViewById(R.id.cancel_result_relative);
        searchEdit.setText(intent.getStringExtra("title"));
        // The "title" extra must be present: a null value makes length() throw here.
        searchEdit.setSelection(intent.getStringExtra("title").length());
        emptyLayout = (RelativeLayout) findViewById(R.id.tishi);
        // The empty layout shows whenever the list has no entries, including before the first
        // reply and after a search with no hits.
        resultList.setEmptyView(emptyLayout);

        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");

        results = new ArrayList<>();

        searchParams = new HashMap<>();
        searchParams.put("custId", loginInfo.get("custId") + "");
        // Only page 1 with a page size of 9 is requested, and no further page is ever asked for
        // here.
        searchParams.put("pageNo", "1");
        searchParams.put("pageSize", "9");
        searchParams.put("title", keyword);
        searchParams.put("origin", "002002");
        searchResultPresenter = new SearchResultPresenter(this);
        searchBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(searchParams));
        searchResultPresenter.searchResult(searchBody);

        adapter = new CourseTeamAdapter(results, this);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);

        // The search box does not edit in place: tapping it closes this screen.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Acts only when the tapped entry's classify is "022001". Any other value, including "022999",
     * does nothing. The id, thumbnail, category, goods number and star count are passed to
     * CourseDetailsActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (!"022999".equals(results.get(i).getClassify())) {
            if ("022001".equals(results.get(i).getClassify())) {
                Intent intent = new Intent(this, CourseDetailsActivity.class);
                String str = results.get(i).getId();
                String pic = results.get(i).getMinImg();
                intent.putExtra("str", str);
                intent.putExtra("pic", pic);
                intent.putExtra("categoryId", results.get(i).getCategoryId());
                intent.putExtra("number", results.get(i).getGoodsNo());
                intent.putExtra("startNum", results.get(i).getStarNum());
                startActivity(intent);
            }
        }
    }
}
