/*
 * Cache settings, off by default, whose maxAge of 60*60*1000 is one hour if read as milliseconds.
 */
package network

class CacheConfig {
    var isEnabled: Boolean = false
    var cacheKey: String? = null
    var maxAge: Long = 60 * 60 * 1000
    var isPersistent: Boolean = false
}
