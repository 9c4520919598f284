package ctrip.android.imkit.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ctrip.android.imkit.dependent.ChatH5Util;

/**
 * Links in message text: web addresses, phone numbers and e-mail addresses become tappable and are
 * handed to an IMUriListener.
 */
public class URLUtils {
    /** Link colour in bubbles of the other side. */
    private static final int LINK_COLOR = Color.parseColor("#287DFA");
    private static final Pattern WEB_URL = Pattern.compile("(?i)\\b(?:https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final Pattern TEL = Pattern.compile("(?<![\\w\\d])\\+?\\d[\\d\\- ]{5,18}\\d(?![\\w\\d])");

    /** What a tapped link does. */
    public interface IMUriListener {
        void onUrl(String data);

        void onTel(String data);

        void onEmail(String data);
    }

    /**
     * Marks the links in text and shows it in textView. Links in bubbles of the other side
     * (otherSide) take the link colour; in the user's own bubbles they keep the text colour and
     * are underlined, as they are everywhere when underline is set.
     */
    public static void changeHttpOrTelURLView(TextView textView, Spannable text, boolean otherSide, boolean underline, IMUriListener listener) {
        if (textView == null) {
            return;
        }
        if (text == null || text.length() == 0) {
            textView.setText(text);
            return;
        }
        boolean found = false;
        Matcher email = Patterns.EMAIL_ADDRESS.matcher(text);
        while (email.find()) {
            found |= addLink(text, email.start(), email.end(), LinkKind.EMAIL, otherSide, underline, listener);
        }
        Matcher url = WEB_URL.matcher(text);
        while (url.find()) {
            found |= addLink(text, url.start(), url.end(), LinkKind.URL, otherSide, underline, listener);
        }
        Matcher tel = TEL.matcher(text);
        while (tel.find()) {
            found |= addLink(text, tel.start(), tel.end(), LinkKind.TEL, otherSide, underline, listener);
        }
        textView.setText(text);
        if (found) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private enum LinkKind {URL, TEL, EMAIL}

    private static boolean addLink(Spannable text, int start, int end, final LinkKind kind, final boolean otherSide,
                                   final boolean underline, final IMUriListener listener) {
        if (text.getSpans(start, end, ClickableSpan.class).length > 0) {
            return false;
        }
        final String data = text.subSequence(start, end).toString();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener == null) {
                    return;
                }
                switch (kind) {
                    case URL:
                        listener.onUrl(data);
                        break;
                    case TEL:
                        listener.onTel(data);
                        break;
                    default:
                        listener.onEmail(data);
                        break;
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (otherSide) {
                    ds.setColor(LINK_COLOR);
                }
                ds.setUnderlineText(underline || !otherSide);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * The listener of a message's links: web addresses open in the app's web page (checked first
     * when checkUrl), phone numbers in the dialler, e-mail addresses in the mail app.
     */
    public static IMUriListener getDefaultListener(final Context context, final boolean checkUrl, final String sessionId,
                                                   final String bizType, final String messageId) {
        return new IMUriListener() {
            @Override
            public void onUrl(String data) {
                if (context == null || TextUtils.isEmpty(data)) {
                    return;
                }
                String url = isNetUrl(data) ? data : "https://" + data;
                ChatH5Util.openUrl(context, url);
            }

            @Override
            public void onTel(String data) {
                startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + removeSpecialChar(data))));
            }

            @Override
            public void onEmail(String data) {
                startActivity(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + data)));
            }
        };
    }

    private static void startActivity(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app handles it
        }
    }

    /** Whether url is a web address (http or https). */
    public static boolean isNetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** The phone number tel with only its digits and a leading "+" left. */
    public static String removeSpecialChar(String tel) {
        if (tel == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tel.length(); i++) {
            char c = tel.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
