package ctrip.android.imkit.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.eltatro.train.R;

import org.json.JSONArray;

import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.widget.ChatClickableSpan;

/**
 * The text of a system notice built from decorates (as an AI answer's, see ChatQADecorate): the
 * pieces' texts in order, a piece with a link url tappable, opening it as the chat opens links.
 */
public class ChatSysDecorate {

    /** The notice text; null when there are no decorates or they hold no text. */
    public static Spannable getAnswers(Context context, String bizType, JSONArray decorates, String msgId) {
        if (decorates == null || decorates.length() == 0) {
            return null;
        }
        ChatQADecoratesModel model = ChatQADecorate.flattenAndSeparateAnswers(decorates, null, true);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        final URLUtils.IMUriListener uriListener = URLUtils.getDefaultListener(context, true, null, bizType, msgId);
        for (ChatQADecorate decorate : model.decorates) {
            if (decorate == null || TextUtils.isEmpty(decorate.text)) {
                continue;
            }
            int start = builder.length();
            builder.append(decorate.text);
            final String url = decorate.link != null ? decorate.link.url : null;
            if (!TextUtils.isEmpty(url) && context != null) {
                builder.setSpan(new ChatClickableSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uriListener.onUrl(url);
                    }
                }, ResourceUtil.getColor(context, R.color.imkit_new_msg_main_blue)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder.length() > 0 ? builder : null;
    }
}
