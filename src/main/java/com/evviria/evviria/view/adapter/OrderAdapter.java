/*
 * Shows a list of orders as RecyclerView rows for one order-type filter chosen at construction.
 * onCreateViewHolder inflates the order row and hands the current item click listener to the
 * holder; onBindViewHolder then runs bindOrder, which maps the filter code to a case, sets which
 * pay, buy and countdown views show and how the amount is coloured, greys the pay button for goods
 * taken off sale, fills the texts and plugs a GoodsAdapter for the order's goods into the nested
 * list. For unpaid orders, updatePayCountdown works out the time left from the creation time. The
 * fields totalMoney, goodsStatus, createDate, hours and minutes are overwritten by binds, so they
 * hold values from the last row that set them, not from any given row.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evviria.evviria.R;
import com.evviria.evviria.adapter.GoodsAdapter;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.MyCancelOrderBeans;
import com.evviria.evviria.bean.MyOrderEntity;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.activity.MyOrderActivity;
import com.evviria.evviria.view.activity.MyPayMoneyActivity;
import com.evviria.evviria.view.contract.CancelOrderListener;
import com.evviria.evviria.view.contract.ItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends RecyclerView.Adapter implements CancelOrderListener {
    private Context context;
    /**
     * Caller's list, read at bind time and in the pay button's click handler; null means zero
     * rows.
     */
    private List<MyOrderEntity.ReturnObjBean.ResultBean> orders;
    /**
     * Filter code switched on in bindOrder; besides "all" and four numeric codes, any other value
     * falls to a case that changes no button state.
     */
    private String orderType;
    private ItemClickListener itemClickListener;
    private GoodsAdapter goodsAdapter;
    /**
     * Entries of the "login" preferences, loaded once in the constructor and only when a context
     * is given.
     */
    private Map<String, ?> loginInfo;
    private String totalMoney;
    private String goodsStatus;
    private Date createDate;
    /**
     * hours and minutes are set by updatePayCountdown and then passed to each GoodsAdapter; rows
     * not awaiting payment get the values left by the last unpaid row bound, or 0 before any.
     */
    public long hours;
    public long days;
    public long minutes;

    public OrderAdapter(List<MyOrderEntity.ReturnObjBean.ResultBean> orders, String orderType, Context context) {
        this.orders = orders;
        this.orderType = orderType;
        this.context = context;
        if (context != null) {
            loginInfo = PrefsHelper.getInstance().getAllPreferences(context, "login");
        }
    }

    /**
     * Works out how long ago the order was created and, within the first day, shows the time left
     * as (23 - hours) hours and (59 - minutes) minutes. Example: created at 10:00 and now 12:15
     * the same day gives diff 8,100,000 ms, days 0, hours 2 and minutes 15, so the text reads "21
     * 小时 44 分钟". From one full day on, the countdown view is hidden.
     */
    private void updatePayCountdown(OrderViewHolder holder, int position) {
        Date nowDate = new Date(System.currentTimeMillis());
        // The creation time must match this pattern, which has minute precision, while the current
        // time keeps its seconds, so minutes counts whole minutes elapsed, rounded down.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            createDate = dateFormat.parse(orders.get(position).getCreateDateNew());
            Log.d("9999", "difffff============" + orders.get(position).getCreateDateNew());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = nowDate.getTime() - createDate.getTime();// 订单创建时间到当前的所有毫秒数
        // Integer division takes whole days, then whole hours and whole minutes from what remains,
        // each truncated.
        days = diff / (1000 * 60 * 60 * 24);
        hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60); // 小时
        minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);// 分钟
        Log.d("9999", "分钟多少--------" + minutes + "   position:" + position);
        if (days < 1) {
            Log.d("9999", "payTime: visible" + position);
            holder.pay_time.setVisibility(View.VISIBLE);
            holder.pay_time.setText((23 - hours) + " 小时 " + (59 - minutes) + " 分钟");

        } else {
            Log.d("9999", "payTime: gone" + position);
            holder.pay_time.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public OrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_order, parent, false);
        // The listener is read at this point, so setItemClickListener only affects holders created
        // after it is called.
        OrderViewHolder holder = new OrderViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns OrderViewHolder instances.
        bindOrder((OrderViewHolder) holder, position);
    }

    /**
     * 取消订单
     */
    @Override
    public void onCancelOrderResult(MyCancelOrderBeans beans) {
        // Only logs the result; the list and rows are not changed.
        Log.d("9999", beans.toString());
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Static, so it reaches adapter state only through the listener passed to its constructor.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_value)
        TextView tvOrderValue;
        @BindView(R.id.btn_order_pay)
        Button btnOrderPay;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.pay_time)
        TextView pay_time;
        @BindView(R.id.my_order_xia_jia)
        TextView xia_jia;
        @BindView(R.id.btn_order_buy)
        Button btnOrderBuy;
        @BindView(R.id.layout_order_btn)
        RelativeLayout layoutOrderBtn;
        @BindView(R.id.order_lv)
        MyListView order_lv;

        private ItemClickListener itemClickListener;
        /**
         * Amount colour as inflated, kept so a row for an unpaid order can undo the text_10 colour
         * a recycled holder may carry from another status.
         */
        private ColorStateList defaultValueColor;

        public OrderViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            defaultValueColor = tvOrderValue.getTextColors();
            this.itemClickListener = itemClickListener;
            // The whole row is the click target; the pay and buy buttons get their own handlers in
            // bindOrder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reports one less than the layout position, so the row at layout position 3
                // reports 2; with no listener set, clicks do nothing.
                itemClickListener.onItemClick(v, getLayoutPosition() - 1);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    /**
     * Binds orders[position] into the holder. Only Resources.NotFoundException from the colour
     * lookups is caught; other exceptions reach the caller.
     */
    public void bindOrder(OrderViewHolder holder, int position) {
        try {
            if (orders != null) {

                MyOrderEntity.ReturnObjBean.ResultBean bean = orders.get(position);
                Log.d("9999", "createDate=========" + bean.getCreateDateNew());
                String orderStatusName = bean.getOrderStatusName();
                String totalQuantity = bean.getTotalQuantity();
                // Stored in fields, so after this call they reflect this row until the next bind.
                totalMoney = bean.getTotalMoney();
                goodsStatus = bean.getGoodsStatus();
                // The filter code becomes a small number: "034001" gives 1, "034002" gives 2,
                // "034008" gives 3, "034007" gives 4, "all" gives 0, and anything else gives
                // 65535, which matches no case below.
                char result = 0;
                switch (orderType) {
                    case "034001":
                        result = 1;
                        break;
                    case "034002":
                        result = 2;
                        break;
                    case "034008":
                        result = 3;
                        break;
                    case "034007":
                        result = 4;
                        break;
                    case "all":
                        result = 0;
                        break;
                    default:
                        result = 65535;
                        break;
                }
                // Branches set only some views, and any view a branch leaves alone keeps what a
                // recycled holder showed before, so a change here must take into account every
                // path that reaches the same views.
                switch (result) {
                    case 0:
                        // Under "all", the row's own status name picks the layout; a status not
                        // listed changes nothing.
                        if ("待付款".equals(orderStatusName)) {
                            // Restoring the inflated colour is needed because other statuses set
                            // text_10 on the same reused view.
                            holder.tvOrderValue.setTextColor(holder.defaultValueColor);
                            holder.layoutOrderBtn.setVisibility(View.VISIBLE);
                            holder.btnOrderPay.setVisibility(View.VISIBLE);
                            holder.tv_time.setVisibility(View.VISIBLE);
                            holder.pay_time.setVisibility(View.VISIBLE);
                            holder.btnOrderBuy.setVisibility(View.GONE);

                        } else if ("已付款".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.layoutOrderBtn.setVisibility(View.GONE);
                        } else if ("已退款".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.btnOrderPay.setVisibility(View.GONE);
                            holder.tv_time.setVisibility(View.GONE);
                            holder.pay_time.setVisibility(View.GONE);
                            holder.btnOrderBuy.setVisibility(View.GONE);
                        } else if ("已完成".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.btnOrderPay.setVisibility(View.GONE);
                            holder.tv_time.setVisibility(View.GONE);
                            holder.pay_time.setVisibility(View.GONE);
                            holder.btnOrderBuy.setVisibility(View.GONE);
                        } else if ("已取消".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.btnOrderPay.setVisibility(View.GONE);
                            holder.tv_time.setVisibility(View.GONE);
                            holder.pay_time.setVisibility(View.GONE);
                            holder.btnOrderBuy.setVisibility(View.GONE);
                        } else if ("待发货".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.layoutOrderBtn.setVisibility(View.GONE);
                        } else if ("待收货".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.layoutOrderBtn.setVisibility(View.GONE);
                        } else if ("租赁中".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.layoutOrderBtn.setVisibility(View.GONE);
                        } else if ("已付订金".equals(orderStatusName)) {
                            holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                            holder.layoutOrderBtn.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        // Cases 1 and 2 apply one layout to every row without looking at the row's
                        // status; cases 3 and 4 hide all action views.
                        holder.btnOrderPay.setVisibility(View.VISIBLE);
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.pay_time.setVisibility(View.VISIBLE);
                        holder.btnOrderBuy.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                        holder.layoutOrderBtn.setVisibility(View.GONE);
                        break;

                    case 3:
                        holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                        holder.btnOrderPay.setVisibility(View.GONE);
                        holder.tv_time.setVisibility(View.GONE);
                        holder.pay_time.setVisibility(View.GONE);
                        holder.btnOrderBuy.setVisibility(View.GONE);
                        break;
                    case 4:
                        holder.tvOrderValue.setTextColor(context.getResources().getColor(R.color.text_10));
                        holder.btnOrderPay.setVisibility(View.GONE);
                        holder.tv_time.setVisibility(View.GONE);
                        holder.pay_time.setVisibility(View.GONE);
                        holder.btnOrderBuy.setVisibility(View.GONE);
                        break;
                    default:

                        break;
                }
                // Goods status "0" greys the pay button and shows the off-sale label only when the
                // order holds exactly one goods item; "1" restores the red button and hides the
                // label; any other value leaves both as a recycled holder had them.
                if ("0".equals(orders.get(position).getGoodsStatus())) {//商品下架了，不能继续付款，按钮变灰不可点击
                    holder.btnOrderPay.setBackgroundColor(Color.GRAY);
                    if (1 == (orders.get(position).getGoodsList()).size()) {
                        holder.xia_jia.setVisibility(View.VISIBLE);
                    } else {
                        holder.xia_jia.setVisibility(View.GONE);
                    }

                } else if ("1".equals(orders.get(position).getGoodsStatus())) {
                    holder.btnOrderPay.setBackgroundColor(Color.parseColor("#d92f2e"));
                    holder.xia_jia.setVisibility(View.GONE);
                }
                holder.tvOrderTime.setText(orders.get(position).getCreateDateNew());
                holder.tvOrderStatus.setText(orderStatusName);
                // The countdown runs only for unpaid orders, and it also refreshes the hours and
                // minutes fields passed to GoodsAdapter below.
                if (TextUtils.equals("待付款", bean.getOrderStatusName())) {
                    updatePayCountdown(holder, position);
                }
                // A new handler replaces the previous one on each bind. The handler rereads the
                // row's goods status at click time, while the logged goodsStatus is the field from
                // the last bind.
                holder.btnOrderPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("9999", "是否下架=============" + goodsStatus);
                        if ("0".equals(orders.get(position).getGoodsStatus())) {
                            Log.d("9999", "下架了不可以点击=============");
                        } else if ("1".equals(orders.get(position).getGoodsStatus())) {
                            // Paying requires the context to be MyOrderActivity, which gets the
                            // result under request code 300; the order's total, its number and
                            // type 3 go along as extras.
                            Intent intent = new Intent(context, MyPayMoneyActivity.class);
                            intent.putExtra("allPrice", orders.get(position).getTotalMoney());
                            intent.putExtra("orderNo", orders.get(position).getOrderNo());
                            intent.putExtra("type", 3);
                            ((MyOrderActivity) context).startActivityForResult(intent, 300);
                        }
                    }
                });
                holder.btnOrderBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("9999", "再次购买");
                    }
                });
                // A new GoodsAdapter is built on each bind from this row's goods, number and
                // status, but with the shared hours, minutes and goodsStatus fields.
                goodsAdapter = new GoodsAdapter(orders.get(position).getGoodsList(), context, orders.get(position).getOrderNo(), orders.get(position).getOrderStatus(), hours, minutes, goodsStatus);
                holder.order_lv.setAdapter(goodsAdapter);


                // Quantity and money are shown as received, with no formatting; a null value
                // appears as the text "null".
                holder.tvOrderNum.setText("共" + totalQuantity + "件商品");
                holder.tvOrderValue.setText("￥" + totalMoney);
            }
        } catch (Resources.NotFoundException e) {
            Log.e("OrderAdapter", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

}
