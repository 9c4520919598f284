/*
 * Picks the text to show from the message data, then builds the card in code inside the
 * constructor, so the content is ready before show(). previewText falls back step by step and
 * never returns null, and buildView centres a white scrolling card in a full-window frame whose
 * click dismisses the dialog.
 */
package ctrip.android.imkit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.utils.DensityUtils;

/**
 * Shows the full text carried by a message (its "ext" data) in a scrollable card over the chat;
 * a tap anywhere closes it. When the data is a JSON object its "text" (or "content") is shown,
 * otherwise the data itself.
 */
public class IMKitQAMsgPreviewDialog extends Dialog {

    public IMKitQAMsgPreviewDialog(Context context, String data) {
        super(context, R.style.Theme_imagePreviewDialog);
        setContentView(buildView(context, previewText(data)));
    }

    private static String previewText(String data) {
        // Null or empty data shows an empty card.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            JSONObject json = JSON.parseObject(data);
            if (json != null) {
                String text = json.getString("text");
                // An empty or missing "text" falls back to "content"; if both are empty the raw
                // data is shown.
                if (TextUtils.isEmpty(text)) {
                    text = json.getString("content");
                }
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        } catch (Exception ignored) {
        }
        // Data that is not a JSON object, or fails to parse, is shown as it stands.
        return data;
    }

    private View buildView(Context context, String text) {
        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(v -> dismiss());

        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        int margin = DensityUtils.dp2px(context, 24.0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // 24dp on every side keeps the card off the edges, so a tap on that margin reaches the
        // closing frame.
        params.setMargins(margin, margin, margin, margin);
        root.addView(scrollView, params);

        TextView textView = new TextView(context);
        int padding = DensityUtils.dp2px(context, 16.0);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.BLACK);
        // Selectable so the user can copy parts of the text.
        textView.setTextIsSelectable(true);
        textView.setText(text);
        scrollView.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
