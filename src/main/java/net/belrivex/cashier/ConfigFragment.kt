package net.belrivex.cashier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import net.belrivex.cashier.databinding.FragmentConfigBinding
import net.belrivex.common.ErrorBottomSheet

internal val TextInputLayout.text get() = editText?.text?.toString().orEmpty()

class ConfigFragment : Fragment() {
    private lateinit var binding: FragmentConfigBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BankAccess.load(requireContext())?.let {
            binding.urlView.editText?.setText(it.url)
            binding.usernameView.editText?.setText(it.username)
            binding.passwordView.editText?.setText(it.password)
        }
        binding.saveButton.setOnClickListener { save() }
    }

    private fun save() {
        val fields = listOf(binding.urlView, binding.usernameView, binding.passwordView)
        fields.forEach { it.error = if (it.text.isEmpty()) getString(R.string.config_error_empty) else null }
        if (fields.any { it.error != null }) return
        val access = BankAccess(binding.urlView.text, binding.usernameView.text, binding.passwordView.text)
        binding.progressBar.visibility = View.VISIBLE
        binding.saveButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val result = BankClient(access).call { check() }
            binding.progressBar.visibility = View.INVISIBLE
            binding.saveButton.isEnabled = true
            result.onSuccess { version ->
                access.save(requireContext(), version)
                NavHostFragment.findNavController(this@ConfigFragment).navigate(R.id.action_configFragment_to_balanceFragment)
            }.onFailure {
                ErrorBottomSheet.show(childFragmentManager, getString(R.string.config_error_bank), it.message ?: it.toString())
            }
        }
    }
}
