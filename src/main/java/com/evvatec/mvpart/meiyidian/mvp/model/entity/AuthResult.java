package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.util.Map;

/**
 * Reads the Map that the Alipay auth task returns. resultStatus comes straight from the map; the
 * "result" entry is a query string such as {@code success="true"&auth_code="x"&result_code="200"},
 * from which result_code and auth_code are taken.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      the map from the auth task; null leaves every field null
     * @param removeBrackets whether values in the result string are wrapped in double quotes
     *                       that should be dropped
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null || result.isEmpty()) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = stripQuotes(value);
            }
            switch (key) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                default:
                    break;
            }
        }
    }

    private static String stripQuotes(String value) {
        String v = value;
        if (v.startsWith("\"")) {
            v = v.substring(1);
        }
        if (v.endsWith("\"")) {
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    /** "9000" means the auth call succeeded. */
    public String getResultStatus() {
        return resultStatus;
    }

    /** "200" means the user granted the authorization. */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
