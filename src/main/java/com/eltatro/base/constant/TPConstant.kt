package com.eltatro.base.constant

import ctrip.android.basebusiness.db.CTStorage

object TPConstant {

    object SP {
        // domain network
        const val DOMAIN_NETWORK = "DomainNetwork"
        // sp store 服务区域
        const val SP_SERVICE_REGION = "sp_service_region"
        // business timeout 业务超时
        const val SP_BUSINESS_TIMEOUT = "sp_business_timeout"

        // debug, ignore https switch
        const val IGNORE_HTTPS = "debug_ignore_https"
    }

    // index = the int searchType of the search models: 0 single, 1 return, 2 open return
    enum class SearchType {
        SEARCH_TYPE_SINGLE, SEARCH_TYPE_RETURN, SEARCH_TYPE_OPEN_RETURN
    }

    val URL_COOKIE: String = "https://www.railapp.example/policy-cookies?isHideNavBar=no&isimmersivemode=no&navbarstyle=white"
    /**
     * Read once, on first access to TPConstant, so later writes to the stored region aren't seen
     * here. It is null when nothing is stored.
     */
    val SERVICE_REGION = CTStorage.getInstance().get(TPConstant.SP.DOMAIN_NETWORK, TPConstant.SP.SP_SERVICE_REGION, null as String?)

}
