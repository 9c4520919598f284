/*
 * Asks, for each list position, for a group title string and a first-position flag.
 */
package com.eltatro.common.business.garvoria.view.sidebar;

public interface ISticky {

    String getGroupTitle(int position);

    boolean isFirstPosition(int position);

}
