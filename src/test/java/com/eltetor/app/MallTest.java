/*
 * Walks one purchase end to end through the mall, product details, cart, order confirmation,
 * address management, payment result, order list and tracking screens. Each screen is opened with
 * next() from the one that started it. State is checked both on screen and in the server store's
 * cart, addresses and orders lists, which are emptied first so index 0 is always this run's row.
 * Taps on the same button within a second need pastClickGuard in between, or the screen drops
 * them.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alipay.sdk.app.PayTask;
import com.eltetor.app.mvp.ui.activity.AcknowledgementOfOrderActivity;
import com.eltetor.app.mvp.ui.activity.AddressAdministrationActivity;
import com.eltetor.app.mvp.ui.activity.CancelOrderActivity;
import com.eltetor.app.mvp.ui.activity.MallActivity;
import com.eltetor.app.mvp.ui.activity.MallShoppingCartActivity;
import com.eltetor.app.mvp.ui.activity.NewOrderManagementActivity;
import com.eltetor.app.mvp.ui.activity.ShoppingDetailsActivity;
import com.eltetor.app.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the mall to a product, the cart, an address, an order, its payment and its cancel. */
public class MallTest extends FlowTestCase {

    @Test
    public void productToCartToOrderToCancel() throws Exception {
        // Set before any screen opens, this makes the Alipay step end unpaid, which the
        // failed-payment wait and the order's status 0 depend on.
        PayTask.setPaidForTest(false);
        // Emptying the three lists at the start lets the asserts below read entry 0 as this test's
        // own cart row, address and order.
        synchronized (server) {
            while (list("cart").size() > 0) list("cart").remove(0);
            while (list("addresses").size() > 0) list("addresses").remove(0);
            while (list("orders").size() > 0) list("orders").remove(0);
        }
        signIn(0);
        Activity mall = show(Robolectric.buildActivity(MallActivity.class, new Intent())).get();
        ListView products = mall.findViewById(R.id.list_view);
        // At least two rows must exist before tapping the row at position 1.
        waitFor("the products", () -> texts(mall).contains("[有机大米 5kg] [59.9]") && products.getChildCount() > 1);
        // getChildAt takes an index among the on-screen rows, so position 1 minus the first
        // visible position gives its child.
        products.performItemClick(products.getChildAt(1 - products.getFirstVisiblePosition()), 1, 0);

        // The product; three of it go to the cart.
        Activity details = next(mall).get();
        assertTrue(details instanceof ShoppingDetailsActivity);
        waitFor("the product", () -> texts(details).contains("[有机大米 5kg] [￥59.9] [5000g]"));
        click(details, R.id.details_add_goods_car_but);
        waitFor("the first one", () -> texts(details).contains("[1]"));
        // Without this wait the second add-to-cart tap would fall within the one-second guard and
        // be dropped.
        pastClickGuard();
        click(details, R.id.details_add_goods_car_but);
        waitFor("the second one", () -> texts(details).contains("[2]"));
        pastClickGuard();
        click(details, R.id.details_add_goods_car_but);
        waitFor("the third one", () -> texts(details).contains("[3]"));
        // The server holds a single cart row whose count grew to 3, not three separate rows.
        assertEquals(3, list("cart").get(0).getAsJsonObject().get("goodsnum").getAsInt());

        // The cart: the row and, once checked, its total.
        click(details, R.id.mall_shopping_cart);
        Activity cart = next(details).get();
        assertTrue(cart instanceof MallShoppingCartActivity);
        waitFor("the cart row", () -> texts(cart).contains("[有机大米 5kg] [5000g] [59.9] [3]"));
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shopping_cart_check_box));
        // Checking the row gives the total: 59.9 × 3 = 179.70.
        assertTrue(texts(cart).contains("[179.70]"));
        click(cart, R.id.shopping_cart_settlement_but);

        // The order needs an address.
        Activity order = next(cart).get();
        assertTrue(order instanceof AcknowledgementOfOrderActivity);
        assertTrue(texts(order).contains("[179.7元]"));
        click(order, R.id.order_settlement_but);
        // Settling without a default address is refused with a toast.
        assertEquals("请设置默认地址", ShadowToast.getTextOfLatestToast());
        click(order, R.id.order_address_layout);
        Activity addresses = next(order).get();
        assertTrue(addresses instanceof AddressAdministrationActivity);
        click(addresses, R.id.add_address_but);
        ((EditText) addresses.findViewById(R.id.add_address_phone_num_et)).setText("13800000000");
        ((EditText) addresses.findViewById(R.id.add_address_detailed_address_et)).setText("人民路1号");
        ((CheckBox) addresses.findViewById(R.id.add_address_chec_box)).setChecked(true);
        click(addresses, R.id.add_address_region_but);
        // Confirming the region picker unchanged keeps its initial region, which the list later
        // shows as Beijing Dongcheng.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(addresses, R.id.add_address_confirm_but);
        // The address form rejects an empty name before anything is sent.
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) addresses.findViewById(R.id.add_address_name_et)).setText("李四");
        // The confirm button was tapped less than a second ago, so the guard must pass first.
        pastClickGuard();
        click(addresses, R.id.add_address_confirm_but);
        ListView addressList = addresses.findViewById(R.id.add_address_list_view);
        // The list masks the middle of the phone number.
        waitFor("the new address", () -> texts(addressList).contains("[李四] [138****0000] [北京市北京市东城区人民路1号]"));
        // The checked box makes the new address the default on the server.
        assertEquals(1, list("addresses").get(0).getAsJsonObject().get("isdefault").getAsInt());
        // Tapping an address while picking for an order ends the screen with a result instead of
        // opening it for editing.
        addressList.performItemClick(addressList.getChildAt(0), 0, 0);
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the address
        // screen's result code and intent are handed to the order screen here.
        Shadows.shadowOf(order).receiveResult(new Intent(order, AddressAdministrationActivity.class),
                Shadows.shadowOf(addresses).getResultCode(), Shadows.shadowOf(addresses).getResultIntent());
        // Freight for 15 kg: 8 for the first kilo and 2 for each further one.
        waitFor("the address and the freight", () -> texts(order).contains("[李四] [13800000000]") && texts(order).contains("[实付款：￥215.70]"));

        // The order is generated and paid with Alipay, whose stand-in answers unpaid.
        click(order, R.id.order_payment_zhifubao_text);
        // The guard is waited out because settlement was last tapped less than a second ago, when
        // the address was missing.
        pastClickGuard();
        click(order, R.id.order_settlement_but);
        waitFor("the payment", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // This is the store's own object, not a copy, so it also shows the status the server sets
        // later.
        JsonObject placed = list("orders").get(0).getAsJsonObject();
        assertEquals(0, placed.get("status").getAsInt());
        // Placing the order empties the server cart.
        assertEquals(0, list("cart").size());
        Activity result = next(order).get();
        assertTrue(result instanceof WXPayEntryActivity);
        waitFor("the payment result", () -> texts(result).contains("[支付失败] [订单详情]"));

        // The orders screen lists it unpaid; it is cancelled there.
        click(result, R.id.view_the_order_but);
        Activity orders = next(result).get();
        assertTrue(orders instanceof NewOrderManagementActivity);
        // The order number comes from the server record, so the list check does not depend on how
        // the server numbers orders.
        String no = placed.get("orderno").getAsString();
        waitFor("the order", () -> texts(orders).contains("[订单编码：" + no + "] [待付款] [有机大米 5kg]"));
        assertTrue(texts(orders), texts(orders).contains("[215.7元]"));
        click(withText(orders.getWindow().getDecorView(), "取消订单"));
        waitFor("the cancel", () -> texts(orders).contains("[已取消]"));
        // Cancelling sets the stored status from 0 to -1.
        assertEquals(-1, placed.get("status").getAsInt());
        click(withText(orders.getWindow().getDecorView(), "跟踪订单"));
        Activity track = next(orders).get();
        assertTrue(track instanceof CancelOrderActivity);
        assertTrue(Shadows.shadowOf((WebView) track.findViewById(R.id.cancel_order_wv)).getLastLoadedUrl().endsWith("/orderdynamic/orderNum.html"));

        // Editing the address from the my tab's entry keeps its region, or stores the one picked.
        Activity edit = show(Robolectric.buildActivity(AddressAdministrationActivity.class, new Intent().putExtra("PageIdentification", 1))).get();
        ListView editList = edit.findViewById(R.id.add_address_list_view);
        waitFor("the address", () -> editList.getChildCount() == 1);
        editList.performItemClick(editList.getChildAt(0), 0, 0);
        ((EditText) edit.findViewById(R.id.add_address_detailed_address_et)).setText("人民路3号");
        click(edit, R.id.add_address_confirm_but);
        // Saving without opening the picker keeps the stored region and changes only the street.
        waitFor("the kept region", () -> texts(editList).contains("[北京市北京市东城区人民路3号]"));
        pastClickGuard();
        // A second save can follow within a second, so the guard is waited out before the row is
        // tapped again.
        editList.performItemClick(editList.getChildAt(0), 0, 0);
        click(edit, R.id.add_address_region_but);
        // Setting the first picker to its second entry changes the province, which the list shows
        // below as Guangdong Guangzhou Yuexiu.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).setValue(1);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        pastClickGuard();
        click(edit, R.id.add_address_confirm_but);
        waitFor("the picked region", () -> texts(editList).contains("[广东省广州市越秀区人民路3号]"));
    }
}
