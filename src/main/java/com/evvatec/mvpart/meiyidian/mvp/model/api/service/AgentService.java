/*
 * Declares Retrofit endpoints for the agent side: home and identity data, daily and total
 * earnings, equity and territory, the franchisees under an agent, their evaluations, and managed
 * merchants. Most calls are keyed by an agentId query parameter, and paged lists also take a
 * pageNumber sent as a string. Every read is a GET. The one write, updateAgent, POSTs a
 * caller-built RequestBody, so the caller decides the body's content and encoding. Each method
 * returns a cold Observable of a BaseJson envelope, so nothing is sent until subscription.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentHomeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateDetailsBena;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TerritoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths differ in prefix. Most sit under v1/agentEarnings, but getOneAgent is under
 * api/v1/user, updateAgent under v1/agent and getAgentDatum under v1/memberOrder. All of them are
 * relative, so each is appended to the same base URL.
 */
public interface AgentService {
    //获取代理身份信息
    @GET("v1/agentEarnings/agentHome")
    Observable<BaseJson<AgentHomeBean>> agentHome(@Query("userId") String userId);
    //获取每日收益详情
    @GET("v1/agentEarnings/agentDayEarningsDetails")
    Observable<BaseJson<DayEarningsDetailsBean>> agentDayEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("agentId") String agentId
    );
    //获取代理权益
    @GET("v1/agentEarnings/getAgentEquity")
    Observable<BaseJson<BusinessEquityBean>> getAgentEquity(
            @Query("agentId") String agentId,
            @Query("rightsInterestsId") String rightsInterestsId
    );
    //获取领土范围
    @GET("v1/agentEarnings/getTerritory")
    Observable<BaseJson<TerritoryBean>> getTerritory(@Query("agentId") String agentId);
    //获取收益详情根据用途选择分区域还是全部
    @GET("v1/agentEarnings/getTotalEarningsDetails")
    Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(
            @Query("pageNumber") String pageNumber,
            @Query("agentId") String agentId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("type") String type,
            @Query("earningsArea") String earningsArea
    );
    //获取加盟商管辖详情
    @GET("v1/agentEarnings/getTotalAllianceBusinessDetails")
    Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(
            @Query("agentId") String agentId,
            @Query("pageNumber") String pageNumber,
            @Query("city") String city
    );
    //根据代理id得到管理的加盟商集合
    @GET("v1/agentEarnings/agentJurisdiction")
    Observable<BaseJson<List<String>>> agentJurisdiction(
            @Query("agentId") String agentId
    );
    //根据代理id得到评价模块信息
    @GET("v1/agentEarnings/getEvaluate")
    Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluate(
            @Query("agentId") String agentId,
            @Query("pageNumber") String num
    );

    /**
     * Takes the same agentId and pageNumber pair as getEvaluate, but calls a separate endpoint and
     * parses the response into a different result type.
     */
    @GET("v1/agentEarnings/getEvaluateDetails")
    Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(
            @Query("agentId") String agentId,
            @Query("pageNumber") String pageNumber
    );
    /*
     * 加盟商按天获取收益
     * */
    @GET("v1/agentEarnings/getDayAllianceBusinessDetails")
    Observable<BaseJson<NewFranchiseeBean>> getDayAllianceBusinessDetails(
            @Query("agentId") String agentId,
            @Query("pageNumber") String pageNumber
    );

    //获取代理身份详情
    @GET("api/v1/user/getOneAgent")
    Observable<BaseJson<AgentMessageBean>> getOneAgent(
            @Query("agentId") String agentId
    );

    //修改代理信息
    @POST("v1/agent/updateAgent")
    Observable<BaseJson<Object>> updateAgent(
         @Body RequestBody requestBody
    );
    //获取管理区商家
    @GET("v1/memberOrder/getAgentDatum")
    Observable<BaseJson<DatumBean>> getAgentDatum(
            @Query("userId") String userId
    );
}
