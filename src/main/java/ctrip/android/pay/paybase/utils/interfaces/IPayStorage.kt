/*
 * Declares typed read and write operations on key-value storage partitioned by a domain string,
 * plus removing one key or clearing a domain; each getter's default is empty string, zero or false
 * when omitted.
 */
package ctrip.android.pay.paybase.utils.interfaces

/**
 * 缓存接口
 *
 */
interface IPayStorage {
    fun setString(domain: String, key: String?, value:String?)
    fun getString(domain: String, key: String?, defaultValue:String? = ""):String
    fun setInt(domain: String, key:String?, value:Int?)
    fun getInt(domain: String, key:String?, defaultValue:Int = 0):Int
    fun setLong(domain: String, key:String?, value:Long?)
    fun getLong(domain: String, key:String?, defaultValue:Long = 0):Long
    fun setBoolean(domain: String, key:String?, value:Boolean?)
    fun getBoolean(domain: String, key:String?, defaultValue:Boolean = false):Boolean
    fun remove( domain: String,key: String?)
    fun clear(domain: String)
}
