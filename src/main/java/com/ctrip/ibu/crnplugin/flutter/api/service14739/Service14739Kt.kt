/*
 * Flattens a validation response into a string-keyed map for the Flutter channel, passing null
 * fields through as null values.
 */
@file:JvmName("Service14739Kt")

package com.ctrip.ibu.crnplugin.flutter.api.service14739

fun ValidateEmailDomainResponseType.toMap(): Map<String, Any?> {
    val payload = this
    return mapOf(
        "isReal" to payload.isReal,
        "errorType" to payload.errorType,
        "possibleDomains" to payload.possibleDomains,
    )
}
