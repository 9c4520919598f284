package com.eltatro.common.business.home.helper

import app.locale.UserProfileStore
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

object PresetGarvoriaStore {
    private const val HOME_DOMAIN_NAME = "HOME_DOMAIN_HOME_SEARCH"
    private const val PRESET_GARVORIA_KEY = "hasPresetGarvoria"

    /**
     * The key is "hasPresetGarvoria-" plus the user id. It is read once, on first use of this
     * object. The setter builds the key from the user id at write time.
     */
    var hasPresetGarvoria: Boolean =
        CTKVStorage.getInstance().getBoolean(
            HOME_DOMAIN_NAME,
            PRESET_GARVORIA_KEY + "-" + UserProfileStore.getUserId(FoundationContextHolder.context),
            false
        )
        set(value) {
            field = value
            CTKVStorage.getInstance().setBoolean(
                HOME_DOMAIN_NAME,
                PRESET_GARVORIA_KEY + "-" + UserProfileStore.getUserId(FoundationContextHolder.context),
                value
            )
        }
}
