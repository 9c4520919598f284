package com.eltatro.base.component.applogo.core

/**
 * Logo配置类
 *
 * @param alias Logo别名
 * @param constraints 约束条件列表
 * @param priority 优先级
 */
data class LogoConfig(
    val alias: String,
    val constraints: List<LogoConstraint>,
    val priority: Int
)
