/*
 * Hook that lets the app supply an alternate language-pack host.
 */
package com.ctrip.ibu.localization.network

interface SharkUrlMapHostProxy {
    fun getLanguageDbUrlMapHost(url : String, downgradeCount : Int) : String?
}
