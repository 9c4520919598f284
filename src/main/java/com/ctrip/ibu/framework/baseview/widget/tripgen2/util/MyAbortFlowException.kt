/*
 * A cancellation exception whose message names the aborted flow by its id.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import java.util.concurrent.CancellationException

class MyAbortFlowException(val id: Int) : CancellationException("Flow[$id] was aborted, no more elements needed")
