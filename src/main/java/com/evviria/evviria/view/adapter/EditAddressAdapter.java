/*
 * Lists addresses in a RecyclerView, one row per element of addresses, showing contact, phone,
 * full address and a default marker. onCreateViewHolder inflates the row and builds a holder,
 * which binds its views and wires click handlers on five of them. onBindViewHolder hands the
 * holder to bindHolder to fill in the texts and the marker image. All five handlers report to the
 * same listener with the tapped view and the row's current adapter position, so the listener tells
 * the actions apart by the view it receives.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.AddressEntity;

import java.util.List;

public class EditAddressAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept as given; a null list gives zero rows and a bind that changes nothing.
     */
    private List<AddressEntity.ReturnObjBean.ResultBean> addresses;
    /**
     * Each adapter instance has its own listener. It is only read while a holder is
     * being constructed.
     */
    private OnItemClickListener clickListener;

    public EditAddressAdapter(Context context, List<AddressEntity.ReturnObjBean.ResultBean> addresses){
        this.context = context;
        this.addresses = addresses;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AddressViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }
    class AddressViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_address_msg)
        RelativeLayout layoutAddressMsg;
        @BindView(R.id.tv_item_address_contact)
        TextView tvItemAddressContact;
        @BindView(R.id.tv_item_address_detail)
        TextView tvItemAddressDetail;
        @BindView(R.id.tv_item_address_mobile)
        TextView tvItemAddressMobile;
        @BindView(R.id.layout_item_address_default)
        RelativeLayout layoutItemAddressDefault;
        @BindView(R.id.iv_item_address_default)
        ImageView ivItemAddressDefault;
        @BindView(R.id.layout_item_address_write)
        RelativeLayout layoutItemAddressWrite;
        @BindView(R.id.layout_item_address_del)
        RelativeLayout layoutItemAddressDel;
        public AddressViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Lets a long address scroll inside its own text view.
            tvItemAddressDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Handlers are attached only if a listener is already set when this holder is built.
            // setClickListener therefore has to come before the RecyclerView creates rows, and
            // holders made earlier get no handlers.
            if(clickListener != null){
                layoutItemAddressDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at tap time, so it follows moves and inserts since
                        // the bind; it is RecyclerView.NO_POSITION if the row has left the
                        // adapter.
                        int position = getAdapterPosition();
                        clickListener.onItemClick(v,position);
                    }
                });
                layoutItemAddressWrite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        clickListener.onItemClick(v,position);
                    }
                });
                layoutItemAddressDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        clickListener.onItemClick(v,position);
                    }
                });
                layoutAddressMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        clickListener.onItemClick(v,position);
                    }
                });
                // Taps on the detail text are reported with the text view itself as the view
                // argument.
                tvItemAddressDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        clickListener.onItemClick(v,position);
                    }
                });
            }
        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void bindHolder(AddressViewHolder holder, int position) {
        try{
            if(addresses != null){
                // All fields come from the same entry; the address label is the county name
                // followed directly by the street address.
                String address = addresses.get(position).getAddress();
                String countyName2 = addresses.get(position).getCountyName2();
                String tel = addresses.get(position).getTel();
                String contactMan = addresses.get(position).getContactMan();
                String defaultSel = addresses.get(position).getDefaultSel();

                holder.tvItemAddressContact.setText(contactMan);
                holder.tvItemAddressMobile.setText(tel);
                holder.tvItemAddressDetail.setText(countyName2 + address);

                // Only "1" and "0" set the marker image; any other value, null included, leaves
                // the image from the row's previous bind.
                if ("1".equals(defaultSel)) {//1是设为默认地址
                    holder.ivItemAddressDefault.setImageResource(R.drawable.oval_2);
                }else if("0".equals(defaultSel)){//0是不设为默认地址
                    holder.ivItemAddressDefault.setImageResource(R.drawable.oval_1);
                }
            }
        }catch (Exception e){
            // Any exception, such as a position outside the list, ends the bind here. Views
            // already set keep their new values, and the rest keep the previous row's.
            Log.e("EditAddressAdapter", "onBindViewHolder: " );
            e.printStackTrace();
        }
    }

    public AddressViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_address, parent, false);
        return new AddressViewHolder(view);
    }

    /**
     * Affects only holders created after this call, because the holder constructor is where the
     * listener is checked.
     */
    public void setClickListener(OnItemClickListener i){
        clickListener = i;
    }
}
