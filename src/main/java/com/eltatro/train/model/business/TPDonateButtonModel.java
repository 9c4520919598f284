package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Holds a button's type and text as two strings. Each has a getter on an odd index and a setter on
 * the next even one, 1 and 2 for the type and 3 and 4 for the text, under this class's ASMUtils
 * key.
 */
public class TPDonateButtonModel extends TrainPalBaseModel {
    private String ButtonType;
    private String ButtonText;

    public String getButtonType() {
        // If getInterface returns an interface, the result of accessFunc is cast to String and
        // returned, and ButtonType is not read.
        if (ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 1) != null) {
            return (String) ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 1).accessFunc(1, new Object[0], this);
        }
        return ButtonType;
    }

    public void setButtonType(String buttonType) {
        if (ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 2) != null) {
            ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 2).accessFunc(2, new Object[]{buttonType}, this);
            return;
        }
        // Null or empty values are stored unchanged.
        ButtonType = buttonType;
    }

    public String getButtonText() {
        if (ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 3) != null) {
            return (String) ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 3).accessFunc(3, new Object[0], this);
        }
        // Null until setButtonText stores a value on the fallback path.
        return ButtonText;
    }

    public void setButtonText(String buttonText) {
        if (ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 4) != null) {
            ASMUtils.getInterface("f721a2434c9164a1b1fa5b9e61dd93b1", 4).accessFunc(4, new Object[]{buttonText}, this);
            return;
        }
        ButtonText = buttonText;
    }
}
