/*
 * Backs a list of cart rows. Each row scrolls sideways to reveal a delete area and a collect
 * button. Ticking a row adds its retail price times quantity to `totalPrice`, which is shown in
 * both total views and passed to `cartCallback`. The caller supplies the `checkedPositions` map
 * and the `collectedGoodsNos` list, and this adapter changes both. Row positions are also held in
 * `selectedPositions` and `collectedPositions`. A delete re-indexes these four structures before
 * `cartListener.removeItem` is asked to drop the row. Delete and collect requests go through two
 * presenters created in the constructor, and their replies only raise a toast.
 */
package com.evviria.evviria.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.bean.MyDeleteCarBeans;
import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.presenter.DeleteCarPresenter;
import com.evviria.evviria.presenter.MyCollectPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.activity.MainActivity;
import com.evviria.evviria.view.contract.ApiCallback;
import com.evviria.evviria.view.contract.CartCallback;
import com.evviria.evviria.view.contract.CartChangeListener;
import com.evviria.evviria.view.contract.DeleteCarCallback;
import com.evviria.evviria.view.contract.SelectionListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements both presenter callbacks so that the `DeleteCarPresenter` and `MyCollectPresenter`
 * built in the constructor report back to this adapter.
 */
public class ShoppingCarAdapter extends BaseAdapter implements ApiCallback,DeleteCarCallback {
    private Context context;
    private List<MyGoShoppingCarBeans.ReturnObjBean> cartItems;
    /**
     * Row positions that are ticked. Both places that write to it store the position as the key
     * and as the value, so only the keys are ever read.
     */
    private Map<Integer, Integer> checkedPositions;
    private CheckBox selectAllBox;
    private TextView totalPriceView, totalPriceView2;
    private CartCallback cartCallback;
    private SelectionListener selectionListener;
    /**
     * Positions reported to `selectionListener` after every change. Ticks add to it, and
     * select-all rebuilds it.
     */
    private List<Integer> selectedPositions;
    private LayoutInflater inflater;
    private CheckBox headerCheckBox;
    private CartChangeListener cartListener;
    /**
     * Pixel size of 100 density-independent pixels; for example, a density of 3.0 gives 300. It is
     * used as the row height and as the width of the delete area.
     */
    private int itemWidth;
    private DeleteCarPresenter deleteRequester;
    private RequestBody deleteBody;
    private Map<String, String> deleteParams;
    private Map<String, ?> loginInfo;
    private MyCollectPresenter collectRequester;
    private RequestBody collectBody;
    private Map<String, String> collectParams;
    /**
     * Goods numbers already collected, shared with the caller; a successful collect click appends
     * to it.
     */
    private List<String> collectedGoodsNos;
    /**
     * Positions whose collect label has been set. `getView` adds a position each time a matching
     * row binds, so a position can appear more than once; the collect check needs only one match.
     */
    private List<Integer> collectedPositions;
    /**
     * Shared by every row; each collect click resets it before scanning.
     */
    private boolean canCollect = true;


    public ShoppingCarAdapter(Context context, List<MyGoShoppingCarBeans.ReturnObjBean> cartItems, Map<Integer, Integer> checkedPositions, CheckBox selectAllBox,
                              TextView totalPriceView, CartCallback cartCallback, SelectionListener listener, CheckBox headerCheckBox,
                              CartChangeListener cartListener, TextView totalPriceView2, List<String> collectedGoodsNos) {
        this.context = context;
        this.cartItems = cartItems;
        this.checkedPositions = checkedPositions;
        this.selectAllBox = selectAllBox;
        this.totalPriceView = totalPriceView;
        this.cartCallback = cartCallback;
        this.selectionListener = listener;
        this.headerCheckBox = headerCheckBox;
        this.collectedGoodsNos = collectedGoodsNos;
        this.totalPriceView2 = totalPriceView2;

        this.cartListener = cartListener;

        selectedPositions = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        itemWidth = (int) (100 * context.getResources().getDisplayMetrics().density);
        Log.d("9999", "按钮宽度==================" + itemWidth);

        deleteParams = new HashMap<>();
        deleteRequester = new DeleteCarPresenter(this);
        // `custId` comes from the "login" preferences; concatenating it with "" turns a missing
        // entry into the text "null".
        loginInfo = PrefsHelper.getInstance().getAllPreferences(context, "login");
        deleteParams.put("custId", loginInfo.get("custId") + "");
        deleteParams.put("origin", "002002");

        collectParams = new HashMap<>();
        collectRequester = new MyCollectPresenter(this);
        collectParams.put("custId", loginInfo.get("custId") + "");
        collectParams.put("origin", "002002");
        // These three keys are the same for every collect request; only `favorite` is set per
        // click.
        collectParams.put("type", "022001");
        collectedPositions = new ArrayList<>();

    }

