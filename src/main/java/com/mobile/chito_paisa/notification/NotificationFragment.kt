/*
 * A dialog that keeps the notification body in its arguments, so the text survives the fragment
 * being recreated. newInstance builds it, and onCreateView puts the text on screen.
 */
package com.mobile.chito_paisa.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mobile.chito_paisa.databinding.FragmentNotificationBinding

/**
 * Shows the text of a notification the app was opened with; the cross closes it.
 */
class NotificationFragment : DialogFragment() {

    companion object {
        private const val ARG_BODY = "body"

        /**
         * Use this instead of the constructor so the body is stored as an argument.
         */
        fun newInstance(body: String?): NotificationFragment = NotificationFragment().apply {
            arguments = Bundle().apply { putString(ARG_BODY, body) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNotificationBinding.inflate(inflater, container, false)
        // A null body or missing arguments leave the message empty.
        binding.msgTV.text = arguments?.getString(ARG_BODY)
        binding.dismissBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
