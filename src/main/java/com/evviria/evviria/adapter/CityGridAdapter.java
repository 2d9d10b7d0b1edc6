/*
 * Supplies the hot-city grid: each cell is inflated from grid_item once, its name TextView is
 * cached in a CityHolder stored as the view's tag, and every getView call rebinds that cell to the
 * city at the given position by its code name.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.QueryNowCityBeans;

import java.util.List;

/**
 * 热门城市网格的adapter
 */
public class CityGridAdapter extends BaseAdapter {
    private List<QueryNowCityBeans.ReturnObjBean.HotListBean> items;
    private LayoutInflater inflater;

    public CityGridAdapter(List<QueryNowCityBeans.ReturnObjBean.HotListBean> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list reference is kept, not copied, and must not be null, since size() is called on
        // it directly.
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
        CityHolder holder;
        // convertView is null only for a fresh cell; a recycled one already carries its holder in
        // the tag, so findViewById runs once per inflated cell.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            holder = new CityHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        holder.nameTv.setText(items.get(position).getCodeName());
        return convertView;
    }

    public class CityHolder {
        TextView nameTv;

        public CityHolder(View convertView) {
            nameTv = (TextView) convertView.findViewById(R.id.grid_now_city);
        }
    }
}
