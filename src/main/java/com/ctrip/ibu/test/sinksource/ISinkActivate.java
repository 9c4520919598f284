/*
 * Declares one boolean query, onSinkActivate, for implementers to answer.
 */
package com.ctrip.ibu.test.sinksource;

public interface ISinkActivate {

    boolean onSinkActivate();
}
