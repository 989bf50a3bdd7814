/*
 * Declares the Retrofit endpoints behind a user's account. They cover earnings and invitation
 * rewards, coupons, wallet balances and transaction details, invite codes, profile, phone and
 * password changes, feedback, captcha and password reset. They also cover shipping addresses,
 * collections, likes, cart changes, message deletion and FAQs. Reads are GET requests with query
 * parameters. Writes are POSTs carrying either a caller-built RequestBody or form fields, and they
 * type their data as Object, so callers read only the BaseJson envelope. Paths mix the api/v1 and
 * v1 prefixes, and Retrofit resolves both against the client's base URL.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteMyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyInviteBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TradingParticularsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserCouponData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {

    /**
     * 获取收益详情记录
     *
     * @param pageNumber
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param userId
     * @param type
     * @return
     */
    @GET("v1/userAward/getEarningsDetails")
    Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("userId") String userId,
            @Query("type") String type
    );

    /**
     * 获取收益详情记录
     *
     * @param pageNumber
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param userId
     * @param type
     * @param recommendType
     * @return
     */
    @GET("v1/userAward/getEarningsDetails")
    Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("userId") String userId,
            @Query("type") String type,
            @Query("recommendType") String recommendType
    );


    /**
     * 获取我的优惠券(已开始的所有)
     *
     * @return
     */
    @GET("v1/coupon/loadByEnd")
    Observable<BaseJson<PageData<CouponBean>>> loadByEnd(@Query("userId") String userId);


    /**
     * 领取用户优惠券
     *
     * @param body
     * @return
     */
    @POST("v1/coupon/receiveCoupon")
    Observable<BaseJson<Object>> receiveCoupon(@Body RequestBody body);


    /**
     * 查询用户的优惠券
     *
     * @return
     */
    @GET("v1/coupon/loadByUserCoupon")
    Observable<BaseJson<UserCouponData<PageData<CouponBean>>>> userCoupon(@Query("userId") String userId,
                                                                          @Query("status") String status,
                                                                          @Query("productIds") String productId);


    /**
     * 根据用户id查询账户余额、现金超级券、线上消费券、线下商户券、
     *
     * @param pageNumber
     * @param userId
     * @return
     */
    @GET("api/v1/wallet/getWallet")
    Observable<BaseJson<WalletBean>> getWallet(@Query("pageNumber") String pageNumber,
                                               @Query("userId") String userId);

    /**
     * 根据用户id查询账户余额、现金超级券、线上消费券、线下商户券（分页）
     *
     * @param pageNumber
     * @param userId
     * @param startTime     //开始时间
     * @param endTime       //结束时间
     * @param orderNumber   //流水号
     * @param type          //交易类型   1：余额交易    2：现金超级券   3：线上消费券   4：线下商户券
     * @return
     */
    @GET("api/v1/wallet/getWallet")
    Observable<BaseJson<WalletBean>> getWalletScreening(@Query("pageNumber") String pageNumber,
                                                        @Query("userId") String userId,
                                                        @Query("startTime") String startTime,
                                                        @Query("endTime") String endTime,
                                                        @Query("orderNumber") String orderNumber,
                                                        @Query("type") String type);


    /**
     * 产品交易详情
     *
     * @param userConsumptionId //交易id
     * @return
     */
    @GET("api/v1/wallet/productTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> productTradingParticulars(@Query("userConsumptionId") String userConsumptionId);


    /**
     * 充值交易详情
     *
     * @param userConsumptionId //交易id
     * @return
     */
    @GET("api/v1/wallet/topUpTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> topUpTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 申请提现交易详情
     *
     * @param userConsumptionId //交易id
     * @return
     */
    @GET("api/v1/wallet/withdrawalTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> withdrawalTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * vip交易详情
     *
     * @param userConsumptionId //交易id
     * @return
     */
    @GET("api/v1/wallet/vipTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> vipTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 申诉交易详情
     *
     * @param userConsumptionId //交易id
     * @return
     */
    @GET("api/v1/wallet/complaintTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> complaintTradingParticulars(@Query("userConsumptionId") String userConsumptionId);

    /**
     * 奖励交易详情
     *
     * @param userConsumptionId //交易id
     * @return
     */
    @GET("api/v1/wallet/awardTradingParticulars")
    Observable<BaseJson<TradingParticularsBean>> awardTradingParticulars(@Query("userConsumptionId") String userConsumptionId);


    /**
     * 查询用户邀请码
     *
     * @param id
     * @return
     */
    @GET("api/v1/user/loadByInvitaCode")
    Observable<BaseJson<InvitaCodeBean>> loadByInvitaCode(@Query("id") String id);

    /**
     * 修改邀请码
     *
     * @return
     */
    @POST("api/v1/user/updaetInvitaCode")
    Observable<BaseJson<Object>> updaetInvitaCode(@Body RequestBody body);


    /**
     * Looks up invitation data by the invitaCode query together with identityType, both passed
     * through as given, and returns a MyInviteBean. getInviteMy takes referrerInvitaCode instead.
     * If identityType is null, Retrofit drops it from the query string and the request goes out
     * with the code alone.
     */
    @GET("v1/userAward/getMyInvite")
    Observable<BaseJson<MyInviteBean>> getMyInvite(@Query("invitaCode") String invitaCode,
                                                   @Query("identityType") String identityType);

    /**
     * Takes a single referrerInvitaCode and returns an InviteMyBean. It shares the v1/userAward
     * prefix with getMyInvite and getEarningsDetails but carries no user id, so the code is the
     * only parameter this request sends.
     */
    @GET("v1/userAward/getInviteMy")
    Observable<BaseJson<InviteMyBean>> getInviteMy(@Query("referrerInvitaCode") String referrerInvitaCode);


    /**
     * 查询我的邀请收益列表
     * @param userId
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("v1/userAward/getInviteEarnings")
    Observable<BaseJson<InviteEarningsBean>> getInviteEarnings(@Query("userId") String userId,
                                                               @Query("startTime") String startTime,
                                                               @Query("endTime") String endTime);


    /**
     * 根据用户id修改头像、生日、昵称、姓名、邮箱、性别
     *
     * @param body
     * @return
     */
    @POST("api/v1/user/updateUser")
    Observable<BaseJson<Object>> updateUser(@Body RequestBody body);


    /**
     * 根据用户id查询用户信息
     *
     * @param userId
     * @return
     */
    @GET("api/v1/user/getByUser")
    Observable<BaseJson<UserBean>> getByUser(@Query("userId") String userId);


    /**
     * 修改手机号
     *
     * @param body
     * @return
     */
    @POST("api/v1/user/updatePhone")
    Observable<BaseJson<Object>> updatePhone(@Body RequestBody body);


    /**
     * 修改密码
     *
     * @param body
     * @return
     */
    @POST("api/v1/user/updatePassword")
    Observable<BaseJson<Object>> updatePassword(@Body RequestBody body);

    /**
     * 用户反馈
     *
     * @param body
     * @return
     */
    @POST("v1/feedback/userFeedback")
    Observable<BaseJson<Object>> userFeedback(@Body RequestBody body);


    /**
     * Posts a caller-built body to v1/captcha with no form encoding or fixed headers, so the
     * body's own media type goes out as the Content-Type. Its data is typed only as Object, so no
     * bean is bound and callers read the reply through the BaseJson envelope alone.
     */
    @POST("v1/captcha")
    Observable<BaseJson<Object>> captcha(@Body RequestBody body);


    /**
     * 忘记密码
     *
     * @param body
     * @return
     */
    @POST("v1/forgetPassword")
    Observable<BaseJson<Object>> forgetPassword(@Body RequestBody body);

    /**
     * 添加收货地址
     *
     * @param body
     * @return
     */
    @POST("v1/shippingAddress/add")
    Observable<BaseJson<Object>> addAddress(@Body RequestBody body);


    /**
     * 设置默认收货地址
     *
     * @return
     */
    @POST("v1/shippingAddress/updateDefault")
    Observable<BaseJson<Object>> updateDefault(@Body RequestBody body);


    /**
     * 删除收货地址
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/shippingAddress/delete")
    Observable<BaseJson<Object>> deleteAddress(@Field("id") String id);


    /**
     * 删除收货地址
     *
     * @param body
     * @return
     */
    @POST("v1/shippingAddress/delete")
    Observable<BaseJson<Object>> deleteAddress(@Body RequestBody body);


    /**
     * 根据ID获取收货地址详情
     *
     * @return
     */
    @GET("v1/shippingAddress/getByShippingAddress")
    Observable<BaseJson<AddressBean>> getByShippingAddress(@Query("id") String id);


    /**
     * 修改收货地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/shippingAddress/update")
    Observable<BaseJson<Object>> updateAddress(@Field("id") String id,
                                               @Field("site") String site,
                                               @Field("userId") String userId,
                                               @Field("consignee") String consignee,
                                               @Field("phone") String phone,
                                               @Field("city") String city,
                                               @Field("status") String status);


    /**
     * 修改收货地址
     *
     * @return
     */
    @POST("v1/shippingAddress/update")
    Observable<BaseJson<Object>> updateAddress(@Body RequestBody body);


    /**
     * 获取默认收货地址
     *
     * @return
     */
    @GET("v1/shippingAddress/getByDefault")
    Observable<BaseJson<AddressBean>> getByDefault(@Query("userId") String userId);


    /**
     * 查询用户所有收货地址
     *
     * @return
     */
    @GET("api/v1/user/loadByShippingAddress")
    Observable<BaseJson<List<AddressBean>>> loadByShippingAddress(@Query("id") String id);


    /**
     * 添加我的收藏
     *
     * @return
     */
    @POST("v1/myCollect/addMyCollect")
    Observable<BaseJson<Object>> addMyCollect(@Body RequestBody body);

    /**
     * 取消收藏
     *
     * @return
     */
    @POST("v1/myCollect/deleteCollect")
    Observable<BaseJson<Object>> deleteCollect(@Body RequestBody body);


    /**
     * addLike and removeLike form a pair under v1/ifLike. Each posts a caller-built RequestBody
     * and returns BaseJson<Object>. The interface does not shape the body, so the caller's
     * RequestBody alone decides what identifies the liked item. Retrofit rejects a null body
     * before any request is made.
     */
    @POST("v1/ifLike/addLike")
    Observable<BaseJson<Object>> addLike(@Body RequestBody body);

    /**
     * Undoes addLike through a separate path, not a flag on one endpoint, so toggling a like means
     * picking the method by the current state. Like the other writes, it returns no bean, only the
     * BaseJson envelope.
     */
    @POST("v1/ifLike/removeLike")
    Observable<BaseJson<Object>> removeLike(@Body RequestBody body);


    /**
     * 删除我的收藏
     *
     * @return
     */
    @POST("v1/myCollect/deleteMyCollect/{ids}")
    Observable<BaseJson<Object>> deleteMyCollect(@Path("ids") String ids);


    /**
     * 查看收藏产品
     *
     * @return
     */
    @GET("v1/myCollect/getCollectProduct")
    Observable<BaseJson<List<CollectBean>>> getCollectProduct(@Query("userId") String userId,
                                                              @Query("type") String type);

    /**
     * 查看收藏店铺
     *
     * @return
     */
    @GET("v1/myCollect/getCollectProduct")
    Observable<BaseJson<List<CollectBean>>> getCollectStore(@Query("userId") String userId,
                                                            @Query("type") String type,
                                                            @Query("latitude") String latitude,
                                                            @Query("longitude") String longitude);

    /**
     * 修改购物车产品数量
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/shoppingTrolley/changeNumber")
    Observable<BaseJson<Object>> changeNumber(@Field("userId") String userId,
                                              @Field("shoppingTrolleyId") String shoppingTrolleyId,
                                              @Field("number") String number);


    /**
     * 删除消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/message/delete")
    Observable<BaseJson<Object>> delete(@Field("id") String id);

    /**
     * 添加到购物车
     *
     * @param userId
     * @param skuId
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/shoppingTrolley/add")
    Observable<BaseJson<Object>> shoppingCartAdd(
            @Field("userId") String userId,
            @Field("skuId") String skuId
    );


    /**
     * 从购物车删除产品
     *
     * @param shoppingTrolleyId
     * @return
     */
    @POST("api/v1/shoppingTrolley/delete/{ids}")
    Observable<BaseJson<Object>> shoppingCartDelete(
            @Path("ids") String shoppingTrolleyId
    );


    /**
     * Takes no parameters and returns the FAQ entries as a list of FaqBean; getOneFaq instead
     * loads a single FaqBean by an id string.
     */
    @GET("v1/faq/getFaq")
    Observable<BaseJson<List<FaqBean>>> getFaq();

    /**
     * Sends id as its only query parameter. If id is null, Retrofit omits it and requests
     * v1/faq/getOneFaq with no query string at all. So id must be non-null for a specific entry to
     * be requested.
     */
    @GET("v1/faq/getOneFaq")
    Observable<BaseJson<FaqBean>> getOneFaq(@Query("id") String id);


}
