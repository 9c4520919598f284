/*
 * Serializable holder for a nationality name and country code, both nullable.
 */
package com.eltatro.base.common.model

import java.io.Serializable

class Nationality :Serializable{

    var name: String? = null
    var countryCode: String? = null

}
