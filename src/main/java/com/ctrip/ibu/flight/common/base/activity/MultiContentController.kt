package com.ctrip.ibu.flight.common.base.activity

/**
 * 多 Content 控制器 interface, content 控制器控制着 content 的各种状态 [ContentState].
 */
interface MultiContentController {
    /**
     * 获取当前的 [ContentState]
     */
    var state: ContentState
}
