/*
 * Four public string fields with no accessors, read and written directly.
 */
package com.eltatro.base.model.others;

import java.io.Serializable;

public class TPSecurityToken implements Serializable{

    public String businessSite;
    public String rd;
    public String jv;
    public String tn;
}
