package com.eltatro.base.common.contract.constant;

import com.eltatro.train.R;

/**
 * Journey kinds of the home search. code is what storage and deep links carry (the old search type
 * numbers), simpleName what the search list and the search tags read as returnType.
 */
public enum RouteType {
    SINGLE("0", "single", R.string.key_train_single_trip),
    RETURN("1", "return", R.string.key_train_return),
    OPEN_RETURN("2", "open", R.string.key_train_open_return),
    SEASON("4", "season", R.string.key_train_common_season);

    private final String code;
    private final String simpleName;
    private final int sharkKey;

    RouteType(String code, String simpleName, int sharkKey) {
        this.code = code;
        this.simpleName = simpleName;
        this.sharkKey = sharkKey;
    }

    public String getCode() {
        return code;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getSharkKey() {
        return sharkKey;
    }

    /**
     * Matches a code or a simple name; anything else gives null.
     */
    public static RouteType fromValue(String value) {
        for (RouteType type : values()) {
            if (type.code.equals(value) || type.simpleName.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
