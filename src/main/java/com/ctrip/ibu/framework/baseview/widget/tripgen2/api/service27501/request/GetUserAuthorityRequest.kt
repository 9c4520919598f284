/*
 * Request payload with no body fields, carrying only the head that IbuHeadHelper.create() builds
 * at construction.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload

class GetUserAuthorityRequest(
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
