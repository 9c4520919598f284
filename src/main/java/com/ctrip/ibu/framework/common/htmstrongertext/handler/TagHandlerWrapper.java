/*
 * Adapts Html.TagHandler to one abstract method that also receives the tag's attributes. The
 * standard four-argument callback feeds into it, so subclasses handle both through that one
 * method.
 */
package com.ctrip.ibu.framework.common.htmstrongertext.handler;

import android.text.Editable;
import android.text.Html;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

public abstract class TagHandlerWrapper implements Html.TagHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // forwards to the attribute-aware overload without attributes
        if (PatchProxy.proxy(new Object[]{new Byte(opening ? (byte) 1 : (byte) 0), tag, output, xmlReader}, this, changeQuickRedirect, false, 13711, new Class[]{boolean.class, String.class, Editable.class, XMLReader.class}).isSupported) {
            return;
        }
        // Attributes are always null on this path, so an implementation reached this way must not
        // read them without a check.
        handleTag(opening, tag, output, xmlReader, null);
    }

    /**
     * @param opening    true means <XXX>, or false means </XXX>
     * @param tag        XXX
     */
    public abstract void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader, Attributes attributes);
}
