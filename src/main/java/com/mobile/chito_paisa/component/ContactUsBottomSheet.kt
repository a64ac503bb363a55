/*
 * Shows a bottom sheet that loads contact entries through ContactUsViewModel and lists them, each
 * with its own nested list of details and an action button. The load runs in the fragment's
 * lifecycleScope, drives a loading, error and retry view, and submits the rows sorted by their
 * Position field. A tap on a detail's button goes up from ContactUsDetailItemAdapter through
 * RecyclerAdapter to the fragment's adapter lambda, which picks a phone, map, mail, browser, Viber
 * or WhatsApp intent by the row's ContactUsMethod. Phone calls may pause on a runtime permission
 * request; pendingCallNumber carries the number across that request until
 * onRequestPermissionsResult replays the call.
 */
package com.mobile.chito_paisa.component

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.abstractclasses.BindingBottomSheetFragment
import com.mobile.chito_paisa.component.model.ContactUs
import com.mobile.chito_paisa.component.model.ContactUsDetail
import com.mobile.chito_paisa.component.model.ContactUsMethod
import com.mobile.chito_paisa.component.model.toContactUs
import com.mobile.chito_paisa.component.viewmodel.ContactUsViewModel
import com.mobile.chito_paisa.databinding.ContactUsDetailItemBinding
import com.mobile.chito_paisa.databinding.DialogContactUsBinding
import com.mobile.chito_paisa.databinding.ItemContactUsBinding
import com.mobile.chito_paisa.shared.showShortToast
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.contactus.model.ContactUsDtos

