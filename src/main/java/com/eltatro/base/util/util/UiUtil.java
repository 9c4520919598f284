/*
 * Collects static text and input helpers: turning an HTML string into styled text on any SDK
 * level, building a passenger-count label, attaching a watcher that regroups a bank card number
 * into blocks of four, and naming a card brand from its leading digits. Each public method and
 * each watcher callback brackets its body with AppMethodBeat.i and a matching AppMethodBeat.o on
 * every return path. Each then asks PatchProxy whether a patch handles the call, and if so returns
 * the patch's result and skips the body below. The card watcher keeps its state in fields shared
 * by its three callbacks, so it relies on the before, on, after order in which the text framework
 * calls them.
 */
package com.eltatro.base.util.util;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.ubt.UbtUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class UiUtil {
    /**
     * Patch hook handed to each PatchProxy.proxy call made by the static methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * html转换
     *
     * @param sourceString
     * @return
     */
    public static CharSequence getHtmlString(String sourceString) {
        AppMethodBeat.i(70944);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourceString}, null, changeQuickRedirect, true, 9809, new Class[]{String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            CharSequence patched = (CharSequence) proxyResult.result;
            AppMethodBeat.o(70944);
            return patched;
        }
        // SDK24以上弃用Html.fromHtml
        CharSequence charSequence;
        // From API 24 the two-argument overload takes a mode flag; FROM_HTML_MODE_LEGACY keeps the
        // block spacing of the older one-argument call, so the output looks the same on every SDK
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            charSequence = Html.fromHtml(sourceString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            charSequence = Html.fromHtml(sourceString);
        }
        AppMethodBeat.o(70944);
        return charSequence;
    }

    public static String setUIPassengerNum(final int adultNum, final int childNum,
                                           final int infantNum) {
        AppMethodBeat.i(70943);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(adultNum), new Integer(childNum), new Integer(infantNum)}, null, changeQuickRedirect, true, 9808, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(70943);
            return patched;
        }
        String passengerNumResult = "";
        // Each count becomes a unit label through PluralsUnitUtils.getCountUnit; the first
        // argument differs per passenger kind and is interpreted by that helper.
        final String adultMessage = PluralsUnitUtils.getCountUnit(2, adultNum);
        final String childMessage = PluralsUnitUtils.getCountUnit(3, childNum);
        final String infantMessage = PluralsUnitUtils.getCountUnit(4, infantNum);
        // Joins in two steps, adult with child and then that pair with infant, all separated by ",
        // "; how an empty part is handled is decided inside getSymbolConcatString.
        passengerNumResult = CommonUtils.getSymbolConcatString(", ",
                CommonUtils.getSymbolConcatString(", ", adultMessage, childMessage), infantMessage);
        AppMethodBeat.o(70943);
        return passengerNumResult;
    }

    /**
     * bankcard 4 space
     *
     * @param tvCard
     */
    public static void bankCardNumAddSpace(final EditText tvCard) {
        AppMethodBeat.i(70945);
        if (PatchProxy.proxy(new Object[]{tvCard}, null, changeQuickRedirect, true, 9810, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70945);
            return;
        }
        // The watcher captures tvCard so it can read the cursor and write the regrouped text back
        // into the same field.
        tvCard.addTextChangedListener(new TextWatcher() {
            // Separate patch hook for the watcher's own callbacks, which pass this as the
            // instance.
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 记录之前输入的长度
             */
            int previousLength = 0;

            /**
             * 记录输入框输入的长度
             */
            int currentLength = 0;

            /**
             * 标记是否需要重新设置
             */
            boolean needsReformat = false;

            /**
             * 记录光标的位置,保证删除或者添加空格的时候不影响光标位置。
             */
            int cursorPosition = 0;

            // Holds the text after the current change: emptied in beforeTextChanged, filled in
            // onTextChanged, then stripped and regrouped in afterTextChanged.
            private final StringBuffer buffer = new StringBuffer();
            // Spaces in the text before the change, compared later with the number of spaces
            // inserted to decide how far to move the cursor.
            int spaceCount = 0;

            private char[] tempChar;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AppMethodBeat.i(70941);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 9813, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(70941);
                    return;
                }
                //设置颜色
                tvCard.setTextColor(Color.parseColor("#000000"));
                // Runs after beforeTextChanged has recorded previousLength, so comparing the two
                // lengths tells whether characters were added or removed.
                currentLength = s.length();

                // buffer was emptied in beforeTextChanged, so after this it holds exactly the new
                // text.
                buffer.append(s);
                // An edit that keeps the length, such as replacing one digit, never triggers
                // regrouping; otherwise regrouping starts once the text is longer than three
                // characters.
                if (currentLength != previousLength) {
                    // 判断是否超过了第三个字符
                    if (currentLength > 3 && !needsReformat) {
                        needsReformat = true;
                    } else {
                        // Also reached when the flag is already true: setText in afterTextChanged
                        // re-enters these callbacks before the flag is cleared, and this branch
                        // turns it off so the nested afterTextChanged does not regroup again and
                        // recurse.
                        needsReformat = false;
                    }
                } else {
                    needsReformat = false;
                }
                AppMethodBeat.o(70941);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                AppMethodBeat.i(70940);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 9812, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(70940);
                    return;
                }
                previousLength = s.length();

                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                // Counts spaces in the old text: "1234" gives 0, "1234 567" gives 1.
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {

                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
                AppMethodBeat.o(70940);
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(70942);
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 9814, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(70942);
                    return;
                }
                try {
                    if (needsReformat) {
                        // Read before the text is rebuilt, so the position still counts the spaces
                        // of the old grouping.
                        cursorPosition = tvCard.getSelectionEnd(); //获取光标的位置
                        int p = 0;
                        // Removes every space; p only advances past non-space characters, so runs
                        // of adjacent spaces are all dropped.
                        while (p < buffer.length()) {
                            if (buffer.charAt(p) == ' ') {
                                buffer.deleteCharAt(p);
                            } else {
                                p++;
                            }
                        }

                        p = 0;
                        //每隔四位插入一个空格.

                        int spaceCount2 = 0;
                        // Inserting at index 4 shifts the fifth digit to index 5, so the next
                        // space lands at 9, then 14 and 19, giving groups of four: "1234567890"
                        // becomes "1234 5678 90". At most four spaces are added, so digits from
                        // the seventeenth on follow the fourth space with no further breaks.
                        while (p < buffer.length()) {
                            switch (p) {
                                case 4:
                                case 9:
                                case 14:
                                case 19:
                                    buffer.insert(p, ' ');
                                    ++spaceCount2;

                                    break;

                                default:
                                    break;
                            }
                            ++p;
                        }
                        // Example: old text "1234" (spaceCount 0), typing 5 gives buffer "12345",
                        // regrouped to "1234 5" with spaceCount2 1, so a cursor at 5 moves to 6
                        // and stays after the new digit. When fewer spaces result, as after a
                        // deletion, the cursor is left where it was.
                        if (spaceCount2 > spaceCount) {
                            // 新增了空格时,光标向后移动相应位数.
                            cursorPosition += (spaceCount2 - spaceCount);
                        }
                        //存储指定区间字符并把区间内字符存储到指定数组中
                        tempChar = new char[buffer.length()];
                        buffer.getChars(0, buffer.length(), tempChar, 0); // 将StringBuffer中的字符存到一个字符数组中。
                        String str = buffer.toString();
                        // Clamps the cursor into 0..length so setSelection below gets a valid
                        // index.
                        if (cursorPosition > str.length()) {
                            cursorPosition = str.length();
                        } else if (cursorPosition < 0) {
                            cursorPosition = 0;
                        }
                        // Replacing the text resets the selection, so the saved position is
                        // applied right after.
                        tvCard.setText(str); // 重新设置值

                        Selection.setSelection(tvCard.getText(), cursorPosition); // 设置完成后。将光标在移动到正确的位置。
                        needsReformat = false;

                    }
                } catch (Exception e) {
                    // An exception while regrouping is sent as a dev error trace holding the
                    // method names and the message, with an empty string when the message is null,
                    // instead of escaping the text callback.
                    Map mTrack = new HashMap();
                    mTrack.put("method", "bankCardNumAddSpace");
                    mTrack.put("subMethod", "afterTextChanged");
                    mTrack.put("errorMsg", e.getMessage() == null ? "" : e.getMessage());
                    UbtUtil.sendDevErrorTrace("TPUIUtil_Exception", mTrack);
                }
                AppMethodBeat.o(70942);
            }
        });
        AppMethodBeat.o(70945);
    }

    /**
     * check card type
     *
     * @param cardNo
     * @return
     */
    public static String getCardType(String cardNo) {
        AppMethodBeat.i(70946);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardNo}, null, changeQuickRedirect, true, 9811, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(70946);
            return patched;
        }
        //Visa: 首位是4
        if (PubFun.checBankCard(cardNo, "^4[0-9]*")) {
            AppMethodBeat.o(70946);
            return "VISA";
        }
        //AMEX: 首位是34/37
        if (PubFun.checBankCard(cardNo, "^3[4,7][0-9]*")) {
            AppMethodBeat.o(70946);
            return "AMEX";
        }
        //DINERS: 首位是36/38/30
        if (PubFun.checBankCard(cardNo, "^3[6,8,0][0-9]*")) {
            AppMethodBeat.o(70946);
            return "DINERS";
        }
        //MASTERCARD: 首位是51-55或2221-2720
        if (PubFun.checBankCard(cardNo, "^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*")) {
            AppMethodBeat.o(70946);
            return "MASTERCARD";
        }
        //MAESTRO: 首位是50/56-59或以6开头
        if (PubFun.checBankCard(cardNo, "^5[0,6-9][0-9]*|^6[0-9]*")) {
            AppMethodBeat.o(70946);
            return "MAESTRO";
        }
        AppMethodBeat.o(70946);
        // Fallback for input no pattern matches, such as a number starting with 1 or 9: it is
        // reported as VISA rather than as an unknown type.
        return "VISA";
    }
}
