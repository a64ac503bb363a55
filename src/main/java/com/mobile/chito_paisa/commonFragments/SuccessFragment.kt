/*
 * Shows a dismissible result screen built from its arguments. newInstance packs a title, a
 * description, an image resource and a path string into a Bundle, onCreate reads them back, and
 * onViewCreated binds them to the views. The path string is matched case-insensitively against
 * four fixed labels and picks both the button caption and the button action, so the two if-chains
 * in onViewCreated must stay in step. Any other path keeps the layout's caption and finishes the
 * host activity on tap.
 */
package com.mobile.chito_paisa.commonFragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.BaseDialogFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.featureProduct.loadfund.LoadFundActivity
import com.mobile.chito_paisa.utils.NavigationUtils

class SuccessFragment : BaseDialogFragment()  {

    companion object {
        private const val KEY_TITLE = "TITLE"
        private const val KEY_DESCRIPTION = "DESCRIPTION"
        private const val KEY_IMAGE = "IMAGE"
        private const val KEY_PATH = "path"

        /**
         * Puts every value only in the arguments Bundle, so the values come back when the system
         * recreates the fragment; values set straight on the fields would be lost.
         */
        fun newInstance(
            tvTitle: String?,
            description: String?,
            image: Int,
            path: String
        ): SuccessFragment {
            val fragment = SuccessFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, tvTitle)
            bundle.putString(KEY_DESCRIPTION, description)
            bundle.putInt(KEY_IMAGE, image)
            bundle.putString(KEY_PATH, path)
            fragment.arguments = bundle
            return fragment

        }
    }

    private var tvTitle: String? = null
    private var description: String? = null
    private var image: Int? = null
    /**
     * onCreate replaces this with the stored string, which can be null when the arguments hold no
     * path; the null-safe equals then matches no label and falls through to the else branch.
     */
    private var path: String? = ""

    private lateinit var successBtn: Button
    private lateinit var titleSuccess: AppCompatTextView
    private lateinit var descriptionSuccess: AppCompatTextView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var imageView: AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the fields are filled when the views are bound; with no
        // arguments every field keeps its default.
        arguments?.let {
            tvTitle = it.getString(KEY_TITLE)
            description = it.getString(KEY_DESCRIPTION)
            // getInt gives 0 when the key is absent.
            image = it.getInt(KEY_IMAGE)
            path = it.getString(KEY_PATH)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_success, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit views are assigned only here, so nothing may touch them before
        // onViewCreated.
        successBtn = view.findViewById(R.id.btn_success)
        titleSuccess = view.findViewById(R.id.title_success)
        descriptionSuccess = view.findViewById(R.id.description_success)
        backBtn = view.findViewById(R.id.back_button)
        imageView = view.findViewById(R.id.imageView)

        Glide.with(requireActivity()).load(image).fitCenter().into(imageView)
        // For example, a path of "otp VERIFIED" still matches and gives "CONTINUE", and "Failed"
        // gives "Load Fund".
        if (path.equals("Password Changed", ignoreCase = true)) {
            successBtn.text = "OK"
        } else if (path.equals("PIN Changed", ignoreCase = true)) {
            successBtn.text = "OK"
        } else if (path.equals("OTP verified", ignoreCase = true)) {
            successBtn.text = "CONTINUE"
        } else if (path.equals("Failed", ignoreCase = true)) {
            successBtn.text = "Load Fund"
        }

        titleSuccess.text = tvTitle
        descriptionSuccess.text = description

        backBtn.setOnClickListener {
            dismiss()
        }

        // A password or PIN change logs the user out. An OTP path moves on to reset password
        // through the Navigation graph, which needs this view to sit inside a NavHost. Failed
        // opens LoadFundActivity without dismissing this fragment.
        successBtn.setOnClickListener {
            if (path.equals("Password Changed", ignoreCase = true)) {
                NavigationUtils.logout(requireContext())
            } else if (path.equals("PIN Changed", ignoreCase = true)) {
                NavigationUtils.logout(requireContext())
            } else if (path.equals("OTP verified", ignoreCase = true)) {
                Navigation.findNavController(view).navigate(R.id.action_registerVerifiedFragment_to_resetPasswordFragment)
            } else if (path.equals("Failed", ignoreCase = true)) {
                startActivity(Intent(requireContext(),LoadFundActivity::class.java))
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun intentToDashboard() {
        val intent = Intent(requireContext(), DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


}
