/*
 * Binds the three views named by EditPosCityActivity's @BindView fields. The constructor finds
 * each id in source and casts it to the field's type, and a missing id makes the required lookup
 * fail. unbind clears the fields.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;

public class EditPosCityActivity_ViewBinding<T extends EditPosCityActivity> implements Unbinder {
  protected T target;

  public EditPosCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnPosCityBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_pos_city_back, "field 'imgbtnPosCityBack'", ImageButton.class);
    target.layoutPosCityBack = Utils.findRequiredViewAsType(source, R.id.layout_pos_city_back, "field 'layoutPosCityBack'", LinearLayout.class);
    target.lvEditPosCity = Utils.findRequiredViewAsType(source, R.id.lv_edit_pos_city, "field 'lvEditPosCity'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnPosCityBack = null;
    target.layoutPosCityBack = null;
    target.lvEditPosCity = null;

    this.target = null;
  }
}
