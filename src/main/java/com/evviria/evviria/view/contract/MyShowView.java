package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyShowBeans;

/**
 * Receives the student shows.
 */
public interface MyShowView {
    public void onShowListLoaded(MyShowBeans show);
}
