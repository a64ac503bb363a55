/*
 * Hosts the landline payment screen: it inflates the screen's layout and lets the user pick a
 * phone number from the device contacts. onAttach stores the hosting BaseActivity, whose content
 * resolver later reads the picked contact. onContactClick starts the contacts picker with request
 * code RQC_CONTACT. onActivityResult passes results for that code to onContactFetch, which reads
 * the number and strips every non-digit character.
 */
package com.mobile.chito_paisa.services.utility.landline

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.component.ContactFetchWithIndicator
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.CashbackView

import moc.spn.sbil.lellaw.link_account.LinkAccountViewModel
import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

class LandlineFragment : BaseFragment(), ContactFetchWithIndicator.ContactInterface {


    lateinit var btnProceed: Button
    lateinit var amountEt: AmountTextFormView
    lateinit var baseActivity: BaseActivity
    lateinit var linkAccountViewModel: LinkAccountViewModel
    lateinit var miscViewModel: MiscViewModel
    lateinit var cashback: CashbackView
    private val productId = "15"
    lateinit var contactFetch: ContactFetchWithIndicator


    /**
     * baseActivity is set from the context and then again from activity, each time only when it is
     * a BaseActivity. If neither is one, the lateinit field stays unset, and reading it in
     * onContactFetch throws an exception that the method's catch swallows.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
        activity?.let {
            if (it is BaseActivity) {
                baseActivity = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_landline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // miscViewModel is obtained through ModelProvider only once the view exists.
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)


    }

    /**
     * Opens the system picker limited to phone-number rows, so the returned URI points at a single
     * phone entry with NUMBER and DISPLAY_NAME columns.
     */
    override fun onContactClick() {
        val intent = Intent(
            Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        startActivityForResult(intent, RQC_CONTACT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with another request code or with no data intent are ignored; the result code is
        // checked later, in onContactFetch.
        if (requestCode == RQC_CONTACT && data != null) {
                onContactFetch(requestCode, resultCode, data)

        }
    }

    /**
     * Any exception during the lookup is caught and only printed, including one thrown by the !!
     * operators on a null URI or cursor. A failed pick therefore leaves the screen unchanged.
     */
    private fun onContactFetch(requestCode: Int, resultCode: Int, data: Intent) {
        try {
            if (resultCode == RESULT_OK) {
                when (requestCode) {
                    RQC_CONTACT -> {
                        val contactData: Uri? = data.data
                        val c: Cursor = baseActivity.contentResolver.query(contactData!!, null, null, null, null)!!
                        try {
                        // The picker returns one row, so only the first row is read.
                        c.moveToFirst()
                        val phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val nameIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val num = c.getString(phoneIndex)
                        c.getString(nameIndex)


                        // Keeps only the digits; for example, "+977 01-4 123456" becomes
                        // "977014123456".
                        val finalNum = num.replace("[\\D]".toRegex(), "")

                        // Only an 11-digit result passes this check, because length > 10 together
                        // with length == 11 reduces to length == 11.
                        if (finalNum.length > 10 && finalNum.length == 11) {
                            val exCode = finalNum.substring(0, 3)
                            val finalnumValue = finalNum.replace(exCode, "0")
                        }
                        } finally {
                            // The cursor is closed on every path out of the inner try, including
                            // when reading a column throws.
                            c.close()
                        }
                    }

                }
            } else {
                Log.e("Failed", "Not able to pick contact")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object {
        private const val TAG = "LandlineFragment"
        /**
         * This request code links onActivityResult back to the picker started in onContactClick.
         */
        private const val RQC_CONTACT = 1
    }
}
