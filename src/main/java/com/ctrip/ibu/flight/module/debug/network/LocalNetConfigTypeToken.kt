/*
 * Captures the full generic type List<NetConfig> so Gson can deserialize JSON arrays into
 * NetConfig elements despite type erasure.
 */
package com.ctrip.ibu.flight.module.debug.network

import com.google.gson.reflect.TypeToken

class LocalNetConfigTypeToken internal constructor() : TypeToken<List<FlightDebugNetworkHelper.NetConfig>>()
