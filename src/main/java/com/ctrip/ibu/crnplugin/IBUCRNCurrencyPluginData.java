package com.ctrip.ibu.crnplugin;

import java.io.Serializable;
import java.util.List;

/**
 * Payload types for the currency plugin calls.
 */
public class IBUCRNCurrencyPluginData {

    public static class SelectCurrencyParams implements Serializable {
        /**
         * Currency codes the picker offers first.
         */
        public List<String> recommend;
    }
}
