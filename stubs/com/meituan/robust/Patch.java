/*
 * Stand-in for the Robust hot-patch library (com.meituan.robust): one downloaded patch. Patches are
 * never loaded or applied here.
 */
package com.meituan.robust;

public class Patch {
}
