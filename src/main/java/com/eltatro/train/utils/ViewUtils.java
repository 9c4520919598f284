package com.eltatro.train.utils;

/**
 * The older screens' name for the view size and margin helpers of
 * com.eltatro.base.util.util.ViewUtils.
 */
public class ViewUtils extends com.eltatro.base.util.util.ViewUtils {
}
