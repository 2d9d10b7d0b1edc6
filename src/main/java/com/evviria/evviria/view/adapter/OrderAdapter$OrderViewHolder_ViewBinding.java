/*
 * Connects an order row holder to its eleven views: the constructor finds each by id in the row's
 * root view and assigns it to the matching holder field, including the nested MyListView for goods
 * and one text view whose id differs from its field name. unbind clears those fields and then the
 * target, after which any further unbind throws.
 */
package com.evviria.evviria.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evviria.evviria.R;
import com.evviria.evviria.base.MyListView;

public class OrderAdapter$OrderViewHolder_ViewBinding<T extends OrderAdapter.OrderViewHolder> implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  public OrderAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // has another type, so the order row layout must contain all eleven ids.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tvOrderValue'", TextView.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.btnOrderBuy = Utils.findRequiredViewAsType(source, R.id.btn_order_buy, "field 'btnOrderBuy'", Button.class);
    target.layoutOrderBtn = Utils.findRequiredViewAsType(source, R.id.layout_order_btn, "field 'layoutOrderBtn'", RelativeLayout.class);
    target.order_lv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'order_lv'", MyListView.class);
    // The id my_order_xia_jia differs from the field name xia_jia and must stay matched with the
    // @BindView id in OrderViewHolder.
    target.xia_jia = Utils.findRequiredViewAsType(source, R.id.my_order_xia_jia, "field 'xia_jia'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvOrderNum = null;
    target.tvOrderValue = null;
    target.btnOrderPay = null;
    target.tv_time = null;
    target.pay_time = null;
    target.btnOrderBuy = null;
    target.layoutOrderBtn = null;
    target.order_lv = null;
    target.xia_jia = null;

    this.target = null;
  }
}
