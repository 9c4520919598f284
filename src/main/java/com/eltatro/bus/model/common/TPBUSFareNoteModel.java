/*
 * Holds three strings for a fare note, Code, Name and Descriptin, on a TrainPalBaseModel, with a
 * getter and setter for each. Every accessor first asks ASMUtils.getInterface with the same key
 * and its own index, getters odd and setters even, from 1 to 6. When that returns non-null, the
 * call is passed to accessFunc and the field is neither read nor written.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSFareNoteModel extends TrainPalBaseModel {

    private String Code;

    private String Name;

    /**
     * The accessors use this same spelling, getDescriptin and setDescriptin.
     */
    private String Descriptin;

    public String getCode() {
        if (ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 1) != null) {
            // Whatever accessFunc returns is cast to String and returned instead of the stored
            // Code.
            return (String) ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 1).accessFunc(1, new Object[0], this);
        }
        return Code;
    }

    public void setCode(String Code) {
        if (ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 2) != null) {
            // The new value goes only to accessFunc; the early return leaves this.Code unchanged.
            ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 2).accessFunc(2, new Object[]{Code}, this);
            return;
        }
        this.Code = Code;
    }

    public String getName() {
        if (ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 3) != null) {
            return (String) ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 3).accessFunc(3, new Object[0], this);
        }
        return Name;
    }

    public void setName(String Name) {
        if (ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 4) != null) {
            ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 4).accessFunc(4, new Object[]{Name}, this);
            return;
        }
        this.Name = Name;
    }

    public String getDescriptin() {
        if (ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 5) != null) {
            return (String) ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 5).accessFunc(5, new Object[0], this);
        }
        return Descriptin;
    }

    public void setDescriptin(String Descriptin) {
        if (ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 6) != null) {
            ASMUtils.getInterface("37e32f63e328f9acd867779aea7be0b7", 6).accessFunc(6, new Object[]{Descriptin}, this);
            return;
        }
        this.Descriptin = Descriptin;
    }

}
