/*
 * Shows knowledge items in a RecyclerView, each with a title, a description and an image loaded by
 * Glide. A tap on a row is passed to an `ItemClickListener` that each holder captures when it is
 * created. The constructor prepares collect request parameters and a `MyCollectPresenter` whose
 * replies raise a toast. No method in this file sends that request.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.presenter.MyCollectPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.ApiCallback;
import com.evviria.evviria.view.contract.ItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallKnownRecyclerAdapter extends RecyclerView.Adapter<SmallKnownRecyclerAdapter.SmallKnownRecyclerHolder> implements ApiCallback {

    private List<MySmallKnownBeans.ReturnObjBean.ResultBean> items;
    private Context context;
    private ItemClickListener listener;
    private Map<String, String> params;
    private MyCollectPresenter requester;
    private Map<String, ?> loginInfo;
    private int itemWidth;

    public SmallKnownRecyclerAdapter(List<MySmallKnownBeans.ReturnObjBean.ResultBean> items, Context context) {
        this.items = items;
        this.context = context;

        itemWidth = (int) (150*context.getResources().getDisplayMetrics().density);

        params = new HashMap<>();
        loginInfo = PrefsHelper.getInstance().getAllPreferences(context, "login");
        requester = new MyCollectPresenter(this);
        // `custId` is read from the "login" preferences; a missing entry becomes the text "null".
        params.put("custId", loginInfo.get("custId") + "");
        // `type` and `origin` are fixed for every request built from these parameters.
        params.put("type", "022999");
        params.put("origin", "002002");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SmallKnownRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_known_item, parent, false);
        // The holder keeps the listener current at creation, so `setItemClickListener` must be
        // called before holders are created, or those rows never report taps.
        return new SmallKnownRecyclerHolder(item, listener);
    }

    @Override
    public void onBindViewHolder(SmallKnownRecyclerHolder holder, int position) {

        try {
            if (items != null) {
                // The description goes into `titleText` and the title into `nameText`. Any getter
                // exception is logged by the catch below.
                holder.titleText.setText(items.get(position).getKnowledgeDesc());
                holder.nameText.setText(items.get(position).getTitle());
                Glide.with(context).load(items.get(position).getMaxImg()).placeholder(R.drawable.know_zhan).into(holder.imageView);
            }
        } catch (Exception e) {
            Log.e("MySmallKnownFragmentAd", "onBindViewHolder: ");
            e.printStackTrace();
        }

    }


    @Override
    public void onCollectResult(JoinMyCollectBeans beans) {
        Log.d("9999", beans.toString());
        Toast.makeText(context, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    static class SmallKnownRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView nameText, titleText;
        ItemClickListener listener;
        RelativeLayout layout0,layout1;

        public SmallKnownRecyclerHolder(View view, ItemClickListener listener) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.small_known_iv);

            nameText = (TextView) view.findViewById(R.id.small_known_name);
            titleText = (TextView) view.findViewById(R.id.small_known_title);
            layout0 = (RelativeLayout) view.findViewById(R.id.relative_00);
            layout1 = (RelativeLayout) view.findViewById(R.id.relative_01);

            this.listener = listener;
            view.setOnClickListener(this);


        }
        @Override
        public void onClick(View v) {
            if(listener!=null){
                // Reports the layout position minus one; for example, the third row (layout
                // position 2) reports 1, and the first row reports -1.
                listener.onItemClick(v,getLayoutPosition()-1);
            }
        }
    }

}
