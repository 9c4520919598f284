/*
 * Declares three callbacks: two without arguments, and one that receives an int height.
 */
package com.eltatro.train.view.ScrollLayout;

public interface  UpAndDownListener {

    void   onOpen();
    void   onClose();
    void   onAssignHeight(int maxHeight);
}
