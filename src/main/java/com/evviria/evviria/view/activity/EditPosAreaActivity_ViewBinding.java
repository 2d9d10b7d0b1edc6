/*
 * Binds the three views named by EditPosAreaActivity's @BindView fields. The constructor looks up
 * each id in source and casts the view to the field's type; ButterKnife's required lookup fails if
 * an id is missing. unbind sets all three fields to null.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class EditPosAreaActivity_ViewBinding<T extends EditPosAreaActivity> implements Unbinder {
  protected T target;

  public EditPosAreaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnPosAreaBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_pos_area_back, "field 'imgbtnPosAreaBack'", ImageButton.class);
    target.layoutPosAreaBack = Utils.findRequiredViewAsType(source, R.id.layout_pos_area_back, "field 'layoutPosAreaBack'", LinearLayout.class);
    target.lvEditPosArea = Utils.findRequiredViewAsType(source, R.id.lv_edit_pos_area, "field 'lvEditPosArea'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbind has cleared target, a second call fails here, so the fields are reset only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnPosAreaBack = null;
    target.layoutPosAreaBack = null;
    target.lvEditPosArea = null;

    this.target = null;
  }
}
