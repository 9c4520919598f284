package com.eltatro.base.model.event;

/**
 * Posted when the user comes back from the config page, so that open screens refresh.
 */
public class TPConfigBackEvent {
}
