package ctrip.android.basebusiness.ui.vacantstate;

/**
 * What a CtripVacantStateView shows; the layout attribute picks one by ordinal, in the order of
 * EmptyStateViewType.
 */
public enum VacantStateViewType {
    NO_RESULT, NO_NETWORK, ERROR, NO_RESULT_HORIZONTAL, ERROR_HORIZONTAL;

    private static final VacantStateViewType[] typeValues = values();

    /** Out-of-range ordinals give NO_RESULT. */
    public static VacantStateViewType fromOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < typeValues.length ? typeValues[ordinal] : NO_RESULT;
    }
}
