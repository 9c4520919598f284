package com.eltatro.base.crn.crnwebview

/**
 * The app's copy of the CRN web view component.
 */
class CRNReactWebviewManager : com.ctrip.ibu.crnplugin.crnwebview.CRNReactWebviewManager()
