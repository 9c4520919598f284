package com.eltatro.base.route.deeplink

import android.content.Context
import android.net.Uri

interface IModuleRouter {
    /**
     * 处理业务路由跳转
     *
     * @param context 上下文
     * @param uri targetUri
     * @return 是否处理当前路由
     */
    fun goTo(context: Context, uri: Uri): Boolean
}
