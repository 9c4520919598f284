/*
 * Int constants for a task's status; with SOURCE retention the annotation exists only at compile
 * time.
 */
package com.ctrip.ibu.network.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IbuNetworkTaskStatus {
    int WAITING = 0;
    int RUNNING = 1;
    int DONE = 2;
    int CANCEL = 3;
}
