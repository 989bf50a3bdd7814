/*
 * Declares Retrofit GET calls for the new role's earnings screens: a home summary, daily and total
 * earnings details, daily and total alliance-business listings, evaluations, managed agents,
 * equity info and jurisdiction names. Most calls identify the subject with the newRoleId query
 * parameter. The home call uses userId instead, and the equity call takes no argument. Each call
 * returns an Observable of a BaseJson envelope and runs on subscription. OtherRoleService mirrors
 * several of these shapes under its own path.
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

public interface NewRoleService {
    @GET("v1/newRoleEarnings/newRoleHome")
    Observable<BaseJson<SupervisorHomeBean>> newRoleHome(@Query("userId") String userId);

    @GET("v1/newRoleEarnings/newRoleDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> newRoleDayEarningsDetails(@Query("pageNumber") String pageNumber,@Query("newRoleId") String newRoleId);

    /**
     * All seven arguments are strings, and Retrofit leaves out any whose value is null. One
     * endpoint therefore serves both the unfiltered list and a list narrowed by date range, type,
     * area or agent.
     */
    @GET("v1/newRoleEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber") String pageNumber,@Query("newRoleId") String newRoleId,
                                                                           @Query("startTime")String startTime,@Query("endTime") String endTime,@Query("type") String type,
                                                                           @Query("earningsArea") String earningsArea,@Query("agentId") String agentId);

    /**
     * The argument order here is newRoleId, then pageNumber. That is the reverse of the daily
     * earnings call, so positional callers must follow this order.
     */
    @GET("v1/newRoleEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails( @Query("newRoleId") String newRoleId,@Query("pageNumber") String pageNumber);

    @GET("v1/newRoleEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("newRoleId") String newRoleId,@Query("city") String city,
                                                                                       @Query("agentId") String agentId, @Query("pageNumber") String pageNumber);

    /**
     * Paged like the daily earnings call, with pageNumber first and newRoleId second.
     */
    @GET("v1/newRoleEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(@Query("pageNumber") String pageNumber,@Query("newRoleId") String newRoleId);

    @GET("v1/newRoleEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(@Query("newRoleId") String newRoleId);

    @GET("v1/newRoleEarnings/getnewRoleEquity")
    Observable<BaseJson<EquityBean>> getnewRoleEquity();

    /**
     * Returns a bare list of strings rather than a bean.
     */
    @GET("v1/newRoleEarnings/newRoleJurisdiction")
    Observable<BaseJson<List<String>>> newRoleJurisdiction(@Query("newRoleId") String newRoleId);
}