class ContactUsBottomSheet :
    BindingBottomSheetFragment<DialogContactUsBinding>(DialogContactUsBinding::inflate) {
    private val viewModel: ContactUsViewModel by viewModels()
    /**
     * Holds the number to dial while the CALL_PHONE request is pending. A second tap before the
     * result overwrites it, so only the latest number is replayed.
     */
    private var pendingCallNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here in onCreate, before the dialog is built, or the
        // custom bottom sheet theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    companion object {
        fun newInstance(): ContactUsBottomSheet {
            return ContactUsBottomSheet()
        }
    }

    /**
     * Built lazily on first use in setUpRecyclerView. Each callback gets the tapped detail plus
     * the method of the row it belongs to, and that method alone decides which app is launched
     * with detail.data; None falls into the empty else branch and does nothing.
     */
    private val adapter: RecyclerAdapter by lazy {
        RecyclerAdapter(onContactActionClick = { detail, method ->
            when (method) {
                ContactUsMethod.Telephone -> {
                    callPhoneNumber(detail.data)
                }

                ContactUsMethod.Address -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // The detail text goes into the geo query as-is, and setPackage limits the
                    // handler to the Google Maps app.
                    intent.data = Uri.parse("geo:0,0?q=${detail.data}?z=15");
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent)
                }

                ContactUsMethod.Email -> {
                    intentToMail(detail.data)
                }

                ContactUsMethod.Viber -> {
                    openViber(detail.data)
                }

                ContactUsMethod.Whatsapp -> openWhatsApp(detail.data)

                ContactUsMethod.Web -> {
                    intentToBrowser(detail.data)
                }

                else -> {

                }
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactUsListView.close.setOnClickListener {
            dismiss()
        }
        // The list is attached before the fetch starts, so the first submitted list is shown in
        // it.
        setUpRecyclerView()
        getContactUsInfo()
    }

    private fun setUpRecyclerView() {
        binding.contactUsListView.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
    }

    /**
     * Shows the loading state and then hands the ViewModel a callback. On success it hides the
     * loader and shows the sorted rows; on error it shows the message, or a fixed fallback when
     * the message is null.
     */
    private fun getContactUsInfo() {
        lifecycleScope.launch {
            binding.contactUsListView.loadingRetryView.showLoading()
            viewModel.getContactUsInfo(object : ApiResponse<ContactUsDtos>(requireContext()) {
                override fun onSuccess(data: ContactUsDtos) {
                    binding.contactUsListView.apply {
                        loadingRetryView.hide()
                        // Rows are sorted ascending by Position and then mapped. If the response
                        // has no data, null is submitted and the list is cleared.
                        adapter.submitList(data.data?.sortedBy { it.Position }?.map { it.toContactUs() })
                    }
                }


                override fun onError(throwable: Throwable) {
                    binding.contactUsListView.apply {
                        loadingRetryView.showError(throwable.message ?: "Something went wrong") {
                            // Retry runs this whole method again, so the loading state comes back
                            // before the next request.
                            getContactUsInfo()
                        }
                    }

                }

            })
        }
    }

    /**
     * On API 23 and above the CALL_PHONE permission is checked first. If it is not granted, the
     * number is stored, the request uses code 101 and the method returns without dialing. The call
     * is made when onRequestPermissionsResult calls this method again. Any exception from either
     * path, such as a missing dialer, is printed and swallowed.
     */
    private fun callPhoneNumber(phone: String) {
        try {
            if (Build.VERSION.SDK_INT > 22) {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    pendingCallNumber = phone
                    requestPermissions(
                        arrayOf(Manifest.permission.CALL_PHONE),
                        101
                    )
                    return
                }

                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:$phone")
                    )
                )
            } else {
                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:$phone")
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun intentToMail(mail: String) {
        // fromParts builds a mailto URI with the address as its scheme-specific part, so
        // ACTION_SENDTO offers only mail handlers, shown through a chooser.
        val email = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null))
        startActivity(Intent.createChooser(email, "Send email..."))
    }

    private fun intentToBrowser(url: String) = startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
    )

    /**
     * Adapter for the outer list, one row per ContactUs. Both diff callbacks use full equality. A
     * row whose content changes therefore counts as a new item and is removed and inserted instead
     * of being rebound in place.
     */
    class RecyclerAdapter(private val onContactActionClick: (ContactUsDetail, ContactUsMethod) -> Unit) :
        ListAdapter<ContactUs, RecyclerAdapter.ViewHolder>(
            object : DiffUtil.ItemCallback<ContactUs>() {
                override fun areItemsTheSame(oldItem: ContactUs, newItem: ContactUs): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: ContactUs, newItem: ContactUs): Boolean =
                    oldItem == newItem

            }) {
        inner class ViewHolder(private val binding: ItemContactUsBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Sets the title and the method's icon, then gives the row's inner list a new detail
             * adapter on every bind. Viber and WhatsApp reuse the phone icon, and None gets
             * resource id 0 instead of an icon.
             */
            fun bindItemsText(contactUs: ContactUs) {
                binding.titleContact.text = contactUs.title
                binding.icon.setImageResource(
                    when (contactUs.contactUsMethod) {
                        ContactUsMethod.Telephone -> R.drawable.ic_phone
                        ContactUsMethod.Address -> R.drawable.ic_address
                        ContactUsMethod.Email -> R.drawable.ic_mail
                        ContactUsMethod.None -> 0
                        ContactUsMethod.Web -> R.drawable.ic_web
                        ContactUsMethod.Viber -> R.drawable.ic_phone
                        ContactUsMethod.Whatsapp -> R.drawable.ic_phone
                    }
                )
                binding.contactDetailItemRV.adapter = ContactUsDetailItemAdapter(
                    method = contactUs.contactUsMethod,
                    contactUsDetails = contactUs.contactUsDetails,
                    onActionClick = {
                        onContactActionClick.invoke(it, contactUs.contactUsMethod)
                    }
                )
            }

        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemContactUsBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItemsText(getItem(position))
        }
    }

    /**
     * Adapter for one row's details. All details in it share one method, and that method sets the
     * button label.
     */
    class ContactUsDetailItemAdapter(
        private val method: ContactUsMethod,
        private val contactUsDetails: List<ContactUsDetail>,
        private val onActionClick: (ContactUsDetail) -> Unit
    ) :
        RecyclerView.Adapter<ContactUsDetailItemAdapter.ViewHolder>() {
        inner class ViewHolder(private val binding: ContactUsDetailItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // The label depends only on the adapter's method, so it is set once when the
                // holder is created and not on each bind.
                binding.event.text = when (method) {
                    ContactUsMethod.Telephone -> "Call"
                    ContactUsMethod.Address -> "Locate"
                    ContactUsMethod.Email -> "Connect"
                    ContactUsMethod.None -> ""
                    ContactUsMethod.Web -> "Visit"
                    ContactUsMethod.Viber -> "Viber"
                    ContactUsMethod.Whatsapp -> "WhatsApp"
                }
                binding.event.setOnClickListener {
                    // The detail is looked up at click time from the holder's current adapter
                    // position, so a recycled holder still reports the item it currently shows.
                    onActionClick.invoke(contactUsDetails[bindingAdapterPosition])
                }
            }

            fun bind(contactUsDetail: ContactUsDetail) {
                binding.item.text = contactUsDetail.label
            }

        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ContactUsDetailItemBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return contactUsDetails.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(contactUsDetails[position])
        }


    }

    /**
     * Opens the WhatsApp send link in a browser or app that handles it, with the number as the
     * phone query parameter.
     */
    fun openWhatsApp(toNumber: String) {
        val url = "https://api.whatsapp.com/send?phone=$toNumber"
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            requireContext().startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            requireContext().showShortToast("Please install whatsapp.")
        }
    }

    private fun openViber(phoneNumber: String) {
        try {
            // activity is nullable here, so nothing happens if the fragment is no longer attached;
            // a missing Viber handler shows a toast instead.
            activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "viber://add?number=${phoneNumber}"
                    )
                )
            )
        } catch (e : ActivityNotFoundException){
            requireContext().showShortToast("Viber not installed.")
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101, the call request, is handled. The stored number is read and
        // cleared before the result is checked, so a denial also drops it.
        if (requestCode == 101) {
            val phone = pendingCallNumber
            pendingCallNumber = null
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && phone != null) {
                // The permission is granted now, so this second call passes the check and dials.
                callPhoneNumber(phone)
            }
        }
    }


}
