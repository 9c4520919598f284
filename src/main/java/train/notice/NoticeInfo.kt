package train.notice

/**
 * desc   :停运通知信息
 */
data class NoticeInfo(
    var businessType: String? = null,//业务类型

    var priorityLevel: Int? = null,//优先级别
    var suspensionType: Int? = null,//停运类型
    var title: String? = null,//标题
    var subTitle: String? = null,//副标题
    var startDateTime: String? = null,//停运开始时间
    var endDateTime: String? = null,//停运结束时间
    var carrierList: MutableList<String>? = null,//运营方
    var msg: String? = null, //提示消息
)
