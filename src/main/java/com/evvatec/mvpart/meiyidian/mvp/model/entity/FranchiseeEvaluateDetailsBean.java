/*
 * Carries one reply about the evaluations of a franchisee or agent. It holds three evaluator slots
 * (agent, supervisor, regional manager), each an id, name and image, plus the page of evaluation
 * entries. All fields are set by deserialization and read through getters. The nested entry type
 * is static and Serializable like its parent, so the whole graph serializes together.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Who a franchisee or agent is evaluated by (agent, supervisor, regional manager) and the
 * evaluations received on the requested page.
 */
public class FranchiseeEvaluateDetailsBean implements Serializable {

    /**
     * Each of the three evaluators is a flat id, name and image triple rather than a nested
     * object; a slot the reply omits stays null.
     */
    private String agentId;
    private String agentName;
    private String agentImg;
    private String supervisorId;
    private String supervisorName;
    private String supervisorImg;
    private String regionalManagerId;
    private String regionalManagerName;
    private String regionalManagerImg;
    /**
     * Not initialized here, so it is null when the reply has no list, which differs from an empty
     * list.
     */
    private List<FranchiseeEvaluateDetails> evaluateDetails;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentImg() {
        return agentImg;
    }

    public String getSupervisorId() {
        return supervisorId;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public String getSupervisorImg() {
        return supervisorImg;
    }

    public String getRegionalManagerId() {
        return regionalManagerId;
    }

    public String getRegionalManagerName() {
        return regionalManagerName;
    }

    public String getRegionalManagerImg() {
        return regionalManagerImg;
    }

    public List<FranchiseeEvaluateDetails> getEvaluateDetails() {
        return evaluateDetails;
    }

    /**
     * One evaluation: the evaluator's name and role, the text and the time.
     */
    public static class FranchiseeEvaluateDetails implements Serializable {

        private String name;
        private String type;//"0"代理商 "1"督导 "2"片区业务经理
        private String evaluationContent;
        private String serviceTime;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public String getServiceTime() {
            return serviceTime;
        }
    }
}
