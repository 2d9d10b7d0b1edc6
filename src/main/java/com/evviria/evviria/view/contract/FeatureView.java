package com.evviria.evviria.view.contract;

/**
 * View of FeaturePresenter, which does not call it yet.
 */
public interface FeatureView {
}
