/*
 * Holds an integer count and passes each newly assigned value to the listener, even when the value
 * has not changed.
 */
package com.ctrip.ibu.framework.common.coroutines

import kotlin.properties.Delegates

class WhileCounter(countChangeListener: (Int) -> Unit) {
    var count: Int by Delegates.observable(0) { _, _, newValue ->
        countChangeListener(newValue)
    }
}
