/*
 * Response type for the clear call; adds nothing to IbuResponsePayload.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.ctrip.ibu.network.response.IbuResponsePayload

class ClearBadgeResponsePayload(
) : IbuResponsePayload()
