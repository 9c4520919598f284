/*
 * Lets code reach a rounded view's corner and stroke settings through one property.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

interface RoundMethodInterfaceOwner {

    val helper: RoundMethodInterface
}
