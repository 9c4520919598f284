/*
 * Turns a mobile config entry, looked up by category through CtripMobileConfigManager, into
 * LiveData of the requested type. Construction registers the object as the async callback. Each
 * delivered model is converted according to clazz (the raw model, its content string, a
 * JSONObject, or an object parsed by fastjson) and then posted. When remain is true, the callback
 * is unregistered while no observers are active and registered again on the next activation, with
 * callbackRemoved tracking which state applies.
 */
package com.eltatro.base.common.livedata

import androidx.lifecycle.MutableLiveData
import app.common.ServerEnvConfig
import com.alibaba.fastjson.JSON
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.android.service.mobileconfig.CtripMobileConfigManager.AsyncCtripMobileConfigCallBack
import ctrip.android.service.mobileconfig.CtripMobileConfigManager.CtripMobileConfigModel
import org.json.JSONObject

/**
 * 监听移动个性化配置的数据变化，并自动解析为指定类型
 *
 * @param T 目标数据类型
 * @property category 移动个性化配置Key
 * @property clazz 目标数据类型
 */
class AppMobileConfigLiveData<T>(
    val category: String,
    private val clazz: Class<T>,
    private val remain: Boolean = false,
) : MutableLiveData<T>(), AsyncCtripMobileConfigCallBack {

    companion object {
        /**
         * 根据key查找配置
         * get mobconfig model by category
         *
         * @param category 配置Key
         */
        fun findConfigByCategory(category: String): CtripMobileConfigModel? {
            return CtripMobileConfigManager.getMobileConfigModelByCategory(category)
        }

        /**
         * This is an alias of findConfigByCategory; both return the model directly, or null,
         * rather than through the callback.
         */
        fun getConfigModel(category: String): CtripMobileConfigModel? = findConfigByCategory(category)
    }

    init {
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(category, this, remain)
    }

    override fun getCtripMobileConfigModel(model: CtripMobileConfigModel?) {
        // Starts as the model itself, which is what gets posted when clazz is
        // CtripMobileConfigModel; a null model posts nothing.
        var data: Any? = model
        if (model != null) {
            if (clazz != CtripMobileConfigModel::class.java) {
                data = when (clazz) {
                    String::class.java -> {
                        model.configContent
                    }
                    JSONObject::class.java -> {
                        model.configJSON()
                    }
                    else -> {
                        JSON.parseObject(model.configContent, clazz)
                    }
                }
            }
            // A conversion result of null ends the callback here without posting.
            val result = data ?: return
            try {
                @Suppress("UNCHECKED_CAST")
                postValue(result as T)
            } catch (e: Exception) {
            }
        }
    }

    private var callbackRemoved = false

    override fun onActive() {
        super.onActive()
        // Re-registers only if onInactive actually removed the callback, so the first activation
        // after construction does not register a second time.
        if (remain && callbackRemoved) {
            callbackRemoved = false
            CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(category, this, remain)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (remain) {
            CtripMobileConfigManager.removeAsyncCtripMobileConfigCallBack(this)
            callbackRemoved = true
        }
    }

    override fun postValue(value: T) {
        super.postValue(value)
        ServerEnvConfig.isDebug()
    }
}
