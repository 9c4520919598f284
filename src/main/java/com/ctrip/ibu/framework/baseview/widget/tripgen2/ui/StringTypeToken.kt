package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.google.gson.reflect.TypeToken

/**
 * Subclassed so Gson keeps the String type argument at runtime.
 */
class StringTypeToken : TypeToken<String>()
