/*
 * Supplies rows for a hot-search grid or list. Each entry of the list given to the constructor
 * becomes one grid_item view whose single text view shows the entry's config name. Views are
 * reused through a holder kept in the view's tag, so the lookup by id runs only when a new view is
 * inflated.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.QueryHotSearchBeans;

import java.util.List;

/**
 * 热门搜索适配器
 */
public class HotSearchAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied. Its size is the row count, so a null list makes getCount
     * throw.
     */
    private List<QueryHotSearchBeans.ReturnObjBean> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * 构造函数
     */
    public HotSearchAdapter(List<QueryHotSearchBeans.ReturnObjBean> items, Context context) {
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
        // The id is just the position, so it shifts whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotSearchHolder mHolder = null;
        if (convertView == null) {
            //加载布局
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            mHolder = new HotSearchHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (HotSearchHolder) convertView.getTag();
        }
        // Any exception while binding is caught and logged, and the view is still returned. A
        // reused view then keeps the name from the row it showed before.
        try {
            mHolder.nameTv.setText(items.get(position).getConfigName());
        } catch (Exception e) {
            Log.e("MySearchGridAdapter", "getView: ");
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * 内部类
     */
    public class HotSearchHolder {
        TextView nameTv;

        public HotSearchHolder(View convertView) {

            nameTv = (TextView) convertView.findViewById(R.id.grid_now_city);
        }
    }
}
