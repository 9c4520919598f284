/*
 * Bundles background image, text color, right icon, level text and badge URL.
 */
package membership

data class MembershipConfig(val backgroundImage :Int
                            , val textColor:Int, val rightIcon:Int, val levelTextRes:Int, val badgeUrl:String)
