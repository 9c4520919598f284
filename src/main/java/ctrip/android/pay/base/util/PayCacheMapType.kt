/*
 * Fastjson type token for parsing JSON into a String-to-String HashMap.
 */
package ctrip.android.pay.base.util

import com.alibaba.fastjson.TypeReference
import java.util.HashMap

class PayCacheMapType internal constructor() : TypeReference<HashMap<String, String>>()
