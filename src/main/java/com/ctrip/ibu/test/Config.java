/*
 * Declares one constant flag; interface fields are implicitly public, static and final.
 */
package com.ctrip.ibu.test;

public interface Config {

    /**
     * 排除则不会触发页面
     */
    boolean EXCLUDE_TRANSITION_ACTIVITY_EVENT = true;
}
