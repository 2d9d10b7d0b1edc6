package com.evviria.evviria.request;

/**
 * Holds nothing yet: FeaturePresenter only creates it.
 */
public class FeatureRequest {
}
