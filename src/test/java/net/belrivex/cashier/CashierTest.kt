package net.belrivex.cashier

import Bank
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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

    @Test
    fun amountButtonFillsTheAmountAndConfirmOpensTheWithdrawal() {
        start("alice")
        withdraw("")
        assertEquals("Enter an amount above zero", view<TextInputLayout>(R.id.amountView).error.toString())
        assertEquals(R.id.balanceFragment, destination())
        click(R.id.button20)
        assertEquals("20", view<TextInputLayout>(R.id.amountView).text)
        click(R.id.confirmWithdrawalButton)
        assertEquals(R.id.transactionFragment, destination())
    }

    private fun endWithdrawal(button: Int, balance: String, outcome: String) {
        start("alice")
        withdraw("20")
        waitUntil { view<ImageView>(R.id.qrCodeView).drawable != null }
        val qrCode = (view<ImageView>(R.id.qrCodeView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qrCode.width * qrCode.height)
        qrCode.getPixels(pixels, 0, qrCode.width, 0, 0, qrCode.width, qrCode.height)
        val source = RGBLuminanceSource(qrCode.width, qrCode.height, pixels)
        assertEquals("withdraw://localhost:${bank.port()}/1", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        assertEquals("20 EUR", text(R.id.amountView))
        click(button)
        waitUntil { destination() == R.id.balanceFragment && text(R.id.balanceView).isNotEmpty() }
        assertEquals(balance, text(R.id.balanceView))
        assertEquals("Last withdrawal: 20 EUR $outcome", text(R.id.lastTransactionView))
    }

    @Test
    fun confirmedWithdrawalLowersTheBalance() = endWithdrawal(R.id.confirmButton, "80.00", "paid out")

    @Test
    fun cancelledWithdrawalLeavesTheBalance() = endWithdrawal(R.id.cancelButton, "100.00", "cancelled")

    @Test
    fun amountAboveTheBalanceReachesTheErrorScreenAndBackReturns() {
        start("alice")
        withdraw("500")
        waitUntil { destination() == R.id.errorFragment }
        assertEquals("insufficient funds: the amount is above the balance", text(R.id.textView))
        click(R.id.backButton)
        assertEquals(R.id.balanceFragment, destination())
    }

    @Test
    fun refusedCredentialsDuringWithdrawalReachTheConfigScreen() {
        start("alice", "wrong")
        type(R.id.amountView, "10")
        click(R.id.confirmWithdrawalButton)
        waitUntil { destination() == R.id.configFragment }
    }

    private fun menu(item: Int) {
        view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
        idle()
    }

    @Test
    fun aboutShowsTheAppAndBankVersions() {
        start("alice")
        menu(R.id.action_about)
        val about = activity.supportFragmentManager.findFragmentByTag("about") as DialogFragment
        assertEquals("Version 0.5.1", about.requireView().requireViewById<TextView>(R.id.versionView).text)
        assertEquals("Bank API version 4:0:0", about.requireView().requireViewById<TextView>(R.id.bankVersionView).text)
        about.requireView().requireViewById<View>(R.id.button).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("about"))
    }

    @Test
    fun reconfigureOpensTheConfigScreenWithTheSavedAccess() {
        start("alice")
        menu(R.id.action_reconfigure)
        assertEquals(R.id.configFragment, destination())
        assertEquals(url, view<TextInputLayout>(R.id.urlView).text)
        click(R.id.saveButton)
        waitUntil { destination() == R.id.balanceFragment }
    }
}
