/*
 * Five Level constants, valued zero to four, are the only instances because the constructor is
 * private. Equality and hashing use only the int value.
 */
package app.config;

import java.util.Arrays;

/**
 * Value type with a fixed set of instances, compared by their integer value.
 */
public final class Level {
    public static final Level LEVEL_ZERO = new Level(0);

    public static final Level LEVEL_ONE = new Level(1);

    public static final Level LEVEL_TWO = new Level(2);

    public static final Level LEVEL_THREE = new Level(3);

    public static final Level LEVEL_FOUR = new Level(4);

    private final int value;

    private Level(int value) {
        this.value = value;
    }

    private int hashOf(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or an object of another class gives false.
        if ((obj == null) || (Level.class != obj.getClass())) {
            return false;
        }
        Level other = (Level) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of the one boxed value is 31 + value, so LEVEL_THREE hashes to 34.
        return hashOf(value);
    }
}
