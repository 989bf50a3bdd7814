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

public interface SupervisorService {

    /**
     * 监理-查询全部加盟商（有分页）
     *
     * @param supervisorId 监理ID
     * @param city         地区
     * @param agentId      加盟商等级  1：县代  2：市代   非必须
     * @param pageNumber   分页
     * @return
     */
    @GET("v1/supervisorEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(
            @Query("supervisorId") String supervisorId,
            @Query("city") String city,
            @Query("agentId") String agentId,
            @Query("pageNumber") String pageNumber
    );

    /**
     * 监理-查询普通合伙人（分页）
     *
     * @param supervisorId
     * @param pageNumber
     * @return
     */
    @GET("v1/supervisorEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(
            @Query("supervisorId") String supervisorId,
            @Query("pageNumber") String pageNumber
    );

    /**
     * 监理-查询商家评价
     *
     * @param pageNumber
     * @param supervisorId
     * @return
     */
    @GET("v1/supervisorEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(
            @Query("pageNumber") String pageNumber,
            @Query("supervisorId") String supervisorId
    );

    /**
     * 监理-分页查询收益明细
     *
     * @param supervisorId 监理ID
     * @param startTime    开始时间（非必须）
     * @param endTime      结束时间（非必须）
     * @param type         收益类型 0：全部  1：VIP  2： 合伙人
     * @param agentId      加盟商等级  1：县代  2：市代   非必须
     * @param earningsArea 地区
     * @param pageNumber
     * @return
     */
    @GET("v1/supervisorEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("supervisorId") String supervisorId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") String type,
            @Query("earningsArea") String earningsArea,
            @Query("agentId") String agentId
    );

    /**
     * 监理-首页
     *
     * @param userId
     * @return
     */
    @GET("v1/supervisorEarnings/supervisorHome")
    Observable<BaseJson<SupervisorHomeBean>> supervisorHome(@Query("userId") String userId);


    /**
     * 查询当月实时收益
     *
     * @param supervisorId 监理ID
     * @param pageNumber
     * @return
     */
    @GET("v1/supervisorEarnings/SupervisorDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> SupervisorDayEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("supervisorId") String supervisorId
    );


    /**
     * 监理-获取有权限的大区
     *
     * @param supervisorId
     * @return
     */
    @GET("v1/supervisorEarnings/supervisorJurisdiction")
    Observable<BaseJson<List<String>>> supervisorJurisdiction(
            @Query("supervisorId") String supervisorId
    );

    /**
     * 监理-查询管理加盟商
     *
     * @param supervisorId
     * @return
     */
    @GET("v1/supervisorEarnings/getManageAgent")
    Observable<BaseJson<ManageAgentBean>> getManageAgent(
            @Query("supervisorId") String supervisorId
    );


    /**
     * 监理-查询有效股权
     *
     * @return
     */
    @GET("v1/supervisorEarnings/getSupervisorEquity")
    Observable<BaseJson<EquityBean>> getSupervisorEquity();


}
