/*
 * Turns HTML into a Spanned through one shared instance that keeps no per-parse state, since each
 * call with actions builds fresh handlers. The marker has to come first because the tag handler is
 * only called for tags Html does not know, and until that first call swaps the content handler,
 * start tags pass by without their attributes being captured.
 */
package com.ctrip.ibu.framework.common.htmstrongertext;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import com.ctrip.ibu.framework.common.htmstrongertext.actions.IAction;
import com.ctrip.ibu.framework.common.htmstrongertext.handler.ActionTagHandler;
import com.ctrip.ibu.framework.common.htmstrongertext.handler.TagHandlerWrapper;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses HTML text into styled text. With actions, {@code <ibuaction href="...">} tags become
 * clickable spans handled by the action whose scheme matches the href.
 * <p>
 * Html.TagHandler receives no attributes, so while parsing the reader's content handler is wrapped:
 * it remembers each start tag's attributes and hands them to the tag handler along with the tag.
 * The wrapper is put in place by an empty marker tag at the very start of the text.
 */
public class StrongerHtmlText {

    /**
     * Any tag Html.fromHtml does not know reaches the tag handler, so this name serves as a
     * marker; being empty, it adds nothing to the output.
     */
    private static final String MARKER_TAG = "strongerhtmltextmarker";

    private static volatile StrongerHtmlText sInstance;

    public static StrongerHtmlText getInstance() {
        if (sInstance == null) {
            synchronized (StrongerHtmlText.class) {
                if (sInstance == null) {
                    sInstance = new StrongerHtmlText();
                }
            }
        }
        return sInstance;
    }

    private StrongerHtmlText() {
    }

    public Spanned parseHtmText(Context context, String htmlContent) {
        return parseHtmText(context, htmlContent, new IAction[0]);
    }

    public Spanned parseHtmText(Context context, String htmlContent, IAction... actions) {
        // Null text parses as empty text.
        String html = htmlContent == null ? "" : htmlContent;
        if (actions == null || actions.length == 0) {
            // Without actions no attributes are needed, so no marker is added; an ibuaction tag is
            // then ignored and only its inner text remains.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml("<" + MARKER_TAG + "></" + MARKER_TAG + ">" + html, Html.FROM_HTML_MODE_LEGACY, null,
                new AttributeTagHandler(new ActionTagHandler(actions)));
    }

    /**
     * Passes unknown tags, with their attributes, to a {@link TagHandlerWrapper}.
     */
    private static final class AttributeTagHandler implements Html.TagHandler, ContentHandler {
        private final TagHandlerWrapper mHandler;
        /**
         * Html's own content handler, which builds the spans; set at the marker, before any event
         * is forwarded to it.
         */
        private ContentHandler mOriginal;
        /**
         * Attributes of the start tag being forwarded; non-null only while startElement runs.
         */
        private Attributes mCurrentAttributes;

        AttributeTagHandler(TagHandlerWrapper handler) {
            mHandler = handler;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // The marker arrives opening and closing; the null check stops the closing call from
            // fetching this wrapper as the original, which would make every event forward to
            // itself.
            if (MARKER_TAG.equalsIgnoreCase(tag)) {
                if (mOriginal == null) {
                    mOriginal = xmlReader.getContentHandler();
                    xmlReader.setContentHandler(this);
                }
                return;
            }
            // Closing tags carry no attributes, so an ibuaction tag with an href gets its
            // attributes here when opening and null when closing.
            mHandler.handleTag(opening, tag, output, xmlReader, opening ? mCurrentAttributes : null);
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
            // Set before forwarding because Html's handler calls handleTag from inside
            // startElement, and cleared after so a later call sees no stale attributes.
            mCurrentAttributes = atts;
            mOriginal.startElement(uri, localName, qName, atts);
            mCurrentAttributes = null;
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            mOriginal.endElement(uri, localName, qName);
        }

        /**
         * This and the remaining events go to Html's handler unchanged, so the wrapper alters
         * nothing but the capture of attributes.
         */
        @Override
        public void setDocumentLocator(Locator locator) {
            mOriginal.setDocumentLocator(locator);
        }

        @Override
        public void startDocument() throws SAXException {
            mOriginal.startDocument();
        }

        @Override
        public void endDocument() throws SAXException {
            mOriginal.endDocument();
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
            mOriginal.startPrefixMapping(prefix, uri);
        }

        @Override
        public void endPrefixMapping(String prefix) throws SAXException {
            mOriginal.endPrefixMapping(prefix);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mOriginal.characters(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
            mOriginal.ignorableWhitespace(ch, start, length);
        }

        @Override
        public void processingInstruction(String target, String data) throws SAXException {
            mOriginal.processingInstruction(target, data);
        }

        @Override
        public void skippedEntity(String name) throws SAXException {
            mOriginal.skippedEntity(name);
        }
    }
}
