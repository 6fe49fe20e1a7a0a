/*
 * Walks orders through Alipay and WeChat payment against the test server: buyNow opens a product
 * page, confirms a quantity of one in the dialog and returns the order confirmation screen.
 * PayTask's static paid flag decides what the Alipay call reports, so the test sets it before each
 * payment and the @After method clears it so it never carries into other tests. The server's
 * orders and addresses lists are shared with the app, so they are edited under the server's lock.
 * Order status is read from the JSON objects held earlier, which the server updates in place.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.eltetor.app.mvp.ui.activity.AcknowledgementOfOrderActivity;
import com.eltetor.app.mvp.ui.activity.NewOrderManagementActivity;
import com.eltetor.app.mvp.ui.activity.ShoppingDetailsActivity;
import com.eltetor.app.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying an order with Alipay (unpaid, then paid) and WeChat (cancelled). */
public class PaymentTest extends FlowTestCase {

    @After
    public void unpaidAgain() {
        // Runs after every test, passed or failed.
        PayTask.setPaidForTest(false);
    }

    /** Buys one of the product from its page and returns the order confirmation screen. */
    private static Activity buyNow(String productId) throws Exception {
        Activity details = show(Robolectric.buildActivity(ShoppingDetailsActivity.class,
                new Intent().putExtra("id", productId))).get();
        // The purchase button is only tapped after the product has loaded.
        waitFor("the product", () -> texts(details).contains("[乡味]"));
        click(details, R.id.details_purchase_but);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.num)).setText("1");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_but));
        // next returns the activity the product page started once the dialog was confirmed.
        Activity order = next(details).get();
        assertTrue(order instanceof AcknowledgementOfOrderActivity);
        // Both the default address and the freight-inclusive total must be shown before payment is
        // attempted.
        waitFor("the address and the freight", () -> texts(order).contains("[王五]") && texts(order).contains("实付款：￥9"));
        return order;
    }

    @Test
    public void alipayUnpaidThenPaidAndWeChatCancelled() throws Exception {
        PayTask.setPaidForTest(false);
        // With the orders list emptied, the order placed first sits at index 0 and the second at
        // index 1 below.
        synchronized (server) {
            while (list("orders").size() > 0) list("orders").remove(0);
            // isdefault 1 makes this the address the confirmation screen fills in for the
            // signed-in user.
            list("addresses").add(new Gson().fromJson("{addressid:'7001',userid:'10002',username:'王五',addressmobile:'13700000000',"
                    + "addressprovince:'北京市',addresscity:'北京市',addresscounty:'东城区',addressdetail:'人民路2号',isdefault:1,isdel:0,"
                    + "createtime:'2024-05-01 10:00:00'}", JsonObject.class));
        }
        signIn(1);

        // Alipay: the stand-in answers unpaid.
        Activity order = buyNow("6002");
        click(order, R.id.order_payment_zhifubao_text);
        click(order, R.id.order_settlement_but);
        // An unpaid Alipay answer shows a failure toast, then opens WXPayEntryActivity, the result
        // screen both payment ways share, and finishes the order screen.
        waitFor("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Activity result = next(order).get();
        assertTrue(result instanceof WXPayEntryActivity);
        waitFor("the result screen", () -> texts(result).contains("[支付失败] [返回到详情]"));
        assertTrue(order.isFinishing());
        JsonObject first = list("orders").get(0).getAsJsonObject();
        // Status 0 is how the server keeps an order that was not paid.
        assertEquals(0, first.get("status").getAsInt());

        // Paid again from the orders screen, with the stand-in set to paid: the server is told.
        ActivityController<NewOrderManagementActivity> orders = show(Robolectric.buildActivity(NewOrderManagementActivity.class, new Intent()));
        waitFor("the unpaid order", () -> texts(orders.get()).contains("[待付款]"));
        // Set only now, so the first attempt above was unpaid and this retry from the orders list
        // is paid.
        PayTask.setPaidForTest(true);
        click(withText(orders.get().getWindow().getDecorView(), "去支付"));
        Activity paid = next(orders.get()).get();
        waitFor("the paid result", () -> texts(paid).contains("[支付成功]"));
        // first was fetched before this payment; its status changed to 1 because the server
        // updated the same object.
        assertEquals(1, first.get("status").getAsInt());
        // Pausing and resuming the orders screen is what makes it show the changed status here.
        orders.pause().resume();
        waitFor("the paid order", () -> texts(orders.get()).contains("[已支付]"));
        PayTask.setPaidForTest(false);

        // WeChat: the payment request goes to WeChat, whose cancel comes back to WXPayEntryActivity.
        Activity wxOrder = buyNow("6002");
        // No payment choice is tapped, and tradetype 1 below shows the order was placed for
        // WeChat.
        click(wxOrder, R.id.order_settlement_but);
        waitFor("the WeChat order", () -> list("orders").size() == 2);
        JsonObject second = list("orders").get(1).getAsJsonObject();
        assertEquals(1, second.get("tradetype").getAsInt());
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel answer names the second order through its prepayId, built from that order's
        // number.
        cancel.prepayId = "wx" + second.get("orderno").getAsString();
        Bundle answer = new Bundle();
        cancel.toBundle(answer);
        // The answer arrives as a WeChat response would, with the PayResp written into the
        // intent's extras.
        Activity wx = show(Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(answer))).get();
        waitFor("the WeChat result", () -> texts(wx).contains("[支付失败] [返回到详情]"));
        assertTrue(wxOrder.isFinishing());
        // A cancelled WeChat payment leaves the order unpaid.
        assertEquals(0, second.get("status").getAsInt());
        orders.pause().resume();
        waitFor("the unpaid WeChat order", () -> texts(orders.get()).contains("[待付款]"));
    }
}
