/*
 * Declares Retrofit endpoints for banner and pop-up ads, announcements, coupons, platform
 * agreements, guide images, VIP tiers and registration gifts. Each method maps to one relative
 * path that Retrofit appends to the base URL. Each returns an RxJava Observable of a BaseJson
 * envelope, and the HTTP request only runs once a caller subscribes. The methods share no state
 * and need no call order. String query parameters are sent as given, and Retrofit omits any query
 * parameter passed as null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GuideAdBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VIPBenefitsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipDataBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only getAllVipType and loadByVipType use POST, and neither declares a body. Every other method
 * is a GET whose inputs travel as query strings.
 */
public interface AdvertisingService {

    //轮播图广告
    @GET("v1/ad/loadByBanner")
    Observable<BaseJson<List<BannerBean>>> loadByBanner(@Query("advertisingType") String advertisingType,@Query("city") String city );

    //公告
    @GET("v1/announcement/loadByAnnouncement")
    Observable<BaseJson<PageData<AnnouncementBean>>> loadByAnnouncement(@Query("pageNumber") String pageNumber);

    //公告详情
    @GET("v1/announcement/getOneAnnouncement")
    Observable<BaseJson<AnnouncementBean>> getOneAnnouncement(@Query("id") String id);

    /**
     * Fetches one ad by id into BannerBean, the same type that loadByBanner returns as a list.
     */
    @GET("v1/ad/loadByOneAd")
    Observable<BaseJson<BannerBean>> loadByOneAd(@Query("id") String id);

    //代理协议
    @GET("v1/rightsInterests/getAgentAgreement")
    Observable<BaseJson<AnnouncementBean>> getAgentAgreement(@Query("") String id);

    //更新公告状态
    @GET("v1/announcement/updateAnnouncement")
    Observable<BaseJson<Object>> updateAnnouncement(@Query("announcementId") String announcementId);

    //领取优惠券
    @GET("v1/coupon/addCouponAll")
    Observable<BaseJson<Object>> addCouponAll(@Query("userId") String userId,@Query("couponIds") String couponIds);

    //领券中心数据
    @GET("v1/coupon/loadByAll")
    Observable<BaseJson<List<CollectCouponsBean>>> loadByAll(@Query("userId") String userId,@Query("adId") String adId);

    //引流图
    @GET("v1/guideAd/getGuideAd")
    Observable<BaseJson<GuideAdBean>> getGuideAd();

    //vip费用等级集合
    @POST("v1/vipType/getAllVipType")
    Observable<BaseJson<List<VipDataBean>>> getAllVipType();

    //首页弹框广告
    @GET("v1/ad/loadByPopupAd")
    Observable<BaseJson<List<PopupAdBean>>> loadByPopupAd(@Query("alertType") String alertType);

    //加盟商认证协议
    @GET("v1/rightsInterests/getAllianceBusinessAgreement")
    Observable<BaseJson<AnnouncementBean>> getAllianceBusinessAgreement(@Query("") String id);

    //用户协议
    @GET("v1/rightsInterests/getUserAgreement")
    Observable<BaseJson<AnnouncementBean>> getUserAgreement(@Query("") String id);

    /**
     * This is a parameterless POST like getAllVipType, but its list is typed as LoadByVipTypeBean
     * instead of VipDataBean.
     */
    @POST("v1/vipType/loadByVipType")
    Observable<BaseJson<List<LoadByVipTypeBean>>> loadByVipType();

    //VIP权益
    @GET("v1/vip/loadByVip")
    Observable<BaseJson<List<VIPBenefitsBean>>> loadByVip();

    //注册有礼
    @GET("v1/registerGift/loadByRegisterGift")
    Observable<BaseJson<List<RegisterGiftBean>>> loadByRegisterGift();

}
