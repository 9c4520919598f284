package com.eltatro.common.business.account.view

import android.content.Context
import android.util.AttributeSet

/**
 * The sign-in block of the account page (fragment_account_rn_v2); it is the TPAccountSignInView.
 */
class TPAccountSignInViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TPAccountSignInView(context, attrs, defStyleAttr)
