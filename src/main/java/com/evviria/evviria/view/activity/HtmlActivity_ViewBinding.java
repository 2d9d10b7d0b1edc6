/*
 * Binds HtmlActivity's five view fields to the inflated layout by resource id and clears them
 * again on unbind. Every lookup is required and typed, so a missing id or a view of another class
 * fails during construction. unbind throws if it is called a second time. The field names here
 * must match those declared in HtmlActivity.
 */
package com.evviria.evviria.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class HtmlActivity_ViewBinding<T extends HtmlActivity> implements Unbinder {

  protected T target;

  public HtmlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wvMsg = Utils.findRequiredViewAsType(source, R.id.wv_msg, "field 'wvMsg'", WebView.class);
    target.imgbtnDetailBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_detail_back, "field 'imgbtnDetailBack'", ImageButton.class);
    target.layoutDetailBack = Utils.findRequiredViewAsType(source, R.id.layout_detail_back, "field 'layoutDetailBack'", LinearLayout.class);
    target.appbarHtml = Utils.findRequiredViewAsType(source, R.id.appbar_html, "field 'appbarHtml'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvMsg = null;
    target.imgbtnDetailBack = null;
    target.layoutDetailBack = null;
    target.appbarHtml = null;
    target.tvTitle = null;

    // Dropping the target means a repeat unbind hits the exception above, and this binder no
    // longer keeps the activity reachable.
    this.target = null;
  }
}
