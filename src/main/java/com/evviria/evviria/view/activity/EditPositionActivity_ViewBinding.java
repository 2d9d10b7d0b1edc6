/*
 * Binds the three views named by EditPositionActivity's @BindView fields. The constructor finds
 * each id in source and casts it to the field's type, and a missing id makes the lookup fail.
 * unbind sets the fields back to null.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class EditPositionActivity_ViewBinding<T extends EditPositionActivity> implements Unbinder {
  protected T target;

  public EditPositionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnPosBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_pos_back, "field 'imgbtnPosBack'", ImageButton.class);
    target.layoutPosBack = Utils.findRequiredViewAsType(source, R.id.layout_pos_back, "field 'layoutPosBack'", LinearLayout.class);
    target.lvEditPos = Utils.findRequiredViewAsType(source, R.id.lv_edit_pos, "field 'lvEditPos'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnPosBack = null;
    target.layoutPosBack = null;
    target.lvEditPos = null;

    this.target = null;
  }
}
