/*
 * Serializable pair of flags that enable the EU and GB lists; both are false unless set.
 */
package com.eltatro.common.business.home.model;

import java.io.Serializable;

public class TTMixPageConfig implements Serializable {
    public boolean enableEuList = false;
    public boolean enableGBList = false;
}
