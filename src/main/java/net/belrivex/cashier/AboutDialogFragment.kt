package net.belrivex.cashier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import net.belrivex.cashier.databinding.FragmentAboutDialogBinding

class AboutDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAboutDialogBinding.inflate(inflater, container, false)
        binding.versionView.text = getString(R.string.about_version, BuildConfig.VERSION_NAME)
        binding.bankVersionView.text = getString(R.string.about_bank_version, BankAccess.bankVersion(requireContext()).orEmpty())
        binding.button.setOnClickListener { dismiss() }
        return binding.root
    }
}
