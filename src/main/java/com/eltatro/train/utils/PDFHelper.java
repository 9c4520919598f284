package com.eltatro.train.utils;

/**
 * The older screens' name for com.eltatro.base.util.util.PDFHelper, which downloads and opens
 * ticket PDFs.
 */
public class PDFHelper extends com.eltatro.base.util.util.PDFHelper {
}
