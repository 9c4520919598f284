package com.ctrip.ibu.framework.common.home.config.splash

/**
 * 广告图片
 */
sealed interface AdResource
