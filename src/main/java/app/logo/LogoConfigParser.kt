/*
 * Turns a JSON configuration string into a list of LogoConfig entries, each with an alias, a
 * priority and a list of filter constraints. parseLogos reads the root enable flag and the logos
 * array, and passes each element to parseLogo. parseLogo calls one rule parser for each constraint
 * key it finds: time, locale, version and user profile. Each method first asks PatchProxy for a
 * replacement result and returns it at once if one is supported. Each method also brackets its
 * work with AppMethodBeat.i and .o. Errors thrown in the nested parsers travel up and are
 * swallowed only in parseLogos.
 */
package app.logo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.applogo.core.LogoConfig
import com.eltatro.base.component.applogo.core.LogoConstraint
import com.tencent.matrix.trace.core.AppMethodBeat
import filter.condition.DateTimeRangeFilter
import filter.condition.LocaleFilter
import filter.condition.UserProfile
import filter.condition.UserProfileFilter
import filter.condition.UserProfileProvider
import filter.condition.VersionFilter
import org.json.JSONObject

object LogoConfigParser {
    /**
     * All parser methods in this object share this field. Each one passes it to PatchProxy.proxy
     * along with this object and its own method number.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun parseLogos(jsonString: String): List<LogoConfig> {
        AppMethodBeat.i(734)
        // When the proxy reports isSupported, its result is cast and returned and none of the JSON
        // below is read. The AppMethodBeat.o call before that return keeps the trace pair
        // balanced.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(jsonString), this, changeQuickRedirect, false, 19425, arrayOf<Class<*>?>(String::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(734)
            return result.result as List<LogoConfig>
        }
        val logos = mutableListOf<LogoConfig>()

        try {
            val rootJson = JSONObject(jsonString)
            // A missing or false enable flag gives an empty list. So does a logos value that is
            // absent or is not an array, because optJSONArray then returns null.
            if (rootJson.optBoolean("enable")) {
                val logosArray = rootJson.optJSONArray("logos")
                if (logosArray != null) {
                    // Logos keep their array order. The list lives outside the try, so an
                    // exception stops the loop but keeps what was already added. For example, with
                    // three entries where the second lacks alias, getString throws and only the
                    // first logo is returned.
                    for (i in 0 until logosArray.length()) {
                        val logoJson = logosArray.getJSONObject(i)
                        logos.add(parseLogo(logoJson))
                    }
                }
            }
        } catch (e: Exception) {
            // JSON 解析错误永远不影响主流程
        }

        AppMethodBeat.o(734)
        return logos
    }

    private fun parseLogo(logoJson: JSONObject): LogoConfig {
        AppMethodBeat.i(735)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(logoJson), this, changeQuickRedirect, false, 19426, arrayOf<Class<*>?>(JSONObject::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(735)
            return result.result as LogoConfig
        }
        // alias is required: if it is absent, JSONException is thrown up to parseLogos. priority
        // falls back to 0.
        val alias = logoJson.getString("alias")
        val priority = logoJson.optInt("priority", 0)

        val constraints = mutableListOf<LogoConstraint>()

        // Constraints are added in a fixed order (time, locale, version, user profile), each at
        // most once. A constraints value that is not an object makes getJSONObject throw.
        if (logoJson.has("constraints")) {
            val constraintsJson = logoJson.getJSONObject("constraints")

            // 解析时间规则
            if (constraintsJson.has("time")) {
                val timeJson = constraintsJson.getJSONObject("time")
                constraints.add(parseTimeRule(timeJson))
            }

            // 解析语言规则
            if (constraintsJson.has("locale")) {
                val localeJson = constraintsJson.getJSONObject("locale")
                constraints.add(parseLocaleRule(localeJson))
            }

            // 解析版本规则
            if (constraintsJson.has("version")) {
                val versionJson = constraintsJson.getJSONObject("version")
                constraints.add(parseVersionRule(versionJson))
            }

            // 解析用户画像规则
            if (constraintsJson.has("userProfile")) {
                val userProfileJson = constraintsJson.getJSONObject("userProfile")
                constraints.add(parseUserProfileRule(userProfileJson))
            }
        }

        AppMethodBeat.o(735)
        return LogoConfig(alias, constraints, priority)
    }

    private fun parseTimeRule(timeJson: JSONObject): DateTimeRangeFilter {
        AppMethodBeat.i(736)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(timeJson), this, changeQuickRedirect, false, 19427, arrayOf<Class<*>?>(JSONObject::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(736)
            return result.result as DateTimeRangeFilter
        }
        val startDateTime = timeJson.optString("startDateTime", "")
        val endDateTime = timeJson.optString("endDateTime", "")
        // A range is built only when both strings are non-empty. If startDateTime is given but
        // endDateTime is missing, the code falls back to the no-argument DateTimeRangeFilter, so a
        // half-given range is dropped.
        val timeFilter = if (startDateTime.length > 0 && endDateTime.length > 0) DateTimeRangeFilter.createRange(startDateTime, endDateTime) else DateTimeRangeFilter()

        AppMethodBeat.o(736)
        return timeFilter
    }

    private fun parseLocaleRule(localeJson: JSONObject): LocaleFilter {
        AppMethodBeat.i(737)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(localeJson), this, changeQuickRedirect, false, 19428, arrayOf<Class<*>?>(JSONObject::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(737)
            return result.result as LocaleFilter
        }
        // An absent key gives null, while an empty array gives an empty list, so LocaleFilter can
        // tell the two cases apart. getJSONArray throws if the key holds something other than an
        // array.
        val allowedLocales = if (localeJson.has("allowedLocales")) {
            val arr = localeJson.getJSONArray("allowedLocales")
            (0 until arr.length()).map { arr.getString(it) }
        } else null
        val blockedLocales = if (localeJson.has("blockedLocales")) {
            val arr = localeJson.getJSONArray("blockedLocales")
            (0 until arr.length()).map { arr.getString(it) }
        } else null

        AppMethodBeat.o(737)
        return LocaleFilter(allowedLocales, blockedLocales)
    }

    private fun parseVersionRule(versionJson: JSONObject): VersionFilter {
        AppMethodBeat.i(738)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(versionJson), this, changeQuickRedirect, false, 19429, arrayOf<Class<*>?>(JSONObject::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(738)
            return result.result as VersionFilter
        }
        // -1 means unset. {"minVersion": 100} gives VersionFilter(100, null), and an explicit -1
        // is treated the same as leaving the key out.
        val minVersion = versionJson.optInt("minVersion", -1).takeIf { it != -1 }
        val maxVersion = versionJson.optInt("maxVersion", -1).takeIf { it != -1 }

        AppMethodBeat.o(738)
        return VersionFilter(minVersion, maxVersion)
    }

    private fun parseUserProfileRule(userProfileJson: JSONObject): UserProfileFilter {
        AppMethodBeat.i(739)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(userProfileJson), this, changeQuickRedirect, false, 19430, arrayOf<Class<*>?>(JSONObject::class.java))
        if (result.isSupported) {
            AppMethodBeat.o(739)
            return result.result as UserProfileFilter
        }
        val allowedMemberLevels = if (userProfileJson.has("allowedMemberLevels")) {
            val arr = userProfileJson.getJSONArray("allowedMemberLevels")
            (0 until arr.length()).map { arr.getString(it) }
        } else null
        // Three states: null when the key is absent, otherwise the parsed boolean. optBoolean
        // gives false for a value it cannot read as a boolean.
        val isBirthday = if (userProfileJson.has("isBirthday")) userProfileJson.optBoolean("isBirthday") else null
        val allowedUserTags = if (userProfileJson.has("allowedUserTags")) {
            val arr = userProfileJson.getJSONArray("allowedUserTags")
            (0 until arr.length()).map { arr.getString(it) }
        } else null

        // 创建一个默认的 UserProfileProvider 实现
        val defaultUserProfileProvider = object : UserProfileProvider {
            // This field belongs to the anonymous provider. Inside getUserProfile the name
            // resolves to this field, not to the parser object's field.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            /**
             * 获取用户画像信息
             *
             * @return 用户画像对象
             */
            override fun getUserProfile(): UserProfile {
                AppMethodBeat.i(733)
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19431, arrayOf<Class<*>?>())
                if (proxyResult.isSupported) {
                    AppMethodBeat.o(733)
                    return proxyResult.result as UserProfile
                }
                // Unless the proxy supplies a profile, every call returns the same fixed one:
                // member level NORMAL, not a birthday, and no tags.
                val userProfile = UserProfile(
                    memberLevel = "NORMAL",
                    isBirthday = false,
                    userTags = emptyList()
                )
                AppMethodBeat.o(733)
                return userProfile
            }
        }

        AppMethodBeat.o(739)
        // A new provider object is created for each parsed user profile rule.
        return UserProfileFilter(allowedMemberLevels, isBirthday, allowedUserTags, defaultUserProfileProvider)
    }
}
