package consent

import java.io.Serializable

/**
 * The consent text the user saw when agreeing (as displayed) and the address of the policy it
 * links to; sent with the privacy-policy trace after sign-in or registration.
 */
data class UserConsentModel(val content: String?, val url: String?) : Serializable
