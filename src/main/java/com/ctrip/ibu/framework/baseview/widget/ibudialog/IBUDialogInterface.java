/*
 * Groups the callback types a dialog config can hold, one per button kind. Every nested interface
 * is implicitly public and static.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import java.util.ArrayList;

public interface IBUDialogInterface {
    interface EditNegativeOnClickListener {
        void onClick();
    }

    /**
     * The only listener that returns a value: it receives the entered text and returns a String.
     */
    interface EditPositiveOnClickListener {
        /**
         * @param text 输入的文本
         */
        String onClick(String text);
    }

    interface SelectNegativeOnClickListener {

        void onClick();
    }

    /**
     * Receives the select options list when the positive button is pressed.
     */
    interface SelectPositiveOnClickListener {
        /**
         * @param selectConfigs positive返回选择数据
         */
        void onClick(ArrayList<IBUDialogSelectConfig> selectConfigs);
    }


    interface ButtonClickListener {
        void onClick();
    }

    interface TextOnClickListener {
        void onClick();
    }
}
