/*
 * Declares no members, so referencing it provides no constants.
 */
package ctrip.android.pay.base.util;

public final class PayUtilConstants {
}
