/*
 * Plain mutable holder of string fields, each defaulting to an empty string, with no behaviour of
 * its own.
 */
package params

/**
 * 描述：数据存储类
 */
class ParamHolder {
    /**
     * 数据key
     */
    var key: String = ""

    var value: String = ""

    var category: String = ""

    var type: String = ""

    var url: String = ""

    /**
     * 数据label
     */
    var label: String = ""

    /**
     * 源数据
     */
    var source: String = ""
    var owner: String = ""

    var extra: String = ""

    var detail: String = ""
}
