/*
 * Callback pair for moving to the previous or the next page.
 */
package com.eltatro.base.view.pdf.pdfview.widget;

public interface PageNavigationListener {

    void clickPrevious();

    void clickNext();
}
