package ctrip.android.imkit.widget.tableview;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;

/**
 * Draws a table section of an AI answer. The answer model holds a section's text and attributes
 * but no cell data, so the table is shown as its text, with its links tappable.
 */
public class TableViewManager {

    public static View createTableView(Context context, ChatQAMessageModel.Answer answer, int contentWidth, URLUtils.IMUriListener uriListener) {
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.chat_text_15_333333);
        if (contentWidth > 0) {
            textView.setMaxWidth(contentWidth);
        }
        CharSequence text = answer != null && answer.partAnswer != null ? answer.partAnswer : "";
        if (!TextUtils.isEmpty(text)) {
            URLUtils.changeHttpOrTelURLView(textView, new SpannableString(text), true, false, uriListener);
        }
        return textView;
    }
}
