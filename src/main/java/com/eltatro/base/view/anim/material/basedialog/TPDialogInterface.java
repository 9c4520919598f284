/*
 * Callback types that dialogs invoke on button, list and input events. An edit confirm receives
 * the input EditText, a TextView and the text. A select confirm receives the chosen
 * TPDialogDataConfig items, and a list click receives the item position. The other callbacks take
 * no arguments.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public interface TPDialogInterface {

    public interface ButtonClickListener {
        void onClick();
    }

    public interface EditNegativeOnClickListener {
        void onClick();
    }

    public interface EditPositiveOnClickListener {
        void onClick(EditText editText, TextView textView, String text);
    }

    public interface OnListItemClickListener {
        void onListItemClick(int position);
    }

    public interface SelectNegativeOnClickListener {
        void onClick();
    }

    public interface SelectPositiveOnClickListener {
        void onClick(List<TPDialogDataConfig> totalSelected);
    }

    public interface TextOnClickListener extends TPDialogButtonListener {
        void onClick();
    }
}
