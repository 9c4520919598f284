package ctrip.android.pay.base.shark

/**
 * 获取shark文案及配置的入口接口
 */
interface IShark {

    /**
     * 根据key值获取对应的shark文案
     *
     * @param key
     * @param args 格式化参数
     * @return value
     */
    fun getString(key: String, vararg args: String): String

    /**
     * 获取对应的配置值
     */
    fun getConfig(): SharkConfig?
}
