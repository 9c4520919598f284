package calnonia

import androidx.fragment.app.FragmentActivity

/**
 * A pay flow that runs once its host activity is up (the cashier entry page or the password page).
 */
interface PayController {
    fun start(activity: FragmentActivity?)
}
