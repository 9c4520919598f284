/*
 * Lets an item report the class used to find its registered delegate.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapterwrapper;

public interface TypeIdentification {
    Class type();
}
