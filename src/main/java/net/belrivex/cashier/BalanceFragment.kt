package net.belrivex.cashier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import net.belrivex.cashier.databinding.FragmentBalanceBinding
import net.belrivex.common.ErrorBottomSheet

class BalanceFragment : Fragment() {
    private lateinit var binding: FragmentBalanceBinding
    private val model by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listOf(binding.button5, binding.button10, binding.button20, binding.button50).forEach { button ->
            button.setOnClickListener { binding.amountView.editText?.setText(button.text) }
        }
        binding.confirmWithdrawalButton.setOnClickListener { withdraw() }
        model.lastTransaction?.let {
            binding.lastTransactionView.text = it
            binding.lastTransactionView.visibility = View.VISIBLE
        }
        val access = BankAccess.load(requireContext()) ?: return
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val result = BankClient(access).call { balance() }
            binding.progressBar.visibility = View.GONE
            result.onSuccess {
                model.currency = it.currency
                binding.balanceView.text = it.amount
                binding.currencyView.text = it.currency
                binding.debitView.visibility = if (it.debit) View.VISIBLE else View.GONE
            }.onFailure {
                ErrorBottomSheet.show(childFragmentManager, getString(R.string.balance_error), it.message ?: it.toString())
            }
        }
    }

    private fun withdraw() {
        val amount = binding.amountView.text
        if (amount.toBigDecimalOrNull()?.signum() != 1) {
            binding.amountView.error = getString(R.string.balance_error_amount)
            return
        }
        binding.amountView.error = null
        model.amount = amount
        NavHostFragment.findNavController(this).navigate(R.id.action_balanceFragment_to_transactionFragment)
    }
}
