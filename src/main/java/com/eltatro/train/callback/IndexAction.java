/*
 * Nine click-action constants that tell apart which control was tapped, such as outbound,
 * passenger or search.
 */
package com.eltatro.train.callback;

public enum IndexAction {
    CLICK_SINGLE,
    CLICK_RETURN,
    CLICK_OPEN_RETURN,
    CLICK_OUTBOUND,
    CLICK_INBOUND,
    CLICK_PASSENGER,
    CLICK_SEARCH,
    CLICK_SEASON,
    CLICK_REALCARD
}
