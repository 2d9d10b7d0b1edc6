/*
 * Fills a course/team ListView from search results, one row per result with a name, optional
 * grade, lesson count, prices, description and cover. getView reuses convertView through a tagged
 * CourseTeamHolder. The price display is chosen first by the item's classify code and then by its
 * category id. Together they decide whether the market price, the retail price or neither is
 * shown, and whether the market price is struck through.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.QuerySearchResultBeans;

import java.util.List;

/**
 * 课程_团队列表页面的adapter
 */
public class CourseTeamAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<QuerySearchResultBeans.ReturnObjBean.ResultBean> results;
    private Context context;

    /**
     * Keeps the list reference rather than a copy, so changes to it show after
     * notifyDataSetChanged.
     */
    public CourseTeamAdapter(List<QuerySearchResultBeans.ReturnObjBean.ResultBean> results, Context context) {
        this.results = results;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates course_team_item only when there is no view to reuse, caching its child views
        // in a holder kept as the tag.
        CourseTeamHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_team_item, parent, false);
            holder = new CourseTeamHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CourseTeamHolder) convertView.getTag();
        }
        try {
            holder.title.setText(results.get(position).getGoodsName());
            // Null and empty grade names take separate branches but give the same result: the
            // label is hidden.
            if (results.get(position).getGradesName() == null) {
                holder.gradeText.setVisibility(View.GONE);
            } else if ("".equals(results.get(position).getGradesName())) {
                holder.gradeText.setVisibility(View.GONE);
            } else {
                holder.gradeText.setVisibility(View.VISIBLE);
                holder.gradeText.setText(results.get(position).getGradesName());
            }
            // The lesson count follows the same rule: hidden when null or empty, otherwise shown
            // with 课时, so "8" becomes "8课时".
            if (results.get(position).getClassNum() == null) {
                holder.timeText.setVisibility(View.GONE);
            } else if ("".equals(results.get(position).getClassNum())) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(results.get(position).getClassNum() + "课时");
            }
            // Classify "022999" hides both prices; "022001" shows both before the category check
            // narrows them down.
            if ("022999".equals(results.get(position).getClassify())) {
                holder.marketPriceText.setVisibility(View.GONE);
                holder.retailPriceText.setVisibility(View.GONE);
            } else if ("022001".equals(results.get(position).getClassify())) {
                holder.marketPriceText.setVisibility(View.VISIBLE);
                holder.retailPriceText.setVisibility(View.VISIBLE);
                // C01 shows only the retail price: a retail price of 50 yields "￥50", and the
                // market view is hidden.
                if ("C01".equals(results.get(position).getCategoryId())) {
                    holder.retailPriceText.setText("￥" + results.get(position).getRetailPrice());
                    holder.marketPriceText.setVisibility(View.GONE);
                } else if ("C02".equals(results.get(position).getCategoryId())) {
                    // A null market price is treated like an equal one, so only the retail price
                    // is shown.
                    if (results.get(position).getMarketPrice() == null || results.get(position).getMarketPrice().equals(results.get(position).getRetailPrice())) {
                        holder.marketPriceText.setVisibility(View.GONE);
                        holder.retailPriceText.setText("￥" + results.get(position).getRetailPrice());
                    } else {
                        // With different prices, for example market 120 and retail 80, the market
                        // view shows "￥120" struck through and the retail view shows "￥80".
                        holder.marketPriceText.setVisibility(View.VISIBLE);
                        holder.marketPriceText.setText("￥" + results.get(position).getMarketPrice());
                        // Strike-through is added to the existing paint flags.
                        holder.marketPriceText.setPaintFlags(holder.marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
                        holder.retailPriceText.setText("￥" + results.get(position).getRetailPrice());
                    }
                }
            }


            // The description and cover are set for every classify value; Glide shows zhan_wei
            // until the cover URL loads, and the URL is logged.
            holder.introText.setText(results.get(position).getTitle());
            Glide.with(context)
                    .load(results.get(position).getMinImg())
                    .placeholder(R.drawable.zhan_wei)
                    .into(holder.coverImage);
            Log.d("9999","图片地址"+results.get(position).getMinImg());
        } catch (Exception e) {
            // A failure in any step is logged and swallowed, and the partly bound row is still
            // returned.
            Log.e("MyCourseAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the seven child views, looked up once per inflated row.
     */
    public class CourseTeamHolder {
        TextView title;
        TextView gradeText;
        TextView timeText;
        TextView marketPriceText;
        TextView retailPriceText;
        TextView introText;
        ImageView coverImage;

        public CourseTeamHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.course_team_title);
            gradeText = (TextView) convertView.findViewById(R.id.course_team_tv);
            retailPriceText = (TextView) convertView.findViewById(R.id.course_team_right_tv);
            coverImage = (ImageView) convertView.findViewById(R.id.course_team_iv);
            marketPriceText = (TextView) convertView.findViewById(R.id.course_team_right_price);
            timeText = (TextView) convertView.findViewById(R.id.course_team_time);
            introText = (TextView) convertView.findViewById(R.id.introduce);
        }
    }
}
