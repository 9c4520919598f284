/*
 * Response for the order-letters call whose payload is a single boolean Data flag, alongside the
 * inherited ResponseStatus. isData uses index 1 and setData uses index 2 through ASMUtils when a
 * handler exists. Otherwise the field is used, and it defaults to false.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainOrderLettersResponseModel extends TrainPalBaseResponseModel {

    private boolean Data;

    public boolean isData() {
        if (ASMUtils.getInterface("b64e305a31dc6f8bc3b70179f6a3aa5b", 1) != null) {
            // The (boolean) cast needs a Boolean back from the handler, unlike the Byte that
            // setData passes in, and a null result throws NullPointerException.
            return (boolean) ASMUtils.getInterface("b64e305a31dc6f8bc3b70179f6a3aa5b", 1).accessFunc(1,
                    new Object[] {}, this);
        }
        return Data;
    }

    public void setData(boolean data) {
        if (ASMUtils.getInterface("b64e305a31dc6f8bc3b70179f6a3aa5b", 2) != null) {
            // the patch receives the flag as a Byte (1 or 0)
            ASMUtils.getInterface("b64e305a31dc6f8bc3b70179f6a3aa5b", 2).accessFunc(2,
                    new Object[] { new Byte(data ? (byte) 1 : (byte) 0) }, this);
            return;
        }
        Data = data;
    }

}
