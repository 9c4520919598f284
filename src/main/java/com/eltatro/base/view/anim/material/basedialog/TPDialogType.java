/*
 * String constants naming dialog layouts by content (text, edit, select, progress, wrapper) and
 * button arrangement. showTPDialogWithConfig refuses a config whose type is null.
 */
package com.eltatro.base.view.anim.material.basedialog;

public @interface TPDialogType {
    public static final String TYPE_EDIT_BOTTOM_HORIZONTAL = "TYPE_EDIT_BOTTOM_HORIZONTAL";
    public static final String TYPE_PROGRESS = "TYPE_PROGRESS";
    public static final String TYPE_SELECT_DISMISS_SINGLE_CHOICE = "TYPE_SELECT_DISMISS_SINGLE_CHOICE";
    public static final String TYPE_SELECT_MULTI_CHOICE = "TYPE_SELECT_MULTI_CHOICE";
    public static final String TYPE_SELECT_SINGLE_CHOICE = "TYPE_SELECT_SINGLE_CHOICE";
    public static final String TYPE_TEXT_BOTTOM_HORIZONTAL = "TYPE_TEXT_BOTTOM_HORIZONTAL";
    public static final String TYPE_TEXT_BOTTOM_VERTICAL = "TYPE_TEXT_BOTTOM_VERTICAL";
    public static final String TYPE_TEXT_LIST = "TYPE_TEXT_LIST";
    /**
     * Unlike the others, the two wrapper values use '|' where their names have an underscore, so
     * compare against these constants rather than strings built from the names.
     */
    public static final String TYPE_WRAPPER_BOTTOM_HORIZONTAL = "TYPE_WRAPPER|BOTTOM_HORIZONTAL";
    public static final String TYPE_WRAPPER_BOTTOM_VERTICAL = "TYPE_WRAPPER|BOTTOM_VERTICAL";
}
