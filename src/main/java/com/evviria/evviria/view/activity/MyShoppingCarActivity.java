/*
 * Shows the logged-in customer's shopping cart in a list, keeps a running total for the selected
 * items, and passes the selection to a settlement screen. initViews must run before anything else.
 * It creates the shared lists and maps, reads custId from the "login" preferences, and sends both
 * the favourites request and the cart query. It then builds the adapter over the same cartItems,
 * checkedItems and favorites objects, so later callbacks fill those collections in place and only
 * need notifyDataSetChanged. The adapter reports back through the listener interfaces: checked
 * positions, removals and a selected value. The back key and the back button both return the cart
 * size as "car_num".
 */
package com.evviria.evviria.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.ShoppingCarAdapter;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.presenter.ShoppingCartPresenter;
import com.evviria.evviria.presenter.CollectTipPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.CartCallback;
import com.evviria.evviria.view.contract.CartChangeListener;
import com.evviria.evviria.view.contract.CollectTipView;
import com.evviria.evviria.view.contract.SelectionListener;
import com.evviria.evviria.view.contract.ShoppingCarCallback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class MyShoppingCarActivity extends BaseActivity implements CartChangeListener, SelectionListener, CartCallback, CollectTipView, ShoppingCarCallback {
    //结算页面的请求码
    private final int requestCode = 10;

    //创建购物车列表
    private ListView carListView;

    //声明一个购物车的适配器
    private ShoppingCarAdapter cartAdapter;

    //返回按钮
    private RelativeLayout backLayout;

    //空视图
    private RelativeLayout emptyLayout;

    //声明一个小数点
    DecimalFormat priceFormat = new DecimalFormat("#0.00");

    //选中商品的总价格
    private double totalPrice;

    /**
     * Selection map of position to the same position, filled as i to i by select-all. It is handed
     * to the adapter in its constructor and cleared in place on deselect and on refresh.
     */
    private Map<Integer, Integer> checkedItems;

    //存放收藏信息的列表
    private List<String> favorites;


    /**
     * Cart indices the adapter last reported as checked. It is always an ArrayList, which the cast
     * in accounts relies on.
     */
    private List<Integer> checkedPositions;

    //创建一个RequestBody对象
    private okhttp3.RequestBody RequestBody;

    /**
     * 全选框
     */
    private CheckBox checkAllBox;

    /**
     * Set non-clickable in initViews, so this box only mirrors state that the code sets.
     */
    private CheckBox selectAllBox;

    //声明一个价格的文本
    private TextView priceText;

    //声明一个数量
    private TextView numberText;

    //声明一个总文本
    private TextView allPriceText;

    //声明一个结算按钮
    private Button settleButton;

    //收藏列表请求参数
    private Map<String, String> requestParams;

    //收藏列表请求
    private CollectTipPresenter cartListPresenter;

    //创建列表请求
    private okhttp3.RequestBody listRequestBody;

    /**
     * Rows the adapter displays. Cart responses refill this same object instead of replacing it,
     * so the adapter's reference stays valid.
     */
    private List<MyGoShoppingCarBeans.ReturnObjBean> cartItems;

    //声明一个购物车的类
    private ShoppingCartPresenter cartPresenter;

    //声明一个购物车请求参数的集合
    private Map<String, String> cartParams;

    /**
     * Holds the last value reported through onSelectedValue.
     */
    private String selectedValue;

    //登录信息
    private Map<String, ?> loginInfo;

    //声明一个结算的列表集合
    private List<MyGoShoppingCarBeans.ReturnObjBean> selectedItems;

    //获取喜欢列表
    @Override
    public void showCollection(MyCollectionEntity entity) {
        Log.d("9999", entity.toString());
        // Appends one favourite value per result, in response order. The list is not cleared
        // first. The adapter sees the new values through the same reference.
        for (int i = 0; i < entity.getReturnObj().getResult().size(); i++) {
            favorites.add(entity.getReturnObj().getResult().get(i).getFavorite());
        }
        cartAdapter.notifyDataSetChanged();
    }

    //获取购物车列表
    @Override
    public void onShoppingCar(MyGoShoppingCarBeans myGoShoppingCarBeans) {
        Log.d("9999", "购物车列表-----------" + myGoShoppingCarBeans.toString());
        // Clear plus addAll keeps the list object that the adapter holds.
        cartItems.clear();
        cartItems.addAll(myGoShoppingCarBeans.getReturnObj());
        // With an empty cart, select-all is unchecked and disabled.
        if (cartItems.size() == 0) {
            checkAllBox.setChecked(false);
            checkAllBox.setClickable(false);
        } else {
            checkAllBox.setClickable(true);
        }
        //购物车商品数量
        Intent intent = new Intent();
        // Sets the result on every cart response, so the caller gets the current count even if the
        // screen closes later, e.g. 3 items give "3".
        intent.putExtra("car_num", "" + cartItems.size() + "");
        setResult(Activity.RESULT_OK, intent);

        int money = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            float price = Float.parseFloat(cartItems.get(i).getGoods().getRetailPrice());
            money += (cartItems.get(i).getQuantity() * price);
        }

        cartAdapter.notifyDataSetChanged();
    }

    //用于刷新列表的
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful settlement the cart is queried again and every selection value is
        // reset to zero, because the stored positions refer to the list as it was before the
        // refresh.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // The body is rebuilt from cartParams, which carries custId and origin.
            RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(cartParams));
            cartPresenter.queryShoppingCart(RequestBody);

            checkAllBox.setChecked(false);
            checkedItems.clear();
            totalPrice = 0;
            priceText.setText("￥0.00");
            allPriceText.setText("￥0.00");
            cartAdapter.setTotalPrice(totalPrice);
            selectedItems.clear();
            checkedPositions.clear();
            numberText.setText("0");
            // Gray marks an empty selection, matching onCheckedItemsChanged.
            settleButton.setBackgroundColor(Color.GRAY);

            Log.d("9999", "传值money===============" + totalPrice);
            cartAdapter.notifyDataSetChanged();
        } else if (requestCode == 10 && resultCode == 10001) {
            Intent intent1 = new Intent();
            intent1.putExtra("ONE", data.getStringExtra("ONE"));
            setResult(10001, intent1);
            finish();
        }
    }

    /**
     * Errors reported through this callback are not shown.
     */
    @Override
    public void showError(String selectedValue) {

    }

    @Override
    public void onSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    //通过接口回调变化
    @Override
    public void onCheckedItemsChanged(List<Integer> checkedItems) {
        // Copies the values instead of keeping the caller's list, so checkedPositions stays the
        // ArrayList that accounts casts.
        checkedPositions.clear();
        checkedPositions.addAll(checkedItems);
        // The count shown equals the number of checked positions, e.g. [0, 2] shows "2".
        numberText.setText("" + checkedPositions.size());
        // selectAllBox is checked whenever at least one item is checked, not only when all of them
        // are.
        if (checkedPositions.size() == 0) {
            selectAllBox.setChecked(false);
        } else {
            selectAllBox.setChecked(true);
        }
        if (checkedPositions.size() == 0) {
            settleButton.setBackgroundColor(Color.GRAY);
        } else {
            // Red marks that there is something to settle.
            settleButton.setBackgroundColor(Color.parseColor("#dd4949"));
        }
    }

    //列表条目被删除回调接口
    @Override
    public void removeItem(int number) {
        // number must be a valid index into cartItems. The count text shows checkedPositions,
        // which this method leaves unchanged.
        cartItems.remove(number);
        numberText.setText("" + checkedPositions.size() + "");
        int money = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            float price = Float.parseFloat(cartItems.get(i).getGoods().getRetailPrice());
            money += (cartItems.get(i).getQuantity() * price);
        }
        cartAdapter.notifyDataSetChanged();
    }

    //点击事件
    public void accounts(View view) {
        // Does nothing while no item is selected.
        if (checkedPositions.size() != 0) {
            Intent intent = new Intent(this, MySettleAccountsActivity.class);
            Log.d("9999", "integer数量==================" + checkedPositions.size());
            selectedItems.clear();
            if (checkedPositions.size() != 0) {
                for (int i = 0; i < checkedPositions.size(); i++) {
                    // Each checked position indexes the current cartItems, so the positions must
                    // be in range for that list.
                    selectedItems.add(cartItems.get(checkedPositions.get(i)));
                }
            }
            intent.putIntegerArrayListExtra("integer", (ArrayList<Integer>) checkedPositions);
            intent.putExtra("listOne", (Serializable) selectedItems);

            // The total sums price times quantity over the selected items, whatever their status.
            // For example, 12.5×2 plus 3×1 gives 28.0, sent as "28.00".
            double money = 0;
            for (int i = 0; i < checkedPositions.size(); i++) {
                float price = Float.parseFloat(cartItems.get(checkedPositions.get(i)).getGoods().getRetailPrice());
                money += (cartItems.get(checkedPositions.get(i)).getQuantity() * price);
            }

            intent.putExtra("allPrice", "" + priceFormat.format(money) + "");
            // The outcome arrives in onActivityResult with code 10.
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onBackPressed() {

        //购物车商品数量
        Intent intent = new Intent();
        // The back key reports the cart size the same way the back button does.
        intent.putExtra("car_num", "" + cartItems.size() + "");
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void initViews() {
        carListView = (ListView) findViewById(R.id.my_shopping_car_lv);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        checkAllBox = (CheckBox) findViewById(R.id.my_shopping_checkBox);
        priceText = (TextView) findViewById(R.id.my_shopping_price);
        selectAllBox = (CheckBox) findViewById(R.id.my_shopping_all);
        allPriceText = (TextView) findViewById(R.id.shopping_all_price);
        numberText = (TextView) findViewById(R.id.shopping_number);
        settleButton = (Button) findViewById(R.id.my_shopping_btn);
        emptyLayout = (RelativeLayout) findViewById(R.id.zhan_relative);
        // Starts with the settle button gray and nothing selected.
        settleButton.setBackgroundColor(Color.GRAY);
        selectAllBox.setClickable(false);

        // Created before the favourites request and the adapter, both of which use this same list.
        favorites = new ArrayList<>();

        // The placeholder layout is shown while the adapter has no rows.
        carListView.setEmptyView(emptyLayout);
        numberText.setText("0");
        //初始化
        checkedPositions = new ArrayList<>();
        cartItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
        cartParams = new HashMap<>();
        checkedItems = new HashMap<>();
        // custId is turned into a string by concatenation, so a missing key becomes the text
        // "null".
        loginInfo = PrefsHelper.getInstance().
                getAllPreferences(this, "login");
        //存入id值
        cartParams.put("custId", "" + loginInfo.get("custId") + "");
        Log.d("9999", "购物车里面的custId=================" + loginInfo.get("custId") + "");
        // The same origin value is sent in both request maps.
        cartParams.put("origin", "002002");


        // The favourites request asks for the first page, with up to 100 entries.
        requestParams = new HashMap<>();
        cartListPresenter = new CollectTipPresenter(this);
        requestParams.put("custId", "" + loginInfo.get("custId") + "");
        requestParams.put("pageNo", "1");
        requestParams.put("pageSize", "100");
        requestParams.put("origin", "002002");
        requestParams.put("type", "022001");


        //创建listRequestBody
        listRequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(requestParams));
        // The response arrives in showCollection.
        cartListPresenter.requestCollectTips(listRequestBody);


        checkAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside onClick, isChecked already holds the new state of the box.
                if (checkAllBox.isChecked()) {
                    //添加所有的选中
                    selectAllBox.setChecked(true);
                    totalPrice = 0;
                    for (int i = 0; i < cartItems.size(); i++) {
                        // Every row is marked checked.
                        checkedItems.put(i, i);

                        // Only goods with status "1" add to the total, even though every row is
                        // marked. For example, 10.00×2 (status 1) plus 5.00×1 (status 0) gives
                        // 20.00.
                        if (cartItems.get(i).getGoods().getStatus().equals("1")) {
                            float price = Float.parseFloat(cartItems.get(i).getGoods().getRetailPrice());
                            totalPrice += (cartItems.get(i).getQuantity() * price);
                        }
                    }
                    priceText.setText("￥" + priceFormat.format(totalPrice) + "");

                    allPriceText.setText("￥" + priceFormat.format(totalPrice) + "");
                    // The adapter gets the same total that both text views show.
                    cartAdapter.setTotalPrice(totalPrice);
                    cartAdapter.notifyDataSetChanged();
                } else {

                    selectAllBox.setChecked(false);

                    // Empties the selection map the adapter shares.
                    checkedItems.clear();
                    //所有的都不选中
                    totalPrice = 0;
                    priceText.setText("￥0.00");
                    allPriceText.setText("￥0.00");
                    cartAdapter.setTotalPrice(totalPrice);

                    Log.d("9999", "传值money===============" + totalPrice);
                    cartAdapter.notifyDataSetChanged();
                }
            }
        });

        // Same result as onBackPressed, but the screen is closed directly with finish.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录购物车的数量
                Intent intent = new Intent();
                intent.putExtra("car_num", "" + cartItems.size() + "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        //获取购物车列表
        cartPresenter = new ShoppingCartPresenter(this);
        // The cart response arrives in onShoppingCar.
        RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(cartParams));
        cartPresenter.queryShoppingCart(RequestBody);

        // The adapter is built last, over the shared collections. It receives this activity three
        // times as listener, plus the checkboxes and price views it updates.
        cartAdapter = new ShoppingCarAdapter(this,
                cartItems, checkedItems, checkAllBox,
                priceText, this, this, selectAllBox, this, allPriceText, favorites);
        carListView.setAdapter(cartAdapter);


    }


    @Override
    public int getLayoutId() {
        return R.layout.my_shopping_car;
    }
}
