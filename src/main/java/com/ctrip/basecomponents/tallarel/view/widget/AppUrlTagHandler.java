package com.ctrip.basecomponents.tallarel.view.widget;

import android.text.Editable;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import org.xml.sax.XMLReader;

import app.util.TallaRelUtils;

/**
 * Tag handler for the HTML of a video description. Tags that Html does not know keep their inner
 * text as plain text; links are turned into AppUrlSpan afterwards, which open in the app.
 */
public class AppUrlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }

    /**
     * A link in a description: a tap opens its url through the app's router.
     */
    public static class AppUrlSpan extends ClickableSpan {
        private final String url;

        public AppUrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            TallaRelUtils.openUrl(url);
        }
    }
}
