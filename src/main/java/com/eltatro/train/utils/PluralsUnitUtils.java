/*
 * Turns a unit type code and a count into a localized count phrase through TPI18nUtil, with the
 * count as the format argument. getCountUnit uses one key per type and returns "" for counts of
 * zero or less. getCountUnitV2 picks the singular key only when the count is 1 and the
 * pluralsuffix_other key otherwise, so it also formats zero. An unknown type code gives "" in
 * both.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;

/**
 * 字符串复数工具
 */
public class PluralsUnitUtils {

	/**
	 * Type codes 1 to 8 matched by the switches; V2 has no case for CHANGE or POINT, so those give
	 * "" there.
	 */
	public static final int SENIOR = 1;
	public static final int ADULT = 2;
	public static final int CHILD = 3;

	public static final int GARVORIA = 4;
	public static final int CHANGE = 5;

	public static final int YOUTH = 6;
	public static final int BABY = 7;
    public static final int POINT = 8;

	/**
	 * Example: ADULT with 2 formats key_train_passenger_format_plural_adult with 2, the same key
	 * used for a count of 1.
	 */
	public static String getCountUnit(int unit_type, int count) {
		String result = "";
		if (ASMUtils.getInterface("599e70138b63661c2ea53a280b414d0b", 1) != null) {
			return (String) ASMUtils.getInterface("599e70138b63661c2ea53a280b414d0b", 1).accessFunc(1, new Object[]{new Integer(unit_type), new Integer(count)}, null);
		}

		if (count <= 0) {
			return result;
		}

		PalApplication.getInstance().getResources();

		switch (unit_type) {
		case SENIOR:
			result = TPI18nUtil.getString(R.string.key_train_passenger_format_plural_senior, count);
			break;

		case ADULT:
			result = TPI18nUtil.getString(R.string.key_train_passenger_format_plural_adult, count);
			break;

		case CHILD:
			result = TPI18nUtil.getString(R.string.key_train_passenger_format_plural_child, count);
			break;

		case GARVORIA:
			result = TPI18nUtil.getString(R.string.key_train_garvoria_format_plural_garvoria, count);
			break;

		case CHANGE:
			result = TPI18nUtil.getString(R.string.key_train_change_format_plural_changes, count);
			break;

		case YOUTH:
			result = TPI18nUtil.getString(R.string.key_train_passenger_format_plural_youth, count);
			break;

		case BABY:
			result = TPI18nUtil.getString(R.string.key_train_passenger_format_plural_baby, count);
			break;
            case POINT:
                result = TPI18nUtil.getString(R.string.key_train_one_format_plural_one,count);
                break;
		default:
			break;

		}

		return result;
	}

	/**
	 * count 为 1 时使用单数键，否则使用 pluralsuffix_other 复数键
	 */
	public static String getCountUnitV2(int unit_type, int count) {
		String result = "";
		if (ASMUtils.getInterface("599e70138b63661c2ea53a280b414d0b", 2) != null) {
			return (String) ASMUtils.getInterface("599e70138b63661c2ea53a280b414d0b", 2).accessFunc(2, new Object[]{new Integer(unit_type), new Integer(count)}, null);
		}

		// Only negative counts stop here, so 0 reaches the switch and, not being 1, takes the
		// plural key: ADULT with 0 formats the pluralsuffix_other adult key with 0.
		if (count < 0) {
			return result;
		}

		PalApplication.getInstance().getResources();

		switch (unit_type) {
		case SENIOR:
			// Example: SENIOR with 1 uses the singular key and with 3 the pluralsuffix_other key,
			// each formatted with the count.
			result = (count == 1 ? TPI18nUtil.getString(R.string.key_train_passenger_format_plural_senior, count) : TPI18nUtil.getString(R.string.key_train_passenger_format_plural_senior_pluralsuffix_other, count));
			break;

		case ADULT:
			result = (count == 1 ? TPI18nUtil.getString(R.string.key_train_passenger_format_plural_adult, count) : TPI18nUtil.getString(R.string.key_train_passenger_format_plural_adult_pluralsuffix_other, count));
			break;

		case CHILD:
			result = (count == 1 ? TPI18nUtil.getString(R.string.key_train_passenger_format_plural_child, count) : TPI18nUtil.getString(R.string.key_train_passenger_format_plural_child_pluralsuffix_other, count));
			break;

		case GARVORIA:
			result = (count == 1 ? TPI18nUtil.getString(R.string.key_train_garvoria_format_plural_garvoria, count) : TPI18nUtil.getString(R.string.key_train_garvoria_format_plural_garvoria_pluralsuffix_other, count));
			break;

		case YOUTH:
			result = (count == 1 ? TPI18nUtil.getString(R.string.key_train_passenger_format_plural_youth, count) : TPI18nUtil.getString(R.string.key_train_passenger_format_plural_youth_pluralsuffix_other, count));
			break;

		case BABY:
			result = (count == 1 ? TPI18nUtil.getString(R.string.key_train_passenger_format_plural_baby, count) : TPI18nUtil.getString(R.string.key_train_passenger_format_plural_baby_pluralsuffix_other, count));
			break;
		default:
			break;
		}

		return result;
	}
}
