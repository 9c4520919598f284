package filter.condition

import java.util.Date

/**
 * 用户画像数据类
 * @description 封装用户相关信息，包括会员等级、生日信息和用户标签
 * @param memberLevel 会员等级
 * @param isBirthday 是否过生日
 * @param userTags 用户标签列表
 */
data class UserProfile(
    val memberLevel: String,
    val isBirthday: Boolean,
    val userTags: List<String>,
    val birthday: Date? = null
)
