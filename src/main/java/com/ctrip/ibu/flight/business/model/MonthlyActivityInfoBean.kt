/*
 * Describes one month of activities parsed by Gson: a month string holding a list of
 * ActivityDetailBean, each of which may hold ExtContentInfoBean entries with a flag, subject and
 * text lines. All three levels are data classes that also implement Serializable, and each
 * overrides equals, hashCode and toString by hand. Every override first asks PatchProxy.proxy
 * whether a replacement handles the call and returns its result if so. Otherwise it runs the
 * field-by-field logic, and nested beans compare by value because List.equals and List.hashCode
 * delegate to the elements' own overrides.
 */
package com.ctrip.ibu.flight.business.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.io.Serializable

/**
 * 月度活动信息bean
 */
data class MonthlyActivityInfoBean(

    /**
     * 月份
     */
    @SerializedName("month")
    @Expose
    val month: String? = null,

    /**
     * 月份活动
     */
    @SerializedName("activityDetailList")
    @Expose
    val activityDetailList: List<ActivityDetailBean>? = null
) : Serializable {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        // The arguments array carries other, and the class array carries Any so the proxy can
        // match this signature; a supported result is cast to Boolean and returned in place of the
        // comparison below.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 1922, arrayOf<Class<*>>(Any::class.java))
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        // Identity short-circuits first; the type check also rejects null, so equals(null) is
        // false.
        if (this === other) return true
        if (other !is MonthlyActivityInfoBean) return false

        // Nullable properties compare with ==, so two null months are equal; the lists compare
        // element by element through each ActivityDetailBean.equals.
        if (month != other.month) return false
        if (activityDetailList != other.activityDetailList) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1921, arrayOf<Class<*>>())
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }

        // Null fields contribute 0; e.g. month "a" (hash 97) with a null list gives 31 * 97 + 0 =
        // 3007, which stays consistent with equals since both use the same two fields.
        var result = month?.hashCode() ?: 0
        result = 31 * result + (activityDetailList?.hashCode() ?: 0)
        return result
    }

    /**
     * Without a patch, nested list items print through their own toString overrides.
     */
    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1920, arrayOf<Class<*>>())
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        return "MonthlyActivityInfoBean(month=$month, activityDetailList=$activityDetailList)"
    }

    /**
     * 月度活动详细描述
     */
    data class ActivityDetailBean(
        /**
         * 活动类型
         */
        @SerializedName("type")
        @Expose
        val type: String? = null,

        /**
         * 是否可点击
         */
        @SerializedName("whetherClickable")
        @Expose
        val whetherClickable: Boolean? = null,

        /**
         * 文案描述
         */
        @SerializedName("activityDesc")
        @Expose
        val activityDesc: String? = null,

        @SerializedName("extContentInfoList")
        @Expose
        val extContentInfoList: List<ExtContentInfoBean?>? = null

    ) : Serializable {

        companion object {
            @kotlin.jvm.JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Same proxy-then-fallback pattern as the outer bean, with its own integer index per
         * method.
         */
        override fun equals(other: Any?): Boolean {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 1927, arrayOf<Class<*>>(Any::class.java))
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }

            if (this === other) return true
            if (other !is ActivityDetailBean) return false

            if (type != other.type) return false
            // whetherClickable is a nullable Boolean, so null, false and true are three distinct
            // values here.
            if (whetherClickable != other.whetherClickable) return false
            if (activityDesc != other.activityDesc) return false
            if (extContentInfoList != other.extContentInfoList) return false

            return true
        }

        override fun hashCode(): Int {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1926, arrayOf<Class<*>>())
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }

            // Folds the four fields in declaration order, multiplying by 31 at each step;
            // reordering the lines changes every hash but not equality.
            var result = type?.hashCode() ?: 0
            result = 31 * result + (whetherClickable?.hashCode() ?: 0)
            result = 31 * result + (activityDesc?.hashCode() ?: 0)
            result = 31 * result + (extContentInfoList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1925, arrayOf<Class<*>>())
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }

            return "ActivityDetailBean(type=$type, whetherClickable=$whetherClickable, activityDesc=$activityDesc, extContentInfoList=$extContentInfoList)"
        }

        /**
         * 活动附加信息
         */
        data class ExtContentInfoBean(
            @SerializedName("flag")
            @Expose
            val flag: String? = null,

            @SerializedName("subject")
            @Expose
            val subject: String? = null,

            @SerializedName("contentList")
            @Expose
            val contentList: List<String>? = null
        ) : Serializable {

            companion object {
                @kotlin.jvm.JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            /**
             * Innermost level: equality ends at contentList, whose strings compare by value.
             */
            override fun equals(other: Any?): Boolean {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 1932, arrayOf<Class<*>>(Any::class.java))
                if (proxyResult.isSupported) {
                    return proxyResult.result as Boolean
                }

                if (this === other) return true
                if (other !is ExtContentInfoBean) return false

                if (flag != other.flag) return false
                if (subject != other.subject) return false
                if (contentList != other.contentList) return false

                return true
            }

            override fun hashCode(): Int {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1931, arrayOf<Class<*>>())
                if (proxyResult.isSupported) {
                    return proxyResult.result as Int
                }

                var result = flag?.hashCode() ?: 0
                result = 31 * result + (subject?.hashCode() ?: 0)
                // A null contentList adds 0, while an empty list adds the empty List hashCode of
                // 1, so null and empty lists hash apart just as they compare unequal.
                result = 31 * result + (contentList?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1930, arrayOf<Class<*>>())
                if (proxyResult.isSupported) {
                    return proxyResult.result as String
                }

                return "ExtContentInfoBean(flag=$flag, subject=$subject, contentList=$contentList)"
            }
        }
    }
}
