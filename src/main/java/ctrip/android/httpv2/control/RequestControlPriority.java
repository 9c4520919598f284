/*
 * Fixed priority levels from 0 to 4 with a private constructor, so no other values exist; a larger
 * value leaves the waiting queue first, and values of 3 and above count as high in the health
 * check.
 */
package ctrip.android.httpv2.control;

public class RequestControlPriority {

    public static final RequestControlPriority VERY_HIGH = new RequestControlPriority(4);

    public static final RequestControlPriority HIGH = new RequestControlPriority(3);

    public static final RequestControlPriority NORMAL = new RequestControlPriority(2);

    public static final RequestControlPriority LOW = new RequestControlPriority(1);

    public static final RequestControlPriority VERY_LOW = new RequestControlPriority(0);

    private final int value;

    private RequestControlPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
