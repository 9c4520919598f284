/*
 * Has no body fields; the payload is only the head that IbuHeadHelper.create() builds when the
 * object is made.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload

class GetPresetedChatRequest: IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
