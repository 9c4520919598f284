package com.eltatro.base.model.train.eu.local;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * The e-ticket PDF files handed to the EU PDF list page.
 */
public class TPEULocalPDFListModel extends TrainPalBaseModel {

    private List<String> pdfList;

    public List<String> getPdfList() {
        return pdfList;
    }

    public void setPdfList(List<String> pdfList) {
        this.pdfList = pdfList;
    }
}
