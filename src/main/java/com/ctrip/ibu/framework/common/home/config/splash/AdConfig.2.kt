package com.ctrip.ibu.framework.common.home.config.splash

/**
 * The only displayDataType values parseToModel accepts. Records with any other value are
 * discarded.
 */
const val AD_RESOURCE_TYPE_IMAGE = 1
const val AD_RESOURCE_TYPE_VIDEO = 2
