/*
 * Offers a plain mutable holder with no validation or shared state, so any string can be assigned
 * to each property, and every new instance starts again from the default.
 */
package app.permission

/**
 * Holder of thirteen text values, each defaulting to "TBD".
 */
class PlaceholderInfo {
    var text1: String = "TBD"
    var text2: String = "TBD"
    var text3: String = "TBD"
    var text4: String = "TBD"
    var text5: String = "TBD"
    var text6: String = "TBD"
    var text7: String = "TBD"
    var text8: String = "TBD"
    var text9: String = "TBD"
    var text10: String = "TBD"
    var text11: String = "TBD"
    var text12: String = "TBD"
    var text13: String = "TBD"
}
