package net.belrivex.cashier

import Bank
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import net.belrivex.cashier.databinding.FragmentConfigBinding
import net.belrivex.cashier.databinding.FragmentErrorBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CashierTest {
    private val bank = Bank(0, "EUR", "alice:secret:100.00", "bob:hidden:-5.00")
    private val url = "http://localhost:${bank.port()}/"
    private lateinit var activity: MainActivity

    @After
    fun stopBank() = bank.stop()

    private fun start(user: String? = null, password: String = "secret") {
        if (user != null) BankAccess(url, user, password).save(RuntimeEnvironment.getApplication(), "4:0:0")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination() = NavHostFragment.findNavController(screen()).currentDestination!!.id

    private fun <T : View> view(id: Int): T = activity.requireViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun type(id: Int, text: String) = view<TextInputLayout>(id).editText!!.setText(text)

    private fun errorSheet() = screen().childFragmentManager.findFragmentByTag("error") as DialogFragment?

    private fun fillConfig(user: String, password: String) {
        type(R.id.urlView, url)
        type(R.id.usernameView, user)
        type(R.id.passwordView, password)
        click(R.id.saveButton)
    }

    private fun withdraw(amount: String) {
        waitUntil { text(R.id.balanceView).isNotEmpty() }
        type(R.id.amountView, amount)
        click(R.id.confirmWithdrawalButton)
    }

    @Test
    fun startShowsConfigUntilBankAccessIsSaved() {
        start()
        assertEquals(R.id.configFragment, destination())
        start("alice")
        assertEquals(R.id.balanceFragment, destination())
    }

    @Test
    fun configureKeepsCheckedAccessAndShowsBalance() {
        start()
        fillConfig("alice", "secret")
        waitUntil { destination() == R.id.balanceFragment && text(R.id.balanceView).isNotEmpty() }
        assertEquals(BankAccess(url, "alice", "secret"), BankAccess.load(activity))
        assertEquals("100.00", text(R.id.balanceView))
    }

    @Test
    fun emptyFieldGetsAnErrorAndNothingIsChecked() {
        start()
        fillConfig("alice", "")
        assertEquals("Required", view<TextInputLayout>(R.id.passwordView).error.toString())
        assertNull(view<TextInputLayout>(R.id.usernameView).error)
        assertEquals(View.INVISIBLE, view<View>(R.id.progressBar).visibility)
        assertNull(BankAccess.load(activity))
    }

    @Test
    fun refusedCredentialsShowTheErrorSheetAndKeepNothing() {
        start()
        fillConfig("alice", "wrong")
        waitUntil { errorSheet() != null }
        assertEquals("The bank refused the username or password",
            errorSheet()!!.requireView().requireViewById<TextView>(net.belrivex.common.R.id.detailText).text.toString())
        assertEquals(R.id.configFragment, destination())
        assertNull(BankAccess.load(activity))
    }

    @Test
    fun unfittingBankVersionIsRefused() {
        bank.version = "5:0:0"
        start()
        fillConfig("alice", "secret")
        waitUntil { errorSheet() != null }
        assertNull(BankAccess.load(activity))
    }

    @Test
    fun bankVersionFitsWhenItsRangeHoldsTheAppsCurrent() {
        assertTrue(versionFits("4:0:0", "4:0:0"))
        assertTrue(versionFits("6:3:2", "4:0:0"))
        assertFalse(versionFits("6:0:1", "4:0:0"))
        assertFalse(versionFits("3:9:3", "4:0:0"))
        assertFalse(versionFits("4:0", "4:0:0"))
    }

    @Test
    fun errorSheetSharesItsDetailAndCloses() {
        bank.stop()
        start()
        fillConfig("alice", "secret")
        waitUntil { errorSheet() != null }
        val sheet = errorSheet()!!
        val detail = sheet.requireView().requireViewById<TextView>(net.belrivex.common.R.id.detailText).text.toString()
        sheet.requireView().requireViewById<View>(net.belrivex.common.R.id.shareButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(detail, send.getStringExtra(Intent.EXTRA_TEXT))
        sheet.requireView().requireViewById<View>(net.belrivex.common.R.id.closeButton).performClick()
        idle()
        assertNull(errorSheet())
    }

    @Test
    fun balanceShowsAmountCurrencyAndDebit() {
        start("bob", "hidden")
        waitUntil { text(R.id.balanceView).isNotEmpty() }
        assertEquals("5.00", text(R.id.balanceView))
        assertEquals("EUR", text(R.id.currencyView))
        assertEquals(View.VISIBLE, view<View>(R.id.debitView).visibility)
        assertEquals(View.GONE, view<View>(R.id.lastTransactionView).visibility)
    }

    @Test
    fun bindingRefusesLayoutLackingAView() {
        start()
        val errorLayout = FragmentErrorBinding.inflate(activity.layoutInflater).root
        try {
            FragmentConfigBinding.bind(errorLayout)
            fail("bound")
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: net.belrivex.cashier:id/demoView", e.message)
        }
    }
}
