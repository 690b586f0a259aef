package net.belrivex.cashier.withdraw

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.launch
import net.belrivex.cashier.BankAccess
import net.belrivex.cashier.BankClient
import net.belrivex.cashier.BankException
import net.belrivex.cashier.MainViewModel
import net.belrivex.cashier.R
import net.belrivex.cashier.call
import net.belrivex.cashier.databinding.FragmentTransactionBinding

/** Creates a withdrawal at the bank, shows its QR code, and confirms or aborts it. */
class TransactionFragment : Fragment() {
    private lateinit var binding: FragmentTransactionBinding
    private lateinit var bank: BankClient
    private val model by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    private var withdrawalId: String? = null
    private val navController get() = NavHostFragment.findNavController(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bank = BankClient(BankAccess.load(requireContext()) ?: return)
        binding.amountView.text = getString(R.string.amount, model.amount, model.currency)
        binding.confirmButton.setOnClickListener { end(R.string.transaction_paid_out) { confirm(it) } }
        binding.cancelButton.setOnClickListener { end(R.string.transaction_cancelled) { abort(it) } }
        withBank({ createWithdrawal(model.amount) }) {
            withdrawalId = it.id
            binding.qrCodeView.setImageBitmap(qrCode(it.uri))
        }
    }

    private fun end(outcome: Int, request: BankClient.(String) -> Unit) {
        val id = withdrawalId ?: return
        withBank({ request(id) }) {
            model.lastTransaction = getString(outcome, binding.amountView.text)
            navController.navigate(TransactionFragmentDirections.actionTransactionFragmentToBalanceFragment())
        }
    }

    /** Runs a bank call with the progress bar shown; refused credentials or another bank error leave this screen. */
    private fun <T> withBank(request: BankClient.() -> T, onSuccess: (T) -> Unit) {
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val result = bank.call(request)
            binding.progressBar.visibility = View.GONE
            result.onSuccess(onSuccess).onFailure {
                if (it is BankException && it.unauthorized) {
                    navController.navigate(TransactionFragmentDirections.actionGlobalConfigFragment())
                } else {
                    model.error = it.message ?: it.toString()
                    navController.navigate(TransactionFragmentDirections.actionTransactionFragmentToErrorFragment())
                }
            }
        }
    }

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512)
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.RGB_565)
    }
}
