/*
 * Callback contract with close, open and assigned-height notifications.
 */
package com.eltatro.base.view.ScrollLayout;

public interface UpAndDownListener {
    void onClose();

    void onOpen();

    void onAssignHeight(int tavelPlaneAssignHeight);
}
