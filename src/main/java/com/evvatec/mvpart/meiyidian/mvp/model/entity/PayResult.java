package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.util.Map;

/**
 * Reads the map returned by the Alipay pay task: resultStatus ("9000" = paid) and result.
 * Missing keys stay null; a null map gives an empty result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
