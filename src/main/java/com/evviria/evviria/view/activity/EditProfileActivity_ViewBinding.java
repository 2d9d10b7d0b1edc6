/*
 * Connects EditProfileActivity's view fields to the inflated layout and later releases them,
 * following ButterKnife's Unbinder pattern. The constructor looks up sixteen views by resource id
 * and writes each into a field of the target. unbind writes null into the same sixteen fields and
 * forgets the target. The two lists must be kept in step whenever a field is added to or removed
 * from the activity.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;
import com.evviria.evviria.utils.CircleImageView;

public class EditProfileActivity_ViewBinding<T extends EditProfileActivity> implements Unbinder {

  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each lookup is required. findRequiredViewAsType throws, naming the field, if the id is absent
   * from source or the view is not of the given class. The layout must therefore contain every id
   * below with a matching view type.
   */
  public EditProfileActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnEditBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_edit_back, "field 'imgbtnEditBack'", ImageButton.class);
    target.layoutEditBack = Utils.findRequiredViewAsType(source, R.id.layout_edit_back, "field 'layoutEditBack'", LinearLayout.class);
    target.tvEditNickname = Utils.findRequiredViewAsType(source, R.id.tv_edit_nickname, "field 'tvEditNickname'", TextView.class);
    target.layoutEditNickname = Utils.findRequiredViewAsType(source, R.id.layout_edit_nickname, "field 'layoutEditNickname'", RelativeLayout.class);
    target.tvEditAccount = Utils.findRequiredViewAsType(source, R.id.tv_edit_account, "field 'tvEditAccount'", TextView.class);
    target.layoutEditAccount = Utils.findRequiredViewAsType(source, R.id.layout_edit_account, "field 'layoutEditAccount'", RelativeLayout.class);
    target.tvEditBirth = Utils.findRequiredViewAsType(source, R.id.tv_edit_birth, "field 'tvEditBirth'", TextView.class);
    target.layoutEditBirth = Utils.findRequiredViewAsType(source, R.id.layout_edit_birth, "field 'layoutEditBirth'", RelativeLayout.class);
    target.tvEditSex = Utils.findRequiredViewAsType(source, R.id.tv_edit_sex, "field 'tvEditSex'", TextView.class);
    target.layoutEditSex = Utils.findRequiredViewAsType(source, R.id.layout_edit_sex, "field 'layoutEditSex'", RelativeLayout.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
    target.layoutEditAddress = Utils.findRequiredViewAsType(source, R.id.layout_edit_address, "field 'layoutEditAddress'", RelativeLayout.class);
    target.tvEditPosition = Utils.findRequiredViewAsType(source, R.id.tv_edit_position, "field 'tvEditPosition'", TextView.class);
    target.layoutEditPosition = Utils.findRequiredViewAsType(source, R.id.layout_edit_position, "field 'layoutEditPosition'", RelativeLayout.class);
      // The picture view is the project's CircleImageView, so the layout must declare that class
      // for iv_edit_pic; a plain image view would fail the typed lookup.
      target.ivEditPic= Utils.findRequiredViewAsType(source, R.id.iv_edit_pic, "field 'ivEditPic'", CircleImageView.class);
      target.layoutEditPic = Utils.findRequiredViewAsType(source, R.id.layout_edit_pic, "field 'layoutEditPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and the clearing work on one reference. A second call
    // to unbind throws rather than doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnEditBack = null;
    target.layoutEditBack = null;
    target.tvEditNickname = null;
    target.layoutEditNickname = null;
    target.tvEditAccount = null;
    target.layoutEditAccount = null;
    target.tvEditBirth = null;
    target.layoutEditBirth = null;
    target.tvEditSex = null;
    target.layoutEditSex = null;
    target.tvEditAddress = null;
    target.layoutEditAddress = null;
    target.tvEditPosition = null;
    target.layoutEditPosition = null;
      target.ivEditPic= null;
      target.layoutEditPic = null;

    // Dropping the reference means this binder no longer keeps the activity reachable, and makes
    // any later unbind call hit the exception above.
    this.target = null;
  }
}
