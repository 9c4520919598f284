/*
 * Two identifiers that AbsTripBaseRequest.getUrl joins into the request path.
 */
package com.ctrip.ibu.network.request

interface IRequestBasicInfo {

    fun getServiceCode(): String

    fun getBusinessKey(): String
}
