/*
 * Lists cities grouped by letter and returns the tapped city to the calling screen. letters and
 * cities are parallel: letters[i] is the group label for cities.get(i), so both must share one
 * order and the array must be at least as long as the list. getView shows a letter header only
 * where a row's letter differs from the previous row's, and a tap puts the city's name and code
 * into the result intent and finishes the activity.
 */
package com.evviria.evviria.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.QueryCityTableBeans;

import java.util.List;

/**
 * 按拼音首字母排列的城市列表：每组第一个城市上方显示字母，点城市即返回所选城市
 */
public class ListViewAdapter extends BaseAdapter {
    private String[] letters;
    private List<QueryCityTableBeans.ReturnObjBean> cities;
    private Activity activity;
    private LayoutInflater inflater;

    public ListViewAdapter(Context context, String[] letters, List<QueryCityTableBeans.ReturnObjBean> cities,
                           Activity activity) {
        this.letters = letters;
        this.cities = cities;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Row count comes from cities alone; letters is only indexed by position, never measured.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_letter, parent, false);
            holder = new CityHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        // 字母只显示在该字母的第一个城市上
        if (position == 0 || !TextUtils.equals(letters[position], letters[position - 1])) {
            // Example: letters {"A","A","B"} shows A on row 0, hides it on row 1 and shows B on
            // row 2; the else branch also hides headers left on recycled rows.
            holder.letterTv.setVisibility(View.VISIBLE);
            holder.letterTv.setText(letters[position]);
        } else {
            holder.letterTv.setVisibility(View.GONE);
        }
        holder.nameTv.setText(cities.get(position).getCodeName());
        // The final position captured here picks the city when tapped; now_city and cityCode carry
        // its name and code back through setResult, and finish() then closes the screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("now_city", cities.get(position).getCodeName());
                intent.putExtra("cityCode", cities.get(position).getCode());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        return convertView;
    }

    public class CityHolder {
        TextView letterTv;
        TextView nameTv;

        public CityHolder(View convertView) {
            letterTv = (TextView) convertView.findViewById(R.id.city_letter);
            nameTv = (TextView) convertView.findViewById(R.id.city_name);
        }
    }
}
