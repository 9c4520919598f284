/*
 * Serializable holder of one certificate's nullable string fields, used in FrequentTraveler's
 * certInfoList.
 */
package com.eltatro.base.common.model

import java.io.Serializable

class PassengerCertInfo :Serializable{

    var cardTimeLimit: String? = null
    var issueAt: String? = null
    var cardType: String? = null
    var cardNo: String? = null
    var issueAtName: String? = null

}
