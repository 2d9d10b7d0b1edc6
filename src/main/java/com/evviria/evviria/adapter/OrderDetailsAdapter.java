/*
 * Binds one order line per entry to an order_detials_item view: course name, price, start and end
 * text, a contact block, the teaching place title and a Glide thumbnail. getView inflates a view
 * only when none is offered for reuse, and it caches the child views in a holder stored as the
 * tag. Later calls read that holder back. All binding happens inside one try block, so a failure
 * on any field skips the remaining fields of that row and is only logged.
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
import com.evviria.evviria.bean.MyGoShoppingCarBeans;

import java.util.List;

/**
 * 我的订单详情的适配器
 */
public class OrderDetailsAdapter extends BaseAdapter {
    /**
     * Kept by reference; getCount, getItem and getView all read it directly, so later calls see
     * changes made to it.
     */
    private List<MyGoShoppingCarBeans.ReturnObjBean> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * 构造函数
     */
    public OrderDetailsAdapter(List<MyGoShoppingCarBeans.ReturnObjBean> items, Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {   //加载布局，显示数据
        OrderDetailsHolder mHolder = null;
        if (convertView == null) {
            //加载布局
            convertView = inflater.inflate(R.layout.order_detials_item, parent, false);
            mHolder = new OrderDetailsHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (OrderDetailsHolder) convertView.getTag();
        }
        try {

            //显示数据
            mHolder.goodsNameTv.setText(items.get(position).getGoods().getGoodsName());  //课程名称
            // The retail price is appended in its plain string form after the yuan sign, with no
            // formatting applied.
            mHolder.currentPriceTv.setText("￥" + items.get(position).getGoods().getRetailPrice()); //现价
            mHolder.startTimeTv.setText(items.get(position).getStartDate()); //开始时间
            // The end-time field is filled from getTime, not from a getter named for an end date.
            mHolder.endTimeTv.setText(items.get(position).getTime()); //结束时间
            // The two codes fill the same four fields and differ only in the name and phone
            // labels. Any other code clears all four of them.
            if ("025001".equals(items.get(position).getGoods().getTeachingPlace())) {
                mHolder.nameTv.setText("门店： " + items.get(position).getContactMan());
                mHolder.studentNameTv.setText("学生： " + items.get(position).getFamilyName());
                mHolder.addressTv.setText("地址： " + items.get(position).getAddress());
                mHolder.telTv.setText("门店电话： " + items.get(position).getTel());
            } else if ("025002".equals(items.get(position).getGoods().getTeachingPlace())) {
                mHolder.nameTv.setText("联系人： " + items.get(position).getContactMan());
                mHolder.studentNameTv.setText("学生： " + items.get(position).getFamilyName());
                mHolder.addressTv.setText("地址： " + items.get(position).getAddress());
                mHolder.telTv.setText("联系电话： " + items.get(position).getTel());
            } else {
                // The blanking is needed because a reused view would otherwise keep the contact
                // block of an earlier order.
                mHolder.nameTv.setText("");
                mHolder.studentNameTv.setText("");
                mHolder.addressTv.setText("");
                mHolder.telTv.setText("");
            }
            // The title is set after the branch, so the teaching place name shows whichever code
            // matched, including none.
            mHolder.titleTv.setText(items.get(position).getGoods().getTeachingPlaceName());
            Log.d("9999", "标题==============" + items.get(position).getGoods().getTeachingPlaceName());
            // Both log lines print the title and its code under tag 9999. The Glide request that
            // follows shows the zhan_wei drawable in goodsIv until the thumbnail loads.
            Log.d("9999", "标题编号==============" + items.get(position).getGoods().getTeachingPlace());
            //加载商品图片
            Glide.with(context)
                    .load(items.get(position)
                            .getGoods()
                            .getMinImg())
                    .placeholder(R.drawable.zhan_wei)
                    .into(mHolder.goodsIv);
        } catch (Exception e) {
            //捕获异常
            Log.e("MyOrderDetailsAdapter", "getView: ");
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * 内部类
     */
    public class OrderDetailsHolder {
        /**
         * Each field is filled once in the constructor and reused for every row the view later
         * shows.
         */
        TextView titleTv;
        TextView nameTv;
        TextView addressTv;
        TextView telTv;
        TextView goodsNameTv;
        TextView startTimeTv;
        TextView endTimeTv;
        TextView originalPriceTv;
        TextView currentPriceTv;
        TextView numTv;
        ImageView goodsIv;
        TextView studentNameTv;

        /**
         * Runs only when a view is inflated, outside getView's try block. A missing id leaves its
         * field null, and setting text on it later throws inside that try.
         */
        public OrderDetailsHolder(View convertView) {
            titleTv = (TextView) convertView.findViewById(R.id.settle_accounts_title);
            nameTv = (TextView) convertView.findViewById(R.id.settle_accounts_name);
            addressTv = (TextView) convertView.findViewById(R.id.settle_accounts_address);
            telTv = (TextView) convertView.findViewById(R.id.settle_accounts_tel);
            goodsNameTv = (TextView) convertView.findViewById(R.id.shopping_car_name);
            startTimeTv = (TextView) convertView.findViewById(R.id.shopping_car_startTime);
            endTimeTv = (TextView) convertView.findViewById(R.id.shopping_car_endTime);
            originalPriceTv = (TextView) convertView.findViewById(R.id.shopping_car_agoPrice);
            currentPriceTv = (TextView) convertView.findViewById(R.id.shopping_car_afferPrice);
            numTv = (TextView) convertView.findViewById(R.id.shopping_car_num);
            goodsIv = (ImageView) convertView.findViewById(R.id.shopping_car_iv);
            studentNameTv = (TextView) convertView.findViewById(R.id.student_name);
        }


    }
}
