package com.eltatro.train.utils;

/**
 * The older screens' name for the status bar helpers, which stand in
 * com.eltatro.base.util.util.StatusBarUtils (setColor, setStatusBarInFragment,
 * setStatusBarDismiss, getStatusBarHeight, ...).
 */
public class StatusBarUtils extends com.eltatro.base.util.util.StatusBarUtils {
}
