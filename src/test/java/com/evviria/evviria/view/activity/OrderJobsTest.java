/*
 * Exercises the shopping cart, settlement, invoice, payment and order-list screens as the
 * logged-in seeded user, reached through MainActivity's home and My tabs. Server state is arranged
 * and checked through api, which posts JSON carrying the custId read from the "login" preferences
 * after logIn. The cart tests first empty the cart, and some remove favourites, so counts, totals
 * and toasts do not depend on earlier tests. Helpers such as page and orderRow reach into
 * MyOrderActivity's tabs and XRecyclerView rows; newOrder, cart, details, orders and balance read
 * or change the same server records the screens show. The prices used throughout are 25.00 per
 * unit for G3002 and 38.00 for G3001.
 */
package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.fragment.OrderFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/**
 * The cart, settle, pay and order jobs, driven from MainActivity as the seeded user. Bookings made on the course
 * booking screens are stood in for by the server's own joinShoppingCar / nowToPay / createIndent calls as a setup step.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Created per test in logIn and left on the My tab; openCourses and openOrders switch tabs
     * from it.
     */
    private MainActivity main;
    /**
     * Read once after login; every api call puts it first in the JSON body.
     */
    private String custId;

    @Before
    public void logIn() {
        TestServer.ensureStarted();
        main = Account.start();
        Account.logInFromMyTab(main, R.id.layout_my_order, "13800000000", "123456");
        // getAllPreferences yields untyped values, so the login file's custId entry is cast to
        // String.
        custId = (String) PrefsHelper.getInstance().getAllPreferences(main, "login").get("custId");
    }

    @Test
    public void cartListsItemsTotalsTheTickedDeletesAndMarksFavourites() throws Exception {
        // Removing the favourite first lets the later collect click succeed with the success
        // toast, not the already-collected path.
        emptyCart();
        api("deleteCollect", "\"favorite\":\"G3001\"");
        api("joinShoppingCar", "\"goodsNo\":\"G3002\",\"quantity\":\"2\"");
        api("joinShoppingCar", "\"goodsNo\":\"G3001\",\"quantity\":\"1\"");
        MyClassActivity classes = openCourses();
        // car_num counts cart lines, not units: the two joins add 2 + 1 = 3 units but show "2".
        assertEquals("2", Screen.text(classes, R.id.car_num));
        classes.findViewById(R.id.goShoppingCar).performClick();
        MyShoppingCarActivity cart = Screen.open(classes);
        // Rows are found by the goods name they show, because their order in the list is not
        // asserted.
        View workbook = row(cart, "少儿乐理练习册"), book = row(cart, "钢琴基础教程（第一册）");

        workbook.findViewById(R.id.shopping_car_radio).performClick();
        // Ticking only the workbook line gives 2 × 25.00 = 50.00. Adding the book gives 50.00 +
        // 38.00 = 88.00. Unticking the workbook leaves 38.00.
        assertEquals("￥50.00", Screen.text(cart, R.id.my_shopping_price));
        book.findViewById(R.id.shopping_car_radio).performClick();
        assertEquals("￥88.00", Screen.text(cart, R.id.my_shopping_price));
        // shopping_number counts ticked lines, here two.
        assertEquals("2", Screen.text(cart, R.id.shopping_number));
        workbook.findViewById(R.id.shopping_car_radio).performClick();
        assertEquals("￥38.00", Screen.text(cart, R.id.my_shopping_price));

        book.findViewById(R.id.collect_tv).performClick();
        Screen.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        workbook.findViewById(R.id.delete_tv).performClick();
        // Deleting asks for confirmation first; the positive button sends the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals("已从购物车删除", ShadowToast.getTextOfLatestToast());
        // The server cart is checked directly, so the delete is known to have reached it and not
        // only the list.
        assertEquals(1, cart().size());
        cart.findViewById(R.id.back_layout).performClick();
        // Going back must refresh MyClassActivity's cart count from 2 to 1.
        Screen.returnTo(classes, cart);
        assertEquals("1", Screen.text(classes, R.id.car_num));

        classes.findViewById(R.id.goShoppingCar).performClick();
        cart = Screen.open(classes);
        assertEquals(1, ((ListView) cart.findViewById(R.id.my_shopping_car_lv)).getCount());
        // Reopening shows the collect state kept from before, read fresh from the server.
        assertEquals("已收藏", ((TextView) row(cart, "钢琴基础教程（第一册）").findViewById(R.id.collect_text)).getText());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTickedLineStaysTickedAndSettlesAfterAnEarlierLineIsDeleted() {
        emptyCart();
        api("joinShoppingCar", "\"goodsNo\":\"G3001\",\"quantity\":\"1\"");
        api("joinShoppingCar", "\"goodsNo\":\"G3002\",\"quantity\":\"2\"");
        // Two joins of the same goods are expected to stay separate lines, so the cart shows three
        // rows and the ticked one is third.
        api("joinShoppingCar", "\"goodsNo\":\"G3001\",\"quantity\":\"3\"");
        MyClassActivity classes = openCourses();
        classes.findViewById(R.id.goShoppingCar).performClick();
        MyShoppingCarActivity cart = Screen.open(classes);
        ListView list = cart.findViewById(R.id.my_shopping_car_lv);
        String third = ((TextView) list.getChildAt(2).findViewById(R.id.shopping_car_name)).getText().toString();
        list.getChildAt(2).findViewById(R.id.shopping_car_radio).performClick();
        String ticked = Screen.text(cart, R.id.my_shopping_price);

        // Deleting the first line shifts the ticked line up one place; the tick and total must
        // follow the line, not the row position.
        list.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertTrue(((android.widget.CheckBox) row(cart, third).findViewById(R.id.shopping_car_radio)).isChecked());
        assertEquals(ticked, Screen.text(cart, R.id.my_shopping_price));
        assertEquals("1", Screen.text(cart, R.id.shopping_number));

        cart.findViewById(R.id.my_shopping_btn).performClick();
        MySettleAccountsActivity settle = Screen.open(cart);
        // The settle screen must receive exactly the ticked line, with the same total as the cart
        // footer.
        assertEquals(ticked, Screen.text(settle, R.id.settle_accounts_price));
        assertTrue(Screen.texts(settle.getWindow().getDecorView()).contains(third));
    }

    @Test
    public void theLineThatMovesUpAfterAFavouriteIsDeletedCanBeMadeAFavourite() {
        emptyCart();
        api("deleteCollect", "\"favorite\":\"G3001\"");
        api("deleteCollect", "\"favorite\":\"G3002\"");
        api("joinShoppingCar", "\"goodsNo\":\"G3001\",\"quantity\":\"1\"");
        api("joinShoppingCar", "\"goodsNo\":\"G3002\",\"quantity\":\"1\"");
        MyClassActivity classes = openCourses();
        classes.findViewById(R.id.goShoppingCar).performClick();
        MyShoppingCarActivity cart = Screen.open(classes);
        ListView list = cart.findViewById(R.id.my_shopping_car_lv);
        // Row 0 is the G3001 line, made a favourite and then deleted.
        list.getChildAt(0).findViewById(R.id.collect_tv).performClick();
        Screen.settle();
        list.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        // After the delete, getChildAt(0) is the G3002 line that moved up. Collecting it must
        // favourite G3002 on the server, which getMyCollection confirms.
        list.getChildAt(0).findViewById(R.id.collect_tv).performClick();
        Screen.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api("getMyCollection", "\"pageNo\":\"1\",\"pageSize\":\"100\",\"type\":\"\"").toString()
                .contains("\"favorite\":\"G3002\""));
        // Removes the favourite again so later tests start without it.
        api("deleteCollect", "\"favorite\":\"G3002\"");
    }

    @Test
    public void settlingTheCartCreatesTheOrderWithTheInvoiceAndRemark() throws Exception {
        emptyCart();
        api("joinShoppingCar", "\"goodsNo\":\"G3002\",\"quantity\":\"3\"");
        MyClassActivity classes = openCourses();
        classes.findViewById(R.id.goShoppingCar).performClick();
        MyShoppingCarActivity cart = Screen.open(classes);
        row(cart, "少儿乐理练习册").findViewById(R.id.shopping_car_radio).performClick();
        cart.findViewById(R.id.my_shopping_btn).performClick();
        MySettleAccountsActivity settle = Screen.open(cart);
        // Three units at 25.00 each give 75.00.
        assertEquals("￥75.00", Screen.text(settle, R.id.settle_accounts_price));

        settle.findViewById(R.id.settle_accounts_invoice).performClick();
        MyInvoiceActivity invoice = Screen.open(settle);
        // invoice_two is the option that needs a company name; save returns the name to the settle
        // screen.
        invoice.findViewById(R.id.invoice_two).performClick();
        ((EditText) invoice.findViewById(R.id.invoice_edit)).setText("星星琴行");
        invoice.findViewById(R.id.save_button).performClick();
        Screen.returnTo(settle, invoice);
        assertEquals("星星琴行", Screen.text(settle, R.id.my_settle_message));
        ((EditText) settle.findViewById(R.id.settle_accounts_edit)).setText("周末上课");
        settle.findViewById(R.id.settle_accounts_btn).performClick();
        Screen.settle();

        MyPayMoneyActivity pay = Screen.open(settle);
        assertEquals("￥75.00", Screen.text(pay, R.id.pay_money));
        // The pay screen's orderNo extra is the order the settlement created; its server record is
        // checked field by field.
        JsonObject order = details(pay.getIntent().getStringExtra("orderNo"));
        // New unpaid orders carry 034001. The balance payment test sees it become 034002.
        assertEquals("034001", order.get("orderStatus").getAsString());
        assertEquals("75.00", order.get("totalMoney").getAsString());
        assertEquals("周末上课", order.get("remark").getAsString());
        assertEquals("星星琴行", order.getAsJsonObject("tbOrderInvoice").get("company").getAsString());
        // Settled lines leave the cart on the server.
        assertEquals(0, cart().size());
    }

    @Test
    public void settleRefusesNoTickedItemAnUnnamedCompanyAndAnItemGoneFromTheCart() throws Exception {
        emptyCart();
        // Keeps the cart line's server id so it can be deleted later, behind the open settle
        // screen.
        String id = api("joinShoppingCar", "\"goodsNo\":\"G3002\",\"quantity\":\"1\"")
                .getAsJsonObject("returnObj").get("id").getAsString();
        MyClassActivity classes = openCourses();
        classes.findViewById(R.id.goShoppingCar).performClick();
        MyShoppingCarActivity cart = Screen.open(classes);
        cart.findViewById(R.id.my_shopping_btn).performClick();
        // Settling with nothing ticked must start no activity.
        assertNull(shadowOf(cart).getNextStartedActivity());
        row(cart, "少儿乐理练习册").findViewById(R.id.shopping_car_radio).performClick();
        cart.findViewById(R.id.my_shopping_btn).performClick();
        MySettleAccountsActivity settle = Screen.open(cart);

        settle.findViewById(R.id.settle_accounts_invoice).performClick();
        MyInvoiceActivity invoice = Screen.open(settle);
        invoice.findViewById(R.id.invoice_two).performClick();
        invoice.findViewById(R.id.save_button).performClick();
        // Saving the company-name invoice option with the name left empty must keep the invoice
        // screen open.
        assertFalse(invoice.isFinishing());

        // The line disappears from the server while the settle screen still shows it, so settling
        // must be refused with a toast and no pay screen.
        api("deleteCar", "\"id\":\"" + id + "\"");
        settle.findViewById(R.id.settle_accounts_btn).performClick();
        Screen.settle();
        assertEquals("所选课程已失效，请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settle).getNextStartedActivity());
    }

    @Test
    public void buyNowSettlesTheOneItem() throws Exception {
        // nowToPay returns a buy-now line without the cart. Its returnObj is mapped by Gson into
        // the bean MySettleAccountsTwoActivity reads from the "beans" extra.
        JsonObject item = api("nowToPay", "\"goodsNo\":\"G3001\",\"quantity\":\"1\"").getAsJsonObject("returnObj");
        Intent intent = new Intent(main, MySettleAccountsTwoActivity.class);
        intent.putExtra("money", "38.00");
        intent.putExtra("beans", new Gson().fromJson(item, MyNowToPayBeans.ReturnObjBean.class));
        // The activity is built directly with the intent; setup() runs it through create, start
        // and resume, so its views are ready to read.
        MySettleAccountsTwoActivity settle = Robolectric.buildActivity(MySettleAccountsTwoActivity.class, intent).setup().get();
        assertEquals("钢琴基础教程（第一册）", Screen.text(settle, R.id.shopping_car_name));
        settle.findViewById(R.id.settle_accounts_btn).performClick();
        Screen.settle();

        MyPayMoneyActivity pay = Screen.open(settle);
        assertEquals("￥38.00", Screen.text(pay, R.id.pay_money));
        JsonObject order = details(pay.getIntent().getStringExtra("orderNo"));
        assertEquals("38.00", order.get("totalMoney").getAsString());
        assertEquals("034001", order.get("orderStatus").getAsString());
    }

    @Test
    public void payingFromTheBalanceWithThePayPasswordPaysTheOrder() throws Exception {
        // Two units of G3002 make a 50.00 order.
        String orderNo = newOrder("G3002", "2");
        // The balance is read before paying so the deduction can be checked exactly.
        BigDecimal balance = balance();
        MyOrderActivity orders = openOrders();
        // openPay takes the first row of the tab at index 1, which must be this newest order.
        MyPayMoneyActivity pay = openPay(orders);
        assertEquals("￥50.00", Screen.text(pay, R.id.pay_money));
        pay.findViewById(R.id.yue_radio).performClick();
        ((EditText) pay.findViewById(R.id.pay_pwd_edit)).setText("123456");
        pay.findViewById(R.id.button_sure).performClick();
        Screen.settle();

        MyOrderReturnActivity result = Screen.open(pay);
        assertEquals("支付成功", Screen.text(result, R.id.return_text));
        // BigDecimal equality also compares scale, so the server's balance must keep two decimals
        // for this to pass: 100.00 − 50.00 equals 50.00 but not 50.0.
        assertEquals(balance.subtract(new BigDecimal("50.00")), balance());
        result.findViewById(R.id.go_details).performClick();
        MyOrderDetailsActivity details = Screen.open(result);
        assertEquals("买家付款成功", Screen.text(details, R.id.orser_details_title));
        assertEquals("034002", details(orderNo).get("orderStatus").getAsString());
    }

    @Test
    public void payRefusesAWrongPayPasswordAndTheOutsideChannelsLeaveTheOrderUnpaid() throws Exception {
        String orderNo = newOrder("G3001", "1");
        BigDecimal balance = balance();
        MyPayMoneyActivity pay = openPay(openOrders());

        pay.findViewById(R.id.yue_radio).performClick();
        ((EditText) pay.findViewById(R.id.pay_pwd_edit)).setText("654321");
        pay.findViewById(R.id.button_sure).performClick();
        Screen.settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong pay password shows a toast and starts no result screen.
        assertNull(shadowOf(pay).getNextStartedActivity());

        pay.findViewById(R.id.weixin_radio).performClick();
        pay.findViewById(R.id.button_sure).performClick();
        Screen.settle();
        // The WeChat channel only toasts, because no WeChat app is installed in the test
        // environment.
        assertEquals("系统未检测到安装微信，请安装微信后再进行支付!", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.zhifubao_radio).performClick();
        pay.findViewById(R.id.button_sure).performClick();
        Screen.settle();
        MyOrderReturnActivity result = Screen.open(pay);
        // The Alipay channel reaches the result screen but reports failure.
        assertEquals("支付失败", Screen.text(result, R.id.return_text));

        assertEquals("034001", details(orderNo).get("orderStatus").getAsString());
        // Neither outside channel changes the order's status code or the balance.
        assertEquals(balance, balance());
    }

    @Test
    public void myOrdersShowEachStatusAndTheBookingList() throws Exception {
        newOrder("G3001", "1");
        // Makes a trial-lesson booking for the first family member, so the bookings screen at the
        // end has a row.
        api("tryToListen", "\"familyId\":\"" + family() + "\",\"categoryId\":\"C01\",\"contactMan\":\"王老师\",\"tel\":\"13900000000\"");
        MyOrderActivity orders = openOrders();
        // Tab index and status code are paired: "" asks the server for every order, and a null
        // name lets the all tab hold any status.
        String[] codes = {"", "034001", "034002", "034008", "034007"}, names = {null, "待付款", "已付款", "已取消", "已完成"};
        for (int page = 0; page < codes.length; page++) {
            OrderFragment list = page(orders, page);
            JsonArray expected = orders(codes[page]);
            XRecyclerView rows = list.getView().findViewById(R.id.xr_order_all);
            // The adapter holds two items besides the orders, one of them before the first order,
            // hence the i + 1 in orderRow. Each tab must show exactly the server's first page.
            assertEquals(expected.size() + 2, rows.getAdapter().getItemCount());
            for (int i = 0; i < expected.size(); i++) {
                String status = expected.get(i).getAsJsonObject().get("orderStatusName").getAsString();
                assertEquals(status, Screen.text(orderRow(list, i), R.id.tv_order_status));
                assertTrue(names[page] == null || names[page].equals(status));
            }
        }
        // The newest order, made at the start of this test, heads the tab at index 1.
        assertEquals("待付款", Screen.text(orderRow(page(orders, 1), 0), R.id.tv_order_status));

        main.findViewById(R.id.layout_my_reserve).performClick();
        MyOrderListActivity bookings = Screen.open(main);
        assertTrue(Screen.texts(bookings.getWindow().getDecorView()).contains("王老师"));
    }

    @Test
    public void orderDetailsShowTheOrderAndCancellingItMovesItToCancelled() throws Exception {
        String orderNo = newOrder("G3002", "1");
        MyOrderActivity orders = openOrders();
        OrderFragment unpaid = page(orders, 1);
        orderRow(unpaid, 0).performClick();
        MyOrderDetailsActivity details = Screen.open(orders);
        List<String> texts = Screen.texts(details.getWindow().getDecorView());
        assertTrue(texts.contains("订单号：" + orderNo));
        // The details screen shows the order number, a waiting-for-payment text and 1 × 25.00.
        assertTrue(texts.contains("等待付款"));
        assertTrue(texts.contains("￥25.00"));

        details.findViewById(R.id.order_cancel).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling moves the order to code 034008, the code that tab index 3 filters on.
        assertEquals("034008", details(orderNo).get("orderStatus").getAsString());
        Screen.returnTo(orders, details);
        // The tab at index 1 must reload without the cancelled order, matching the server's first
        // page again.
        assertEquals(orders("034001").size() + 2, ((XRecyclerView) unpaid.getView().findViewById(R.id.xr_order_all)).getAdapter().getItemCount());
        assertEquals("已取消", Screen.text(orderRow(page(orders, 0), 0), R.id.tv_order_status));
        // The order now heads both the all tab and the cancelled tab.
        assertEquals("已取消", Screen.text(orderRow(page(orders, 3), 0), R.id.tv_order_status));
    }

    @Test
    public void allOrdersStillReadToTheEndAfterOneIsCancelledFromItsDetails() {
        // Nineteen new orders, plus any from earlier tests, give more than two pages of nine.
        for (int i = 0; i < 19; i++) {
            newOrder("G3002", "1");
        }
        MyOrderActivity orders = openOrders();
        OrderFragment all = page(orders, 0);
        XRecyclerView list = all.getView().findViewById(R.id.xr_order_all);
        Screen.readToEnd(list);
        int shown = list.getAdapter().getItemCount();
        // More than 2 × 9 orders plus the 2 extra items means at least a third page was loaded.
        assertTrue(shown > 2 * 9 + 2);

        orderRow(all, 0).performClick();
        MyOrderDetailsActivity details = Screen.open(orders);
        details.findViewById(R.id.order_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        Screen.returnTo(orders, details);
        Screen.readToEnd(list);
        // A cancelled order stays in the all list. Reading to the end again must give the same
        // count, with no row dropped or repeated by the paging.
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- screens

    private MyClassActivity openCourses() {
        // The one-to-one entry on the home tab opens MyClassActivity, where the cart button and
        // count live.
        main.findViewById(R.id.rb_home).performClick();
        Screen.settle();
        main.findViewById(R.id.home_onetoone).performClick();
        return Screen.open(main);
    }

    private MyOrderActivity openOrders() {
        main.findViewById(R.id.rb_my).performClick();
        Screen.settle();
        main.findViewById(R.id.layout_my_order).performClick();
        return Screen.open(main);
    }

    /** The newest unpaid order's pay button on the "待付款" page. */
    private MyPayMoneyActivity openPay(MyOrderActivity orders) {
        // Row 0 is the newest order; its pay button opens MyPayMoneyActivity.
        orderRow(page(orders, 1), 0).findViewById(R.id.btn_order_pay).performClick();
        return Screen.open(orders);
    }

    private static OrderFragment page(MyOrderActivity orders, int page) {
        TabLayout tabs = orders.findViewById(R.id.tbl_my_order);
        tabs.getTabAt(page).select();
        Screen.settle();
        // The tab pages are fragments; several may be resumed at once, so the one with the visible
        // hint, the selected page, is taken. page only selects the tab and names it in the error.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.isResumed()) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no page " + page);
    }

    private static View orderRow(OrderFragment list, int i) {
        XRecyclerView rows = list.getView().findViewById(R.id.xr_order_all);
        // A row not yet bound has no view holder; scrolling to it and idling the main looper lays
        // it out.
        if (rows.findViewHolderForAdapterPosition(i + 1) == null) {
            rows.scrollToPosition(i + 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rows.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static View row(MyShoppingCarActivity cart, String name) {
        return Screen.row(cart.findViewById(R.id.my_shopping_car_lv), name);
    }

    // ---------------------------------------------------------------- server set-up and checks

    private String newOrder(String goodsNo, String quantity) {
        // Adds a buy-now line, then turns it into an order with createIndent. Returns the new
        // order's number without going through the screens.
        String id = api("nowToPay", "\"goodsNo\":\"" + goodsNo + "\",\"quantity\":\"" + quantity + "\"")
                .getAsJsonObject("returnObj").get("id").getAsString();
        return api("createIndent", "\"ids\":\"" + id + "\",\"orderType\":\"035001\"")
                .getAsJsonObject("returnObj").get("orderNo").getAsString();
    }

    private JsonArray cart() {
        // The cart as the server keeps it, as an array of lines, each with an id.
        return api("getShoppingCar", "\"origin\":\"002002\"").getAsJsonArray("returnObj");
    }

    private void emptyCart() {
        // The array was fetched once before the loop, so deleting lines on the server does not
        // disturb the iteration.
        for (JsonElement item : cart()) {
            api("deleteCar", "\"id\":\"" + item.getAsJsonObject().get("id").getAsString() + "\"");
        }
    }

    private JsonObject details(String orderNo) {
        return api("getOrderDetails", "\"orderNo\":\"" + orderNo + "\"").getAsJsonObject("returnObj");
    }

    /** The first page of the orders of a status ("" for all), as OrderFragment asks for it. */
    private JsonArray orders(String status) {
        return api("getMyOrder", "\"pageNo\":\"1\",\"pageSize\":\"9\",\"orderStatus\":\"" + status + "\"")
                .getAsJsonObject("returnObj").getAsJsonArray("result");
    }

    private BigDecimal balance() {
        // realBalance is parsed from its string into a BigDecimal, so the amount keeps its exact
        // decimals.
        return new BigDecimal(api("queryCustomer", "\"origin\":\"002002\"").getAsJsonObject("returnObj")
                .get("realBalance").getAsString());
    }

    private String family() {
        // The familyId of the first family member on the first page; fails if the account has
        // none.
        return api("queryFamily", "\"pageNo\":\"1\",\"pageSize\":\"10\"").getAsJsonObject("returnObj")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("familyId").getAsString();
    }

    /** POSTs {custId, fields} to the server stand-in's /api/path. */
    private JsonObject api(String path, String fields) {
        // fields is spliced in as it is, so it must already be valid JSON members without a
        // leading or trailing comma, with values quoted and free of quotes.
        String json = "{\"custId\":\"" + custId + "\"," + fields + "}";
        return new JsonParser().parse(TestServer.post(path, json)).getAsJsonObject();
    }
}
