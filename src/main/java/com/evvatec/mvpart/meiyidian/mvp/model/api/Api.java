/*
 * Holds shared network constants: base addresses, JSON header strings, response status strings and
 * a page size.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api;

/**
 * Api地址集合类,可将所有的URL在这里进行统一管理<br/>
 */

public interface Api {
    /**
     * Both address constants hold the same string, so changing one leaves the other as it is.
     */
    String BASE_URL = "https://api.shop.example/";
    String APP_DOMAIN = "https://api.shop.example/";

    /**
     * Each value packs two header entries as quoted strings joined by a comma, and the second
     * constant adds a UTF-8 charset to the content type.
     */
    String HEADER_API_VERSION = "\"Content-Type: application/json\",\"Accept: application/json\"";
    String HEADER_API_VERSION2 = "\"Content-Type: application/json;charset=UTF-8;\",\"Accept: application/json\"";
    String RequestSuccess = "200";
    String RequestSuccess1 = "0";
    String VerAccessToken = "401";//无效token

    int PAGE_SIZE = 20;


}
