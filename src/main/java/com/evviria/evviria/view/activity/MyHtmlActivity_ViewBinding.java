/*
 * Binds the back layout, WebView and title text of MyHtmlActivity to its fields from a source
 * view, and nulls the same three fields and the target on unbind.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MyHtmlActivity_ViewBinding<T extends MyHtmlActivity> implements Unbinder {
  protected T target;

  public MyHtmlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.h5_back, "field 'back'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.h5_web, "field 'web'", WebView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'top'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.web = null;
    target.top = null;

    this.target = null;
  }
}
