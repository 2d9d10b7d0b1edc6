/*
 * Shows stores in a RecyclerView as single-choice radio rows, each reading name(address); the row
 * at position 0 also gets the nearest-to-you label and icon. The selection lives in
 * selectedPosition. Checking a row finds the previously checked RadioButton through the activity
 * by its view id (which bind sets to the row's position), unchecks it, stores the new position and
 * reports it to StoreClickListener. onCreateViewHolder and onBindViewHolder only forward to the
 * public create and bind methods.
 */
package com.evviria.evviria.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.view.contract.StoreClickListener;

import java.util.List;

/**
 * 门店列表的适配器
 */

public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.StoresViewHolder> {
    private Activity activity;
    private StoreClickListener listener;
    private List<StoresMessageBeans.ReturnObjBean.ResultBean> stores;
    private Context context;
    private int viewType;
    private final int typeHeader = 0;//头布局
    private final int typeItem = 1;//普通布局
    /**
     * -1 means no store is selected; otherwise it is the adapter position of the checked row,
     * which is also that row's RadioButton id.
     */
    private int selectedPosition = -1;// 选中的位置


    public StoresAdapter(List<StoresMessageBeans.ReturnObjBean.ResultBean> stores, Context context, Activity activity, StoreClickListener listener) {
        this.stores = stores;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return stores.size();
    }

    public StoresViewHolder createStoresViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stores_item, parent, false);
        return new StoresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoresViewHolder holder, int position) {
        this.bindStoresViewHolder(holder, position);
    }

    public void bindStoresViewHolder(StoresViewHolder holder, final int position) {
        try {
            // Position 0 yields typeHeader and every other position typeItem. The viewType field
            // is overwritten on each bind.
            viewType = this.getItemViewType(position);
            if (stores != null) {
                // Only the header row sets itemText and itemImage; for other rows this method
                // leaves those views unchanged.
                if (viewType == typeHeader) {
                    holder.itemText.setText("离你最近");
                    holder.itemImage.setImageDrawable(context.getResources().getDrawable(R.drawable.adress));
                }
                String name = stores.get(position).getOrgName();
                String address = stores.get(position).getAddress();
                holder.address.setText(name + "(" + address + ")");
                // The RadioButton id becomes its position, so the handler reads the position back
                // with getId and finds the old selection with findViewById. Example: tapping row 3
                // after row 1 looks up id 1, unchecks it, and sets selectedPosition to 3.
                holder.radio.setId(position);
                // The listener is detached while the checked state is restored, so binding does
                // not run it.
                holder.radio.setOnCheckedChangeListener(null);
                holder.radio.setChecked(selectedPosition == position);
                holder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        //判断状态有了改变之后才操作：
                        if (b) {
                            // 重置，确保最多只有一项被选中
                            if (selectedPosition != -1) {
                                // findViewById returns null when the previously selected row is
                                // off screen. Then only the new selection is applied, and the old
                                // row shows unchecked when rebound because selectedPosition has
                                // moved.
                                RadioButton tempButton = (RadioButton) activity.findViewById(selectedPosition);
                                if (tempButton != null) {
                                    tempButton.setChecked(false);
                                }
                            }

                            selectedPosition = compoundButton.getId();
                            listener.onStoreClick(selectedPosition);
                        }
                    }
                });

            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught, which skips the rest of this bind; other
            // exceptions propagate to the caller.
            Log.e("MyStoresMessageTwoAda","onBindViewHolder: ");
            e.printStackTrace();
        }



    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 only for the first position, which bind uses to decorate the header row.
        int viewType = 0;
        if (position == 0) {
            viewType = typeHeader;
        } else {
            viewType = typeItem;
        }
        return viewType;
    }

    @Override
    public StoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStoresViewHolder(parent, viewType);
    }

    static class StoresViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        RadioButton radio;
        ImageView itemImage;
        TextView itemText;

        public StoresViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.stores_name);
            address = view.findViewById(R.id.stores_address);
            radio = view.findViewById(R.id.stores_radio);
            itemText = view.findViewById(R.id.stores_item_tv);
            itemImage = view.findViewById(R.id.stores_item_iv);
        }
    }
}
