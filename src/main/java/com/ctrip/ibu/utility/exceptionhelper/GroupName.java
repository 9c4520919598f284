/*
 * Lists the groups an exception can be filed under. value() returns the label that report sends as
 * the group, and the label can differ from the constant's name: Public gives IBU.
 */
package com.ctrip.ibu.utility.exceptionhelper;

import com.meituan.robust.ChangeQuickRedirect;

/*
 * Enum of Project Group
 */
public enum GroupName {
    Public("IBU"),
    Flight("Flight"),
    Hotel("Hotel"),
    Train("Train"),
    Voip("VOIP"),
    Pay("Pay"),
    DDT("DDT"),
    TravelGuide("TravelGuide"),
    PlatformDev("PlatformDev"),
    Car("Car");

    private String groupName;

    public static ChangeQuickRedirect changeQuickRedirect;

    private GroupName(String value) {
        groupName = value;
    }

    public String value() {
        return groupName;
    }
}
