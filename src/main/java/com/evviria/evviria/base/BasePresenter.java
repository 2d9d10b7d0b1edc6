package com.evviria.evviria.base;

import java.lang.ref.WeakReference;

/**
 * Base of every presenter: BaseFragment attaches its screen as the view after createPresenter and
 * detaches it when the fragment goes away.
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
