package train.notice

/**
 * Like NoticeInfo, minus businessType and subTitle.
 */
data class TrainSuspensionInfo(
    val priorityLevel: Int?,//优先级别
    val suspensionType: Int?,//停运类型
    val title: String?,//标题
    val startDateTime: String?,//停运开始时间
    val endDateTime: String?,//停运结束时间
    val carriers: MutableList<String>?,//运营方
    val msg: String?, //提示消息
)
