/*
 * Shows stores as a single-choice list in which each row has a radio button whose view id is set
 * to its position. `checkedId` holds the chosen position. When another button becomes checked, the
 * previous one is looked up by id in the activity and unchecked, and the new position is passed to
 * `StoreClickListener`. When `locateFlag` is 1, the first row gets a distance label and a location
 * icon.
 */
package com.evviria.evviria.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.view.contract.StoreClickListener;

import java.util.List;

public class StoresMessageAdapter extends BaseAdapter {

    private Context context;
    private List<StoresMessageBeans.ReturnObjBean.ResultBean> stores;
    /**
     * The chosen position, or -1 for none. It doubles as the view id of the chosen radio button.
     */
    private int checkedId = -1;
    private Activity activity;
    private StoreClickListener listener; //监听哪个被点击
    /**
     * The initial choice from the constructor; nothing in this class changes it afterwards.
     */
    private int selectedPosition = -1;
    private int locateFlag = -1;
    private LayoutInflater inflater;

    public StoresMessageAdapter(StoreClickListener clickListener, Activity activity, Context context, List<StoresMessageBeans.ReturnObjBean.ResultBean> stores,
                                int position, int locateFlag) {
        this.context = context;
        this.stores = stores;
        this.selectedPosition = position;
        this.checkedId = position;
        this.activity = activity;
        this.locateFlag = locateFlag;
        this.listener = clickListener;
        inflater = LayoutInflater.from(context);

        Log.d("9999", "适配器中是否定位=====================" + locateFlag);
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int i) {
        return stores.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 for every row.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StoresItemHolder itemHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.stores_item, parent, false);

            itemHolder = new StoresItemHolder(convertView);
            convertView.setTag(itemHolder);

        } else {
            itemHolder = (StoresItemHolder) convertView.getTag();
        }
        try {
            // The first row is labelled whenever it is bound; other rows get the layout's
            // default label and icon back.
            if (position == 0 && locateFlag == 1) {
                itemHolder.distanceText.setText("离你最近");
                // A missing drawable throws `NotFoundException`, which is the only exception the
                // catch below handles.
                itemHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.adress));
            } else {
                itemHolder.distanceText.setText(itemHolder.defaultDistance);
                itemHolder.iconView.setImageDrawable(itemHolder.defaultIcon);
            }
            // Shows the store name with its address in parentheses.
            itemHolder.addressText.setText(stores.get(position).getOrgName() + "(" + stores.get(position).getAddress() + ")");
            // The listener is detached before the id and check state change, so rebinding does not
            // fire the listener left from the previous bind.
            itemHolder.radioButton.setOnCheckedChangeListener(null);
            // The id equals the position, so choosing row 3 sets `checkedId` to 3, and a later
            // choice finds that button by id 3.
            itemHolder.radioButton.setId(position);
            if (selectedPosition == position) {
                itemHolder.radioButton.setChecked(true);
            }


            final StoresItemHolder itemHolder2 = itemHolder;
            // A tap anywhere on the row checks its radio button, which fires the listener below.
            itemHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemHolder2.radioButton.setChecked(true);
                }
            });

            itemHolder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores unchecks and re-checks of the row already chosen.
                    if (isChecked && buttonView.getId() != checkedId) {

                        if (checkedId != -1) {
                            // Searches the activity's whole view tree; if no view carries that id,
                            // the result is null and nothing is unchecked.
                            RadioButton button = (RadioButton) activity.findViewById(checkedId);
                            if (button != null) {
                                button.setChecked(false);
                            }
                        }
                        checkedId = buttonView.getId();
                        // Passes the chosen position to the listener.
                        listener.onStoreClick(checkedId);

                    }
                }

            });

            // The final state follows `checkedId`, so it overrides the earlier check from
            // `selectedPosition`.
            if (checkedId == position) {
                itemHolder.radioButton.setChecked(true);
            } else {
                itemHolder.radioButton.setChecked(false);
            }

        } catch (Resources.NotFoundException e) {
            Log.e("MyStoresMessageAdapter", "getView: ");
            e.printStackTrace();
        }

        return convertView;
    }

    class StoresItemHolder {

        TextView nameText, addressText, distanceText;
        RadioButton radioButton;
        ImageView iconView;
        LinearLayout leftLayout;
        RelativeLayout clickLayout, rightLayout;
        CharSequence defaultDistance;
        Drawable defaultIcon;

        public StoresItemHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.stores_name);
            addressText = (TextView) view.findViewById(R.id.stores_address);
            radioButton = (RadioButton) view.findViewById(R.id.stores_radio);
            distanceText = (TextView) view.findViewById(R.id.stores_item_tv);
            iconView = (ImageView) view.findViewById(R.id.stores_item_iv);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_lin);
            clickLayout = (RelativeLayout) view.findViewById(R.id.click_relative);
            rightLayout = (RelativeLayout) view.findViewById(R.id.right_relative);
            // The layout's label and icon are captured so rows other than the first get them back
            // on rebind.
            defaultDistance = distanceText.getText();
            defaultIcon = iconView.getDrawable();
        }
    }


}
