package com.ctrip.basecomponents.gallerydetail.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * The list of actions a long press on a gallery image offers (save, cancel ...). Picking one
 * closes the list and tells the listener which.
 */
public class ImageOptionDialog {

    public static class DialogItemModel {
        public final String text;
        // what the action is, for the listener and the action log
        public final String key;

        public DialogItemModel(String text, String key) {
            this.text = text;
            this.key = key;
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(DialogItemModel optionModel, Dialog dialog);
    }

    public static Dialog show(Context context, final List<DialogItemModel> options, final OnOptionClickListener listener) {
        if (context == null || options == null || options.isEmpty()) {
            return null;
        }
        CharSequence[] texts = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            texts[i] = options.get(i).text;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        if (listener != null) {
                            listener.onOptionClick(options.get(which), (Dialog) dialogInterface);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
