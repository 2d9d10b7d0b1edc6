/*
 * Feeds the index letters down the side of the city list, one row per array entry in array order,
 * each showing just its letter.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evviria.evviria.R;

/**
 * 城市列表右侧的拼音首字母索引
 */
public class LetterAdapter extends BaseAdapter {
    private String[] letters;
    private LayoutInflater inflater;

    public LetterAdapter(String[] letters, Context context) {
        this.letters = letters;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null array gives zero rows, so getItem and getView are never reached with it.
        return letters == null ? 0 : letters.length;
    }

    @Override
    public Object getItem(int position) {
        return letters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept; the single TextView is looked up again on every bind, recycled or
        // not.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_letter, parent, false);
        }
        TextView letterTv = (TextView) convertView.findViewById(R.id.letter_tv);
        letterTv.setText(letters[position]);
        return convertView;
    }
}
