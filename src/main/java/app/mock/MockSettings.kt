/*
 * Supplies the mock settings used by the interceptor and the switch. The base URL depends on the
 * environment, the mock-data flag comes from shared preferences, and the wandering-mode flag comes
 * from key-value storage.
 */
package app.mock

import ctrip.android.basebusiness.env.Env
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

import app.util2.SharedPrefs

/**
 *    Desc : Mock 接口配置相关的方法封装
 */
object  MockSettings {
    
    private const val BASE_URL_INNER = "http://mock"
    private const val TEST_ENV = "uat.example"
    private const val USE_MOCK_DATA = "USE_MOCK_DATA"
    
    private const val TEST_MOCK = "TEST_MOCK"
    private const val KEY_IS_WANDERING_MODEL = "is_wandering_model"
    
    val baseUrl: String
        get() = if (Env.isProductEnv()) {
            "$BASE_URL_INNER.train.example"
        } else "$BASE_URL_INNER.$TEST_ENV"

    val isMockDataEnabled: Boolean
        get() = SharedPrefs.getBoolean3(FoundationContextHolder.getApplication(), USE_MOCK_DATA)
    
    /**
     * Reads false when never set; it is stored under the TEST_MOCK domain.
     */
    var isWanderingModel: Boolean
        get() = CTKVStorage.getInstance()
            .getBoolean(TEST_MOCK, KEY_IS_WANDERING_MODEL, false)
        set(isWanderingModel) {
            CTKVStorage.getInstance().setBoolean(TEST_MOCK, KEY_IS_WANDERING_MODEL, isWanderingModel)
        }
}
