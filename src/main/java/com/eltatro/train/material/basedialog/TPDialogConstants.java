/*
 * Holds one shared int constant, GONE, whose value is -1.
 */
package com.eltatro.train.material.basedialog;

public class TPDialogConstants {
    public static final int GONE = -1;
}
