/*
 * Text helpers for ticket screens: wrapping a TextView's text to its padded width, padding a label
 * with spaces, and two builders that put localized hints in front of a fare description, based on
 * a journey type code and the upper-cased fare name. The two builders share their single and
 * RETURN_R logic. They differ only in how they classify an open return: one by a period checked
 * through UKUtils, the other by keywords in the name. Every method first asks ASMUtils for a
 * replacement under this class key and its own index and, if one exists, returns its result
 * instead of running the body.
 */
package com.eltatro.train.utils;

import android.graphics.Paint;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;

public class MyTextUtils {

	/**
	 * Journey type codes for the builders' switches; 3 falls to the default branch there, which
	 * returns an empty description.
	 */
	public static final int JOURNEY_TYPE_SINGLE = 1;
	public static final int JOURNEY_TYPE_RETURN_R = 2;
	public static final int JOURNEY_TYPE_RETURN_I_AND_O = 3;
	public static final int JOURNEY_TYPE_OPENRETURN = 4;

	/**
	 * Upper-case keywords searched in the fare name after it is upper-cased, so matching ignores
	 * the input's case.
	 */
	public static final String STRING_ADVANCE = "ADVANCE";

	public static final String STRING_DAY = "DAY";

	public static final String STRING_DAY_RETURN = "DAY RETURN";
	public static final String STRING_DAY_TRAVELCARD = "DAY TRAVELCARD";
	public static final String STRING_DUO = "DUO";
	public static final String STRING_RETURN = "RETURN";
	public static final String STRING_OFF_PEAK = "OFF-PEAK";
	public static final String STRING_OFFPEAK_NO_SPACE = "OFFPEAK";
	public static final String STRING_OFFPEAK_SPACE = "OFF PEAK";
	public static final String STRING_ANYTIME = "ANYTIME";

