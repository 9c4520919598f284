package app.accessibility2

/**
 * 维护voice over读屏状态类
 */
internal class VoiceOverState {
    /** 读屏是否触发 * */
    var enabled: Boolean = false
}
