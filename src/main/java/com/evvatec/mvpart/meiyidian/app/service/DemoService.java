/*
 * A service whose init hook does nothing, with no other behavior.
 */
package com.evvatec.mvpart.meiyidian.app.service;

import me.jessyan.art.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }
}
