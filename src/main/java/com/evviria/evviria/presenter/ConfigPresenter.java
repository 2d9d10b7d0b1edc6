/*
 * Holds a BannerView and a ConfigRequest, both set in the constructor. No method here sends a
 * request or calls the view.
 */
package com.evviria.evviria.presenter;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.request.ConfigRequest;
import com.evviria.evviria.view.contract.BannerView;
import com.evviria.evviria.view.contract.CreateIndentCallback;

public class ConfigPresenter extends BasePresenter<CreateIndentCallback> {

    private BannerView view;
    private ConfigRequest model;

    public ConfigPresenter(BannerView view) {
        this.view = view;
        model = new ConfigRequest();
    }
}
