/*
 * Lists areas by name in a BaseAdapter-backed picker; the type string given at construction is
 * passed back with every selection and, when it is "3", hides each row's icon. getView reuses the
 * row view and holder, sets the area's name, and sets a tap handler that looks up the area's code
 * and reports position, type and code to the listener set through setSelectListener. The handler
 * reads the listener when the tap happens, so it may be set before or after rows are bound.
 */
package com.evviria.evviria.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.AreaEntity;

import java.util.List;

public class PositionListAdapter extends BaseAdapter {
    /**
     * Each PositionListAdapter instance keeps its own listener.
     */
    private OnPositionSelectListener clickListener;
    private List<AreaEntity.ReturnObjBean> areas;
    private String type;

    public PositionListAdapter(List<AreaEntity.ReturnObjBean> areas, String type) {
        this.areas = areas;
        this.type = type;
    }

    public void setSelectListener(OnPositionSelectListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PositionViewHolder holder = null;
        if (convertView == null) {
            holder = new PositionViewHolder();
            // A row is inflated only when none is recycled; its views are found once and the
            // holder is kept in the view's tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_position, parent, false);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout_item_position);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_item_position);
            holder.selectText = (TextView) convertView.findViewById(R.id.tv_item_pos_select);
            holder.posIcon = (ImageView) convertView.findViewById(R.id.iv_item_pos);
            convertView.setTag(holder);
        } else {
            holder = (PositionViewHolder) convertView.getTag();
        }

        try {
            holder.nameText.setText(areas.get(position).getCodeName());
            // type never changes after construction, so the icon is either hidden in every row or
            // left as the layout inflated it.
            if ("3".equals(type)) {
                holder.posIcon.setVisibility(View.GONE);
            }
            // A new handler is set on each bind so the captured position matches the area this
            // recycled row now shows.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        // The code is looked up when the tap happens, so it reflects what the list
                        // holds at that moment.
                        String code = areas.get(position).getCode();
                        clickListener.onPositionSelected(v, position, type,code);
                    }
                }
            });

        } catch (Exception e) {
            // An out-of-range position is logged here and the recycled row is returned unchanged.
            Log.e("PositionListAdapter", "getView: ");
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * The row's views, found once at inflation and stored as the view's tag.
     */
    static class PositionViewHolder {
        TextView nameText;
        TextView selectText;
        ImageView posIcon;
        RelativeLayout itemLayout;
    }

    public interface OnPositionSelectListener {
        void onPositionSelected(View view, int position,String type,String code);
    }
}
