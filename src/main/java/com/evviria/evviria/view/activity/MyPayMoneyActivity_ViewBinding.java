/*
 * Binds the three row layouts of MyPayMoneyActivity and clears them again. The constructor looks
 * each id up in source as a RelativeLayout and fails when one is missing. unbind sets the fields
 * and target to null, so a second unbind throws IllegalStateException.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MyPayMoneyActivity_ViewBinding<T extends MyPayMoneyActivity> implements Unbinder {
  protected T target;

  public MyPayMoneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.weixinRelative = Utils.findRequiredViewAsType(source, R.id.weixin_relative, "field 'weixinRelative'", RelativeLayout.class);
    target.alipayRelative = Utils.findRequiredViewAsType(source, R.id.alipay_relative, "field 'alipayRelative'", RelativeLayout.class);
    target.umfpayRelative = Utils.findRequiredViewAsType(source, R.id.umfpay_relative, "field 'umfpayRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weixinRelative = null;
    target.alipayRelative = null;
    target.umfpayRelative = null;

    this.target = null;
  }
}
