package ctrip.android.pay.verifycomponent.ibu

import android.content.Context
import android.util.AttributeSet

/**
 * Code input of the e-mail verification step: the same input, countdown and resend as the SMS step,
 * for a code sent by e-mail.
 */
class IbuPayEmailVerifyInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : IbuPaySMSVerifyInputView(context, attrs, defStyle)
