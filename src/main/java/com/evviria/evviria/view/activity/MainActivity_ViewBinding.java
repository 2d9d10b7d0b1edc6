/*
 * Binds MainActivity's bottom RadioGroup: the constructor finds radiogroup_bottom in the source
 * view and stores it in the target's field, and unbind clears that field and the target, throwing
 * if called again.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radiogroupBottom = Utils.findRequiredViewAsType(source, R.id.radiogroup_bottom, "field 'radiogroupBottom'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radiogroupBottom = null;

    this.target = null;
  }
}
