/*
 * Marker interface with no methods.
 */
package com.eltatro.base.view;

public interface ViewCallback {
}
