package com.eltatro.bus.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSTicketModel;

import java.util.Comparator;

/**
 * Comparator for sorting TPBUSTicketModel objects based on price.
 * Supports both ascending and descending order.
 */
public class TPBUSTicketsPriceComparator implements Comparator<TPBUSTicketModel> {
    /** Mode constants for sort direction */
    public static final String MODE_ASC = "ASC";
    public static final String MODE_DESC = "DESC";
    
    /** Current sort mode */
    private String mode = "";

    /**
     * Constructor
     * @param mode The sort direction (ASC or DESC)
     */
    public TPBUSTicketsPriceComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(TPBUSTicketModel t, TPBUSTicketModel t1) {
        // A handler from ASMUtils under this key and index 1 replaces the comparison below.
        if (ASMUtils.getInterface("8b6026bf8d6f5e2347e26bee20c83320", 1) != null) {
            return (Integer) ASMUtils.getInterface("8b6026bf8d6f5e2347e26bee20c83320", 1).accessFunc(1, new Object[]{t, t1}, this);
        }
        // A null ticket counts as price 0.0, so in ascending order it sorts among the cheapest.
        Double journeyPrice0 = t != null ? t.getPrice().doubleValue() : 0.0;
        Double journeyPrice1 = t1 != null ? t1.getPrice().doubleValue() : 0.0;
        // Any mode other than ASC swaps the operands to give descending order. For example, 5.0
        // against 8.0 gives a negative result ascending and a positive one descending.
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return journeyPrice0.compareTo(journeyPrice1);
        } else {
            return journeyPrice1.compareTo(journeyPrice0);
        }
    }
}
