/*
 * Describes one home pop-up as an SOAResponse with read-only text fields for type, title, content,
 * image, link and button.
 */
package com.eltatro.common.business.home.model

import com.eltatro.base.model.SOAResponse

class TPHomePopUpModel : SOAResponse() {
    val popupType: String = ""
    val title: String = ""
    val content: String = ""
    val imageUrl: String = ""
    val deepLinkUrl: String = ""
    val buttonDesc: String = ""
}
