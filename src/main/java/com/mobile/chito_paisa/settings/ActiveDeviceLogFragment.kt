/*
 * Fetches a device list through MiscViewModel, shows it in a RecyclerView, and lets the user
 * remove an entry after confirming in a dialog. onViewCreated gets the view model, binds the views
 * and then starts the first fetch. Each successful removal triggers a new fetch, so the list on
 * screen is rebuilt from the response rather than edited locally. The adapter shares this
 * fragment's deviceList object, which setUpRecycler clears and refills before it attaches a new
 * adapter. Progress is shown before each request and dismissed in both the success and the error
 * callback.
 */
package com.mobile.chito_paisa.settings

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AlertDialog

import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.misc.model.DeviceList
import moc.spn.sbil.lellaw.misc.model.RemoveDevice
import moc.spn.sbil.lellaw.utils.ModelProvider

class ActiveDeviceLogFragment : BaseFragment() {
    lateinit var miscViewModel: MiscViewModel
    private lateinit var backButton: AppCompatImageView
    lateinit var canvas: Canvas

    /**
     * Handed to the adapter by reference; setUpRecycler replaces its contents after each
     * successful fetch.
     */
    var deviceList = ArrayList<DeviceList.Data>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var baseActivity: BaseActivity
    /**
     * Both checks store the host activity; every later use of baseActivity relies on this having
     * run with a BaseActivity host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
        if (activity is BaseActivity) {
            baseActivity = requireActivity() as BaseActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_active_device_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model and the views must be ready before getDeviceList, because its callback
        // fills recyclerView.
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)
        setTitle("Device List")
        initViews(view)
        getDeviceList()
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.activity_log_recycler)


        backButton = view.findViewById(R.id.back_button)
        backButton.setOnClickListener {
            baseActivity.onBackPressed()
        }

    }

    /**
     * If the response's isSuccessful() is false, progress is dismissed and nothing else changes,
     * so any earlier list stays on screen.
     */
    private fun getDeviceList() {
        showProgress()
        miscViewModel.getDeviceList(object : ApiResponse<DeviceList>(baseActivity) {
            override fun onSuccess(data: DeviceList) {
                dismissProgress()
                if (data.isSuccessful()) {
                    setUpRecycler(data.data)
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }
        })
    }

    private fun setUpRecycler(data: ArrayList<DeviceList.Data>?) {
        // Delete taps from rows arrive here, and the device is removed only when the user picks
        // Remove in the non-cancellable dialog.
        val listener: (DeviceList.Data) -> Unit = {
            AlertDialog.Builder(baseActivity).setTitle("Remove Device").setMessage("Are you sure you want to remove device?")
                    .setCancellable(false).setPositiveButton("Remove") { dialog, which ->
                        removeDevice(it)
                    }.setNegativeButton("Cancel", null).show()
        }
        // Clearing and refilling keeps the same list object that the adapter holds.
        deviceList.clear()
        deviceList.addAll(data!!)

        // A new adapter is set on every successful fetch, so rows for removed devices disappear
        // without notify calls.
        recyclerView.adapter = ActiveDeviceLogRecyclerAdapter(baseActivity, deviceList, listener)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
    }

    /**
     * After a successful removal the list is fetched again instead of the row being dropped
     * locally.
     */
    private fun removeDevice(data: DeviceList.Data) {
        showProgress()
        miscViewModel.removeDevice(id = data.id!!, object : ApiResponse<RemoveDevice>(baseActivity) {
            override fun onSuccess(data: RemoveDevice) {
                dismissProgress()
                if (data.isSuccessful()) {
                    getDeviceList()
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)

            }
        })
    }
}
