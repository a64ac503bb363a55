/*
 * Bottom sheet base that creates its view binding from the constructor-supplied factory in
 * onCreateView and drops it in onDestroyView.
 */
package com.mobile.chito_paisa.abstractclasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BindingBottomSheetFragment<Binding : ViewBinding>(

    val getBinding: (LayoutInflater) -> Binding

) : BottomSheetDialogFragment() {

    private var _binding: Binding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: Binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getBinding(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while the fragment
        // itself lives on.
        _binding = null
    }

}
