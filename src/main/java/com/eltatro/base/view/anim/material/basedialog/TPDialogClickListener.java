/*
 * Callback with no arguments, run when the dialog content reports a click.
 */
package com.eltatro.base.view.anim.material.basedialog;

/**
 * @description 留给外部用的对话框内容点击事件
 */
public interface  TPDialogClickListener {
    void onClick();
}
