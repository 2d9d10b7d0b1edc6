/*
 * Runs a search screen with three sections: hot search terms requested from the server, a history
 * of past search texts kept in a local SQLite table, and a list of results. Typing into the edit
 * box reloads history, stores the current text as a history row in place of the row stored for the
 * previous keystroke, and sends a search request; onSearchResultLoaded then hides the hot and
 * history sections and fills the results list. The cancel button runs the same search, keeps the
 * text in history for good and opens MySearchResultActivity. Taps on a hot term or a history row
 * fill the box and open that page directly. historyList, historyDatabase and typedHistoryName are
 * shared by all of these paths, and all of them depend on objects created in initViews.
 */
package com.evviria.evviria.view.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.HistoryAdapter;
import com.evviria.evviria.adapter.SearchResultAdapter;
import com.evviria.evviria.adapter.HotSearchAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.utils.MyGirdView;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.QueryHotSearchBeans;
import com.evviria.evviria.bean.QuerySearchResultBeans;
import com.evviria.evviria.presenter.HotSearchPresenter;
import com.evviria.evviria.presenter.SearchResultPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.SearchResultCallback;
import com.evviria.evviria.view.contract.HotSearchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, SearchResultCallback, HotSearchCallback {
    /**
     * Fixed fields of the hot-terms request, serialized once in initViews.
     */
    private Map<String, String> hotParams;
    private RequestBody hotRequestBody;
    private HotSearchPresenter hotRequester;
    /**
     * Backing list of hotAdapter; onHotSearch appends to it, and onItemClick reads it by grid
     * position.
     */
    private List<QueryHotSearchBeans.ReturnObjBean> hotSearchBeans;
    private HotSearchAdapter hotAdapter;
    /**
     * Mirror of the history table's name column in query order, rebuilt in full by
     * loadSearchHistory; onItemClick maps a tapped position p to index size-1-p.
     */
    private List<String> historyList;
    private HistoryAdapter historyAdapter;
    private PersonDbHelper historyDbHelper;
    /**
     * Opened in initViews and closed in onDestroy; every history query, insert and delete goes
     * through this one handle.
     */
    private SQLiteDatabase historyDatabase;
    private RelativeLayout clearAllLayout;
    private RelativeLayout clearButtonLayout;
    private TextView historyTitleView;
    private TextView hotTextView;
    private TextView emptyTipView;
    private RelativeLayout cancelLayout;
    private RelativeLayout backLayout;
    private EditText searchEdit;
    private MyListView historyListView;
    private MyGirdView hotGridView;
    private MyListView resultListView;
    /**
     * Backing list of resultAdapter; each loaded result replaces it, and the clear button and a
     * blank cancel empty it.
     */
    private List<QuerySearchResultBeans.ReturnObjBean.ResultBean> searchResults;
    /**
     * All entries of the "login" preferences; only custId is read from it.
     */
    private Map<String, ?> userInfoMap;
    /**
     * Fixed fields sent with every search, plus title, which is overwritten with the current box
     * text before each request.
     */
    private Map<String, String> searchParams;
    private SearchResultPresenter searchRequester;
    private SearchResultAdapter resultAdapter;
    private RequestBody searchRequestBody;
    /**
     * Text of the history row inserted for the latest keystroke, or null when no row is waiting to
     * be replaced; the next keystroke deletes the named row before storing its own text.
     */
    private String typedHistoryName;

    @Override
    public void onHotSearch(QueryHotSearchBeans operData) {
        Log.d("9999", operData.toString());
        hotSearchBeans.addAll(operData.getReturnObj());
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchResultLoaded(QuerySearchResultBeans operData) {
        Log.d("9999", operData.toString());
        hotTextView.setVisibility(View.GONE);
        hotGridView.setVisibility(View.GONE);
        historyTitleView.setVisibility(View.GONE);
        clearAllLayout.setVisibility(View.GONE);
        historyListView.setVisibility(View.GONE);
        if (operData.getReturnObj().getResult() != null) {
            // Clearing first makes each response replace the previous one instead of adding to it.
            searchResults.clear();
            searchResults.addAll(operData.getReturnObj().getResult());
            if (searchResults.size() == 0) {
                emptyTipView.setVisibility(View.VISIBLE);
            } else {
                emptyTipView.setVisibility(View.GONE);
            }
            Log.d("9999", "list的个数======" + searchResults.size());
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        historyDatabase.close();
    }

    @Override
    public void initViews() {
        cancelLayout = (RelativeLayout) findViewById(R.id.cancel_relative);
        backLayout = (RelativeLayout) findViewById(R.id.home_back_layout);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        historyListView = (MyListView) findViewById(R.id.search_list);
        hotGridView = (MyGirdView) findViewById(R.id.search_grid);
        resultListView = (MyListView) findViewById(R.id.return_result_list);
        clearAllLayout = (RelativeLayout) findViewById(R.id.clear_all);
        clearButtonLayout = (RelativeLayout) findViewById(R.id.home_relative_iv);
        historyTitleView = (TextView) findViewById(R.id.history_tv);
        hotTextView = (TextView) findViewById(R.id.hot_text);
        emptyTipView = (TextView) findViewById(R.id.zhan_shi);
        // Must be read before searchParams is built further down, which takes custId from this
        // map.
        userInfoMap = PrefsHelper.getInstance().getAllPreferences(this, "login");
        historyDbHelper = new PersonDbHelper(this);
        historyDatabase = historyDbHelper.getReadableDatabase();
        // The clear button resets the box and restores the hot and history sections. Its
        // setText("") fires the text watcher, which clears typedHistoryName, so the row for the
        // last typed text stays in history.
        clearButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyTipView.setVisibility(View.GONE);
                hotTextView.setVisibility(View.VISIBLE);
                hotGridView.setVisibility(View.VISIBLE);
                historyTitleView.setVisibility(View.VISIBLE);
                clearAllLayout.setVisibility(View.VISIBLE);
                historyListView.setVisibility(View.VISIBLE);
                searchEdit.setText("");
                searchResults.clear();
                resultAdapter.notifyDataSetChanged();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty. Nothing is stored or searched, and
                // typedHistoryName is dropped so the last stored row is kept.
                if ("".equals(searchEdit.getText().toString().trim())) {
                    typedHistoryName = null;
                    clearButtonLayout.setVisibility(View.GONE);
                } else {
                    clearButtonLayout.setVisibility(View.VISIBLE);
                    // History is reloaded from the table first, so the duplicate check sees rows
                    // added by the other paths. The row stored for the previous keystroke is
                    // replaced, so only the latest text is kept.
                    if (typedHistoryName != null) {
                        historyDatabase.delete(historyDbHelper.TABLE_NAME, "name = ?", new String[]{typedHistoryName});
                        typedHistoryName = null;
                    }
                    loadSearchHistory();
                    historyAdapter.notifyDataSetChanged();
                    // The comparison is exact and untrimmed, so "ab" and "ab " become separate
                    // rows. Example: history already holds "a" and the user types "a". isHave is
                    // true, nothing is inserted and typedHistoryName stays null, so the next
                    // keystroke "ab" leaves "a" in place and inserts "ab".
                    boolean isHave = false;
                    for (int i = 0; i < historyList.size(); i++) {
                        if (searchEdit.getText().toString().equals(historyList.get(i))) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        ContentValues values = new ContentValues();
                        values.put("name", searchEdit.getText().toString());
                        historyDatabase.insert(historyDbHelper.TABLE_NAME, null, values);
                        typedHistoryName = searchEdit.getText().toString();
                        loadSearchHistory();
                        historyAdapter.notifyDataSetChanged();
                    }

                    // A request goes out on every keystroke that leaves non-blank text. The
                    // presenter was given this activity, whose onSearchResultLoaded handles the
                    // reply.
                    searchParams.put("title", searchEdit.getText().toString());
                    searchRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(searchParams));
                    searchRequester.searchResult(searchRequestBody);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSearchActivity.this.finish();
            }
        });
        // The cancel button acts as the submit action: it stores the text if it is new, searches,
        // and opens MySearchResultActivity with the same text.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!searchEdit.getText().toString().trim().equals("")) {
                    loadSearchHistory();
                    boolean isHave = false;
                    for (int i = 0; i < historyList.size(); i++) {
                        if (searchEdit.getText().toString().equals(historyList.get(i))) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        ContentValues values = new ContentValues();
                        values.put("name", searchEdit.getText().toString());
                        historyDatabase.insert(historyDbHelper.TABLE_NAME, null, values);
                        loadSearchHistory();
                        historyAdapter.notifyDataSetChanged();
                    }

                    searchParams.put("title", searchEdit.getText().toString());
                    searchRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(searchParams));
                    searchRequester.searchResult(searchRequestBody);
                    // Clearing the name here makes the stored row permanent, so later edits of the
                    // box no longer delete it.
                    typedHistoryName = null;
                    openSearchResultPage();
                }else {
                     // Blank text clears any shown results and shows a toast instead of searching.
                     searchResults.clear();
                     resultAdapter.notifyDataSetChanged();
                    Toast.makeText(HomeSearchActivity.this, "没有该搜索内容", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Hot terms are requested once with fixed parameters, and the grid shows them as
        // onHotSearch appends them.
        hotParams = new HashMap<String, String>();
        hotSearchBeans = new ArrayList<>();
        historyList = new ArrayList<>();
        hotParams.put("paraCode", "050");
        hotParams.put("origin", "002002");
        hotRequester = new HotSearchPresenter(this);
        hotRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hotParams));
        hotRequester.loadHotSearch(hotRequestBody);
        hotAdapter = new HotSearchAdapter(hotSearchBeans, this);
        hotGridView.setAdapter(hotAdapter);
        hotGridView.setOnItemClickListener(this);

        // Initial history load, using the same steps as loadSearchHistory, done before
        // historyAdapter is created around historyList.
        Cursor cursor = historyDatabase.query(historyDbHelper.TABLE_NAME, new String[]{"name"}, null, null, null, null, null);
        int columnIndex = cursor.getColumnIndex("name");
        while (cursor.moveToNext()) {
            String name = cursor.getString(columnIndex);
            historyList.add(name);
        }
        if (historyList.size() == 0) {
            historyTitleView.setVisibility(View.GONE);
            clearAllLayout.setVisibility(View.GONE);
        } else {
            historyTitleView.setVisibility(View.VISIBLE);
            clearAllLayout.setVisibility(View.VISIBLE);
        }
        cursor.close();
        historyAdapter = new HistoryAdapter(historyList, this);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(this);

        // searchResults, searchParams and resultAdapter are used by the clear, text-watcher and
        // cancel listeners registered above, so they must exist before any of those listeners
        // runs.
        searchResults = new ArrayList<>();
        searchParams = new HashMap<String, String>();
        // If custId is absent from the preferences, the string concatenation sends the text
        // "null".
        searchParams.put("custId", userInfoMap.get("custId") + "");
        // Every search asks for page 1 with a page size of 9; nothing in this class asks for later
        // pages.
        searchParams.put("pageNo", 1 + "");
        searchParams.put("pageSize", 9 + "");
        searchParams.put("origin", "002002");
        searchRequester = new SearchResultPresenter(this);
        resultAdapter = new SearchResultAdapter(searchResults, this);
        resultListView.setAdapter(resultAdapter);
        resultListView.setOnItemClickListener(this);

        // Deletes every history row, then empties the list and hides its section directly, without
        // reloading from the table.
        clearAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyDatabase.delete(historyDbHelper.TABLE_NAME, null, null);
                historyList.clear();
                historyTitleView.setVisibility(View.GONE);
                clearAllLayout.setVisibility(View.GONE);
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All three list views share this listener, so the id of parent selects the action.
        Intent intent = null;
        switch (parent.getId()) {
            case R.id.return_result_list:
                // Opens the course details page with the tapped result's id, small image,
                // category, goods number and star count as extras.
                intent = new Intent(this, CourseDetailsActivity.class);
                String str = searchResults.get(position).getId();
                String pic = searchResults.get(position).getMinImg();
                intent.putExtra("str", str);
                intent.putExtra("pic", pic);
                intent.putExtra("categoryId", searchResults.get(position).getCategoryId());
                intent.putExtra("number", searchResults.get(position).getGoodsNo());
                intent.putExtra("startNum", searchResults.get(position).getStarNum());
                startActivity(intent);
                break;
            case R.id.search_grid:
                // setText fires the text watcher synchronously, which stores this term in history
                // if it is new and sets typedHistoryName. Clearing the name afterwards keeps that
                // row instead of letting a later edit delete it.
                searchEdit.setText(hotSearchBeans.get(position).getConfigName());
                searchEdit.setSelection(hotSearchBeans.get(position).getConfigName().length());
                typedHistoryName = null;
                intent = new Intent(this, MySearchResultActivity.class);
                intent.putExtra("title", hotSearchBeans.get(position).getConfigName());
                startActivity(intent);
                break;
            case R.id.search_list:
                // the history list is shown newest first
                typedHistoryName = null;
                // This setText fires the watcher, which finds the name already in history and so
                // inserts nothing. Because typedHistoryName was cleared just before, any row
                // stored for partly typed text is kept.
                searchEdit.setText(historyList.get(historyList.size() - 1 - position));
                searchEdit.setSelection(historyList.get(historyList.size() - 1 - position).length());
                intent = new Intent(this, MySearchResultActivity.class);
                intent.putExtra("title", historyList.get(historyList.size() - 1 - position));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds historyList from every row of the table in query order, and shows the history title
     * and clear-all button only when the list is non-empty. It does not notify historyAdapter;
     * callers do that when the list view should refresh.
     */
    public void loadSearchHistory() {
        historyList.clear();
        Cursor cursor = historyDatabase.query(historyDbHelper.TABLE_NAME, new String[]{"name"}, null, null, null, null, null);
        int columnIndex = cursor.getColumnIndex("name");
        while (cursor.moveToNext()) {
            String name = cursor.getString(columnIndex);
            historyList.add(name);
        }
        if (historyList.size() == 0) {
            historyTitleView.setVisibility(View.GONE);
            clearAllLayout.setVisibility(View.GONE);
        } else {
            historyTitleView.setVisibility(View.VISIBLE);
            clearAllLayout.setVisibility(View.VISIBLE);
        }
        cursor.close();
    }

    /**
     * Passes the current box text as "title"; searchResults is only logged here, not passed on.
     */
    public void openSearchResultPage() {
        Intent intent = new Intent(this, MySearchResultActivity.class);
        intent.putExtra("title", searchEdit.getText().toString());
        Log.d("9999", searchResults.size() + "returnList--------------------");
        startActivity(intent);
    }
}
