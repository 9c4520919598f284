/*
 * Holds one shared int sentinel, GONE, whose value is -1.
 */
package com.eltatro.base.view.anim.material.basedialog;

public class TPDialogConstants {

    public static final int GONE = -1;
}
