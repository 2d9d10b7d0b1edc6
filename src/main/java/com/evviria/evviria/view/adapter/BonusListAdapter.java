/*
 * Shows a RecyclerView list of bonus entries, each drawn in the item_my_bonus layout.
 * onCreateViewHolder builds a BonusViewHolder that looks up its views once, and onBindViewHolder
 * hands it to bindHolder, which styles the row from the entry's status string and fills in the
 * range and the two dates. Rows whose status is "1" get a tap handler, and only if a listener was
 * set through setClickListener before the row was bound; the handler reports the row's index at
 * tap time.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.BonusEntity;

import java.util.List;

public class BonusListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BonusEntity.ReturnObjBean.ResultBean> bonusList;
    private OnBonusClickListener clickListener;

    public BonusListAdapter(Context context, List<BonusEntity.ReturnObjBean.ResultBean> bonusList) {
        this.context = context;
        this.bonusList = bonusList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return bonusList == null ? 0 : bonusList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id belongs to a slot in the list, not to an
        // entry.
        return position;
    }

    public BonusViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the view itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bonus, parent, false);
        BonusViewHolder holder = new BonusViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BonusViewHolder.
        bindHolder((BonusViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(final BonusViewHolder holder, final int position) {
        try {
            // Each field is read by position; an out-of-range index or a null entry throws, is
            // caught below, and leaves the row showing what it was last bound to.
            String status = bonusList.get(position).getStatus();
            String useRange = bonusList.get(position).getUseRange();
            String validDate = bonusList.get(position).getValidDate();
            String invalidDate = bonusList.get(position).getInvalidDate();
            // Clearing the listener first keeps a recycled holder that once showed status "1" from
            // staying tappable after it is rebound to another status.
            holder.bonusItemLayout.setOnClickListener(null);
            if ("1".equals(status)) {
                holder.useLayout.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(Color.parseColor("#d92f2e"));
                holder.bonusItemLayout.setBackgroundResource(R.drawable.bonus_on);
                if (clickListener!=null){
                    holder.bonusItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index comes from holder.getPosition() when the tap happens, not from the
                            // position captured at bind time.
                            clickListener.onItemClick(v,holder.getPosition());
                        }
                    });
                }
            } else if ("2".equals(status)) {
                // Statuses "2" and "3" both gray the name and hide the use area and differ only in
                // background; any other status keeps the color, visibility and background from the
                // holder's previous binding.
                holder.nameText.setTextColor(Color.parseColor("#aaaaaa"));
                holder.useLayout.setVisibility(View.GONE);
                holder.bonusItemLayout.setBackgroundResource(R.drawable.bonus_use);

            } else if ("3".equals(status)) {
                holder.nameText.setTextColor(Color.parseColor("#aaaaaa"));
                holder.useLayout.setVisibility(View.GONE);
                holder.bonusItemLayout.setBackgroundResource(R.drawable.bonus_off);
            }
            // The range is wrapped in 【 】 brackets, e.g. "All" becomes "【All】"; string
            // concatenation turns a null range into "【null】".
            holder.rangeText.setText("【" + useRange + "】");
            holder.validityText.setText(validDate);
            holder.invalidityText.setText(invalidDate);

        } catch (Exception e) {
            // The error is logged under a fixed tag and the stack trace printed, so a bad entry
            // does not stop the list.
            Log.e("BonusListAdapter", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

    /**
     * Read in bindHolder, so rows bound before this call keep no tap handler until they are bound
     * again.
     */
    public void setClickListener(OnBonusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnBonusClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the views of one item_my_bonus row so bindHolder does not look them up on every bind;
     * nameText is only recolored, never given text here.
     */
    static class BonusViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bonusItemLayout;
        TextView nameText;
        TextView rangeText;
        TextView validityText;
        TextView invalidityText;
        LinearLayout useLayout;

        public BonusViewHolder(View itemView) {
            super(itemView);
            bonusItemLayout= (RelativeLayout) itemView.findViewById(R.id.layout_bonus_item);
            useLayout= (LinearLayout) itemView.findViewById(R.id.layout_bonus_use);
            nameText = (TextView) itemView.findViewById(R.id.tv_bonus_name);
            rangeText = (TextView) itemView.findViewById(R.id.tv_bonus_range);
            validityText = (TextView) itemView.findViewById(R.id.tv_bonus_validity);
            invalidityText = (TextView) itemView.findViewById(R.id.tv_bonus_invalidity);
        }
    }
}
