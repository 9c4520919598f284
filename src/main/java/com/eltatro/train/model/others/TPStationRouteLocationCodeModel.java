/*
 * Serializable holder of three strings: an ID, a from code and a to code. It has no constructor,
 * so all three start null. Each getter and setter first asks ASMUtils.getInterface for an object
 * under this class's key and its own index, 1 to 6, and uses accessFunc when one exists and the
 * field otherwise.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TPStationRouteLocationCodeModel implements Serializable {

    /**
     * Field names are part of the Java serialized form, so renaming ID, from_code or to_code
     * breaks reading of instances written before the change.
     */
    private String ID;

    private String from_code;

    private String to_code;

    public String getID() {
        if (ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 1) != null) {
            return (String) ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 1).accessFunc(1, new Object[0],
                    this);
        }

        return ID;
    }

    public void setID(String ID) {
        if (ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 2) != null) {
            ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 2).accessFunc(2, new Object[] { ID }, this);

            return;
        }

        // this. keeps the parameter ID from assigning to itself.
        this.ID = ID;
    }

    public String getFrom_code() {
        if (ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 3) != null) {
            return (String) ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 3).accessFunc(3, new Object[0],
                    this);
        }

        return from_code;
    }

    public void setFrom_code(String from_code) {
        if (ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 4) != null) {
            // from_code is passed as the only element of the argument array for index 4.
            ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 4).accessFunc(4, new Object[] { from_code }, this);

            return;
        }

        this.from_code = from_code;
    }

    public String getTo_code() {
        if (ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 5) != null) {
            return (String) ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 5).accessFunc(5, new Object[0],
                    this);
        }

        return to_code;
    }

    public void setTo_code(String to_code) {
        if (ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 6) != null) {
            ASMUtils.getInterface("6096261ab55c249fadae0415ebc34607", 6).accessFunc(6, new Object[] { to_code }, this);

            return;
        }

        this.to_code = to_code;
    }
}
