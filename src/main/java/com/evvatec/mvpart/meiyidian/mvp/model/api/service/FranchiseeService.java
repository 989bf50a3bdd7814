/*
 * Declares Retrofit endpoints for the franchisee side: identity and profile, equity, invite and
 * subordinate records, earnings and sales breakdowns, VIP counts, evaluations, product orders and
 * shipping, account balance and managed merchants. Reads are GETs with string query parameters,
 * mostly keyed by allianceBusinessId or an invite code. There are three writes.
 * addEvaluationAgentSupervisor and updateAllianceBusiness POST a caller-built RequestBody, while
 * yesShipments is a GET that takes only orderId. Each method returns a cold Observable of a
 * BaseJson envelope and holds no state.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CumulativeSalesDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeInformationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SalesVolumeDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SubordinateAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SuperiorAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getProductOrder and getSearchOrder call the same endpoint. The first filters by status, while
 * the second replaces status with productName, orderNumber and allianceBusinessName. Retrofit
 * leaves out any of these passed as null, so one search term can be sent alone. Several Java
 * parameter names differ from the query keys they fill: type is sent as categoryId or productId,
 * and team is sent as code. The annotation, not the parameter name, sets the key the server
 * receives.
 */
public interface FranchiseeService {

    //加盟商获取身份信息
   @GET("v1/allianceBusinessEarnings/allianceBusinessHome")
   Observable<BaseJson<FranchiseeBean>> allianceBusinessHome(@Query("userId") String userId);

    //根据加盟商获取权益范围
    @GET("v1/allianceBusinessEarnings/getAllianceBusinessEquity")
   Observable<BaseJson<BusinessEquityBean>> getAllianceBusinessEquity(
           @Query("rightsInterestsId") String rightsInterestsId,
           @Query("allianceBusinessId") String allianceBusinessId
   );
   //加盟商获取邀请代理商记录
    @GET("v1/allianceBusinessEarnings/getInviteAgent")
    Observable<BaseJson<List<InviteAgentBean>>> getInviteAgent(@Query("myCode") String myCode);
    //加盟商总收益列表
    @GET("v1/allianceBusinessEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(
            @Query("pageNumber") String page,
            @Query("allianceBusinessId") String allianceBusinessId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") String type,
            @Query("allianceBusinessEarningsId") String allianceBusinessEarningsId,
            @Query("agentId") String agentId
    );
    //加盟商销售额详情
    @GET("v1/allianceBusinessEarnings/getCumulativeSalesDetails")
    Observable<BaseJson<CumulativeSalesDetailsBean>> getCumulativeSalesDetails(
            @Query("allianceBusinessId") String allianceBusinessId,
            @Query("categoryId") String type,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /*
    * 添加评价
    * */
    @POST("v1/evaluationAgentSupervisor/addEvaluationAgentSupervisor")
    Observable<BaseJson<Object>> addEvaluationAgentSupervisor(
            @Body RequestBody requestBody
    );
    //加盟商销售额详情
    @GET("v1/allianceBusinessEarnings/getSalesVolumeDetails")
    Observable<BaseJson<SalesVolumeDetailsBean>> getSalesVolumeDetails(
            @Query("allianceBusinessId") String allianceBusinessId,
            @Query("productId") String type
    );
    //加盟商萌芽收益价
    @GET("v1/allianceBusinessEarnings/getOneVipNumber")
    Observable<BaseJson<List<VipNumberBean>>> getOneVipNumber(
            @Query("allianceBusinessId") String allianceBusinessId
    );
    //加盟商萌芽详情
    @GET("v1/allianceBusinessEarnings/getVipNumberDetails")
    Observable<BaseJson<List<VipNumberDetailsBean>>> getVipNumberDetails(
            @Query("pageNumber") String num,
            @Query("allianceBusinessId") String businessId,
            @Query("vipId") String vipId
    );

    //加盟商按天获取收益
    @GET("v1/allianceBusinessEarnings/getDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> getDayEarningsDetails(
            @Query("pageNumber") String num,
            @Query("allianceBusinessId") String allianceBusinessId
    );

    //加盟商个人信息获取
    @GET("api/v1/user/getOneAllianceBusiness")
    Observable<BaseJson<FranchiseeInformationBean>> getOneAllianceBusiness(
            @Query("allianceBusinessId") String allianceBusinessId
    );
    //加盟商修改信息
    @POST("v1/allianceBusiness/updateAllianceBusiness")
    Observable<BaseJson<Object>> updateAllianceBusiness(
            @Body RequestBody requestBody
    );
    //根据二维码获取加盟商信息
    @GET("v1/allianceBusinessEarnings/getSuperiorAllianceBusiness")
    Observable<BaseJson<SuperiorAllianceBusinessBean>> getSuperiorAllianceBusiness(
            @Query("code") String code
    );
    //加盟商评价详情
    @GET("v1/allianceBusinessEarnings/getEvaluateDetails")
    Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluateDetails(
            @Query("pageNumber") String num,
            @Query("allianceBusinessId") String id
    );
    //发货
    @GET("v1/allianceBusiness/yesShipments")
    Observable<BaseJson<Object>> yesShipments(
           @Query("orderId") String orderId
    );
    //获取商品订单
    @GET("v1/allianceBusiness/getProductOrder")
    Observable<BaseJson<List<OrderBean>>> getProductOrder(
            @Query("allianceBusinessId") String allianceBusinessId,
            @Query("type") String type,
            @Query("status") String status,
            @Query("pageNumber") String pageNumber
    );

    //获取商品订单------条件查询
    @GET("v1/allianceBusiness/getProductOrder")
    Observable<BaseJson<List<OrderBean>>> getSearchOrder(
            @Query("allianceBusinessId") String allianceBusinessId,
            @Query("type") String type,
            @Query("pageNumber") String pageNumber,
            @Query("productName") String productName,
            @Query("orderNumber") String orderNumber,
            @Query("allianceBusinessName") String allianceBusinessName
    );
    //加盟商根据邀请码获取下级信息
    @GET("v1/allianceBusinessEarnings/subordinateAllianceBusiness")
    Observable<BaseJson<SubordinateAllianceBusinessBean>> subordinateAllianceBusiness(
            @Query("pageNumber") String num,
            @Query("code") String team
    );

    //获取我的好友
    @GET("v1/allianceBusinessEarnings/getByMyAllianceBusiness")
    Observable<BaseJson<List<MyAllianceBusinessBean>>> getByMyAllianceBusiness(
            @Query("allianceBusinessId") String allianceBusinessId,
            @Query("myCode") String myCode,
            @Query("invitaCode") String invitaCode
    );

    //获取账户信息账号
    @GET("api/v1/order/getBalance")
    Observable<BaseJson<BalanceBankBean>> getBalance(
            @Query("userId") String userId
    );
    //获取加盟商管理商家信息
    @GET("v1/memberOrder/getAllianceBusinessDatum")
    Observable<BaseJson<DatumBean>> getAllianceBusinessDatum(
            @Query("userId") String userId
    );
}
