/*
 * Immutable serializable holder of a name, a code and a count, fixed at construction.
 */
package com.eltatro.base.common.model

import java.io.Serializable

class HomeSearchGarvoria(name:String, code:String, count:Int):Serializable {

    val name:String
    val code:String
    val count:Int

    init {
        this.name=name
        this.code=code
        this.count=count
    }

}
