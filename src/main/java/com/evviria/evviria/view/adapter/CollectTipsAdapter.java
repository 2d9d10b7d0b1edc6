/*
 * Shows the user's collected tips in a RecyclerView, one row per entry with an image, a title and
 * a description. Tapping a row's content area opens the tip's H5 page in MyKnowDetailsActivity for
 * a result. The constructor builds a request map from the login preferences and a
 * DeleteCollectPresenter with this adapter as its callback. onCollectDeleted only logs the
 * response it receives.
 */
package com.evviria.evviria.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.presenter.DeleteCollectPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.CartChangeListener;
import com.evviria.evviria.view.contract.DeleteCollectCallback;
import com.evviria.evviria.view.activity.MyCollectionActivity;
import com.evviria.evviria.view.activity.MyKnowDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectTipsAdapter extends RecyclerView.Adapter implements DeleteCollectCallback {
    /**
     * Stored by reference. A null list shows no rows.
     */
    private List<MyCollectionEntity.ReturnObjBean.ResultBean> items;
    private Context context;
    private Map<String, ?> loginInfo;
    private CartChangeListener collectListener;  // 回调接口
    private int itemWidth;
    private Map<String, String> params;   // 请求参数
    private final int requestCode=1656;
    private DeleteCollectPresenter collectApi;

    public CollectTipsAdapter(List<MyCollectionEntity.ReturnObjBean.ResultBean> lists, Context context, CartChangeListener collectListener) {
        this.items = lists;
        this.context = context;
        this.collectListener = collectListener;
        // 150 dp converted to pixels, with the fraction dropped: 150 × 2.625 = 393.75 becomes 393.
        itemWidth = (int) (150 * context.getResources().getDisplayMetrics().density);
        params = new HashMap<>();
        loginInfo = PrefsHelper.getInstance().getAllPreferences(context, "login");
        // A missing custId becomes the text "null" instead of causing an error.
        params.put("custId", loginInfo.get("custId") + "");
        params.put("origin", "002002");
        collectApi = new DeleteCollectPresenter(this);
    }

    /**
     * Holder for one tips row. Unlike the course holder, it puts no click listener on the whole
     * row.
     */
    static class TipsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_collect_tips)
        ImageView ivCollectTips;
        @BindView(R.id.tv_collect_tips)
        TextView tvCollectTips;
        @BindView(R.id.tv_collect_tips_title)
        TextView tvCollectTipsTitle;      // 标题

        @BindView(R.id.relative_00)
        RelativeLayout relative_00;
        @BindView(R.id.relative_01) // 真实内容的view
        RelativeLayout relative_01;

        public TipsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * viewType is not used, so every row inflates item_collect_tips. The row is not attached to
     * parent here.
     */
    public TipsViewHolder createTipsViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_tips, parent, false);
        TipsViewHolder viewHolder = new TipsViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder bindHolder, final int posions) {
        // The cast holds because onCreateViewHolder only returns TipsViewHolder.
        TipsViewHolder holder = (TipsViewHolder) bindHolder;
        bindTipsView(holder, posions);
    }

    @Override
    public void onCollectDeleted(DeleterCollectBeans deleterBeans) {
        // Only logs the response; no toast is shown and the list is not changed.
        Log.d("9999", deleterBeans.toString());
    }

    public void bindTipsView(TipsViewHolder holder, final int position) {

        try {
            if (items != null) {
                // Logs the whole list on every bind.
                Log.d("9999", "小知识收藏============" + items.toString());
                // Only the image and description are guarded. The title below falls back to an
                // empty text when obj is null.
                if (this.items.get(position).getObj() != null) {
                    String imgUtl = items.get(position).getObj().getMaxImg();
                    // The know_zhan placeholder is shown until the image loads.
                    Glide.with(context).load(imgUtl).placeholder(R.drawable.know_zhan).into(holder.ivCollectTips);
                    String typeProducut = this.items.get(position).getObj().getKnowledgeDesc();
                    holder.tvCollectTips.setText(typeProducut);
                }
                    String typeTitle = this.items.get(position).getObj() != null ? this.items.get(position).getObj().getTitle() : "";

                holder.tvCollectTipsTitle.setText(typeTitle);
            }
            Log.d("9999", items.toString());
            // The listener is set again on each bind, so a recycled view reads the position of its
            // latest bind.
            holder.relative_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the tip only when obj and its H5 URL are non-null; an empty URL still opens.
                    // The cast requires the context to be a MyCollectionActivity.
                    if (items.get(position).getObj()!=null && items.get(position).getObj().getH5Url()!=null){
                        Intent intent=new Intent(context,MyKnowDetailsActivity.class);
                        // "number" carries the knowledge id and "web" carries the H5 URL.
                        intent.putExtra("number",items.get(position).getObj().getKnowledgeId());
                        intent.putExtra("web",items.get(position).getObj().getH5Url());
                        ((MyCollectionActivity)context).startActivityForResult(intent,requestCode);
                    }

                }
            });


        } catch (Exception e) {
            // Any exception during binding, including a position out of range, is logged and
            // swallowed, which can leave the row only partly bound.
            Log.e("CollectTipsAdapter", "onBindViewHolder: ");
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a TipsViewHolder.
        return createTipsViewHolder(parent,viewType);
    }


}
