/*
 * One-method callback through which a loaded search result bean is handed over.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.QuerySearchResultBeans;

/**
 * Receives search results.
 */
public interface SearchResultCallback {
    public void onSearchResultLoaded(QuerySearchResultBeans beans);
}
