/*
 * Fills an order_items row for each order detail entry. It shows the course name, class count,
 * teaching place name, contact, address, phone, a date and hour range, the price, an optional
 * grade label, an off-shelf label and a Glide thumbnail. The holder in the view's tag saves the
 * child lookups when a view is reused. Both labels have their visibility set on every path, so a
 * reused row never keeps the label state of the order it showed before. Binding failures are
 * caught and logged, which leaves the remaining fields of that row unset.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyOrderDetailsBeans;

import java.util.List;

/**
 * 我的订单item
 */
public class OrderItemAdapter extends BaseAdapter {
    /**
     * Each entry has a goods part (name, price, grade, status, image) and a course part (contact,
     * address, times). getView reads both parts for every row.
     */
    private List<MyOrderDetailsBeans.ReturnObjBean.OrderDetailListBean> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * 构造函数
     */
    public OrderItemAdapter(List<MyOrderDetailsBeans.ReturnObjBean.OrderDetailListBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder mHolder = null;
        if (convertView == null) {
            //加载布局
            convertView = inflater.inflate(R.layout.order_items, parent, false);
            mHolder = new OrderItemHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (OrderItemHolder) convertView.getTag();
        }

        try {


            // The class count is followed by 课时, so a count of 12 shows as 12课时.
            mHolder.teamTimeTv.setText(items.get(position).getGoods().getClassNum() + "课时");
            mHolder.nameTv.setText(items.get(position).getGoods().getGoodsName());
            mHolder.wayTv.setText(items.get(position).getGoods().getTeachingPlaceName());
            mHolder.contactNameTv.setText(items.get(position).getOrderDetailCourses().getContactMan());
            mHolder.addressTv.setText(items.get(position).getOrderDetailCourses().getAddress());
            mHolder.telTv.setText(items.get(position).getOrderDetailCourses().getTel());
            // Joins the first date, a space, then start + ":00-" + end + ":00". A start of 9 and
            // an end of 11 give the time part 9:00-11:00.
            mHolder.startTimeTv.setText(items.get(position).getOrderDetailCourses().getFirstDate() + " " + items.get(position).getOrderDetailCourses().getStartTime() + ":00-" + items.get(position).getOrderDetailCourses().getEndTime() + ":00");
            mHolder.currentPriceTv.setText("￥" + items.get(position).getGoods().getRetailPrice());

            // Null and the empty string both count as no grade. The label is then removed from the
            // layout rather than shown blank.
            if (items.get(position).getGoods().getGradesName() != null && !"".equals(items.get(position).getGoods().getGradesName())) {  //等级不为空
                mHolder.gradesTv.setVisibility(View.VISIBLE);  //等级显示可见
                mHolder.gradesTv.setText(items.get(position).getGoods().getGradesName());
            } else {
                mHolder.gradesTv.setVisibility(View.GONE); //等级显示隐藏
            }

            //加载商品图片
            Glide.with(context)
                    .load(items.get(position)
                            .getGoods()
                            .getMinImg())
                    .placeholder(R.drawable.zhan_wei)
                    .into(mHolder.goodsIv);

            // Status "0" shows the off-shelf label and any other status, "1" included, hides it.
            if ("0".equals(items.get(position).getGoods().getStatus())) {
                mHolder.offShelfTv.setVisibility(View.VISIBLE);
            } else {
                mHolder.offShelfTv.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Logged under this adapter's own tag with an empty message; the stack trace goes to
            // standard error.
            Log.e("MyOrderItemAdapter", "getView: ");
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * 内部类
     */
    class OrderItemHolder {
        /**
         * These fields are filled once per inflated view and reused on every later bind of that
         * view.
         */
        TextView nameTv;
        TextView startTimeTv;
        TextView originalPriceTv;
        TextView currentPriceTv;
        TextView numTv;
        ImageView goodsIv;
        TextView offShelfTv;
        TextView gradesTv;
        TextView addressTv;
        TextView contactNameTv;
        TextView telTv;
        TextView wayTv;
        TextView teamTimeTv;

        /**
         * Called only on inflation and outside getView's try block, so a failed lookup or cast
         * here reaches the caller.
         */
        public OrderItemHolder(View convertView) {
            nameTv = (TextView) convertView.findViewById(R.id.order_item_name);
            startTimeTv = (TextView) convertView.findViewById(R.id.order_item_startTime);
            originalPriceTv = (TextView) convertView.findViewById(R.id.order_item_agoPrice);
            currentPriceTv = (TextView) convertView.findViewById(R.id.order_item_afferPrice);
            numTv = (TextView) convertView.findViewById(R.id.order_item_num);
            goodsIv = (ImageView) convertView.findViewById(R.id.order_item_iv);
            offShelfTv = (TextView) convertView.findViewById(R.id.order_xia_jia);
            gradesTv = (TextView) convertView.findViewById(R.id.order_team_tv);
            addressTv = (TextView) convertView.findViewById(R.id.order_address);
            contactNameTv = (TextView) convertView.findViewById(R.id.order_name);
            telTv = (TextView) convertView.findViewById(R.id.order_tel);
            wayTv = (TextView) convertView.findViewById(R.id.order_way);
            teamTimeTv = (TextView) convertView.findViewById(R.id.order_team_time);


        }
    }
}
