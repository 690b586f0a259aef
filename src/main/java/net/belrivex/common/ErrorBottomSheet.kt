package net.belrivex.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.belrivex.common.databinding.BottomsheetErrorBinding

/** Tells of an error: a main text and a detail that can be shared. */
class ErrorBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetErrorBinding.inflate(inflater, container, false)
        val detail = requireArguments().getString(DETAIL_TEXT)
        binding.mainText.text = requireArguments().getString(MAIN_TEXT)
        binding.detailText.text = detail
        binding.shareButton.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, detail)
            startActivity(Intent.createChooser(send, null))
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val MAIN_TEXT = "mainText"
        private const val DETAIL_TEXT = "detailText"

        fun show(manager: FragmentManager, mainText: String, detailText: String) {
            ErrorBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(MAIN_TEXT, mainText)
                    putString(DETAIL_TEXT, detailText)
                }
            }.show(manager, "error")
        }
    }
}
