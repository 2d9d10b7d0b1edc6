package com.evviria.evviria.presenter;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.request.FeatureRequest;
import com.evviria.evviria.view.contract.FeatureView;

/**
 * Only wires a FeatureView to its own FeatureRequest; it starts no requests itself.
 */
public class FeaturePresenter extends BasePresenter<FeatureView> {

    private FeatureView view;
    private FeatureRequest api;

    public FeaturePresenter(FeatureView view) {
        this.view = view;
        this.api = new FeatureRequest();
    }
}
