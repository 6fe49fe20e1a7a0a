/*
 * Declares the Retrofit endpoints for the red-packet wallet: balance summary, packet and
 * withdrawal records, recent winners, withdrawal, invite info and identity and bank details. Each
 * is a GET that returns an Observable of an Entity wrapper. Overloads and shared paths are common
 * here, so the argument list chosen decides which path and keys a request carries.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.PresentRecord;
import com.eltetor.app.entity.RedEnvelopesCampaignNetInfo;
import com.eltetor.app.entity.RedPacketManagementTopInfo;
import com.eltetor.app.entity.RedPacketManagementWinningThePrize;
import com.eltetor.app.entity.RedPacketRecord;
import com.eltetor.app.entity.RedPacketWithdrawals;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReaPacketManagementService {

    @GET("/app/redenvelopes/money")
    Observable<Entity<RedPacketManagementTopInfo>> getReaPacketManagementInfo(@Query("uid") String uid);

    @GET("/app/redenvelopes/redPacketRecord")
    Observable<Entity<List<RedPacketRecord>>> getRedPacketRecord(@Query("uid") String uid,
                                                                 @Query("pageNum") int pageNum);

    @GET("/app/redenvelopes/record")
    Observable<Entity<List<PresentRecord>>> getPresentRecord(@Query("uid") String uid,
                                                             @Query("pageNum") int pageNum);

    @GET("/app/redenvelopes/getrecordpeople")
    Observable<Entity<List<RedPacketManagementWinningThePrize>>> getWinningThePrizeList();

    /**
     * amount is sent as a string, which leaves its number format to the caller.
     */
    @GET("/app/redenvelopes/withdraw")
    Observable<Entity<String>> withdraw(@Query("uid") String uid,
                                        @Query("amount") String amount);

    /**
     * getInfo is overloaded: one String calls withdrawMessage, while two Strings call myinvite
     * with invitationcode first, so changing the argument count changes the endpoint.
     */
    @GET("/web/user/withdrawMessage")
    Observable<Entity<RedPacketWithdrawals>> getInfo(@Query("id") String id);

    @GET("/web/user/myinvite")
    Observable<Entity<RedEnvelopesCampaignNetInfo>> getInfo(@Query("invitationcode") String invitationcode,
                                                    @Query("id") String id
    );

    /**
     * Both perfected overloads and modifyInformation go to perfectID with different key sets. Four
     * strings send the two images with id and uid, seven strings send identity, bank and phone
     * data with both images, and modifyInformation sends truename and id but no images. Every
     * argument is a String, so the overloads are told apart by count alone and arguments of the
     * same type can be swapped without any compile error.
     */
    @GET("/web/user/perfectID")
    Observable<Entity<String>> perfected(@Query("img1") String img1,
                                         @Query("img2") String img2,
                                         @Query("id") String id,
                                         @Query("uid") String uid
    );


    @GET("/web/user/perfectID")
    Observable<Entity<String>> perfected(@Query("uid") String uid,
                                         @Query("idnum") String idnum,
                                         @Query("bankcard") String bankcard,
                                         @Query("iphone") String iphone,
                                         @Query("openbank") String openbank,
                                         @Query("img1") String img1,
                                         @Query("img2") String img2);

    @GET("/web/user/perfectID")
    Observable<Entity<String>> modifyInformation( @Query("uid") String uid,
                                                  @Query("idnum") String idnum,
                                                  @Query("bankcard") String bankcard,
                                                @Query("openbank") String openbank,
                                                  @Query("truename") String truename,
                                         @Query("id") String id);

    /**
     * getWithdrawalsDetails and getPresentRecord1 share the getInfo path; the second also sends
     * pageNum and decodes the body as a PresentRecord instead of a string.
     */
    @GET("/app/redenvelopes/getInfo")
    Observable<Entity<String>> getWithdrawalsDetails(@Query("uid") String uid);

    @GET("/app/redenvelopes/getInfo")
    Observable<Entity<PresentRecord>> getPresentRecord1(@Query("uid") String uid,
                                                             @Query("pageNum") int pageNum);

}
