/*
 * Classifies a collected Text by its string content and rechecks texts flagged as language errors.
 * The four is* predicates are independent of each other. isCurrency, isNumber and isSymbol match
 * the whole string against a regular expression built from punctuation, whitespace, digits and a
 * few extra signs (≤ ￥ ≈ + |), while isIconFont inspects the Unicode block of each char.
 * recheckError walks a list and, depending on the current app locale, lets per-language checkers
 * rewrite the referLanguageCode of each qualifying text. Every public method first offers its call
 * to changeQuickRedirect and returns the redirected result when the proxy reports support.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import android.text.TextUtils;

import com.ctrip.ibu.framework.languagedetect.aidetect.recheck.ENChecker;
import com.ctrip.ibu.framework.languagedetect.aidetect.recheck.JAChecker;
import com.ctrip.ibu.framework.languagedetect.aidetect.recheck.KOChecker;
import com.ctrip.ibu.framework.languagedetect.aidetect.recheck.ZHChecker;
import com.ctrip.ibu.localization.l10n.number.factory.CurrencyBuilder;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 标签分类
 */
public class TextCategory {
    /**
     * When non-null, each method passes its arguments here first, and a supported result replaces
     * the method body entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isCurrency(Text text) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, redirect, true, 15118, new Class[]{Text.class});
            if (result.isSupported)
                return (boolean) result.result;
        }
        // An exact match against the current currency's name counts as a currency by itself,
        // whatever the pattern below says.
        boolean isSymbol = text.text.equals(IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        CurrencyBuilder builder = new CurrencyBuilder();
        String currencySymbol = builder.getCurrencySymbol(IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        // The symbol is spliced into the pattern unquoted, so "$" is escaped to stay a literal
        // character instead of acting as the end-of-input anchor.
        if (currencySymbol.contains("$"))
            currencySymbol = currencySymbol.replace("$", "\\$");
        // The symbol must appear once, optionally followed by one whitespace, with only
        // punctuation, whitespace, digits or the extra signs on either side. For a symbol "$",
        // both "$ 1,200" and "≈$30+" match, but "$30 off" does not because of the letters.
        Pattern pattern = Pattern.compile(String.format("^[\\p{P}\\p{Punct}\\s\\d≤￥≈+|]*%s\\s?[\\p{P}\\p{Punct}\\s≤￥≈+|\\d]*$", currencySymbol));
        return pattern.matcher(text.text).matches() || isSymbol;
    }

    public static boolean isIconFont(Text text) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, redirect, true, 15119, new Class[]{Text.class});
            if (result.isSupported)
                return (boolean) result.result;
        }
        // After trimming, an empty string leaves no chars to test, so it is reported as an icon
        // font.
        char[] charText = text.text.trim().toCharArray();
        for (char txt : charText) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(txt);
            // Any single char outside these blocks returns false. Because both surrogate blocks
            // are accepted, every char of any supplementary code point passes, not only
            // private-use ones.
            if (unicodeBlock != Character.UnicodeBlock.PRIVATE_USE_AREA
                    && unicodeBlock != Character.UnicodeBlock.HIGH_PRIVATE_USE_SURROGATES
                    && unicodeBlock != Character.UnicodeBlock.LOW_SURROGATES
                    && unicodeBlock != Character.UnicodeBlock.HIGH_SURROGATES
                    && unicodeBlock != Character.UnicodeBlock.VARIATION_SELECTORS
                    && unicodeBlock != Character.UnicodeBlock.DINGBATS)
                return false;
        }
        return true;
    }

    public static boolean isNumber(Text text) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, redirect, true, 15120, new Class[]{Text.class});
            if (result.isSupported)
                return (boolean) result.result;
        }
        // At least one digit is required, and every other char must be punctuation, whitespace or
        // one of the extra signs. "≈ 12.5" and "+86 (21)" match, but "12 km" does not.
        Pattern pattern = Pattern.compile("^[\\p{P}\\p{Punct}\\s≤￥≈+|\\d]*\\d+[\\p{P}\\p{Punct}\\s≤￥≈+|\\d]*$");
        return pattern.matcher(text.text).matches();
    }

    public static boolean isSymbol(Text text) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, redirect, true, 15121, new Class[]{Text.class});
            if (result.isSupported)
                return (boolean) result.result;
        }
        // Uses the same set as isNumber but without digits and needs at least one char. So ""
        // fails, "   " and "+/-" pass, and "1" fails.
        Pattern pattern = Pattern.compile("^[\\p{P}\\p{Punct}\\s≤￥≈+|]+$");
        return pattern.matcher(text.text).matches();
    }

    public static void recheckError(List<Text> textList) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{textList}, null, redirect, true, 15122, new Class[]{List.class});
            if (result.isSupported)
                return;
        }
        // The app locale's language, not the text's own, decides which checker runs.
        String languageCode = IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode();
        for (Text text : textList) {
            // Only visible texts that are already flagged as errors and carry a reference language
            // are rechecked; all others keep their code.
            if (text.isError() && text.visible && !TextUtils.isEmpty(text.referLanguageCode)) {
                switch (languageCode) {
                    case "zh":
                        // Chinese text is additionally rechecked by the Japanese checker
                        text.referLanguageCode = ZHChecker.verifyError(text.text, text.referLanguageCode, languageCode);
                        text.referLanguageCode = JAChecker.verifyError(text.text, text.referLanguageCode, languageCode);
                        break;
                    case "ko":
                        text.referLanguageCode = KOChecker.verifyError(text.text, text.referLanguageCode, languageCode);
                        break;
                    case "ja":
                        text.referLanguageCode = JAChecker.verifyError(text.text, text.referLanguageCode, languageCode);
                        break;
                    case "en":
                        // Locales other than these four leave referLanguageCode untouched.
                        text.referLanguageCode = ENChecker.verifyError(text.text, text.referLanguageCode, languageCode);
                        break;
                }
            }
        }
    }
}
