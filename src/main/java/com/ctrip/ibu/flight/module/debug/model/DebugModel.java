/*
 * Bundles the debug settings into two A/B groups and one input group, each created empty rather
 * than null.
 */
package com.ctrip.ibu.flight.module.debug.model;

import java.io.Serializable;

public class DebugModel implements Serializable{
    private static final long serialVersionUID = 1L;
    public ABModel ab = new ABModel();
    public ABModel mcd = new ABModel();
    public InputModel input = new InputModel();
}
