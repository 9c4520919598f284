/*
 * Holds what the PDF browser needs: a document URL and title, both set at construction, plus a
 * file name that is set separately. It implements Serializable, so the whole object can be passed
 * or stored in serialized form.
 */
package com.eltatro.base.view.pdf.v2;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CTPdfBrowserConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String   pdfUrl;//pdfURL
    private String   title;
    /**
     * Not set by the constructor, so it stays null until setFileName is called.
     */
    private String   fileName;

    public CTPdfBrowserConfig(String pdfUrl,String title) {
        this.pdfUrl = pdfUrl;
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
