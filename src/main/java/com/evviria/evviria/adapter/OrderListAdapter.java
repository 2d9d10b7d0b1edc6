/*
 * Shows one order_list_item row per order: family name, status name, contact, phone, category and
 * creation time. A notice block with a message appears for only one status value. Views are
 * recycled with the holder kept in the tag. Every branch sets the notice visibility, so a reused
 * row never keeps a notice that belonged to another order.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyOrderListBeans;

import java.util.List;

/**
 * 我的订单列表适配器
 */
public class OrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Unlike the other adapters here, the constructor takes the context before the list.
     */
    private List<MyOrderListBeans.ReturnObjBean> items;
    private LayoutInflater inflater;

    /**
     * 构造函数
     */
    public OrderListAdapter(Context context, List<MyOrderListBeans.ReturnObjBean> items) {
        this.context = context;
        this.items = items;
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
        OrderListHolder mHolder = null;
        if (convertView == null) {
            //加载布局
            convertView = inflater.inflate(R.layout.order_list_item, parent, false);
            mHolder = new OrderListHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (OrderListHolder) convertView.getTag();
        }
        try {
            //显示数据
            mHolder.manTv.setText(items.get(position).getFamilyName());
            mHolder.resultTv.setText(items.get(position).getStatusName());



            // Only status "2" shows the notice and sets its message. "1", "3" and any other
            // value hide it.
            if("1".equals(items.get(position).getStatus())){
                mHolder.noticeLayout.setVisibility(View.GONE);
            }else if("2".equals(items.get(position).getStatus())){
                mHolder.noticeLayout.setVisibility(View.VISIBLE);
                // The message is set only on this branch. A hidden notice may still hold an
                // earlier order's text until status 2 is bound again.
                mHolder.msgTv.setText(items.get(position).getMsg());
            }else if("3".equals(items.get(position).getStatus())){
                mHolder.noticeLayout.setVisibility(View.GONE);

            }else{
                mHolder.noticeLayout.setVisibility(View.GONE);
            }
            mHolder.nameTv.setText(items.get(position).getContactMan());
            // numTv shows the phone number, not a count.
            mHolder.numTv.setText(items.get(position).getTel());
            mHolder.typeTv.setText(items.get(position).getCategoryName());
            mHolder.timeTv.setText(items.get(position).getCreateDateN());
        } catch (Exception e) {
            Log.e("MyOrderListAdapter", "getView: ");
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * 内部类
     */
    class OrderListHolder {
        TextView nameTv;
        TextView numTv;
        TextView timeTv;
        TextView typeTv;
        TextView manTv;
        TextView resultTv;
        /**
         * tong_zhi must be a RelativeLayout in the layout, or the cast in the constructor throws.
         */
        RelativeLayout noticeLayout;
        TextView msgTv;

        /**
         * Runs only when a view is inflated and outside getView's try block, so a failed lookup or
         * cast here propagates out of getView.
         */
        public OrderListHolder(View convertView) {
            nameTv = (TextView) convertView.findViewById(R.id.order_list_name);
            numTv = (TextView) convertView.findViewById(R.id.order_list_num);
            timeTv = (TextView) convertView.findViewById(R.id.order_list_time);
            typeTv = (TextView) convertView.findViewById(R.id.order_list_type);
            manTv = (TextView) convertView.findViewById(R.id.order_man);
            resultTv = (TextView) convertView.findViewById(R.id.order_result);
            noticeLayout = (RelativeLayout) convertView.findViewById(R.id.tong_zhi);
            msgTv = (TextView) convertView.findViewById(R.id.msg_tv);
        }
    }
}
