/*
 * Names two platform groupings, ALL and PRIVATE.
 */
package com.ctrip.nationality.sharemate.config;

public enum PlatformCategory {
    ALL,
    PRIVATE
}
