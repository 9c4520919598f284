package com.ctrip.ibu.localization.cfg

/** Gives Shark the client id sent in its request heads. */
interface ClientIDStore {
    fun getClientId(): String
}
