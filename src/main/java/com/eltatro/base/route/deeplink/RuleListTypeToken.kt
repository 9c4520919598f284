/*
 * Gson type token that keeps ArrayList<Rule> generic type information for deserialization.
 */
package com.eltatro.base.route.deeplink

import com.google.gson.reflect.TypeToken

class RuleListTypeToken internal constructor() : TypeToken<ArrayList<TPCRNModuleRouter.Rule>>()
