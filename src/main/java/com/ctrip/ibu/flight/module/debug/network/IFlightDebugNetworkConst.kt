/*
 * Environment names shared by the debug screen and helper; MARS holds "mock", which triggers mock
 * host handling.
 */
package com.ctrip.ibu.flight.module.debug.network

interface IFlightDebugNetworkConst {
    companion object {
        const val PRD = "prd"
        const val BAOLEI = "BAOLEI"
        const val UAT = "uat"
        const val FAT = "fat"
        const val IP = "IP"
        const val MARS = "mock"
    }
}
