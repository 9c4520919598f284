/*
 * Text helpers for views and ticket labels: wrapping a TextView's text by hand to its inner width,
 * composing a localized ticket-type description from a journey type and fare name, padding or
 * shortening strings, and removing whitespace from URLs. Every public method first offers its
 * arguments to Robust's PatchProxy and returns the patch's result if it is supported. Each wraps
 * its work in AppMethodBeat.i and AppMethodBeat.o, with .o on every return path. The two ticket
 * builders share the same upper-cased fare-name matching for single and return journeys and differ
 * only in how they word open returns.
 */
package com.eltatro.base.util.util;

import android.graphics.Paint;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class MyTextUtils {

    /**
     * Fragments matched with contains against the upper-cased ticket type; OFF-PEAK, OFFPEAK and
     * OFF PEAK are all read as off-peak.
     */
    public static final String STRING_ADVANCE = "ADVANCE";
    public static final String STRING_ANYTIME = "ANYTIME";
    public static final String STRING_OFF_PEAK = "OFF-PEAK";
    public static final String STRING_OFFPEAK_NO_SPACE = "OFFPEAK";
    public static final String STRING_OFFPEAK_SPACE = "OFF PEAK";
    public static final String STRING_DUO = "DUO";
    public static final String STRING_DAY_RETURN = "DAY RETURN";
    public static final String STRING_RETURN = "RETURN";
    public static final String STRING_DAY_TRAVELCARD = "DAY TRAVELCARD";
    public static final String STRING_DAY = "DAY";

    /**
     * Journey types known to the ticket builders; type 3 and any unknown value give an empty
     * string.
     */
    public static final int JOURNEY_TYPE_SINGLE = 1; //单程
    public static final int JOURNEY_TYPE_RETURN_R = 2; //往返
    public static final int JOURNEY_TYPE_RETURN_I_AND_O = 3; //往返（去/回）
    public static final int JOURNEY_TYPE_OPENRETURN = 4; //通票

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 按控件可用宽度手动换行
     */
    public static String autoSplitText(final TextView tv) {
        AppMethodBeat.i(70614);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tv}, null, changeQuickRedirect, true, 9488, new Class[]{TextView.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70614);
            return dispatched;
        }
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        // Inner width excluding horizontal padding, so the view must already be laid out. With a
        // width of 0 or less, each character of a non-empty line lands on its own line.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // Removing carriage returns makes CRLF text split like LF text. split drops trailing empty
        // strings, so 'a\n\n' yields only the line 'a' and comes back as 'a\n'.
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        final StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float charWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // 单个字符已超出可用宽度时也放在当前行，避免无限换行
                    if (lineWidth <= tvWidth || lineWidth == charWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping cnt back makes the loop measure the same character again, as
                        // the first on the new line. Example: width 10 and characters 4 wide: 'a'
                        // and 'b' fit at 4 and 8, 'c' brings the total to 12, so a newline is
                        // written and 'c' is reprocessed at 4, giving 'ab\nc'.
                        --cnt;

                    }
                }
            }
            // Each source line, the last one included, is closed with a newline here.
            sbNewText.append("\n");
        }

        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        String splitText = sbNewText.toString();
        AppMethodBeat.o(70614);
        return splitText;
    }

    public static String buildTicketTypeDescription(int journeyType, String ticketType, String ticketTypeDesc) {
        AppMethodBeat.i(70617);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(journeyType), ticketType, ticketTypeDesc}, null, changeQuickRedirect, true, 9491, new Class[]{Integer.TYPE, String.class, String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70617);
            return dispatched;
        }
        // ticketTypeDesc is reset to "" when StringUtil.emptyOrNull accepts it, so it can be
        // appended directly; ticketType has no guard and must not be null.
        String ticketTypeText = "";
        if (StringUtil.emptyOrNull(ticketTypeDesc)) {
            ticketTypeDesc = "";
        }

        ticketType = ticketType.toUpperCase();
        // Matching is by substring, so 'Off-Peak Day Return' counts as off-peak and also contains
        // DAY RETURN, RETURN and DAY.
        boolean isOffPeak = ticketType.contains(STRING_OFF_PEAK) || ticketType.contains(STRING_OFFPEAK_NO_SPACE) || ticketType.contains(STRING_OFFPEAK_SPACE);

        switch (journeyType) {
            case JOURNEY_TYPE_SINGLE:
                // Order decides the label: ADVANCE wins over off-peak, which wins over ANYTIME.
                // Only the advance label is followed by '. ' before the description.
                if (ticketType.contains(STRING_ADVANCE)) {
                    ticketTypeText = TPI18nUtil.getString(2131767582) + ". " + ticketTypeDesc;
                } else if (isOffPeak) {
                    ticketTypeText = TPI18nUtil.getString(2131766265) + ticketTypeDesc;
                } else if (ticketType.contains(STRING_ANYTIME)) {
                    ticketTypeText = TPI18nUtil.getString(2131765076) + ticketTypeDesc;
                } else {
                    ticketTypeText = ticketTypeDesc;
                }
                break;
            // Separate outbound and inbound legs get no description at all.
            case JOURNEY_TYPE_RETURN_I_AND_O:
                break;
            case JOURNEY_TYPE_RETURN_R:
                if (isOffPeak) {
                    ticketTypeText = TPI18nUtil.getString(2131766265) + ticketTypeDesc;
                } else if (ticketType.contains(STRING_ANYTIME)) {
                    ticketTypeText = TPI18nUtil.getString(2131765076) + ticketTypeDesc;
                } else {
                    ticketTypeText = ticketTypeDesc;
                }
                break;
            case JOURNEY_TYPE_OPENRETURN:
                // Day-style fares are tested first, and the next branch also rejects anything
                // containing DAY. A type such as 'ANYTIME DAYRETURN', which has RETURN and DAY but
                // not 'DAY RETURN', therefore reaches the final else and shows only the
                // description.
                if (ticketType.contains(STRING_DAY_RETURN)
                        || ticketType.contains(STRING_DAY_TRAVELCARD)
                        || ticketType.contains(STRING_DUO)) {
                    if (isOffPeak) {
                        // Off-peak day fares use a different localized string from the other two
                        // day variants, with '. ' before the description.
                        ticketTypeText = TPI18nUtil.getString(2131766265) + TPI18nUtil.getString(2131769509) + ". " + ticketTypeDesc;
                    } else if (ticketType.contains(STRING_ANYTIME)) {
                        // The anytime and plain day texts put a literal <strong color=#000000> tag
                        // around one localized string, so the returned string contains that
                        // markup.
                        ticketTypeText = TPI18nUtil.getString(2131765076) + TPI18nUtil.getString(2131769505) + " <strong color=#000000>" + TPI18nUtil.getString(2131769534) + "</strong> " + TPI18nUtil.getString(2131766165) + ticketTypeDesc;
                    } else {
                        ticketTypeText = TPI18nUtil.getString(2131769505) + " <strong color=#000000>" + TPI18nUtil.getString(2131769534) + "</strong> " + TPI18nUtil.getString(2131766165) + ticketTypeDesc;
                    }
                } else if (ticketType.contains(STRING_RETURN) && !ticketType.contains(STRING_DAY)) {
                    if (isOffPeak) {
                        ticketTypeText = TPI18nUtil.getString(2131766265) + TPI18nUtil.getString(2131769522) + ticketTypeDesc;
                    } else if (ticketType.contains(STRING_ANYTIME)) {
                        ticketTypeText = TPI18nUtil.getString(2131765076) + TPI18nUtil.getString(2131769522) + ticketTypeDesc;
                    } else {
                        ticketTypeText = TPI18nUtil.getString(2131769522) + ticketTypeDesc;
                    }
                } else {
                    ticketTypeText = ticketTypeDesc;
                }
                break;
            default:
                break;

        }
        AppMethodBeat.o(70617);
        return ticketTypeText;
    }

    /**
     * Gives the same wording as buildTicketTypeDescription for single and return journeys. For
     * open returns, UKUtils.isDayReturnByPeriod and isMonthReturnByPeriod, applied to
     * ticketCabinClass, choose the wording instead of the fare name.
     */
    public static String buildTicketTypeDescriptionByPeriod(int journeyType, String ticketType, String ticketCabinClass, String ticketTypeDesc) {
        AppMethodBeat.i(70616);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(journeyType), ticketType, ticketCabinClass, ticketTypeDesc}, null, changeQuickRedirect, true, 9490, new Class[]{Integer.TYPE, String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70616);
            return dispatched;
        }
        String ticketTypeText = "";
        if (StringUtil.emptyOrNull(ticketTypeDesc)) {
            ticketTypeDesc = "";
        }

        ticketType = ticketType.toUpperCase();
        boolean isOffPeak = ticketType.contains(STRING_OFF_PEAK) || ticketType.contains(STRING_OFFPEAK_NO_SPACE) || ticketType.contains(STRING_OFFPEAK_SPACE);

        switch (journeyType) {
            case JOURNEY_TYPE_SINGLE:
                if (ticketType.contains(STRING_ADVANCE)) {
                    ticketTypeText = TPI18nUtil.getString(2131767582) + ". " + ticketTypeDesc;
                } else if (isOffPeak) {
                    ticketTypeText = TPI18nUtil.getString(2131766265) + ticketTypeDesc;
                } else if (ticketType.contains(STRING_ANYTIME)) {
                    ticketTypeText = TPI18nUtil.getString(2131765076) + ticketTypeDesc;
                } else {
                    ticketTypeText = ticketTypeDesc;
                }
                break;
            case JOURNEY_TYPE_RETURN_I_AND_O:
                break;
            case JOURNEY_TYPE_RETURN_R:
                if (isOffPeak) {
                    ticketTypeText = TPI18nUtil.getString(2131766265) + ticketTypeDesc;
                } else if (ticketType.contains(STRING_ANYTIME)) {
                    ticketTypeText = TPI18nUtil.getString(2131765076) + ticketTypeDesc;
                } else {
                    ticketTypeText = ticketTypeDesc;
                }
                break;
            case JOURNEY_TYPE_OPENRETURN:
                if (UKUtils.isDayReturnByPeriod(ticketCabinClass)) {
                    // Day text shared by all three day variants, ending in a space that separates
                    // it from the description. Unlike the name-based builder, the off-peak variant
                    // also uses it.
                    String temp = TPI18nUtil.getString(2131769505) + " <strong color=#000000>" + TPI18nUtil.getString(2131769534) + "</strong> " + TPI18nUtil.getString(2131766165) + " ";
                    if (isOffPeak) {
                        ticketTypeText = TPI18nUtil.getString(2131766265) + temp + ticketTypeDesc;
                    } else if (ticketType.contains(STRING_ANYTIME)) {
                        ticketTypeText = TPI18nUtil.getString(2131765076) + temp + ticketTypeDesc;
                    } else {
                        ticketTypeText = temp + ticketTypeDesc;
                    }

                } else if (UKUtils.isMonthReturnByPeriod(ticketCabinClass)) {
                    if (isOffPeak) {
                        ticketTypeText = TPI18nUtil.getString(2131766265) + TPI18nUtil.getString(2131769522) + ticketTypeDesc;
                    } else if (ticketType.contains(STRING_ANYTIME)) {
                        ticketTypeText = TPI18nUtil.getString(2131765076) + TPI18nUtil.getString(2131769522) + ticketTypeDesc;
                    } else {
                        ticketTypeText = TPI18nUtil.getString(2131769522) + ticketTypeDesc;
                    }
                } else {
                    // For other classes, ticketCabinClass fills the format argument of one
                    // localized string, followed by a space and the description.
                    ticketTypeText = TPI18nUtil.getString(2131770789, ticketCabinClass) + " " + ticketTypeDesc;
                }
                break;
            default:
                break;

        }
        AppMethodBeat.o(70616);
        return ticketTypeText;
    }

    /**
     * Strings already at least totallength long get two spaces on each side. Shorter ones get
     * (totallength - length) / 2 rounds of one space before and two after, so more space goes
     * after than before and the result can pass totallength. Example: 'ab' with 6 runs 2 rounds
     * and gives 2 spaces, 'ab', 4 spaces, length 8. mystring must not be null.
     */
    public static String dealString(String mystring, final int totallength) {
        AppMethodBeat.i(70615);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mystring, new Integer(totallength)}, null, changeQuickRedirect, true, 9489, new Class[]{String.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70615);
            return dispatched;
        }
        if (mystring.length() >= totallength) {
            String padded = "  " + mystring + "  ";
            AppMethodBeat.o(70615);
            return padded;
        } else {
            int speace = (totallength - mystring.length()) / 2;
            for (int i = 0; i < speace; i++) {
                mystring = " " + mystring + "  ";
            }
        }
        AppMethodBeat.o(70615);
        return mystring;
    }

    public static String getEllipseText(String text) {
        AppMethodBeat.i(70618);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 9492, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70618);
            return dispatched;
        }
        // Default limit of 14 characters.
        String ellipseText = getEllipseText(text, 14);
        AppMethodBeat.o(70618);
        return ellipseText;
    }

    public static String getEllipseText(String text, int maxLength) {
        AppMethodBeat.i(70619);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Integer(maxLength)}, null, changeQuickRedirect, true, 9493, new Class[]{String.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70619);
            return dispatched;
        }
        // Text shorter than maxLength comes back unchanged; otherwise it is cut to maxLength - 1
        // characters plus '...'. With 14, a 14-character text becomes 13 characters plus dots, 16
        // in all. maxLength must be at least 1 and text non-null, or this throws.
        if (text.length() < maxLength) {
            AppMethodBeat.o(70619);
            return text;
        } else {
            String ellipseText = text.substring(0, maxLength - 1) + "...";
            AppMethodBeat.o(70619);
            return ellipseText;
        }
    }

    public static String formatUrl(String urlString) {
        AppMethodBeat.i(70620);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlString}, null, changeQuickRedirect, true, 9494, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(70620);
            return dispatched;
        }
        // Input that CommonUtils.isEmptyOrNull accepts yields "" rather than reaching the replace
        // calls.
        if (CommonUtils.isEmptyOrNull(urlString)) {
            AppMethodBeat.o(70620);
            return "";
        }
        // Spaces, tabs and line feeds are removed wherever they occur, so ' a b\tc\n' becomes
        // 'abc'; carriage returns and other whitespace stay.
        String formatted = urlString.replace(" ", "").replace("\t", "").replace("\n", "");
        AppMethodBeat.o(70620);
        return formatted;
    }

}
