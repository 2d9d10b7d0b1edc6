/*
 * Binds the five views of MyLastMoneyActivity. The constructor looks each one up in the source
 * view by id and type and assigns it straight to the activity's field. unbind sets those fields
 * and its own target to null.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evviria.evviria.R;

public class MyLastMoneyActivity_ViewBinding<T extends MyLastMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of another type makes binding fail instead
   * of leaving a null field.
   */
  public MyLastMoneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnLastMoneyBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_last_back, "field 'imgbtnLastMoneyBack'", ImageButton.class);
    target.layoutLastMoneyBack = Utils.findRequiredViewAsType(source, R.id.layout_last_back, "field 'layoutLastMoneyBack'", LinearLayout.class);
    target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tvLastMoney'", TextView.class);
    target.btnLastCharge = Utils.findRequiredViewAsType(source, R.id.btn_last_charge, "field 'btnLastCharge'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnLastMoneyBack = null;
    target.layoutLastMoneyBack = null;
    target.tvLastMoney = null;
    target.btnLastCharge = null;
    target.listView = null;

    this.target = null;
  }
}
