/*
 * Search-result screen that supplies its layout to BaseActivity and keeps a reference to the
 * result list view.
 */
package com.evviria.evviria.view.activity;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.base.MyListView;

public class SearchRestuleActivity extends BaseActivity {
    private MyListView resultList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_restule;
    }
    @Override
    public void initViews() {
        resultList=(MyListView)findViewById(R.id.return_result_list);
    }
}
