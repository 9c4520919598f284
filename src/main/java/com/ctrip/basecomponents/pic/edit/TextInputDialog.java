/*
 * Shows a full-screen text box over the editor with a "完成" button above it. Pressing that button
 * passes the typed text, wrapped in a StickerText, to the listener and closes the dialog. The
 * layout is built in code in onCreate. show() clears the box each time, so one dialog can be
 * reused for several stickers.
 */
package com.ctrip.basecomponents.pic.edit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.foundation.util.DeviceUtil;

/**
 * Full-screen dialog where the user types the words of a text sticker; "完成" hands them over.
 */
public class TextInputDialog extends Dialog {

    public interface TextListener {
        void onText(StickerText text);
    }

    /**
     * May be null; the dialog then only closes on "完成".
     */
    private final TextListener listener;

    private EditText editText;

    public TextInputDialog(Context context, TextListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = DeviceUtil.getPixelFromDip(16f);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The window's own background is made transparent below, so this see-through dark layer is
        // all that dims the editor behind.
        root.setBackgroundColor(Color.parseColor("#CC000000"));
        root.setPadding(padding, padding, padding, padding);

        TextView done = new TextView(getContext());
        done.setText("完成");
        done.setTextColor(Color.WHITE);
        done.setTextSize(16);
        done.setGravity(Gravity.END);
        done.setPadding(padding, padding / 2, 0, padding / 2);
        done.setOnClickListener(v -> onDone());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(getContext());
        editText.setTextColor(Color.WHITE);
        editText.setTextSize(24);
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        // A height of 0 with weight 1 makes the text box take all the height the button leaves.
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Asks for the soft keyboard to be shown as soon as the dialog opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate the first time, so editText exists by the time the next line
        // checks it.
        super.show();
        if (editText != null) {
            editText.setText("");
            editText.requestFocus();
        }
    }

    private void onDone() {
        String content = editText.getText().toString();
        // Text that is only spaces is dropped, but the dialog still closes. Text that is kept is
        // passed on untrimmed.
        if (listener != null && content.trim().length() > 0) {
            listener.onText(new StickerText(content));
        }
        dismiss();
    }
}
