/*
 * Highlights every case-insensitive occurrence of a keyword inside a message shown in a TextView,
 * coloring and bolding each match. Callers chain with, setTarget, setData and optionally
 * setHighLightColor, then call start. Start does nothing without a target, and sets the plain
 * message when the context is null or the message or keyword is empty. Otherwise setTextHighLight
 * finds match offsets on upper-cased copies through getIndexList and spans the original text at
 * those offsets. If any step throws, it falls back to plain text.
 */
package com.eltatro.base.strategy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 设置文本子串颜色
 * usage:
 * new TPHighLightStrategy()
 * .with(this)
 * .setTarget(textView)
 * .setData(text,keyword)
 * .setHighLightColor("#2b6df0")
 * .start();
 */
public class TPHighLightStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView textView;
    private Context context;
    /**
     * Parsed with Color.parseColor once per match; a string it cannot parse throws inside
     * setTextHighLight and the text is shown without highlighting.
     */
    private String highLightColor = "#2b6df0";
    private String keyword;
    private String message;

    public TPHighLightStrategy() {
    }

    /**
     * Returns the start offset of every occurrence of key in text, in ascending order, or an empty
     * list when there is none. Each search resumes one character after the last hit, so
     * overlapping matches count: text "AAA" with key "AA" finds 0, then indexOf from 1 finds 1,
     * then -1, giving [0, 1].
     */
    private List<Integer> getIndexList(String text, String key) {
        AppMethodBeat.i(69327);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, key}, this, changeQuickRedirect, false, 8231, new Class[]{String.class, String.class}, List.class);
        // When a patch handles this method its result is returned and the body is skipped; each
        // exit path still calls AppMethodBeat.o with the same id as the entry call.
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(69327);
            return result;
        }
        List<Integer> indexList = new ArrayList();
        if (text.contains(key)) {
            int index = text.indexOf(key);
            indexList.add(index);
            while (index != -1) {
                index = text.indexOf(key, index + 1);
                if (index != -1) {
                    indexList.add(index);
                }
            }
        }
        AppMethodBeat.o(69327);
        return indexList;
    }

    private void setTextHighLight(TextView textView, String text, String keyword) {
        AppMethodBeat.i(69326);
        if (PatchProxy.proxy(new Object[]{textView, text, keyword}, this, changeQuickRedirect, false, 8230, new Class[]{TextView.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69326);
            return;
        }
        try {
            SpannableString sText = new SpannableString(text);
            // Both strings are upper-cased char by char so matching ignores case and lengths stay
            // the same. The offsets found are then applied to the original text.
            List<Integer> indexList = getIndexList(upperCaseByChar(text), upperCaseByChar(keyword));
            for (int i = 0; i < indexList.size(); i++) {
                // Each match gets its own span objects, because setting an already attached span
                // moves it instead of adding a second range. Example: message "Hello hello" with
                // keyword "hel" yields offsets 0 and 6, giving bold colored ranges [0,3) and
                // [6,9).
                sText.setSpan(new ForegroundColorSpan(Color.parseColor(highLightColor)), indexList.get(i), indexList.get(i) + keyword.length(), Spanned.SPAN_MARK_MARK);
                sText.setSpan(new StyleSpan(Typeface.BOLD), indexList.get(i), indexList.get(i) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(sText, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            textView.setText(text);
        }
        AppMethodBeat.o(69326);
    }

    /**
     * Unlike String.toUpperCase, which can expand a character such as ß into two, this maps each
     * char to exactly one char, so offsets found on the copy stay valid on the original text.
     */
    private static String upperCaseByChar(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toUpperCase(chars[i]);
        }
        return new String(chars);
    }

    public TPHighLightStrategy setData(String message, String keyword) {
        this.message = message;
        this.keyword = keyword;
        return this;
    }

    public TPHighLightStrategy setHighLightColor(String highLightColor) {
        this.highLightColor = highLightColor;
        return this;
    }

    public TPHighLightStrategy setTarget(TextView textView) {
        this.textView = textView;
        return this;
    }

    public void start() {
        AppMethodBeat.i(69325);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8229, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(69325);
            return;
        }
        if (textView != null) {
            if (context == null || CommonUtils.isEmptyOrNull(message) || CommonUtils.isEmptyOrNull(keyword)) {
                textView.setText(message);
            } else {
                setTextHighLight(textView, message, keyword);
            }
        }
        AppMethodBeat.o(69325);
    }

    public TPHighLightStrategy with(Context context) {
        this.context = context;
        return this;
    }
}
