/*
 * Fastjson type token that keeps the list-of-maps generic type for parsing.
 */
package ctrip.android.pay.base.util

import com.alibaba.fastjson.TypeReference
import java.util.ArrayList
import java.util.HashMap

class PayCacheListType internal constructor() : TypeReference<ArrayList<HashMap<String, Any?>>>()
