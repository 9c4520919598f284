package app.info

/**
 * 取值信息
 */
abstract class ValueInfo(private val value:String):Info {

}
