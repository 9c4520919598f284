package com.eltatro.base.ext.cooldown

/**
 * Where a cooldown keeps the time of its last run.
 */
enum class StorageType {
    /** In memory only: lost when the process ends. */
    MEMORY,

    /** In key-value storage: survives restarts. */
    PERSISTENT
}
