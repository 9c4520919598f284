/*
 * Mutable record holding an ordered, dated key/value pair with a display name and selected,
 * enabled and visible flags.
 */
package payment.model

import org.joda.time.DateTime

class RecordInfo {
    var sequence: Int = 0
    var date: DateTime? = null
    var selected: Boolean = false
    var enabled: Boolean = false
    var visible: Boolean = false
    var displayName: String = ""
    var key: String = ""
    var value: String = ""
}
