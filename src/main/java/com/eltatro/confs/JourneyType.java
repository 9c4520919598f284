package com.eltatro.confs;

/**
 * Which leg of a return search a list shows: the outward or the inward journey.
 */
public enum JourneyType {
    OUTWARD,
    INWARD;

    public boolean isOutward() {
        return this == OUTWARD;
    }

    public boolean isInward() {
        return this == INWARD;
    }
}
