/*
 * Throwable subclass that carries only a nullable message string.
 */
package com.eltatro.lib.tonet.exception

class NetworkException(message: String?) : Throwable(message) {

}
