/*
 * Declares a response payload type with no fields of its own.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response

import com.ctrip.ibu.network.response.IbuResponsePayload

class TriggerContentGenQuizResponse : IbuResponsePayload() {

}
