/*
 * Captures ClientAB as a Gson TypeToken, read from this subclass's generic superclass.
 */
package com.ctrip.ibu.framework.common.util

import com.google.gson.reflect.TypeToken

class `ClientAB$Debug$get$$inlined$mmkvValue$1`: TypeToken<ClientAB>()
