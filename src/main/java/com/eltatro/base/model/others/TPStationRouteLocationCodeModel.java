/*
 * Serializable triple of a from code, a to code and an ID. Its accessors keep the snake_case field
 * names, such as getFrom_code.
 */
package com.eltatro.base.model.others;

import java.io.Serializable;

public class TPStationRouteLocationCodeModel implements Serializable{
    private String from_code;
    private String to_code;
    private String ID;

    public String getFrom_code() {
        return from_code;
    }

    public String getID() {
        return ID;
    }

    public String getTo_code() {
        return to_code;
    }

    public void setFrom_code(String from_code) {
        this.from_code = from_code;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTo_code(String to_code) {
        this.to_code = to_code;
    }
}
