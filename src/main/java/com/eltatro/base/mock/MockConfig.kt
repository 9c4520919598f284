/*
 * Exposes the mock switch, read from the USE_MOCK_DATA preference on every access, and the fixed
 * mock base URL.
 */
package com.eltatro.base.mock

import com.eltatro.base.application.PalApplication
import com.eltatro.base.util.util.PreferencesUtils

val isMockProxy: Boolean
    get() = PreferencesUtils.getBoolean(PalApplication.getInstance(), "USE_MOCK_DATA")

val mockHost: String
    get() = "http://mock.example"
