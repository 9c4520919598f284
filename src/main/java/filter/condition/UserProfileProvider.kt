package filter.condition

/**
 * 用户画像数据提供者接口
 * @description 供外部系统提供用户画像信息
 */
interface UserProfileProvider {
    /**
     * 获取用户画像
     * @return 用户画像数据
     */
    fun getUserProfile(): UserProfile
}
