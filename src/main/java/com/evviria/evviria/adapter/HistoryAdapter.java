/*
 * Lists saved search terms newest first by reading the backing list back to front; the list keeps
 * its own order and is never changed here.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evviria.evviria.R;

import java.util.List;

/**
 * 搜索历史列表：最近的一条排在最前
 */
public class HistoryAdapter extends BaseAdapter {
    private List<String> items;
    private LayoutInflater inflater;

    public HistoryAdapter(List<String> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Position maps to index size-1-position: with three entries, position 0 gives index 2,
        // the last term added, and position 2 gives index 0.
        return items.get(items.size() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.history_item, parent, false);
            holder = new HistoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryHolder) convertView.getTag();
        }
        // Uses the same reversed index as getItem, so the text shown and the item returned for
        // that row always agree.
        holder.nameTv.setText(items.get(items.size() - 1 - position));
        return convertView;
    }

    public class HistoryHolder {
        TextView nameTv;

        public HistoryHolder(View convertView) {
            nameTv = (TextView) convertView.findViewById(R.id.history_name);
        }
    }
}
