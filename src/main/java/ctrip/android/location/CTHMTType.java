package ctrip.android.location;

/**
 * Whether a coordinate lies in Hong Kong, Macau or Taiwan (NONE otherwise).
 */
public enum CTHMTType {
    NONE("None"),
    HONGKONG("HongKong"),
    MACAU("Macau"),
    TAIWAN("Taiwan");

    private final String name;

    CTHMTType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
