package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * A product an AI answer recommends (type 3 of the recommendation output). The page only checks
 * that the entry is a product object and keeps the entry as it came.
 */
public class Product implements Serializable {
}
