/*
 * Declares an open response type that extends IbuResponsePayload and adds no members.
 */
package com.ctrip.ibu.network.response

open class TripBaseResponse : IbuResponsePayload()
