/*
 * Holds a single public static string constant named APP_ID.
 */
package com.evvatec.mvpart.meiyidian.common;

public class HttpStatic {

    public static final String APP_ID = "";
}
