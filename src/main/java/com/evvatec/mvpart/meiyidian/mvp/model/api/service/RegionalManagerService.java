/*
 * Declares the Retrofit endpoints a regional-manager screen uses to read data from the server
 * under v1/regionalManagerEarnings: its home summary, franchisee lists, merchant reviews,
 * earnings, managed regions and equity. Retrofit builds the implementation from these annotations
 * and turns every argument into a query string value. It parses each reply into a BaseJson wrapper
 * around the named bean and delivers it through an RxJava Observable. All arguments are Strings,
 * so the caller formats ids, page numbers and type codes before passing them. The methods share no
 * state and each call is independent; for the paged ones, the caller moves pageNumber forward
 * between requests.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateDetailsBena;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupervisorHomeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Mirrors SupervisorService endpoint for endpoint, but keys each request on regionalManagerId and
 * uses the regionalManagerEarnings paths. Every parameter is a String, so argument order is the
 * only guard against mix-ups, and swapped arguments still compile. getTotalAllianceBusinessDetails
 * takes the id first and pageNumber last, while the other paged methods take pageNumber first.
 * getTotalEarningsDetails expects earningsArea before agentId.
 */
public interface RegionalManagerService {

    /**
     * 大区经理-首页
     *
     * @param userId
     * @return
     */
    @GET("v1/regionalManagerEarnings/regionalManagerHome")
    Observable<BaseJson<SupervisorHomeBean>> regionalManagerHome(@Query("userId") String userId);

    /**
     * 大区经理-查询全部加盟商（分页）
     *
     * @param regionalManagerId
     * @param city
     * @param agentId
     * @param pageNumber
     * @return
     */
    @GET("v1/regionalManagerEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(
            @Query("regionalManagerId") String regionalManagerId,
            @Query("city") String city,
            @Query("agentId") String agentId,
            @Query("pageNumber") String pageNumber
    );

    /**
     * 大区经理-查询新加盟商（分页）
     *
     * @param pageNumber
     * @param regionalManagerId
     * @return
     */
    @GET("v1/regionalManagerEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(
            @Query("pageNumber") String pageNumber,
            @Query("regionalManagerId") String regionalManagerId
    );

    /**
     * 大区经理-查询商家评价（分页）
     *
     * @param pageNumber
     * @param regionalManagerId
     * @return
     */
    @GET("v1/regionalManagerEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(
            @Query("pageNumber") String pageNumber,
            @Query("regionalManagerId") String regionalManagerId
    );

    /**
     * 大区经理-分页查询收益明细
     *
     * @param regionalManagerId 大区经理ID
     * @param startTime         开始时间（非必须）
     * @param endTime           结束时间（非必须）
     * @param type              收益类型 0：全部  1：VIP  2： 合伙人
     * @param agentId           加盟商等级  1：县代  2：市代   非必须
     * @param earningsArea      地区
     * @param pageNumber
     * @return
     */
    @GET("v1/regionalManagerEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("regionalManagerId") String regionalManagerId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") String type,
            @Query("earningsArea") String earningsArea,
            @Query("agentId") String agentId
    );


    /**
     * 大区经理-查询当月实时收益
     *
     * @param regionalManagerId 大区ID
     * @param pageNumber        分页
     * @return
     */
    @GET("v1/regionalManagerEarnings/RegionalManagerDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> RegionalManagerDayEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("regionalManagerId") String regionalManagerId
    );

    /**
     * Sends regionalManagerId as its only query parameter and expects a plain list of strings in
     * the BaseJson data. It has the same shape as SupervisorService.supervisorJurisdiction, whose
     * Javadoc describes fetching the regions that supervisor has rights to.
     */
    @GET("v1/regionalManagerEarnings/regionalManagerJurisdiction")
    Observable<BaseJson<List<String>>> regionalManagerJurisdiction(
            @Query("regionalManagerId") String regionalManagerId
    );

    /**
     * 大区经理-查询管理加盟商
     *
     * @param regionalManagerId
     * @return
     */
    @GET("v1/regionalManagerEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(
            @Query("regionalManagerId") String regionalManagerId
    );


    /**
     * 大区经理-查询有效地区股
     *
     * @return
     */
    @GET("v1/regionalManagerEarnings/getRegionalManagerEquity")
    Observable<BaseJson<EquityBean>> getRegionalManagerEquity();

}
