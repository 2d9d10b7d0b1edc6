/*
 * Base for fragments driven by a presenter. onCreate builds the presenter through createPresenter
 * and attaches this fragment as its view. onCreateView inflates getLayoutId, binds ButterKnife and
 * runs initData then initView, and onDestroy detaches and drops the presenter. The fragment's
 * shown or hidden state is saved under the key "outState" and reapplied when it is recreated.
 */
package com.evviria.evviria.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    public T presenter;
    private boolean viewCreated;

    /**
     * 初始化数据处理
     */
    protected abstract void initData();

    protected abstract void initView();

    public final void initialize() {
        initData();
        initView();
    }

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Set before binding and initialize, so isViewCreated is already true during initData and
        // initView; nothing in this class resets it.
        viewCreated = true;
        ButterKnife.bind(this, view);
        initialize();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The cast is unchecked, so the subclass itself has to implement V.
        presenter.attachView((V) this);
        // 恢复保存时记录的显示状态
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("outState")) {
                getFragmentManager().beginTransaction().show(this).commit();
            } else {
                getFragmentManager().beginTransaction().hide(this).commit();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under "outState" and read back in onCreate to choose between show and hide.
        outState.putBoolean("outState", isVisible());
    }

    public abstract T createPresenter();

    /**
     * Whether this fragment's view has been made, so that its views may be used.
     */
    public boolean isViewCreated() {
        return viewCreated;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

}