	// 按照 TextView 的可用宽度手动折行
	public static String autoSplitText(TextView tv) {
		if (ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 1) != null) {
			return (String) ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 1).accessFunc(1, new Object[]{tv}, null);
		}
		final String rawText = tv.getText().toString(); // 原始文本

		final Paint tvPaint = tv.getPaint(); // paint，包含字体等信息
		// Width left for glyphs after padding. Before layout it can be zero or less, and then each
		// character gets its own line through the lineWidth == 0 clause below.
		final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); // 控件可用宽度

		// 将原始文本按行拆分 *
		String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
		StringBuilder sbNewText = new StringBuilder();

		// split drops trailing empty strings, so blank lines at the very end are lost; a single
		// trailing newline is kept below by not deleting the last appended one.
		for (String rawTextLine : rawTextLines) {
			if (tvPaint.measureText(rawTextLine) <= tvWidth) {
				// 如果整行宽度在控件可用宽度之内，就不处理了
				sbNewText.append(rawTextLine);
			} else {
				// 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行 *
				float lineWidth = 0;
				for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
					char ch = rawTextLine.charAt(cnt);
					float chWidth = tvPaint.measureText(String.valueOf(ch));
					// The lineWidth == 0 clause places a character even when it is wider than the
					// whole width, so the loop never retries the same character forever.
					if (lineWidth + chWidth <= tvWidth || lineWidth == 0) {
						lineWidth += chWidth;
						sbNewText.append(ch);
					} else {
						sbNewText.append("\n");
						lineWidth = 0;
						// Step back so the character that did not fit is measured again as the
						// first of the new line. Example with width 100 and every character 30
						// wide: "abcd" takes a, b and c (90); d would reach 120, so a break is
						// added and d starts the next line.
						--cnt;
					}
				}
			}
			sbNewText.append("\n");
		}

		// 把结尾多余的"\n"去掉 *
		if (!rawText.endsWith("\n")) {
			// Removes the newline appended after the last line unless the source ended with one.
			// An empty text holds one newline before this step and is empty after it.
			sbNewText.deleteCharAt(sbNewText.length() - 1);
		}
		return sbNewText.toString();
	}

	/**
	 * Pads a label with spaces toward a target length. A label already at least textLenth long
	 * gets two spaces on each side; otherwise each of (textLenth - length) / 2 rounds adds one
	 * space before and two after. Example: "SINGLE" with 10 gives 2 rounds, so two leading and
	 * four trailing spaces; a shortfall of 1 gives 0 rounds and the label comes back unchanged.
	 */
	public static String dealString(String jouTypeStr, int textLenth) {
		if (ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 2) != null) {
			return (String) ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 2).accessFunc(2, new Object[]{jouTypeStr, new Integer(textLenth)}, null);
		}
		if (jouTypeStr.length() >= textLenth) {
			jouTypeStr = "  " + jouTypeStr + "  ";
		} else {
			int spaceNum = (textLenth - jouTypeStr.length()) / 2;
			for (int i = 0; i < spaceNum; i++) {
				jouTypeStr = " " + jouTypeStr + "  ";
			}
		}

		return jouTypeStr;
	}

	/**
	 * Classifies open returns by period. The description is replaced by "" when
	 * StringUtil.emptyOrNull reports it, so hints are always prepended to a string. Any type other
	 * than 1, 2 or 4 returns "". journeyTypeStr must not be null, since it is upper-cased first.
	 */
	public static String buildTicketTypeDescriptionByPeriod(int journeyType, String journeyTypeStr, String period, String description) {

		if (ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 3) != null) {
			return (String) ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 3).accessFunc(3, new Object[]{new Integer(journeyType), journeyTypeStr, period, description}, null);
		}
		if (StringUtil.emptyOrNull(description)) {
			description = "";
		}

		journeyTypeStr = journeyTypeStr.toUpperCase();

		boolean isOffPeak = //
				journeyTypeStr.contains(STRING_OFF_PEAK)//
						|| journeyTypeStr.contains(STRING_OFFPEAK_NO_SPACE)//
						|| journeyTypeStr.contains(STRING_OFFPEAK_SPACE)//
		;

		switch (journeyType) {
			// An ADVANCE single gets only the non-refundable prefix plus ". ", even if it is also
			// off-peak. Otherwise off-peak wins over anytime, and a fare with neither keeps the
			// description as given.
			case JOURNEY_TYPE_SINGLE:
				// 是否不可退
				if (journeyTypeStr.contains(STRING_ADVANCE)) {
					description = TPI18nUtil.getString(R.string.key_train_no_refundable) + ". " + description;
				}
				// 是否非高峰
				else {
					if (isOffPeak) {
						description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours) + description;

					} else {
						// 是否全天
						if (journeyTypeStr.contains(STRING_ANYTIME)) {
							description = TPI18nUtil.getString(R.string.key_train_any_time_of_day) + description;
						}
					}
				}

				break;
			case JOURNEY_TYPE_OPENRETURN:
				if (UKUtils.isDayReturnByPeriod(period)) {
					// Wraps the same-day word in a strong tag, so the returned text carries inline
					// markup.
					String dayReturnHint = TPI18nUtil.getString(R.string.key_train_return_hint) //
							+ " <strong color=#000000>" //
							+ TPI18nUtil.getString(R.string.key_train_same_full_caps)//
							+ "</strong> " //
							+ TPI18nUtil.getString(R.string.key_train_day_hint) //
							+ " " //
					;

					if (isOffPeak) {
						description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours) + dayReturnHint + description;
					} else if (journeyTypeStr.contains(STRING_ANYTIME)) {
						description = TPI18nUtil.getString(R.string.key_train_any_time_of_day) + dayReturnHint + description;
					} else {
						description = dayReturnHint + description;
					}

				} else if (UKUtils.isMonthReturnByPeriod(period)) {
					if (isOffPeak) {
						description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours)//
								+ TPI18nUtil.getString(R.string.key_train_return_within_one_month_hint) //
								+ description;
					} else if (journeyTypeStr.contains(STRING_ANYTIME)) {
						description = TPI18nUtil.getString(R.string.key_train_any_time_of_day)//
								+ TPI18nUtil.getString(R.string.key_train_return_within_one_month_hint) //
								+ description;
					} else {
						description = TPI18nUtil.getString(R.string.key_train_return_within_one_month_hint) //
								+ description;
					}
				} else {// 特殊情况，不做其他处理
					// For a period that is neither day nor month, the period itself is the format
					// argument, with no off-peak or anytime prefix.
					description = TPI18nUtil.getString(R.string.key_train_xliff_return_within_days_1s, period) + " " + description;
				}

				break;

			case JOURNEY_TYPE_RETURN_R:
				if (isOffPeak) {
					description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours)
							+ description;
				} else {
					// 是否全天
					if (journeyTypeStr.contains(STRING_ANYTIME)) {
						description = TPI18nUtil.getString(R.string.key_train_any_time_of_day) + description;
					}
				}
				break;

			default:
				description = "";
				break;

		}
		return description;
	}

	public static String buildTicketTypeDescription(int journeyType, String journeyTypeStr, String description) {
		if (ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 4) != null) {
			return (String) ASMUtils.getInterface("0e9bfababd78438498d8b4ae9d068084", 4).accessFunc(4, new Object[]{new Integer(journeyType), journeyTypeStr, description}, null);
		}
		if (StringUtil.emptyOrNull(description)) {
			description = "";
		}

		journeyTypeStr = journeyTypeStr.toUpperCase();

		boolean isOffPeak = //
				journeyTypeStr.contains(STRING_OFF_PEAK)//
						|| journeyTypeStr.contains(STRING_OFFPEAK_NO_SPACE)//
						|| journeyTypeStr.contains(STRING_OFFPEAK_SPACE)//
		;

		switch (journeyType) {
			case JOURNEY_TYPE_SINGLE:
				// 是否不可退
				if (journeyTypeStr.contains(STRING_ADVANCE)) {
					description = TPI18nUtil.getString(R.string.key_train_no_refundable) + ". " + description;
				}
				// 是否非高峰
				else {
					if (isOffPeak) {
						description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours) + description;

					} else {
						// 是否全天
						if (journeyTypeStr.contains(STRING_ANYTIME)) {
							description = TPI18nUtil.getString(R.string.key_train_any_time_of_day) + description;
						}
					}
				}

				break;
			case JOURNEY_TYPE_OPENRETURN:
				// Same-day fares match DAY RETURN, DAY TRAVELCARD or DUO. Example: "Off-Peak Day
				// Return" upper-cases to "OFF-PEAK DAY RETURN", matches here and is off-peak, so
				// it gets the off-peak prefix, the same-day hint and ". ".
				if (journeyTypeStr.contains(STRING_DAY_RETURN) || journeyTypeStr.contains(STRING_DAY_TRAVELCARD) || journeyTypeStr.contains(STRING_DUO)) {
					if (isOffPeak) {
						description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours) //
								+ TPI18nUtil.getString(R.string.key_train_return_same_day_hint)
								+ ". " + description;
					} else if (journeyTypeStr.contains(STRING_ANYTIME)) {
						description = TPI18nUtil.getString(R.string.key_train_any_time_of_day)//
								+ TPI18nUtil.getString(R.string.key_train_return_hint) //
								+ " <strong color=#000000>" //
								+ TPI18nUtil.getString(R.string.key_train_same_full_caps)//
								+ "</strong> " //
								+ TPI18nUtil.getString(R.string.key_train_day_hint) //
								+ description;
					} else {

						description = TPI18nUtil.getString(R.string.key_train_return_hint) //
								+ " <strong color=#000000>" //
								+ TPI18nUtil.getString(R.string.key_train_same_full_caps)//
								+ "</strong> " //
								+ TPI18nUtil.getString(R.string.key_train_day_hint) //
								+ description;
					}
				} else if (journeyTypeStr.contains(STRING_RETURN) && !journeyTypeStr.contains(STRING_DAY)) {
					// Example: "Anytime Return" has RETURN but no DAY and is not off-peak, so it
					// gets the anytime prefix and the one-month hint.
					if (isOffPeak) {
						description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours)//
								+ TPI18nUtil.getString(R.string.key_train_return_within_one_month_hint) //
								+ description;
					} else if (journeyTypeStr.contains(STRING_ANYTIME)) {
						description = TPI18nUtil.getString(R.string.key_train_any_time_of_day)//
								+ TPI18nUtil.getString(R.string.key_train_return_within_one_month_hint) //
								+ description;
					} else {
						description = TPI18nUtil.getString(R.string.key_train_return_within_one_month_hint) //
								+ description;
					}
				}

				// An open return whose name matches neither group keeps its description unchanged.
				break;

			case JOURNEY_TYPE_RETURN_R:
				if (isOffPeak) {
					description = TPI18nUtil.getString(R.string.key_train_during_off_peak_hours)
							+ description;
				} else {
					// 是否全天
					if (journeyTypeStr.contains(STRING_ANYTIME)) {
						description = TPI18nUtil.getString(R.string.key_train_any_time_of_day) + description;
					}
				}
				break;

			case JOURNEY_TYPE_RETURN_I_AND_O:
			default:
				description = "";
				break;
		}

		return description;

	}

}
