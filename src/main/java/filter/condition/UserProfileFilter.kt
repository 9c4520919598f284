/*
 * Fetches a profile from the provider on each isSatisfied call and tests it against three optional
 * rules: member level, birthday flag and tags. A null rule always passes, and every non-null rule
 * must pass.
 */
package filter.condition

import com.eltatro.base.component.applogo.core.LogoConstraint

/**
 * 基于用户画像的过滤器
 * @description 根据用户的会员等级、生日、用户标签等信息决定LOGO是否展示
 * @param allowedMemberLevels 允许展示LOGO的会员等级列表（为null表示不限制）
 * @param isBirthday 是否允许生日用户看到LOGO（为null表示不限制）
 * @param allowedUserTags 允许的用户标签列表（为null表示不限制）
 * @param userProfileProvider 用户画像数据提供者
 */
class UserProfileFilter(
    private val allowedMemberLevels: List<String>?,
    private val isBirthday: Boolean?,
    private val allowedUserTags: List<String>?,
    private val userProfileProvider: UserProfileProvider
) : LogoConstraint {

    companion object {}

    override fun isSatisfied(): Boolean {
        val userProfile = userProfileProvider.getUserProfile()

        // 检查会员等级限制
        val memberLevelCheck = allowedMemberLevels?.let { userProfile.memberLevel in it } ?: true

        // 检查生日限制
        val birthdayCheck = isBirthday?.let {
            // A value of false does not mean "no restriction": it admits only users who are not
            // having a birthday.
            if (it) userProfile.isBirthday else !userProfile.isBirthday
        } ?: true

        // 检查用户标签限制
        val userTagsCheck = allowedUserTags?.let { allowedTags ->
            // 用户标签集合中任一项能与allowedTags匹配即可
            allowedTags.any { it in userProfile.userTags }
        } ?: true

        // 所有限定条件都必须满足
        return memberLevelCheck && birthdayCheck && userTagsCheck
    }
}
