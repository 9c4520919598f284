package ctrip.android.pay.paybase.utils.interfaces

import app.pay.url2.UrlGenerator
import ctrip.android.pay.paybase.utils.bean.BasicCoordinate

/**
 * Every getter except isAccessibleMode may return null. isFastPay may also be null, so
 * implementations need a case where it is unspecified.
 */
interface IPay102RequsetConfig {
    /**
     * 钱包 rn 版本
     */
    fun getRNVersion(): String?

    /**
     * 本地缓存 crn 配置文件
     */
    fun getLoaclConfig(): String?

    /**
     * 支付包 id
     */
    fun getPaymentPkgId(): String?

    /**
     * 获取坐标信息
     */
    fun getCoordinateList(): List<BasicCoordinate>?

    /**
     * 获取支付工具支持的项目信息类符合条件的userfrom列表，APP内跳转标识列表
     * @param isFastPay 是否快捷支付
     * return 符号条件的userfrom列表，APP内跳转标识列表
     */
    fun getMarkInfoSupportPayInfos(isFastPay: Boolean?): List<String>?

    /**
     * 获取项目userfrom列表
     * return 项目userfrom列表，APP内跳转标识列表
     */
    fun getMarkInfoUserFrom(): List<String>?

    /**
     * 获取url生成类
     * @param payToken 支付 token
     * return url生成类
     */
    fun getPayUrlGenerator(payToken: String?): UrlGenerator?

    /**
     * 是否是无障碍模式
     * return 是否是无障碍模式
     */
    fun isAccessibleMode(): Boolean
}
