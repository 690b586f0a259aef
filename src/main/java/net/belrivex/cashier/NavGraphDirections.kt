package net.belrivex.cashier

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Not instantiable; each function returns argument-free directions for one global navigation action.
 */
class NavGraphDirections private constructor() {
    companion object {
        fun actionGlobalConfigFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_configFragment)
    }
}
