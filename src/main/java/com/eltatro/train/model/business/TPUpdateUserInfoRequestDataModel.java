/*
 * Carries the FirstName and LastName strings of an update-user-info request. The accessors share
 * one ASMUtils key with indexes 1 to 4: get and set FirstName, then get and set LastName. Each
 * checks getInterface for its index and, when the answer is non-null, passes its arguments and
 * this to accessFunc instead of using the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPUpdateUserInfoRequestDataModel extends TrainPalBaseModel {

    private String FirstName;
    private String LastName;

    public String getFirstName() {
        if (ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 1) != null) {
            return (String) ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 1).accessFunc(1, new Object[0],
                    this);
        }
        return FirstName;
    }

    public void setFirstName(String firstName) {
        if (ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 2) != null) {
            ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 2).accessFunc(2, new Object[]{firstName}, this);
        } else {
            FirstName = firstName;
        }
    }

    public String getLastName() {
        if (ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 3) != null) {
            return (String) ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 3).accessFunc(3, new Object[0],
                    this);
        }
        return LastName;
    }

    /**
     * A null lastName is stored as given; no check is made here.
     */
    public void setLastName(String lastName) {
        if (ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 4) != null) {
            ASMUtils.getInterface("c4c1456a350b5cd5eb1f920b2976fec1", 4).accessFunc(4, new Object[]{lastName}, this);
        } else {
            LastName = lastName;
        }
    }
}
