package ctrip.foundation.filestorage

/**
 * The host app's limits for each cache folder, in megabytes; 0 or less means "use the default".
 */
interface IMaxSizeGetManager {
    val normalCacheMaxSize: Long

    val pictureCacheMaxSize: Long

    val adCacheMaxSize: Long

    val videoCacheMaxSize: Long

    val videoTemplateCacheMaxSize: Long

    val homeVideoCacheMaxSize: Long
}
