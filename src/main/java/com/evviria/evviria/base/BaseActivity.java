package com.evviria.evviria.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.umeng.message.PushAgent;
import com.evviria.evviria.utils.calendar.AppUtils;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetworkChangeListener {
    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Holds the most recently created activity; reassigned in every onCreate and cleared when that
     * activity is destroyed.
     */
    public static NetBroadcastReceiver.NetworkChangeListener currentActivity;// 实现基类来判断当前是否网络连接
    private int networkState;

    @Override
    public void onNetworkChanged(int netWorkType) {
        networkState = netWorkType;
        isNetworkConnected();
    }

    /**
     * 检查当前网络状态。
     *
     * @return 当网络连接时返回true，当前网络非连接状态返回false。
     */
    public boolean checkNetwork() {
        // 获取当前网络状态。
        networkState = AppUtils.NetUtil.getNetworkState(this);
        return isNetworkConnected();
    }

    /**
     * 判断当前网络状态。
     *
     * @return 当网络连接时返回true，当前网络非连接状态返回false。
     */
    public boolean isNetworkConnected() {
        // 0 and 1 count as connected; -1 and every other value do not.
        switch (networkState) {
            case 0:
            case 1:
                return true;
            case -1:
                return false;
            default:
                return false;
        }
    }

    /**
     * Views are set up before the push agent starts.
     */
    public final void initialize() {
        initViews();
        initPush();
    }


    public void initPush() {
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored from the saved state: initViews adds its own again.
        super.onCreate(null);
        // The layout, binding, initViews and push start run on every creation, including recreation.
        // setContentView must come before ButterKnife.bind so the bound views exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initialize();
        currentActivity = this;
        checkNetwork();
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    //点击软键盘之外的区域时，消失
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (getCurrentFocus() != null) {
            // When something has focus, the keyboard is hidden, the result is returned, and super
            // is never called.
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

}
