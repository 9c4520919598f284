/*
 * Empty interface: it declares no methods, constants or supertypes.
 */
package com.eltatro.base.view.anim.material.basedialog;

public interface TPDialogTagTwo {
}
