/*
 * Gives BaseFragment the fragment_mall layout and a new PlaceholderPresenter; its data and view
 * setup hooks do nothing.
 */
package com.evviria.evviria.view.fragment;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.presenter.PlaceholderPresenter;

public class MallFragment extends BaseFragment {
    private PlaceholderPresenter mallPresenter;
    @Override
    public BasePresenter createPresenter() {
        return getMallPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Builds a new presenter on every call and keeps the latest in mallPresenter, so each
     * createPresenter call replaces the stored one.
     */
    public PlaceholderPresenter getMallPresenter() {
        mallPresenter = new PlaceholderPresenter();
        return mallPresenter;
    }
}
