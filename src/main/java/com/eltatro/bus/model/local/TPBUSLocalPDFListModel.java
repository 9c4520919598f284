/*
 * Holds a list of strings under the name pdfList. Its getter and setter use an ASMUtils handler
 * under indices 1 and 2 when one is found, and otherwise use the field.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSLocalPDFListModel extends TrainPalBaseModel {

    private List<String> pdfList;

    public List<String> getPdfList() {
        if (ASMUtils.getInterface("e0e2f20cf7ce6e7e6c0a217ccdb9d20d", 1) != null) {
            // The handler's result is cast to a raw List, so its element type is not checked until
            // a caller reads an element.
            return (List) ASMUtils.getInterface("e0e2f20cf7ce6e7e6c0a217ccdb9d20d", 1).accessFunc(1, new Object[0], this);
        }
        return pdfList;
    }

    public void setPdfList(List<String> pdfList) {
        if (ASMUtils.getInterface("e0e2f20cf7ce6e7e6c0a217ccdb9d20d", 2) != null) {
            // The list reference is passed to the handler as is. The field stays unchanged while a
            // handler is present.
            ASMUtils.getInterface("e0e2f20cf7ce6e7e6c0a217ccdb9d20d", 2).accessFunc(2, new Object[]{pdfList}, this);
            return;
        }
        this.pdfList = pdfList;
    }
}
