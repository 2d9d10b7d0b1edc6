/*
 * Fills a GridView of family members, one name per cell, plus one trailing "其他" cell; each
 * member's grade code is compared with a minimum grade. Members at or above the minimum are greyed
 * out and report "1" to the BaseDataView callback. Members below it are added to
 * selectedPositions, which is passed to the CustomerView listener. getCount clears that list, so
 * it is rebuilt by the getView calls that follow each count.
 */
package com.evviria.evviria.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.view.contract.BaseDataView;
import com.evviria.evviria.view.contract.CustomerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员GridView的adapter
 */
public class FamilyGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<QueryFamilyBeans.ReturnObjBean.ResultBean> items;
    private Context context;
    private String minGrade;  //用于比较家庭成员等级的限制等级
    private String grade;    //当前家庭成员的等级
    private CustomerView selectionListener;   //通知视图所选用户位置的集合
    private String flag; //家庭成员等级不低于限制等级时置为"1"
    private int mode;   //为0时末项显示“其他+”，否则显示“其他”
    private BaseDataView callback;
    private List<Integer> selectedPositions; //存储选中用户的的集合

    public FamilyGridAdapter(List<QueryFamilyBeans.ReturnObjBean.ResultBean> items, Context context, String minGrade, CustomerView listener, String flag, int mode,BaseDataView callback) {
        this.items = items;
        this.context = context;
        this.selectionListener = listener;
        this.minGrade = minGrade;
        this.flag = flag;
        this.mode = mode;
        this.callback=callback;
        inflater = LayoutInflater.from(context);
        selectedPositions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // Each call empties selectedPositions, so the list only holds positions bound since the
        // latest count.
        selectedPositions.clear();

        if (mode == 0) {
            // Both modes return one more than the member count for the trailing cell: 3 members
            // give 4 cells, and an empty list gives 1.
            return items.size() == 0 ? items.size() + 1 : items.size() + 1;
        } else {
            //显示所有家庭成员，和“其他”文本显示
            return items.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All cells share id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FamilyGridHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.family_grid_item, parent, false);
            holder = new FamilyGridHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FamilyGridHolder) convertView.getTag();
        }
        try {
            //列表为空或到达末项时显示文本“其他”
            if (items.size() == 0 || (position == items.size())) {
                if (mode == 0) {
                    holder.nameText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_three_background));
                    holder.nameText.setText("其他+");
                    holder.nameText.setTextColor(Color.parseColor("#888888"));
                }
                else {
                    holder.nameText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_three_background));
                    holder.nameText.setText("其他");
                    holder.nameText.setTextColor(Color.parseColor("#888888"));
                }
            } else {
                //items.size()不等于0
                if (!"".equals(minGrade)) {
                    // A missing or empty grade code counts as 0; with minGrade "3", a member with
                    // no code gives 0 < 3 and goes to selectedPositions.
                    if (items.get(position).getEvaluateGradeCode() == null || "".equals(items.get(position).getEvaluateGradeCode())) {
                        grade = "0";
                    } else {
                        grade = items.get(position).getEvaluateGradeCode();
                    }
                    int min = Integer.parseInt(minGrade);

                    if (Integer.parseInt(grade) >= min) {
                        //家庭成员的等级不低于限制等级，以灰色文字显示
                        flag = "1";
                        callback.onBuyStatusLoaded(flag);
                        holder.nameText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_three_background));
                        holder.nameText.setText(items.get(position).getFamilyName());
                        holder.nameText.setTextColor(Color.parseColor("#888888"));
                    } else {
                        //家庭成员的等级低于限制等级，加入选中用户的集合
                        holder.nameText.setText(items.get(position).getFamilyName());
                        holder.nameText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_two_back));
                        holder.nameText.setTextColor(Color.parseColor("#e7e7e7"));

                        // This local shadows the flag field. It tracks whether position is already
                        // listed, so each position is added only once per count cycle.
                        boolean flag = true;
                        for (int i = 0; i < selectedPositions.size(); i++) {
                            if (position == selectedPositions.get(i)) {
                                flag = false;
                            }
                        }
                        if (flag) {
                            selectedPositions.add(position);
                            // The listener receives the same list object after each addition, not
                            // a copy.
                            selectionListener.onSelectedListLoaded(selectedPositions);
                            Log.d("9999", "加入list集合中的" + position);
                        }

                    }

                } else {
                    // minGrade为空
                    holder.nameText.setText(items.get(position).getFamilyName());
                }
            }
        } catch (Resources.NotFoundException | NumberFormatException e) {
            // Only missing resources and unparsable grades are caught; the cell then keeps
            // whatever the failed step left.
            Log.e("MyFamilyPeopleAdapter", "getView: ");
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the single name view of a grid cell.
     */
    public class FamilyGridHolder {
        TextView nameText;

        public FamilyGridHolder(View convertView) {
            nameText = (TextView) convertView.findViewById(R.id.family_grid_tv);
        }
    }
}
