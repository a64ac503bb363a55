/*
 * Lists the data packages offered for a service and lets the user pick one. The service arrives as
 * an argument, and the view model loads its packages. The loaded entries are copied into
 * dataPackList, which is the same list instance the adapter was given, and then the adapter is
 * told to redraw. Tapping a row passes the service and the package to the form screen under the
 * keys the form reads. setRecycler runs before the load starts because the success callback uses
 * the adapter.
 */
package com.mobile.chito_paisa.services.utility.datapack

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.datapack.adapter.DataPackAdapter

import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.NcellPackage
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class DataPackPackageListFragment : BaseFragment() {
    lateinit var servicesViewModel: ServicesViewModel
    private lateinit var recyclerView: RecyclerView
    lateinit var mActivity: UtilityActivity
    private var selectedService: Services.Data? = null
    val TAG = "DataPackPackageList"
    private var name: String = ""
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place. Assigning
     * a new list would leave the adapter showing the old one.
     */
    var dataPackList: ArrayList<NcellPackage.ServicesCatalog> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys are plain strings, unlike the ARG_ constants used when navigating onward.
            // selectedService stays null if its key is absent, and name falls back to an empty
            // string.
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")
            name = it.getString("UTILITY_TYPE") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_data_pack_list, container, false)
    }

    /**
     * mActivity is set the same way as in the form screen, from the attach context or from
     * requireActivity().
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        if (requireActivity() is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        recyclerView = view.findViewById(R.id.dataPackRV)
        setTitle(selectedService?.product_label)
        // The order matters: the load's success callback calls recyclerView.adapter!!, and
        // setRecycler assigns that adapter first.
        setRecycler()
        getDataPackList()

    }

    private fun setRecycler() {
        // The lambda routes each row tap to onPackageSelect with that row's package.
        recyclerView.adapter = DataPackAdapter(
            requireContext(),
            dataPackList,
            selectedService
        ) { packageData -> onPackageSelect(packageData) }
        recyclerView.layoutManager  = LinearLayoutManager(requireContext())
    }

    /**
     * Loads the data packages of the selected service
     * and shows those that have a name
     * */
    private fun getDataPackList() {
        showProgress()
        // selectedService must be set, because without the argument this !! throws before the
        // request is made. Progress is dismissed in both the success and the error callback.
        servicesViewModel.getDataPackageList(selectedService!!, object : ApiResponse<NcellPackage>(requireContext()) {
            override fun onSuccess(data: NcellPackage) {
                dismissProgress()
                // When the response is not successful, the list keeps its previous contents and a
                // message is shown.
                if (data.isSuccessful) {
                    dataPackList.clear()
                    // data.data must be non-null on a successful response. For example, a response
                    // with three packages, one of whose text is empty, leaves two rows, and these
                    // replace whatever was listed before.
                    dataPackList.addAll(data.data!!.filter {
                        it.text.isNotEmpty()
                    })
                    // Every row is redrawn because the whole list was replaced.
                    recyclerView.adapter!!.notifyDataSetChanged()
                } else {
                    showAlert("Unable to load data packages.")
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                // The throwable's message goes straight to the alert and may be null.
                showAlert(throwable.message)
            }

        })
    }

    private fun onPackageSelect(servicesCatalog: NcellPackage.ServicesCatalog) {
        val arguments = Bundle().apply {
            // Only the service and the package are passed here. The form then collects the mobile
            // number.
            putParcelable(DataPackDetailFragment.ARG_PRODUCT_DATA, selectedService)
            putParcelable(DataPackDetailFragment.ARG_SELECTED_DATA_PACK, servicesCatalog)
        }
        Navigation.findNavController(recyclerView)
            .navigate(R.id.dataPackListFragment_to_dataPackFormFragment, arguments)
    }


}
