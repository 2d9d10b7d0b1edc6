/*
 * Shows the goods of one order as rows with name, price, an optional grade label and an off-shelf
 * marker, and makes every row open the detail screen for that order. The constructor fixes the
 * order number, status, elapsed hours and minutes and goods status for all rows. getView binds the
 * per-item fields from the list and attaches a click listener that forwards those order-wide
 * values as intent extras.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyOrderEntity;
import com.evviria.evviria.view.activity.MyOrderDetailsActivity;

import java.util.List;

/**
 * 订单中的商品列表；点商品打开该订单的详情
 */
public class GoodsAdapter extends BaseAdapter {
    private List<MyOrderEntity.ReturnObjBean.ResultBean.GoodsListBean> goods;
    private Context context;
    private String orderNo;
    private String orderStatus;
    /**
     * 订单已经过去的小时、分钟，详情页据此显示付款倒计时
     */
    private long hours;
    private long minutes;
    /**
     * Order-level flag compared with "0" in getView; only when it is "0" is an item's own status
     * checked for the off-shelf marker.
     */
    private String goodsStatus;
    private LayoutInflater inflater;

    public GoodsAdapter(List<MyOrderEntity.ReturnObjBean.ResultBean.GoodsListBean> goods, Context context,
                        String orderNo, String orderStatus, long hours, long minutes, String goodsStatus) {
        this.goods = goods;
        this.context = context;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.hours = hours;
        this.minutes = minutes;
        this.goodsStatus = goodsStatus;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null goods list counts as zero rows, so the list never asks getItem or getView for a
        // position.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_goods, parent, false);
            holder = new GoodsHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        // Binding is wrapped so an exception from a getter only logs and leaves the row with what
        // its recycled views held; the click listener below is still attached.
        try {
            MyOrderEntity.ReturnObjBean.ResultBean.GoodsListBean item = goods.get(position);
            holder.nameTv.setText(item.getGoodsName());
            holder.priceTv.setText("￥" + item.getRetailPrice());
            // The grade label is hidden, not just emptied, when the name is null or "", so a
            // recycled row never keeps the previous item's grade.
            if (item.getGradesName() != null && !"".equals(item.getGradesName())) {
                holder.gradesTv.setVisibility(View.VISIBLE);
                holder.gradesTv.setText(item.getGradesName());
            } else {
                holder.gradesTv.setVisibility(View.GONE);
            }
            // 订单含下架商品时，标出下架的那件
            if ("0".equals(goodsStatus) && "0".equals(item.getStatus())) {
                holder.offShelfTv.setVisibility(View.VISIBLE);
            } else {
                // Both branches set visibility because rows are recycled: with goodsStatus "0", an
                // item whose status is "1" gets GONE here even if the row last showed an off-shelf
                // item.
                holder.offShelfTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("GoodsAdapter", "getView: ");
            e.printStackTrace();
        }
        // The extras all come from adapter fields, so every row of this adapter opens the same
        // order, whichever goods row was tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderDetailsActivity.class);
                intent.putExtra("num", orderNo);
                intent.putExtra("orderStatus", orderStatus);
                intent.putExtra("type", "0");
                intent.putExtra("type_num", 3);
                // hours and minutes go in as long extras, so the receiver must read them with
                // getLongExtra to get them back.
                intent.putExtra("hours", hours);
                intent.putExtra("minutes", minutes);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class GoodsHolder {
        TextView nameTv;
        TextView gradesTv;
        TextView priceTv;
        TextView offShelfTv;

        public GoodsHolder(View convertView) {
            nameTv = (TextView) convertView.findViewById(R.id.goods_name);
            gradesTv = (TextView) convertView.findViewById(R.id.goods_grades);
            priceTv = (TextView) convertView.findViewById(R.id.goods_price);
            offShelfTv = (TextView) convertView.findViewById(R.id.goods_xia_jia);
        }
    }
}
