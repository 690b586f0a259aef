/*
 * Builds navigation directions out of the transaction screen: two carry only a fixed action id and
 * no arguments, and the config route is delegated to the graph-level directions.
 */
package net.belrivex.cashier.withdraw

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.belrivex.cashier.NavGraphDirections
import net.belrivex.cashier.R

/**
 * The private constructor blocks instantiation, so these directions are reached only through the
 * companion.
 */
class TransactionFragmentDirections private constructor() {
    companion object {
        fun actionTransactionFragmentToErrorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transactionFragment_to_errorFragment)

        fun actionTransactionFragmentToBalanceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transactionFragment_to_balanceFragment)

        /**
         * Returns the result of NavGraphDirections instead of building its own action id.
         */
        fun actionGlobalConfigFragment(): NavDirections = NavGraphDirections.actionGlobalConfigFragment()
    }
}
