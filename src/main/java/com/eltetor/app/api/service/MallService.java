/*
 * Declares the Retrofit endpoints for the shop: product listing, banners and details, the shopping
 * cart, delivery addresses, order settlement, payment, freight and order history. Each method is a
 * GET whose arguments go out as query parameters under the key named in its @Query annotation.
 * Each result arrives as an RxJava Observable of an Entity that wraps the decoded body. A purchase
 * runs through one of the settlement calls, then openpay and ispay, which are both keyed by an
 * order number.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.entity.MallSpotBanner;
import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.OrderManagement.OrderManagement;
import com.eltetor.app.entity.Settlement;
import com.eltetor.app.entity.ShoppingDetails;
import com.eltetor.app.entity.addressList.JsonRootBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MallService {
    /**
     * Paged product list filtered by pclass; pageSize and pageNo are primitive ints, so both keys
     * are always sent. The leading slash makes Retrofit resolve this path from the host root,
     * while paths without one, such as banner below, resolve against the base URL's own path.
     */
    @GET("/store/product/data")
    Observable<Entity<ListEntry<Mall>>> getListNews(@Query("pclass") String pclass,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageNo") int pageNo);

    /**
     * Banner items for the given modular value, decoded as a plain list rather than a paged
     * ListEntry.
     */
    @GET("store/product/banner")
    Observable<Entity<List<MallSpotBanner>>> banner(@Query("modular") int modular);

    @GET("/store/product/info")
    Observable<Entity<ShoppingDetails>> getShoppingDetails(@Query("id") String id);

    /**
     * Cart calls are all keyed by uid; adding sends no quantity, while editshopcar sets goodsnum
     * for the item picked out by uid and goodsid.
     */
    @GET("/app/shopcar/addshopcar")
    Observable<Entity<String>> addShoppingCart(@Query("uid") String uid,
                                               @Query("goodsid") String goodsid);

    @GET("/app/shopcar/editshopcar")
    Observable<Entity<String>> editshopcar(@Query("uid") String uid,
                                           @Query("goodsid") String goodsid,
                                           @Query("goodsnum") int goodsnum);

    /**
     * goodsArr is a single string, so a caller that removes several goods has to pack their ids
     * into that one value.
     */
    @GET("/app/shopcar/delshopcar")
    Observable<Entity<String>> delshopcar(@Query("uid") String uid,
                                          @Query("goodsArr") String goodsArr);

    /**
     * The response type is written fully qualified because the imported JsonRootBean is the
     * address-list one; the two beans share a simple name but live in different packages. The Java
     * parameter pageNum is sent under the lower-case key pagenum.
     */
    @GET("/app/shopcar/myshopcar")
    Observable<Entity<com.eltetor.app.entity.shoppingCartList.JsonRootBean>> getShoppingCharList(@Query("uid") String uid,
                                                                                              @Query("pagenum") int pageNum);

    /**
     * The cart count comes back inside Entity<String>, so any numeric use needs a parse by the
     * caller.
     */
    @GET("/app/shopcar/shopcarnum")
    Observable<Entity<String>> getShoppingCharNum(@Query("uid") String uid);

    /**
     * The key is userid here but user_id for getAddressList, and each key must match the server's
     * spelling exactly.
     */
    @GET("/app/address/defaultAddress")
    Observable<Entity<Address>> getAddress(@Query("userid") String userid);

    /**
     * settlement is overloaded three times, each on a different path: this four-String form
     * settles the goods named in shopids, the five-argument form buys one product with a quantity,
     * and the three-argument form re-orders an existing order. Java picks the overload by argument
     * count and types, so four strings always reach ordergenerate.
     */
    @GET("/app/order/ordergenerate")
    Observable<Entity<Settlement>> settlement(@Query("shopids") String shopids,
                                             @Query("siteid") String siteid,
                                             @Query("tradetype") String tradetype,
                                             @Query("uid") String uid);

    /**
     * Direct purchase of product pid with quantity num; the trailing int is what separates this
     * overload from the cart form.
     */
    @GET("/app/order/tobuy")
    Observable<Entity<Settlement>> settlement(@Query("pid") String pid,
                                             @Query("siteid") String siteid,
                                             @Query("tradetype") String tradetype,
                                             @Query("uid") String uid,
                                             @Query("num") int num);

    @GET("/app/address/page")
    Observable<Entity<JsonRootBean>> getAddressList(@Query("user_id") String user_id,
                                                    @Query("pagenum") int pagenum);

    @GET("/app/address/delAddress")
    Observable<Entity<String>> deleteAddress(@Query("id") String id);

    /**
     * Update and add use different keys for the same fields (name against username, phoneNum
     * against addressmobile, and addressid only on update), so each call must be filled with its
     * own keys. isdefault is an int and is always sent.
     */
    @GET("/app/address/updateAddress")
    Observable<Entity<String>> changeAddress(@Query("addressid") String addressid,
                                             @Query("userid") String userid,
                                             @Query("name") String name,
                                             @Query("addressprovince") String addressprovince,
                                             @Query("addresscity") String addresscity,
                                             @Query("addresscounty") String addresscounty,
                                             @Query("addressdetail") String addressdetail,
                                             @Query("phoneNum") String phoneNum,
                                             @Query("isdefault") int isdefault);

    @GET("/app/address/defaultAddressDo")
    Observable<Entity<String>> setDefaultAddress(@Query("id") String id);

    @GET("/app/address/addAddress")
    Observable<Entity<String>> addAddress(@Query("userid") String userid,
                                          @Query("username") String username,
                                          @Query("addressprovince") String addressprovince,
                                          @Query("addresscity") String addresscity,
                                          @Query("addresscounty") String addresscounty,
                                          @Query("addressdetail") String addressdetail,
                                          @Query("addressmobile") String addressmobile,
                                          @Query("isdefault") int isdefault);


    /**
     * zfbOpenpay and wxOpenpay send an identical request; they differ only in how the body is
     * decoded, a plain string here against an Openpay object below. The caller has to use the
     * method whose type matches the paytype it sends.
     */
    @GET("/store/pay/openpay")
    Observable<Entity<String>> zfbOpenpay(@Query("orderno") String orderno,
                                          @Query("paytype") String paytype);

    @GET("/store/pay/openpay")
    Observable<Entity<Openpay>> wxOpenpay(@Query("orderno") String orderno,
                                          @Query("paytype") String paytype);

    /**
     * Asks whether the order has been paid; the answer comes back as an Entity<String>.
     */
    @GET("/store/pay/ispay")
    Observable<Entity<String>> inspectPayIsSuccess(@Query("orderno") String orderno);
    @GET("/app/order/myorder")
    Observable<Entity<OrderManagement>> getOrderList(@Query("pagenum") int pagenum,
                                                     @Query("uid") String uid);
    @GET("/app/order/cancelOrder")
    Observable<Entity<String>> cancelOrder(@Query("orderno") String orderno);

    /**
     * In this re-order overload tradetype is an int, not a String as in the other two, and siteid
     * moves to third place, so the argument order changes when switching between them.
     */
    @GET("/app/order/againbuy")
    Observable<Entity<Settlement>> settlement(@Query("orderno") String orderno,
                                              @Query("tradetype") int tradetype,
                                              @Query("siteid") String siteid);
    /**
     * Freight lookups for a site: this one takes a weight string, geteprice takes the same shopids
     * used by cart settlement. Both return the amount as a string.
     */
    @GET("/app/order/epricebyw")
    Observable<Entity<String>>  getFreightWeight(@Query("siteid") String siteid,
                                                 @Query("weight") String weight);

    @GET("/app/order/geteprice")
    Observable<Entity<String>>  geteprice(@Query("siteid") String siteid,
                                          @Query("shopids") String shopids);
}
