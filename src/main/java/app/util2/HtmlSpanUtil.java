/*
 * Turns an HTML string into styled text and then adds spans that Html.fromHtml alone does not
 * give: a typeface loaded from bundled font assets, an absolute text size and a baseline shift.
 * getHtmlStringWithIconFont parses the full string once. It then scans the raw HTML with regexes
 * for span and font tags, reads their style or attribute values through extractStyleValue and
 * extractAttribute, and hands each match to applySpan, which finds the tag's text in the parsed
 * output and attaches AbsoluteSizeSpan and FontSpan. Typefaces are looked up in FontCache before
 * an asset is loaded. Most methods first let PatchProxy answer the call and close their
 * AppMethodBeat.i marker with the matching AppMethodBeat.o id on each exit path.
 */
package app.util2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.ubt.UbtUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import font.cache.FontCache;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlSpanUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parses with flag 0, Html.FROM_HTML_MODE_LEGACY. The other methods here parse through this
     * one, so the whole string and each tag's inner text are decoded the same way.
     */
    public static CharSequence fromHtml(String content) {
        AppMethodBeat.i(6277);
        // When PatchProxy reports the call as supported, its result is returned and the parse is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 25537, new Class[]{String.class});
        if (proxy.isSupported) {
            CharSequence result = (CharSequence) proxy.result;
            AppMethodBeat.o(6277);
            return result;
        }
        Spanned fromHtml = Html.fromHtml(content, 0);
        AppMethodBeat.o(6277);
        return fromHtml;
    }

    /**
     * Returns the parsed text with the extra spans. If any exception occurs, it is reported
     * through UbtUtil.trace and the plain parse is returned instead. Spans are placed by searching
     * for a tag's decoded text, so if that text appears earlier in the output, the span lands on
     * the first occurrence. Example: <span style='font-size:20px'>A</span> parses to "A", and a
     * 20-dip size span then covers indexes 0 to 1.
     */
    public static CharSequence getHtmlStringWithIconFont(String htmlString) {
        AppMethodBeat.i(6280);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{htmlString}, null, changeQuickRedirect, true, 25540, new Class[]{String.class});
        if (proxy.isSupported) {
            CharSequence result = (CharSequence) proxy.result;
            AppMethodBeat.o(6280);
            return result;
        }
        try {
            CharSequence originSpanned = fromHtml(htmlString);
            // Copies the parsed text and its spans into a builder that the loops below add spans
            // to.
            SpannableStringBuilder ssb = new SpannableStringBuilder(originSpanned instanceof Spannable ? originSpanned : new SpannableStringBuilder(originSpanned));
            // Flag 2 is Pattern.CASE_INSENSITIVE. Only single-quoted style attributes whose
            // content has no nested tag match. The regex runs on raw HTML while spans go on
            // rendered text, so the content is decoded first; this lets "&amp;" line up with "&".
            Matcher spanMatcher = Pattern.compile("<span\\s+style='([^']*)'[^>]*?>([^<]+)</span>", 2).matcher(htmlString);
            // vertical-align is read only from span tags, so font tags can set a typeface and a
            // size but never a baseline shift.
            while (spanMatcher.find()) {
                String styleAttr = spanMatcher.group(1);
                String spanContent = fromHtml(spanMatcher.group(2)).toString();
                applySpan(ssb, spanContent, extractStyleValue(styleAttr, "font-family"), extractStyleValue(styleAttr, "font-size"), extractStyleValue(styleAttr, "vertical-align"));
            }
            Matcher fontMatcher = Pattern.compile("<font([^>]*)>([^<]+)</font>", 2).matcher(htmlString);
            while (fontMatcher.find()) {
                String attrs = fontMatcher.group(1);
                String fontContent = fromHtml(fontMatcher.group(2)).toString();
                String fontFamily = extractAttribute(attrs, "face");
                String fontSize = extractAttribute(attrs, "size");
                // The bare size attribute gets an "sp" suffix, so size='3' becomes "3sp" and
                // parseSize gives 3. An empty or missing size passes null, and no size span is
                // added.
                applySpan(ssb, fontContent, fontFamily, fontSize != null && !fontSize.isEmpty() ? fontSize + "sp" : null, null);
            }
            AppMethodBeat.o(6280);
            return ssb;
        } catch (Exception e) {
            // Reported under the TPUIUtil_Exception event with the method name and the message, or
            // an empty string when the message is null.
            HashMap hashMap = new HashMap();
            hashMap.put("method", "getHtmlStringWithIconFont");
            hashMap.put("errorMsg", e.getMessage() == null ? "" : e.getMessage());
            UbtUtil.trace("TPUIUtil_Exception", hashMap);
            CharSequence fromHtml = fromHtml(htmlString);
            AppMethodBeat.o(6280);
            return fromHtml;
        }
    }

    /**
     * Finds propertyName followed by a colon, case-insensitively, and returns the trimmed text up
     * to the next semicolon. The pattern is not anchored, so it matches the first place the name
     * occurs. Example: "font-family: iconfont ; font-size:16px" with "font-size" gives "16px".
     * Returns null for a null or empty style, or when there is no match.
     */
    private static String extractStyleValue(String style, String propertyName) {
        AppMethodBeat.i(6283);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{style, propertyName}, null, changeQuickRedirect, true, 25543, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(6283);
            return result;
        } else if (style == null || style.isEmpty()) {
            AppMethodBeat.o(6283);
            return null;
        } else {
            Matcher matcher = Pattern.compile(propertyName + ":\\s*([^;]+)", 2).matcher(style);
            if (matcher.find()) {
                String trim = matcher.group(1).trim();
                AppMethodBeat.o(6283);
                return trim;
            }
            AppMethodBeat.o(6283);
            return null;
        }
    }

    /**
     * Reads name=value from a tag's attribute text, accepting either quote style and spaces around
     * "=". The value stops at the first quote character of either kind. Example: '
     * face="tp_font_common" size="4"' with "size" gives "4". Returns null for empty input or no
     * match.
     */
    private static String extractAttribute(String attrs, String attrName) {
        AppMethodBeat.i(6284);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{attrs, attrName}, null, changeQuickRedirect, true, 25544, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(6284);
            return result;
        } else if (attrs == null || attrs.isEmpty()) {
            AppMethodBeat.o(6284);
            return null;
        } else {
            Matcher matcher = Pattern.compile(attrName + "\\s*=\\s*['\"]([^'\"]+)['\"]", 2).matcher(attrs);
            if (matcher.find()) {
                String trim = matcher.group(1).trim();
                AppMethodBeat.o(6284);
                return trim;
            }
            AppMethodBeat.o(6284);
            return null;
        }
    }

    /**
     * Converts a length to pixels. An em counts as 14 scaled pixels, px is taken as is, dp or dip
     * is multiplied by display density, and a bare number counts as pixels. Example: "0.5em" with
     * scaledDensity 3 gives 0.5 × 42 = 21. Unparseable input is traced and yields 0, which
     * applySpan treats as no shift.
     */
    private static float parseVerticalAlign(String verticalAlign) {
        AppMethodBeat.i(6285);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{verticalAlign}, null, changeQuickRedirect, true, 25545, new Class[]{String.class});
        if (proxy.isSupported) {
            float floatValue = (Float) proxy.result;
            AppMethodBeat.o(6285);
            return floatValue;
        }
        float px = 0.0f;
        try {
            verticalAlign = verticalAlign.trim();
            if (verticalAlign.endsWith("em")) {
                px = Float.parseFloat(verticalAlign.replace("em", "")) * (FoundationContextHolder.getContext().getResources().getDisplayMetrics().scaledDensity * 14.0f);
            } else if (verticalAlign.endsWith("px")) {
                px = Float.parseFloat(verticalAlign.replace("px", ""));
            } else if (verticalAlign.endsWith("dp") || verticalAlign.endsWith("dip")) {
                px = Float.parseFloat(verticalAlign.replace("dp", "").replace("dip", "")) * FoundationContextHolder.getContext().getResources().getDisplayMetrics().density;
            } else {
                px = Float.parseFloat(verticalAlign);
            }
            AppMethodBeat.o(6285);
            // Negated because a negative TextPaint.baselineShift moves glyphs up, so a positive
            // value raises the text; the example above returns -21.
            return -px;
        } catch (Exception e) {
            HashMap hashMap = new HashMap();
            hashMap.put("method", "parseVerticalAlign");
            hashMap.put("verticalAlign", verticalAlign);
            hashMap.put("errorMsg", e.getMessage() != null ? e.getMessage() : "");
            UbtUtil.trace("TPUIUtil_Exception", hashMap);
            AppMethodBeat.o(6285);
            return 0.0f;
        }
    }

    /**
     * Spans use flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge
     * is not styled. Any exception is swallowed without tracing, and spans already set in this
     * call stay on the builder.
     */
    private static void applySpan(SpannableStringBuilder ssb, String target, String fontFamily, String fontSize, String verticalAlign) {
        Typeface typeface;
        AppMethodBeat.i(6281);
        if (PatchProxy.proxy(new Object[]{ssb, target, fontFamily, fontSize, verticalAlign}, null, changeQuickRedirect, true, 25541, new Class[]{SpannableStringBuilder.class, String.class, String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(6281);
            return;
        }
        try {
            // Only the first occurrence of target is styled. When target is absent, nothing is
            // added.
            int start = ssb.toString().indexOf(target);
            if (start >= 0) {
                int end = target.length() + start;
                if (fontFamily == null || fontFamily.isEmpty()) {
                    typeface = null;
                } else {
                    typeface = getTypefaceFromFontFamily(fontFamily);
                }
                if (!(fontSize == null || fontSize.isEmpty())) {
                    SizeInfo sizeInfo = parseSize(fontSize);
                    // A size that truncates to 0 or less, such as "0.5px", adds no size span.
                    if (sizeInfo != null && sizeInfo.size > 0) {
                        ssb.setSpan(new AbsoluteSizeSpan(sizeInfo.size, sizeInfo.dip), start, end, 33);
                    }
                }
                float verticalAlignValue = 0.0f;
                if (!(verticalAlign == null || verticalAlign.isEmpty())) {
                    verticalAlignValue = parseVerticalAlign(verticalAlign);
                }
                // FontSpan is added only when it changes something: a typeface, a nonzero shift,
                // or both.
                if (typeface != null || verticalAlignValue != 0.0f) {
                    ssb.setSpan(new FontSpan(typeface, verticalAlignValue), start, end, 33);
                }
            }
            AppMethodBeat.o(6281);
        } catch (Exception e) {
            AppMethodBeat.o(6281);
        }
    }

    /**
     * Resolves a family name to assets/fonts/<name>.ttf. Typeface.createFromAsset throws when the
     * asset is missing; that is traced and null is returned, so the caller sets no typeface.
     */
    private static Typeface getTypefaceFromFontFamily(String fontFamily) {
        AppMethodBeat.i(6286);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fontFamily}, null, changeQuickRedirect, true, 25546, new Class[]{String.class});
        if (proxy.isSupported) {
            Typeface result = (Typeface) proxy.result;
            AppMethodBeat.o(6286);
            return result;
        }
        try {
            String fontName = fontFamily;
            // map the CRN font name to the bundled asset name
            if (fontName.startsWith("crn_")) {
                fontName = fontName.replace("crn_font_trainpal_common", "tp_font_common");
            }
            Typeface cachedTypeface = FontCache.getInstance().getTypeface(fontName);
            if (cachedTypeface != null) {
                AppMethodBeat.o(6286);
                return cachedTypeface;
            }
            Typeface typeface = Typeface.createFromAsset(FoundationContextHolder.getApplication().getAssets(), "fonts/" + fontName + ".ttf");
            if (typeface != null) {
                // Stored under the mapped name, the same key the lookup above uses.
                FontCache.getInstance().putTypeface(fontName, typeface);
            }
            AppMethodBeat.o(6286);
            return typeface;
        } catch (Exception e) {
            HashMap hashMap = new HashMap();
            hashMap.put("method", "getTypefaceFromFontFamily");
            hashMap.put("fontFamily", fontFamily);
            hashMap.put("errorMsg", e.getMessage() == null ? "" : e.getMessage());
            UbtUtil.trace("TPUIUtil_Exception", hashMap);
            AppMethodBeat.o(6286);
            return null;
        }
    }

    /**
     * Keeps only digits and dots before parsing, so "16px", "16sp" and "16" all give 16. The value
     * is truncated to an int, so "14.8dp" gives 14. Input with no digits, or with more than one
     * dot, fails to parse and returns null, which applySpan treats as no size.
     */
    private static SizeInfo parseSize(String sizeStr) {
        AppMethodBeat.i(6282);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sizeStr}, null, changeQuickRedirect, true, 25542, new Class[]{String.class});
        if (proxy.isSupported) {
            SizeInfo result = (SizeInfo) proxy.result;
            AppMethodBeat.o(6282);
            return result;
        }
        try {
            String normalized = sizeStr.trim().toLowerCase();
            float value = Float.parseFloat(normalized.replaceAll("[^0-9.]", ""));
            SizeInfo sizeInfo;
            // sizes with and without a unit suffix are both taken as dip
            if (!normalized.endsWith("sp") && !normalized.endsWith("dp") && !normalized.endsWith("dip") && !normalized.endsWith("px")) {
                sizeInfo = new SizeInfo((int) value, true);
            } else {
                sizeInfo = new SizeInfo((int) value, true);
            }
            AppMethodBeat.o(6282);
            return sizeInfo;
        } catch (Exception e) {
            AppMethodBeat.o(6282);
            return null;
        }
    }

    /**
     * As a MetricAffectingSpan it applies the same typeface and shift when text is measured and
     * when it is drawn, so measured widths match what is drawn.
     */
    public static class FontSpan extends MetricAffectingSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final float baselineShift;
        private final Typeface typeface;

        public FontSpan(Typeface typeface2, float baselineShift2) {
            this.typeface = typeface2;
            this.baselineShift = baselineShift2;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            AppMethodBeat.i(6273);
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 25550, new Class[]{TextPaint.class}).isSupported) {
                AppMethodBeat.o(6273);
                return;
            }
            applyToPaint(ds);
            AppMethodBeat.o(6273);
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint p) {
            AppMethodBeat.i(6274);
            if (PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 25551, new Class[]{TextPaint.class}).isSupported) {
                AppMethodBeat.o(6274);
                return;
            }
            applyToPaint(p);
            AppMethodBeat.o(6274);
        }

        private void applyToPaint(Paint paint) {
            AppMethodBeat.i(6275);
            if (PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 25552, new Class[]{Paint.class}).isSupported) {
                AppMethodBeat.o(6275);
                return;
            }
            Typeface typeface2 = this.typeface;
            if (typeface2 != null) {
                paint.setTypeface(typeface2);
            }
            float f = this.baselineShift;
            // The shift is cast to int, so -21.6 becomes -21. It is added to any shift already set
            // by other spans, not used in its place.
            if (f != 0.0f && (paint instanceof TextPaint)) {
                ((TextPaint) paint).baselineShift += (int) f;
            }
            AppMethodBeat.o(6275);
        }
    }

    /**
     * Holds the value and unit for AbsoluteSizeSpan; dip true means size is in density-independent
     * pixels, and parseSize always sets it true.
     */
    public static class SizeInfo {
        boolean dip;
        int size;

        SizeInfo(int size2, boolean dip2) {
            this.size = size2;
            this.dip = dip2;
        }
    }
}
