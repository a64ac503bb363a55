package com.mobile.chito_paisa.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.mobile.chito_paisa.databinding.ContactFetchLayoutBinding
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.UserSession

/**
 * The phone or landline number field of the top-up forms: a number entry with a contact picker
 * button, the user's own number button, and an indicator of the operator the number belongs to
 * (told by its first digits among the products the form offers). The type constants tell the forms
 * which number they take.
 */
class ContactFetchWithIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val PhoneTYPE = "PHONE"
        const val LandlineTYPE = "LANDLINE"

        /** Mobile prefixes and the product (operator) each belongs to. */
        private val operatorPrefixes = mapOf(
            "984" to "1", "986" to "1", "974" to "1", "976" to "1",
            "985" to "2", "975" to "2",
            "980" to "3", "981" to "3", "982" to "3",
            "961" to "4", "962" to "4", "988" to "4"
        )
    }

    interface ContactInterface {
        fun onContactClick()
    }

    interface EmptyTextListener {
        fun onValue(value: String?)
        fun onEmpty()
    }

    private val binding = ContactFetchLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var type = PhoneTYPE
    private var serviceCodes = arrayListOf<String>()

    /** Whether the operator of the number was told. */
    var operatorSignal = false
        private set

    init {
        binding.alertView.visibility = View.GONE
        binding.operatorImage.visibility = View.GONE
        binding.selfContactButton.setOnClickListener {
            setText(UserSession(context).getMobileNo() ?: "", "")
        }
    }

    fun onContactButtonClick(listener: ContactInterface) {
        binding.contactInputButton.setOnClickListener { listener.onContactClick() }
    }

    fun addAvailableServiceCode(codes: ArrayList<String>) {
        serviceCodes = codes
    }

    fun utilType(type: String) {
        this.type = type
        binding.contactFetchLayout.hint = if (type == PhoneTYPE) "Mobile Number" else "Landline Number"
    }

    fun selfNumberEnabled(enabled: Boolean) {
        binding.selfContactButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun addTextWatcher(listener: EmptyTextListener) {
        binding.contactInputContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.alertView.visibility = View.GONE
                if (s.isNullOrEmpty()) listener.onEmpty() else listener.onValue(s.toString())
            }
        })
    }

    fun onFocusChangeListener(listener: (Boolean) -> Unit) {
        binding.contactInputContact.setOnFocusChangeListener { _, hasFocus -> listener(hasFocus) }
    }

    /** The product (operator) of the number among the form's products, or "" when none. */
    fun getProductId(): String {
        val number = getText()
        val id = if (type == PhoneTYPE) operatorPrefixes[number.take(3)] else serviceCodes.firstOrNull()
        return if (id != null && id in serviceCodes) id else ""
    }

    /** An amount is asked for once the number belongs to an operator the form offers. */
    fun showAmountField(): Boolean = getProductId().isNotEmpty()

    fun showOperatorImage(services: ArrayList<Services.Data>) {
        val service = services.firstOrNull { it.product_id == getProductId() }
        operatorSignal = service != null
        binding.btnServiceProvider.text = service?.product_label ?: ""
        binding.operatorImage.visibility = if (service != null) View.VISIBLE else View.GONE
    }

    fun hideOperatorImage() {
        operatorSignal = false
        binding.btnServiceProvider.text = ""
        binding.operatorImage.visibility = View.GONE
    }

    fun getText(): String = binding.contactInputContact.text?.toString() ?: ""

    fun setText(number: String, name: String) {
        binding.contactInputContact.setText(number)
        binding.contactFetchLayout.helperText = name.ifEmpty { null }
    }

    fun setError(error: String) = setValidationError(error)

    fun setValidationError(error: String) {
        binding.alertView.text = error
        binding.alertView.visibility = View.VISIBLE
    }
}
