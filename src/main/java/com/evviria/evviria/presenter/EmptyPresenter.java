/*
 * Presenter with no behavior of its own, typed to a plain Object view.
 */
package com.evviria.evviria.presenter;

import com.evviria.evviria.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {

}
