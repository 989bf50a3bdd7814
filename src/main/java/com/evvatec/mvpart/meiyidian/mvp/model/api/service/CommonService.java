/*
 * Declares an empty Retrofit service interface with no endpoints.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

public interface CommonService {
}