    /**
     * Always gives two decimals and at least one integer digit: 5 becomes "5.00" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Running sum for ticked rows. Ticks add to it and unticks subtract from it, so the caller
     * seeds or resets it through `setTotalPrice` when it changes ticks itself.
     */
    private double totalPrice;

    public void setTotalPrice(double money) {
        this.totalPrice = money;
    }

    @Override
    public void onCollectResult(JoinMyCollectBeans beans) {
        Log.d("9999", beans.toString());
        Toast.makeText(context, beans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCarDeleted(MyDeleteCarBeans myDeleteCarBeans) {
        Log.d("9999", myDeleteCarBeans.toString());
        Toast.makeText(context, myDeleteCarBeans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getCount() {
        return cartItems.size();
    }

    @Override
    public Object getItem(int i) {
        return cartItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids shift when a row is deleted.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartItemHolder itemHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shopping_car_item, parent, false);
            itemHolder = new CartItemHolder(convertView);

            //设置滑动的child宽度
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MainActivity.screenWidth + itemWidth, itemWidth);
            itemHolder.layout1.setLayoutParams(layoutParams);
            Log.d("9999", "屏幕宽度===============" + MainActivity.screenWidth);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainActivity.screenWidth, itemWidth);
            itemHolder.layout2.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            params2.leftMargin = MainActivity.screenWidth;
            itemHolder.deleteLayout.setLayoutParams(params2);

            // Sizes are set only when a view is inflated, because a recycled view keeps them.
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (CartItemHolder) convertView.getTag();
        }

        try {
            itemHolder.nameText.setText(cartItems.get(position).getGoods().getGoodsName());
            itemHolder.afferPriceText.setText("￥" + cartItems.get(position).getGoods().getRetailPrice());
            itemHolder.startDateText.setText(cartItems.get(position).getStartDate());
            itemHolder.endDateText.setText(cartItems.get(position).getTime());
            Glide.with(context).load(cartItems.get(position).getGoods().getMinImg()).placeholder(R.drawable.zhan_wei).into(itemHolder.goodsImage);
            // The checkbox listener reads this tag to know which row it belongs to; it is reset on
            // every bind.
            itemHolder.checkBox.setTag(position);

            // Status "0" shows the off-shelf label and forces the box unchecked and disabled. A
            // null status throws, and the catch below handles it.
            if (cartItems.get(position).getGoods().getStatus().equals("0")) {
                itemHolder.offShelfText.setVisibility(View.VISIBLE);
                itemHolder.checkBox.setChecked(false);
                itemHolder.checkBox.setEnabled(false);
            } else {
                itemHolder.offShelfText.setVisibility(View.GONE);
                itemHolder.checkBox.setEnabled(true);
            }
            //显示收藏
            itemHolder.collectText.setText(itemHolder.collectDefaultText);
            for (int i = 0; i < collectedGoodsNos.size(); i++) {
                if (collectedGoodsNos.get(i).equals(cartItems.get(position).getGoodsNo())) {
                    itemHolder.collectText.setText("已收藏");
                    collectedPositions.add(position);
                }
            }

            // Copied to a final local so the anonymous listeners below can use it, since
            // `itemHolder` is assigned in two branches.
            final CartItemHolder itemHolder2 = itemHolder;

            itemHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("是否删除该商品？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Unticking first fires the checkbox listener if the box was
                                    // ticked. That listener subtracts the price and removes the
                                    // row's position while the old positions are still valid,
                                    // before the re-indexing below.
                                    itemHolder2.checkBox.setChecked(false);
                                    // The request carries the cart entry's id together with the
                                    // fixed `custId` and `origin`.
                                    deleteParams.put("id", cartItems.get(position).getId());
                                    deleteBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(deleteParams));
                                    deleteRequester.requestDeleteCar(deleteBody);
                                    // The rows after this one move up a place, and their ticks
                                    // with them.
                                    List<Integer> ticked = new ArrayList<>(checkedPositions.keySet());
                                    // Rebuilds the map with shifted keys; for example, ticks {1,
                                    // 3, 4} with row 2 deleted become {1, 2, 3}.
                                    checkedPositions.clear();
                                    for (int tick : ticked) {
                                        int moved = tick > position ? tick - 1 : tick;
                                        checkedPositions.put(moved, moved);
                                    }
                                    // Applies the same shift to the selection list; entries at or
                                    // before the deleted row keep their value.
                                    for (int i = 0; i < selectedPositions.size(); i++) {
                                        if (selectedPositions.get(i) > position)
                                            selectedPositions.set(i, selectedPositions.get(i) - 1);
                                    }
                                    selectionListener.onCheckedItemsChanged(selectedPositions);
                                    // Walks backwards so that removals do not skip entries. For
                                    // example, [2, 5] with row 2 deleted becomes [4].
                                    for (int i = collectedPositions.size() - 1; i >= 0; i--) {
                                        if (collectedPositions.get(i) == position)
                                            collectedPositions.remove(i);
                                        else if (collectedPositions.get(i) > position)
                                            collectedPositions.set(i, collectedPositions.get(i) - 1);
                                    }
                                    // The caller drops the item locally without waiting for the
                                    // server's reply.
                                    cartListener.removeItem(position);
                                    // Scrolls the row back so the buttons are hidden before the
                                    // view is reused.
                                    itemHolder2.scrollView.smoothScrollTo(0, 0);
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    itemHolder2.scrollView.smoothScrollTo(0, 0);
                                    dialog.cancel();
                                }
                            }).show();

                }
            });
            itemHolder.collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on a row already in `collectedPositions` sends nothing, so repeated
                    // taps do not send duplicate requests.
                    canCollect = true;
                    for (int i = 0; i < collectedPositions.size(); i++) {
                        if (position == collectedPositions.get(i))
                            canCollect = false;
                    }
                    if (canCollect) {
                        collectParams.put("favorite", cartItems.get(position).getGoodsNo());
                        collectBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(collectParams));
                        collectRequester.loadMyCollect(collectBody);
                        // The label, the position and the goods number are recorded before the
                        // server answers, so a rebind keeps the label.
                        itemHolder2.collectText.setText("已收藏");
                        collectedPositions.add(position);
                        collectedGoodsNos.add(cartItems.get(position).getGoodsNo());
                    }
                }
            });

            // Restores a tick when a row rebinds, but only a row with status "1" shows as checked.
            if (checkedPositions.containsKey(position)) {
                itemHolder.checkBox.setChecked(cartItems.get(position).getGoods().getStatus().equals("1") ? true : false);

            } else {
                itemHolder.checkBox.setChecked(false);
            }


            // A new listener is attached on every bind; it captures this bind's `position`.
            itemHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                        // The tag is a boxed Integer, so it matches the Integer keys of the map.
                        if (!checkedPositions.containsKey(buttonView.getTag())) {
                            checkedPositions.put((int) buttonView.getTag(), position);
                            Log.d("9999", "buttonView.getTag()===================" + buttonView.getTag());
                            Log.d("9999", "position===================" + position);

                            selectedPositions.add(position);
                            Log.d("9999", "integer========1111111===========" + selectedPositions.size());
                            selectionListener.onCheckedItemsChanged(selectedPositions);

                            // For example, a price of "12.50" with a quantity of 3 adds 37.5. The
                            // float product is added to the double total.
                            float price = Float.parseFloat(cartItems.get(position).getGoods().getRetailPrice());
                            totalPrice += (cartItems.get(position).getQuantity() * price);
                            totalPriceView.setText("￥" + priceFormat.format(totalPrice));
                            totalPriceView2.setText("￥" + priceFormat.format(totalPrice));
                            // The callback receives the raw double as text, such as "37.5", not
                            // the formatted price.
                            cartCallback.onSelectedValue(totalPrice+"");

                        } else {
                            // The row is already in the map, which happens when the select-all box
                            // ticked it. In that case the selection list is rebuilt from every row
                            // with status "1".
                            if (selectAllBox.isChecked()) {
                                selectedPositions.clear();
                                for (int i = 0; i < cartItems.size(); i++) {
                                    if (cartItems.get(i).getGoods().getStatus().equals("1")) {
                                        selectedPositions.add(i);
                                    }
                                }
                                Log.d("9999", "integer=========222222==========" + selectedPositions.size());
                                selectionListener.onCheckedItemsChanged(selectedPositions);
                            }
                        }
                        // Compares against all rows, off-shelf ones included, so select-all is
                        // ticked only when every row is in the map.
                        if (getCount() == checkedPositions.size()) {
                            selectAllBox.setChecked(true);
                        }

                    } else {

                        Log.d("9999", "状态为false的money===================" + totalPrice);
                        // A ticked row is being unticked: its amount is subtracted and its
                        // position is dropped from both structures.
                        if (checkedPositions.containsKey(buttonView.getTag())) {
                            if (position == (int) buttonView.getTag()) {
                                Log.d("9999", "position222222===================" + position);
                                float price = Float.parseFloat(cartItems.get(position).getGoods().getRetailPrice());
                                totalPrice -= (cartItems.get(position).getQuantity() * price);
                                if (0 == totalPrice) {
                                    totalPriceView.setText("￥0.00");
                                    totalPriceView2.setText("￥0.00");
                                } else {
                                    totalPriceView.setText("￥" + priceFormat.format(totalPrice));
                                    totalPriceView2.setText("￥" + priceFormat.format(totalPrice));
                                }
                                cartCallback.onSelectedValue(totalPrice+"");
                                // Drops the entry equal to this row from the selection list.
                                for (int i = 0; i < selectedPositions.size(); i++) {
                                    if (selectedPositions.get(i) == position)
                                        selectedPositions.remove(i);
                                }
                                Log.d("9999", "integer=========333333==========" + selectedPositions.size());
                                selectionListener.onCheckedItemsChanged(selectedPositions);
                            }

                            checkedPositions.remove((int) buttonView.getTag());
                            Log.d("9999", "buttonView.getTag()===================" + buttonView.getTag());
                            // Any untick clears the select-all box.
                            selectAllBox.setChecked(false);

                        } else {
                            // Unticking a row that was not in the map empties the whole selection
                            // list.
                            if (position == (int) buttonView.getTag()) {
                                selectedPositions.clear();
                                Log.d("9999", "integer========444444===========" + selectedPositions.size());
                                selectionListener.onCheckedItemsChanged(selectedPositions);
                            }
                        }
                    }

                }
            });

        } catch (Exception e) {
            Log.e("MyShoppingCarAdapter", "getView: ");
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the row's views; it is stored in the view tag so recycled rows skip the lookups.
     */
    public class CartItemHolder {

        CheckBox checkBox;
        TextView nameText, agoPriceText, afferPriceText, numText, startDateText, endDateText, offShelfText, collectText;
        ImageView goodsImage;
        RelativeLayout layout1, layout2, deleteLayout;
        HorizontalScrollView scrollView;
        LinearLayout clickLayout;
        RelativeLayout deleteButton, collectButton;
        CharSequence collectDefaultText;


        public CartItemHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.shopping_car_radio);
            nameText = (TextView) view.findViewById(R.id.shopping_car_name);
            startDateText = (TextView) view.findViewById(R.id.shopping_car_startTime);
            endDateText = (TextView) view.findViewById(R.id.shopping_car_endTime);
            agoPriceText = (TextView) view.findViewById(R.id.shopping_car_agoPrice);
            afferPriceText = (TextView) view.findViewById(R.id.shopping_car_afferPrice);
            numText = (TextView) view.findViewById(R.id.shopping_car_num);
            goodsImage = (ImageView) view.findViewById(R.id.shopping_car_iv);
            layout1 = (RelativeLayout) view.findViewById(R.id.relative_01);
            layout2 = (RelativeLayout) view.findViewById(R.id.relative_02);
            clickLayout = (LinearLayout) view.findViewById(R.id.linear_click);
            deleteLayout = (RelativeLayout) view.findViewById(R.id.delete);
            offShelfText = (TextView) view.findViewById(R.id.yi_xia_jia);
            deleteButton = (RelativeLayout) view.findViewById(R.id.delete_tv);
            collectButton = (RelativeLayout) view.findViewById(R.id.collect_tv);
            collectText = (TextView) view.findViewById(R.id.collect_text);
            // The label from the layout is captured at inflation so `getView` can restore it on
            // rebind.
            collectDefaultText = collectText.getText();
            scrollView = (HorizontalScrollView) view.findViewById(R.id.horizon_tal);
        }
    }


}
