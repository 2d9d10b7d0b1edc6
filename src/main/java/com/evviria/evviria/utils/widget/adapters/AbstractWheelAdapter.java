/*
 * Builds one inflated item view per index for WheelView, taking the text from the subclass's
 * getItemText and using the larger text size only for the index fixed at construction. Subclasses
 * supply the count and the text, and getItem returns null outside 0 to count-1. Each TextView it
 * fills is also kept in itemViews, which callers read through getItemViews.
 */
package com.evviria.evviria.utils.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 滚轮的文字适配器：每项从itemResource布局生成，文字放在id为itemTextResource的TextView中。
 * 当前项用maxTextSize，其余用minTextSize。
 */
public abstract class AbstractWheelAdapter {
    private final LayoutInflater inflater;
    private final int itemResource;
    private final int itemTextResource;
    /**
     * Fixed at construction, so the large text size stays with this index however the wheel moves.
     */
    private final int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    /**
     * 已生成的各项文字控件
     */
    private final ArrayList<View> itemViews = new ArrayList<>();

    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource,
                                   int currentIndex, int maxTextSize, int minTextSize) {
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResource, parent, false);
        }
        // The layout root itself is used when its id matches itemTextResource; otherwise the
        // TextView is looked up inside it.
        TextView textView = (TextView) (convertView.getId() == itemTextResource
                ? convertView : convertView.findViewById(itemTextResource));
        // The check keeps a reused convertView's TextView from being listed twice.
        if (!itemViews.contains(textView)) {
            itemViews.add(textView);
        }
        textView.setText(getItemText(index));
        // TextView.setTextSize with one argument uses scaled sp units.
        textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        return convertView;
    }

    /**
     * Returns the live list, so callers see views added later.
     */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }
}
