/*
 * Holds shared route constants: the path separator and the home page path.
 */
package com.eltatro.base.route.constant

object RouterConstant {
    const val PATH_SEPARATOR = "/"

    /**
     * 首页路径
     */
    const val PATH_HOME = "/home"

}
