/*
 * Bolds every case-insensitive occurrence of a search string inside a TextView's text.
 * setTextHighLight upper-cases both strings and asks getIndexList for the start offset of each
 * match. It then places one bold TextAppearanceSpan per offset on a SpannableString built from the
 * untouched text. Each method first asks ASMUtils for an object under its index; when one is
 * returned, the call goes to its accessFunc and the body below is skipped.
 */
package com.eltatro.train.strategy;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;

import java.util.ArrayList;
import java.util.List;

public class TPSearchHighLightStrategy {
    /**
     * Taken once from the application when the class loads, so the application instance must
     * already exist by then; every bold span is built with it.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();


    public static void setTextHighLight(TextView text, String all, String hi){
        if (ASMUtils.getInterface("dde3572db39b975084f717a0030a732a", 1) != null) {
            ASMUtils.getInterface("dde3572db39b975084f717a0030a732a", 1).accessFunc(1, new Object[]{text, all, hi}, null);
            return;
        }

        try {
            SpannableString str = new SpannableString(all);
            // Matching runs on copies upper-cased char by char, so case is ignored and lengths
            // stay the same, while the spans are applied to the original text.
            List<Integer> list = getIndexList(upperCaseByChar(all), upperCaseByChar(hi));
            int i = 0;
            while (i < list.size()) {
                // Each span covers one match, from its start to start plus the search length. For
                // "Train station" and "tA" the offsets are [7], so characters 7 and 8 ("ta")
                // become bold.
                str.setSpan(new TextAppearanceSpan(context,R.style.bold), list.get(i), (list.get(i)+hi.length()), 0x11);
                i++;
            }
            text.setText(str, TextView.BufferType.SPANNABLE);

        }catch (Exception ex){

        }
    }

    private static String upperCaseByChar(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toUpperCase(chars[i]);
        }
        return new String(chars);
    }

    public static List<Integer> getIndexList(String all, String hi){
        if(ASMUtils.getInterface("dde3572db39b975084f717a0030a732a", 2) != null) {
            return (List<Integer>) ASMUtils.getInterface("dde3572db39b975084f717a0030a732a", 2).accessFunc(2, new Object[]{all, hi}, null);
        }

        List<Integer> list = new ArrayList<>();
        // an empty search string would match at every position forever
        if(hi.length() > 0 && all.contains(hi)){
            int startIndex = all.indexOf(hi);
            list.add(startIndex);
            // Searching again from one past the last hit also finds overlapping matches: "aaa"
            // searched for "aa" gives [0, 1].
            while(startIndex != -1){
                startIndex = all.indexOf(hi,startIndex+1);
                if(startIndex != -1) {
                    list.add(startIndex);
                }
            }
        }
        return list;
    }
}
