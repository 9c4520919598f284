package com.ctrip.ibu.framework.baseview.widget.cmtv2.service

import com.ctrip.ibu.network.response.IbuResponsePayload
import java.io.Serializable

/**
 * Answer of completeCmtTaskV2: callers read only the response head's error code.
 */
class CompleteCmtTaskV2ResponseType : IbuResponsePayload(), Serializable
