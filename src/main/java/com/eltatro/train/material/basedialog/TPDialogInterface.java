/*
 * Groups the callbacks the dialogs can invoke: plain button clicks, a confirmation that receives
 * the selected TPDialogDataConfig items, an edit confirmation that receives the input and counter
 * views, and a list-item click by position. The helpers shown use only TextOnClickListener.
 */
package com.eltatro.train.material.basedialog;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public interface TPDialogInterface {

    public interface ButtonClickListener {
        public void onClick();
    }

    public interface SelectPositiveOnClickListener {
        public void onClick(List<TPDialogDataConfig> selectedData);
    }

    public interface SelectNegativeOnClickListener {
        public void onClick();
    }

    public interface EditPositiveOnClickListener {
        /**
         * Gets the input field, the counter view and the count format string, so the handler can
         * read the entered text itself.
         */
        public void onClick(EditText inputContentView, TextView inputCountView, String inputCountFormat);
    }

    public interface EditNegativeOnClickListener {
        public void onClick();
    }

    public interface TextOnClickListener {
        public void onClick();
    }

    public interface OnListItemClickListener {
        public void onListItemClick(int position);
    }
}
