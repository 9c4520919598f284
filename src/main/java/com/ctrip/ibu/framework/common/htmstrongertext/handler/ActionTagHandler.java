/*
 * Turns ibuaction tags met during HTML parsing into clickable text that sends its href to matching
 * actions. An opening tag places an invisible Action marker holding the href at the current end of
 * the output. The closing tag takes the last such marker, removes it and covers the text written
 * since with a ClickableSpan. A click parses the href's scheme and calls doAction on every
 * configured action whose scheme equals it, with or without "://".
 */
package com.ctrip.ibu.framework.common.htmstrongertext.handler;

import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ctrip.ibu.framework.common.htmstrongertext.actions.IAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

public class ActionTagHandler extends TagHandlerWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Marker span recording the href between the opening and closing tag; its offset in the output
     * marks where the link text starts.
     */
    public static class Action {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String href;

        public Action(String href) {
            this.href = href;
        }
    }

    private IAction[] mActions;

    public ActionTagHandler(IAction... actions) {
        mActions = actions;
    }

    private void endAction(Editable output) {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 13703, new Class[]{Editable.class}).isSupported) {
            return;
        }
        // An opening tag with an empty or missing href placed no marker, so in that case the text
        // stays plain unless an earlier marker is still present.
        final Action action = getLast(output, Action.class);
        if (action != null) {
            setSpanFromMark(output, action, new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13709, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (!TextUtils.isEmpty(action.href)) {
                        handleAction(action);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 13710, new Class[]{TextPaint.class}).isSupported) {
                        return;
                    }
                    super.updateDrawState(ds);
                    // The superclass applies the view's link colour and an underline; only the
                    // underline is turned back off.
                    ds.setUnderlineText(false);
                }
            });
        }
    }

    private <T> T getLast(Spanned source, Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, cls}, this, changeQuickRedirect, false, 13707, new Class[]{Spanned.class, Class.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        // Spans of the type are gathered across the whole text; the last element is returned, or
        // null when there are none.
        T[] objs = source.getSpans(0, source.length(), cls);
        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    private void handleAction(Action action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 13704, new Class[]{Action.class}).isSupported) {
            return;
        }
        if (action == null || TextUtils.isEmpty(action.href)) {
            return;
        }

        String acitonScheme = Uri.parse(action.href).getScheme();
        if (TextUtils.isEmpty(acitonScheme)) {
            return;
        }

        if (mActions == null || mActions.length <= 0) {
            return;
        }

        // Every matching action runs, not just the first, and an action whose scheme is null or
        // empty is skipped.
        for (IAction iAction : mActions) {
            if (!TextUtils.isEmpty(iAction.actionScheme()) && (iAction.actionScheme().equals(acitonScheme) || iAction.actionScheme().equals(acitonScheme + "://"))) {
                iAction.doAction(action.href);
            }
        }

    }

    private void setSpanFromMark(Spannable text, Object mark, Object... spans) {
        if (PatchProxy.proxy(new Object[]{text, mark, spans}, this, changeQuickRedirect, false, 13705, new Class[]{Spannable.class, Object.class, Object[].class}).isSupported) {
            return;
        }
        // The span runs from the marker's offset to the current end; when no text came between the
        // tags, so that where equals len, the marker is still removed but no span is added.
        int where = text.getSpanStart(mark);
        text.removeSpan(mark);
        int len = text.length();
        if (where != len) {
            for (Object span : spans) {
                text.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void start(Editable output, Object mark) {
        if (PatchProxy.proxy(new Object[]{output, mark}, this, changeQuickRedirect, false, 13706, new Class[]{Editable.class, Object.class}).isSupported) {
            return;
        }
        int len = output.length();
        // SPAN_MARK_MARK keeps this zero-length mark at its offset while text is appended after
        // it, so it still records where the tag opened.
        output.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    private void startAction(Editable output, Attributes attrib) {
        if (PatchProxy.proxy(new Object[]{output, attrib}, this, changeQuickRedirect, false, 13702, new Class[]{Editable.class, Attributes.class}).isSupported) {
            return;
        }
        String href = attrib.getValue("href");

        if (!TextUtils.isEmpty(href)) {
            start(output, new Action(href));
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader, Attributes attributes) {
        if (PatchProxy.proxy(new Object[]{new Byte(opening ? (byte) 1 : (byte) 0), tag, output, xmlReader, attributes}, this, changeQuickRedirect, false, 13701, new Class[]{boolean.class, String.class, Editable.class, XMLReader.class, Attributes.class}).isSupported) {
            return;
        }
        // The tag name matches in any letter case; other tags pass through this handler with no
        // effect.
        if (tag.toLowerCase().equalsIgnoreCase("ibuaction")) {
            if (opening) {
                startAction(output, attributes);
            } else {
                endAction(output);
            }
        }
    }
}
