/*
 * Supplies a title and a subtitle, each as a string or a resource ID.
 */
package com.ctrip.ibu.framework.common.view.viewmodel;

public interface ITitle {

    String getTitle();

    int getTitleResID();

    String getSubtitle();

    int getSubtitleResID();

    boolean subtitleHidden();
}
