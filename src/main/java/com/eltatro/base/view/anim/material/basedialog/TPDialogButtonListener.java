package com.eltatro.base.view.anim.material.basedialog;

/**
 * @description 外部设置的监听器，用于回调对话框上的按钮点击事件
 */
public interface TPDialogButtonListener {
    /**
     * 点击事件
     */
    void onClick();
}
