/*
 * Holds the base URLs of the API host and the web host for each environment. Every value ends with
 * a slash, so a relative path can be appended directly. The API host has both plain and SSL
 * production entries, and the web host has no UAT entry.
 */
package com.eltatro.base.environment

/**
 * 各环境的接口与网页域名
 */
object TPHostURL {

    const val URL_HOST_PRD: String = "http://api.service.example/"
    const val URL_HOST_PRD_SSL: String = "https://api.service.example/"
    const val URL_HOST_UAT: String = "http://open.uat.qa.example/"
    const val URL_HOST_FAT72: String =
        "http://ws.fat72.qa.example/"
    const val URL_HOST_FAT20: String =
        "http://ws.fat20.qa.example/"
    const val URL_HOST_FAT22: String =
        "http://ws.fat22.qa.example/"
    const val URL_HOST_FWS: String =
        "http://apiproxy-fws.qa.example/apiproxy/open/fws/"


    const val URL_WEB_HOST_PRD: String = "https://www.service.example/"
    const val URL_WEB_HOST_FAT72: String = "http://m.fat72.qa.example/"
    const val URL_WEB_HOST_FAT20: String = "http://www.fat20.qa.example/"
    const val URL_WEB_HOST_FAT22: String = "http://www.fat22.qa.example/"


}
