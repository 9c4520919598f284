/*
 * Serializable, Gson-mapped record of one piece of on-screen text. It holds the string, screen
 * position, size, visibility, ignore flag, a test id and a category code computed once at
 * construction, plus language results that other code sets later through public fields. buildText
 * reads these values from a TextView. canBeIgnore and isError combine the category, flags and
 * language fields into a verdict, and toPrint renders a one-line summary.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ctrip.ibu.framework.languagedetect.aidetect.DetectConfigUtil;
import com.ctrip.ibu.framework.languagedetect.aidetect.recheck.ProperNounsChecker;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class Text implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Category codes stored in type; getType returns the same values as plain numbers, in the
     * order it checks them.
     */
    public static final int NORMAL = 0;
    public static final int ICON_FONT = 1;
    public static final int EMPTY = 2;
    public static final int CURRENCY = 3;
    public static final int NUMBER = 4;
    public static final int SYMBOL = 5;
    @SerializedName("text")
    public String text;
    @SerializedName("leftPosition")
    public int leftPosition;
    @SerializedName("topPosition")
    public int topPosition;
    @SerializedName("textHeight")
    public int textHeight;
    @SerializedName("textWidth")
    public int textWidth;
    @SerializedName("visible")
    public boolean visible;
    @SerializedName("ignore")
    public boolean ignore;
    @SerializedName("testID")
    public String testID;
    @SerializedName("type")
    public int type;
    /**
     * Null until set by other code; isError treats any non-null value as not an error.
     */
    @SerializedName("possibleLanguage")
    public PossibleLanguage possibleLanguage;
    @SerializedName("errorReason")
    public String errorReason;
    /**
     * isMatchLanguage compares this with the current locale's language code; a null value never
     * matches, because String.equals(null) is false.
     */
    @SerializedName("referLanguageCode")
    public String referLanguageCode;
    /**
     * When this is null, toPrint writes "detectDirect: true" in place of the language list.
     */
    @SerializedName("referPossibleLanguage")
    public List<PossibleLanguage> referPossibleLanguage;

    public Text(String text, int leftPosition, int topPosition,
                int textHeight, int textWidth, boolean visible, boolean ignore, String testID) {
        this.text = text;
        this.leftPosition = leftPosition;
        this.topPosition = topPosition;
        this.textHeight = textHeight;
        this.textWidth = textWidth;
        this.visible = visible;
        this.ignore = ignore;
        this.testID = testID;
        // type is computed after text is assigned because getType reads this.text; the
        // TextCategory checks receive a partly built object whose language fields are still null.
        this.type = getType();
    }

    public static Text buildText(TextView textView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView}, (Object) null, changeQuickRedirect, true,
                15115, new Class[]{TextView.class});
        if (result.isSupported) {
            return (Text) result.result;
        } else {
            String content;
            // For an EditText the hint is used, not the typed text, and an empty hint makes the
            // method return null, so callers must handle a null result.
            if (textView instanceof EditText) {
                CharSequence hint = textView.getHint();
                if (TextUtils.isEmpty(hint)) {
                    return null;
                }

                content = hint.toString();
            } else {
                content = textView.getText().toString();
            }

            int[] location = new int[2];
            // Coordinates are relative to the screen, not to the parent view.
            textView.getLocationOnScreen(location);
            boolean visible = TextCollector.checkIsVisible(textView);
            boolean ignore = DetectConfigUtil.getIgnoreTag(textView);
            int height = textView.getHeight();
            int width = textView.getWidth();
            String testID = getTestID(textView);
            return new Text(content, location[0], location[1], height, width, visible, ignore, testID);
        }
    }

    private static String getTestID(TextView textView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView}, (Object) null, changeQuickRedirect, true,
                15116, new Class[]{TextView.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The content description is used first; otherwise the react_test_id tag is used if it
            // is a String, and anything else gives an empty string.
            CharSequence contentDescription = textView.getContentDescription();
            if (TextUtils.isEmpty(contentDescription)) {
                Object tag = textView.getTag(R.id.react_test_id);
                return tag instanceof String ? (String) tag : "";
            } else {
                return contentDescription.toString();
            }
        }
    }

    private int getType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15111,
                new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (TextUtils.isEmpty(this.text)) {
            return 2;
        } else if (TextCategory.isIconFont(this)) {
            return 1;
        } else if (TextCategory.isCurrency(this)) {
            return 3;
        } else if (TextCategory.isSymbol(this)) {
            return 5;
        } else {
            return TextCategory.isNumber(this) ? 4 : 0;
        }
    }

    public boolean canBeIgnore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15112,
                new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            int type = this.type;
            // Every type other than NORMAL (0) is ignorable, and so is a text with the ignore flag
            // set or one that ProperNounsChecker accepts.
            return type == 4 || type == 3 || type == 1 || type == 2 || type == 5 || this.ignore
                    || ProperNounsChecker.isProperNouns(this.text);
        }
    }

    public boolean isError() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15113,
                new Class[0]);
        // A text is an error only when all three hold: its language does not match,
        // possibleLanguage is null, and it is not ignorable. Example: locale en, referLanguageCode
        // fr, possibleLanguage null, type NORMAL, ignore false and not a proper noun gives true;
        // setting referLanguageCode to en gives false.
        return result.isSupported ? (Boolean) result.result
                : !this.isMatchLanguage() && this.possibleLanguage == null && !this.canBeIgnore();
    }

    public boolean isMatchLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15114,
                new Class[0]);
        // The current locale is read on each call, so a locale change alters the result for a Text
        // that already exists.
        return result.isSupported ? (Boolean) result.result
                : IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode().equals(this.referLanguageCode);
    }

    public String toPrint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15117,
                new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            StringBuilder builder = new StringBuilder();
            // Example with the entries (en, 0.9) and (fr, 0.1): the first appends "[languageCode:
            // (en, 0.9), " and the last appends "languageCode: (fr, 0.1)]"; a single entry gives
            // "[languageCode: (en, 0.9)]".
            if (this.referPossibleLanguage != null) {
                Iterator iterator = this.referPossibleLanguage.iterator();

                while (iterator.hasNext()) {
                    PossibleLanguage language = (PossibleLanguage) iterator.next();
                    if (this.referPossibleLanguage.indexOf(language) == 0) {
                        builder.append(String.format("[languageCode: (%s, %s)", language.code, language.confidenceRate));
                        if (this.referPossibleLanguage.size() == 1) {
                            builder.append("]");
                        } else {
                            builder.append(", ");
                        }
                    } else if (this.referPossibleLanguage.indexOf(language) == this.referPossibleLanguage.size() - 1) {
                        builder.append(String.format("languageCode: (%s, %s)]", language.code, language.confidenceRate));
                    } else {
                        builder.append(String.format("languageCode: (%s, %s), ", language.code, language.confidenceRate));
                    }
                }
            } else {
                builder.append("detectDirect: true");
            }

            // The type printed here comes from a fresh getType call, not from the stored field.
            return String.format("text: %s, type: %s, %s, position(%s, %s), visible: %s", this.text,
                    this.getType(), builder, this.leftPosition, this.topPosition, this.visible);
        }
    }

    /**
     * A candidate language code with its confidence score; referPossibleLanguage holds these.
     */
    public static class PossibleLanguage implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("confidenceRate")
        public float confidenceRate;

        public PossibleLanguage(String code, float confidenceRate) {
            this.code = code;
            this.confidenceRate = confidenceRate;
        }
    }
}
