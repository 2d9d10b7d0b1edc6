/*
 * Shows a RecyclerView list of account records in the tracker_item layout, one row per entry with
 * its trade date, summary and amount. onCreateViewHolder delegates to createHolder for a
 * TrackerViewHolder, and onBindViewHolder casts it and passes it to bindHolder, which fills the
 * three text views from the list given to the constructor.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.MyTrackerBeans;

import java.util.List;

public class MyTrackerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyTrackerBeans.ReturnObjBean.ResultBean> trackerItems;

    public MyTrackerAdapter(List<MyTrackerBeans.ReturnObjBean.ResultBean> trackerItems, Context context) {
        this.trackerItems = trackerItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // size is called on the list directly, so it must be non-null by the time the RecyclerView
        // asks for the count.
        return trackerItems.size();
    }

    public TrackerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tracker_item, parent, false);
        TrackerViewHolder holder = new TrackerViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds TrackerViewHolder instances.
        bindHolder(((TrackerViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(TrackerViewHolder holder, int position) {
        try {
            if (trackerItems != null) {
                holder.timeText.setText(trackerItems.get(position).getTradeDate());
                holder.nameText.setText(trackerItems.get(position).getSummary());
                // Type and money are joined with no separator, e.g. a type of "+" and money
                // "12.00" give "+12.00".
                holder.moneyText.setText(trackerItems.get(position).getType() + trackerItems.get(position).getMoney());
            }
        } catch (Exception e) {
            // An out-of-range position or bad entry is logged here and the row keeps its previous
            // text.
            Log.e("MyTrackerAdapter", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

    /**
     * Holds the three TextViews found once at creation, so binding only sets text.
     */
    static class TrackerViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView nameText;
        TextView moneyText;

        public TrackerViewHolder(View itemView) {
            super(itemView);
            moneyText = (TextView) itemView.findViewById(R.id.tracker_money);
            nameText = (TextView) itemView.findViewById(R.id.tracker_name);
            timeText = (TextView) itemView.findViewById(R.id.tracker_time);
        }
    }
}
