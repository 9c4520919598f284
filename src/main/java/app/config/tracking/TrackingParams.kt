/*
 * Holds campaign tracking fields, all read-only and fixed to empty strings.
 */
package app.config.tracking

class TrackingParams {

    val deeplink: String = ""

    val channel: String = ""

    val medium: String = ""

    val content: String = ""

    val term: String = ""

    val campaign: String = ""

    val referrer: String = ""

    val source: String = ""


    constructor()

}
