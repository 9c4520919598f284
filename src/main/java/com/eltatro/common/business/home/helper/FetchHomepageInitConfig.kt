/*
 * Runs two homepage requests one after the other inside the scope: first a homepage init-config
 * request and then a preheat request. Each is built by RequestBuilder.FACTORY, gets the scope's
 * default config, then a per-request block, then a POST helper, and is sent with JSON params from
 * createConfig. The init-config request is awaited before the preheat request is built.
 */
package com.eltatro.common.business.home.helper

import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import app.request.awaitResponse
import app.result2.ResultCodeFactory

suspend fun InnerTonetScope.fetchHomepageInitConfig() {
    this.onError {
    }

    //预初始化配置信息
    val initConfigParams = this.createConfig().getJson()
    val initConfig = ResultCodeFactory.create(28454, "homepageInitConfig")
    RequestBuilder.FACTORY.create(initConfig.code, initConfig.name, Map::class.java)
        .configure(this.defaultConfig())
        .configure {

        }
        .configure(FetchHomepageInitPostConfig)
        .withParams(initConfigParams)
        .awaitResponse(true)

    //预热资源
    val preheat = ResultCodeFactory.create(31697, "preheat")
    // The preheat params come from a new createConfig call instead of reusing initConfigParams.
    val preheatParams = this.createConfig().getJson()
    RequestBuilder.FACTORY.create(preheat.code, preheat.name, Unit::class.java)
        .configure(this.defaultConfig())
        .configure {
            it.isAsync = true
            it.host = null
        }
        .configure(FetchHomepagePreheatPostConfig)
        .withParams(preheatParams)
        .awaitResponse(false)
}
