package com.evviria.evviria.request;

/**
 * Holds nothing yet: ConfigPresenter only creates it.
 */
public class ConfigRequest {
}
