/*
 * Identity predicate, so a flow's first() call with it resumes on the first true value.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

suspend fun tripGen2TipWhiteListed(refresh: Boolean) = refresh
