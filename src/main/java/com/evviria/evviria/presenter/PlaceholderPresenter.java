/*
 * Declares a BasePresenter bound to Object with no fields or methods of its own.
 */
package com.evviria.evviria.presenter;

import com.evviria.evviria.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<Object> {
}
