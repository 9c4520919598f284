/*
 * Maps the service code of a failed password or SMS request to a preset monitor entry and reports
 * it through PayMonitorUtil.logPayMonitor. Two tables share the same eight service codes: the P2
 * table is for unknown return codes and carries a list of error codes to skip, and the P3 table is
 * for network framework errors. reportUnlessWhitelisted reads the P2 table, and reportServiceError
 * reads the P3 table and picks a monitor name by whether the code is 7002. Both end in report,
 * which builds the serverCode, code and message map.
 */
package ctrip.android.pay.base.util

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.util.ViewUtil2.orDefault

class NetworkErrorMapper {
    companion object {
        /**
         * Hot-patch redirect handed to every PatchProxy.proxy call in this companion; when a call
         * reports isSupported, the method returns at once.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 未知RC错误，白名单内的code不上报
         */
        private val unknownRcErrors: Map<String, NetworkErrorData> = LinkedHashMap<String, NetworkErrorData>().apply {
            // Each entry repeats its key as the third argument and the key's last four digits as
            // the fourth, e.g. "32007002" gives "7002", which later forms the monitor name.
            put("32007002", NetworkErrorData(CTPayMonitorLevel.P2, "7002设置密码组件初始化失败-未知RC", "32007002", "7002", arrayListOf(100000, 4001)))
            put("31001503", NetworkErrorData(CTPayMonitorLevel.P2, "1503验证密码组件初始化失败-未知RC", "31001503", "1503", arrayListOf(100000, 1, 2, 3, 6, 3001)))
            put("31001702", NetworkErrorData(CTPayMonitorLevel.P2, "验证密码/短信等1702失败-未知RC", "31001702", "1702", arrayListOf(100000, 1, 2, 3, 9, 23)))
            put("32000302", NetworkErrorData(CTPayMonitorLevel.P2, "验证密码/短信等0302失败-未知RC", "32000302", "0302", arrayListOf(100000, 1, 2, 3, 9, 23)))
            put("31001703", NetworkErrorData(CTPayMonitorLevel.P2, "1703风控短信验证码发送失败-未知RC", "31001703", "1703", arrayListOf(100000, 1, 4)))
            put("32000301", NetworkErrorData(CTPayMonitorLevel.P2, "0301设置密码组件短信验证码发送失败-未知RC", "32000301", "0301", arrayListOf(100000, 4001, 1403041, 1403040, 1403042, 1403043)))
            put("32007003", NetworkErrorData(CTPayMonitorLevel.P2, "7003设置安全手机失败-未知RC", "32007003", "7003", arrayListOf(100000, 4001, 204, 408, 401)))
            put("32000802", NetworkErrorData(CTPayMonitorLevel.P2, "0802指纹开通服务失败-未知RC", "32000802", "0802", arrayListOf(100000)))
        }

        /**
         * 网络框架错误
         */
        private val frameworkErrors: Map<String, NetworkErrorData> = LinkedHashMap<String, NetworkErrorData>().apply {
            put("32007002", NetworkErrorData(CTPayMonitorLevel.P3, "7002设置密码组件初始化失败-框架错误", "32007002", "7002", arrayListOf(7002)))
            put("31001503", NetworkErrorData(CTPayMonitorLevel.P3, "1503验证密码组件初始化失败-框架错误", "31001503", "1503", arrayListOf(7002)))
            put("31001702", NetworkErrorData(CTPayMonitorLevel.P3, "验证密码/短信等1702失败-框架错误", "31001702", "1702", arrayListOf(7002)))
            put("32000302", NetworkErrorData(CTPayMonitorLevel.P3, "验证密码/短信等0302失败-框架错误", "32000302", "0302", arrayListOf(7002)))
            put("31001703", NetworkErrorData(CTPayMonitorLevel.P3, "1703风控短信验证码发送失败-框架错误", "31001703", "1703", arrayListOf(7002)))
            put("32000301", NetworkErrorData(CTPayMonitorLevel.P3, "0301设置密码组件短信验证码发送失败-框架错误", "32000301", "0301", arrayListOf(7002)))
            put("32007003", NetworkErrorData(CTPayMonitorLevel.P3, "7003设置安全手机失败-框架错误", "32007003", "7003", arrayListOf(7002)))
            put("32000802", NetworkErrorData(CTPayMonitorLevel.P3, "0802指纹开通服务失败-框架错误", "32000802", "0802", arrayListOf(7002)))
        }

        /**
         * 未知RC且不在白名单内时上报
         *
         * @param serviceCode  serviceCode
         * @param errorCode    code
         * @param errorMessage message
         */
        fun reportUnlessWhitelisted(serviceCode: String?, errorCode: Int?, errorMessage: String?) {
            if (PatchProxy.proxy(arrayOf(serviceCode, errorCode, errorMessage), this, changeQuickRedirect, false, 45450, arrayOf(String::class.java, Int::class.javaObjectType, String::class.java)).isSupported) return
            // Despite the local name, this reads the unknown-RC table, not frameworkErrors.
            val frameworkErrors = unknownRcErrors
            // A null or unlisted service code returns without reporting.
            val fail = frameworkErrors[serviceCode] ?: return
            // A null errorCode skips the list check and is always reported, with "null" as its
            // code text. E.g. "32000802" with 100000 is skipped, but with 500 it is reported.
            if (errorCode != null && fail.whitelist?.contains(errorCode) == true) {
                return
            }
            // E.g. "31001703" with code 500 reports under "o_pay_password_1703_fail" with code
            // "500".
            report(fail, "o_pay_password_" + fail.shortServerCode.orDefault() + "_fail", errorCode.toString(), errorMessage.orDefault())
        }

        /**
         * 系统异常上报
         *
         * @param serviceCode  serviceCode
         * @param errorCode    code
         * @param errorMessage 消息
         */
        fun reportServiceError(serviceCode: String?, errorCode: Int?, errorMessage: String?) {
            if (PatchProxy.proxy(arrayOf(serviceCode, errorCode, errorMessage), this, changeQuickRedirect, false, 45451, arrayOf(String::class.java, Int::class.javaObjectType, String::class.java)).isSupported) return
            val errorMap = frameworkErrors
            val serverError = errorMap[serviceCode] ?: return
            // Any code other than 7002, null included, reports the table entry under "_base_fail".
            // E.g. "31001503" with 500 gives "o_pay_password_1503_base_fail".
            if (errorCode != 7002) {
                report(serverError, "o_pay_password_" + serverError.shortServerCode.orDefault() + "_base_fail", errorCode.toString(), errorMessage.orDefault())
                return
            }

            //特殊处理判定逻辑
            val extendInfoMap = hashMapOf<String, String?>()
            extendInfoMap["serverCode"] = serverError.serverCode
            extendInfoMap["code"] = errorCode.toString()
            extendInfoMap["message"] = errorMessage.orDefault()
            // For 7002 a new entry with a shared description replaces the table entry, so all
            // eight services report the same text; its serverCode is the passed serviceCode, or a
            // default when that is null.
            val baseServerError = NetworkErrorData(CTPayMonitorLevel.P3, "密码组件基础网络框架失败", serviceCode.orDefault(), serverError.shortServerCode)
            // E.g. "32000302" with 7002 reports under "o_pay_password_0302_network_error".
            report(baseServerError, "o_pay_password_" + serverError.shortServerCode.orDefault() + "_network_error", errorCode.toString(), errorMessage.orDefault())
        }

        /**
         * 组装上传信息进行监控
         */
        private fun report(networkErrorData: NetworkErrorData?, monitorName: String?, errorCode: String?, errorModel: String?) {
            if (PatchProxy.proxy(arrayOf(networkErrorData, monitorName, errorCode, errorModel), this, changeQuickRedirect, false, 45448, arrayOf(NetworkErrorData::class.java, String::class.java, String::class.java, String::class.java)).isSupported) return
            // A null entry or an empty monitor name logs nothing.
            if (networkErrorData == null) return
            if (TextUtils.isEmpty(monitorName)) return
            val extendInfoMap = hashMapOf<String, Any?>()
            extendInfoMap["serverCode"] = networkErrorData.serverCode
            extendInfoMap["code"] = errorCode
            extendInfoMap["message"] = errorModel
            // Level and description come from the entry, and the call's code and message go into
            // the extend map.
            PayMonitorUtil.logPayMonitor(monitorName, networkErrorData.errorLevel, networkErrorData.desc, extendInfoMap)
        }
    }
}
