/*
 * Shows text in a TextView with every case-insensitive occurrence of a keyword colored and bolded.
 * Setters only store text, keyword, color, view and context and return the builder, so their order
 * is free; apply reads them. With a view, a context and non-blank text and keyword, apply goes
 * through highlightMatches, which gets match starts from findMatchIndices and sets spans;
 * otherwise it shows the plain text, and without a view it does nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtils;

public class HighlightTextBuilder {
    /**
     * Redirect slot passed to each PatchProxy call, which may answer a method before its own body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String keyword;
    private Context context;
    private TextView textView;
    private String text;
    /**
     * Parsed with Color.parseColor for each match; a value it cannot parse ends in the catch with
     * unstyled text.
     */
    private String highlightColor = "#2b6df0";

    // Returns the start index of every occurrence of keyword in original.
    private List<Integer> findMatchIndices(String original, String keyword) {
        AppMethodBeat.i(4989);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{original,keyword}, this, changeQuickRedirect, false, 24244, new Class[]{String.class,String.class});
        if (patchProxyResult.isSupported) {
            List<Integer> patched = (List<Integer>) patchProxyResult.result;
            AppMethodBeat.o(4989);
            return patched;
        }
        List<Integer> result = new ArrayList<>();
        // Overlapping hits count, because each search restarts one character after the last hit:
        // "aaa" with "aa" gives [0, 1].
        if (original.contains(keyword)) {
            int index = original.indexOf(keyword);
            result.add(index);
            while (index != -1) {
                index++;
                index = original.indexOf(keyword, index);
                if (index != -1) {
                    result.add(index);
                }
            }
        }

        AppMethodBeat.o(4989);
        return result;
    }

    private void highlightMatches(TextView textView, String text, String keyword) {
        AppMethodBeat.i(4988);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{textView,text,keyword}, this, changeQuickRedirect, false, 24243, new Class[]{TextView.class,String.class,String.class});
        if (patchProxyResult.isSupported) {
            AppMethodBeat.o(4988);
            return;
        }
        try {
            SpannableString str = new SpannableString(text);
            // Uppercasing both sides makes matching ignore case, while the spans go on the
            // original text.
            List<Integer> index = findMatchIndices(text.toUpperCase(), keyword.toUpperCase());
            for (int i = 0; i < index.size(); i++) {
                // Each hit gets its own color and bold span from start to start plus keyword
                // length; "Station" with "at" gives one hit at 2, covering "at".
                str.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), index.get(i), index.get(i) + keyword.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                str.setSpan(new StyleSpan(Typeface.BOLD), index.get(i), index.get(i) + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(str, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            // Any exception while building spans falls back to the text without styling.
            textView.setText(text);
        }
        AppMethodBeat.o(4988);
    }

    public HighlightTextBuilder setTextAndKeyword(String text, String keyword){
        this.text = text;
        this.keyword = keyword;
        return this;
    }

    public HighlightTextBuilder setHighlightColor(String color){
        this.highlightColor = color;
        return this;
    }

    public HighlightTextBuilder setTextView(TextView textView){
        this.textView = textView;
        return this;
    }

    public void apply(){
        AppMethodBeat.i(4987);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24242, new Class[0]);
        if (patchProxyResult.isSupported) {
            AppMethodBeat.o(4987);
            return;
        }
        if (textView != null) {
            // highlightMatches is reached only with non-blank text and keyword, so
            // findMatchIndices never searches for an empty keyword.
            if (context != null && !StringUtils.isBlank(text) && !StringUtils.isBlank(keyword)) {
                highlightMatches(textView,text,keyword);
            } else {
                // The text is set as given, even when null or blank.
                textView.setText(text);
            }
        }
        AppMethodBeat.o(4987);
    }

    public HighlightTextBuilder setContext(Context context) {
        this.context = context;
        return this;
    }
}
