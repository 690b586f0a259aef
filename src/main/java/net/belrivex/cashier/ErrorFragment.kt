package net.belrivex.cashier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import net.belrivex.cashier.databinding.FragmentErrorBinding

class ErrorFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentErrorBinding.inflate(inflater, container, false)
        binding.textView.text = ViewModelProvider(requireActivity()).get(MainViewModel::class.java).error
        binding.backButton.setOnClickListener { NavHostFragment.findNavController(this).popBackStack(R.id.balanceFragment, false) }
        return binding.root
    }
}
