package ctrip.android.imkit.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ctrip.android.imlib.sdk.utils.BaseContextUtil;

/**
 * Emotions of the chat: the "[name]" codes in message text, shown as images, and the downloaded
 * GIF emotions, kept under emotionPath in one folder per emotion set.
 */
public class EmoUtils {
    /** An emotion code in text: a name in square brackets. */
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[([^\\[\\]\\s]{1,16})\\]");

    /** Folder of the downloaded emotions, ending in a separator. */
    public static String emotionPath = emotionDir();

    private static String emotionDir() {
        Context context = BaseContextUtil.getApplicationContext();
        File base = context == null ? null : context.getExternalFilesDir(null);
        if (base == null && context != null) {
            base = context.getFilesDir();
        }
        return (base == null ? "" : base.getAbsolutePath()) + File.separator + "im" + File.separator + "emotion" + File.separator;
    }

    /** Local file of the GIF emotion name of the set type. */
    public static String getEmotionPath(String name, String type) {
        return emotionPath + type + File.separator + name + ".gif";
    }

    /** Local file of the still cover image of the GIF emotion name of the set type. */
    public static String getEmotionCoverPath(String name, String type) {
        return emotionPath + type + File.separator + name + "_cover.png";
    }

    /**
     * text with every "[name]" code that has an emotion drawable (named imkit_emoji_name) shown as
     * that image, sized to one line; other text stays as it is.
     */
    public static CharSequence wrapTextEmoji(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return text;
        }
        Matcher matcher = EMOJI_CODE.matcher(text);
        Spannable spannable = null;
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier("imkit_emoji_" + matcher.group(1), "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) {
                continue;
            }
            if (spannable == null) {
                spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
            }
            int size = (int) (context.getResources().getDisplayMetrics().density * 20);
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable == null ? text : spannable;
    }
}
