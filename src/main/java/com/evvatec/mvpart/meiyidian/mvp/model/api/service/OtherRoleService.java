/*
 * Declares Retrofit GET calls for another role's earnings screens: a home summary, daily and total
 * earnings, daily and total alliance-business listings, managed agents and jurisdiction names.
 * These calls reuse NewRoleService's shapes and bean types but live under v1/otherRoleEarnings.
 * They identify the subject with the otherRoleUserId query parameter. Each returns an Observable
 * of a BaseJson envelope, which is sent on subscription.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupervisorHomeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OtherRoleService {

    @GET("v1/otherRoleEarnings/otherRoleHome")
    Observable<BaseJson<SupervisorHomeBean>> otherRoleHome(@Query("userId") String userId);

    /**
     * The parameter named newRoleId is sent as otherRoleUserId. The same holds for every method
     * here that takes it. Only the home call uses userId.
     */
    @GET("v1/otherRoleEarnings/OtherRoleDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> OtherRoleDayEarningsDetails(@Query("pageNumber")String pageNumber, @Query("otherRoleUserId")String newRoleId);

    /**
     * Null filter arguments are left out of the query, so date range, type, area and agent are
     * each optional in the request.
     */
    @GET("v1/otherRoleEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(@Query("pageNumber") String pageNumber,@Query("otherRoleUserId") String newRoleId,
                                                                           @Query("startTime") String startTime,@Query("endTime") String endTime,@Query("type") String type,
                                                                           @Query("earningsArea") String earningsArea,@Query("agentId") String agentId);

    @GET("v1/otherRoleEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(  @Query("otherRoleUserId") String newRoleId,@Query("pageNumber") String pageNumber);

    /**
     * The argument order is the subject id, city, agentId, then pageNumber, the same as
     * NewRoleService's matching call.
     */
    @GET("v1/otherRoleEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(@Query("otherRoleUserId") String newRoleId,@Query("city") String city,
                                                                                       @Query("agentId") String agentId, @Query("pageNumber") String pageNumber);

    @GET("v1/otherRoleEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(@Query("otherRoleUserId") String newRoleId);


    /**
     * Returns bare strings rather than a bean, like newRoleJurisdiction.
     */
    @GET("v1/otherRoleEarnings/otherRoleJurisdiction")
    Observable<BaseJson<List<String>>> otherRoleJurisdiction(@Query("otherRoleUserId")String newRoleId);
}
