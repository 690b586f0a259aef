package net.belrivex.cashier

import androidx.lifecycle.ViewModel

/** What the screens hand on to each other: the amount to withdraw, how the last withdrawal ended, the error to show. */
class MainViewModel : ViewModel() {
    var amount = ""
    var currency = ""
    var lastTransaction: String? = null
    var error = ""
}
