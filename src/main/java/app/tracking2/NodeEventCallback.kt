/*
 * Callback that receives an event name together with an exposure node.
 */
package app.tracking2

import app.datareport.ExposureNode

interface NodeEventCallback {
    fun onNodeEvent(event: String, node: ExposureNode)
}
