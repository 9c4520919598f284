package com.eltatro.base.component.applogo.core

/**
 * Logo约束接口
 */
interface LogoConstraint {

    /**
     * 判断约束是否满足
     *
     * @return true=满足约束，false=不满足
     */
    fun isSatisfied(): Boolean
}
