/*
 * Builds the dashboard home screen as a RecyclerView whose rows come from the dashboard view
 * model's prepared list, with each row's index given by its HomeRecyclerViewType holderType.
 * Observers on DashboardViewModel fill the top-menu row with sorted items and mark the utility row
 * as succeeded or failed, then rebind only that row. Taps come back through one lambda keyed by
 * row type: top-menu labels open send/request, load-fund or transfer screens, and utility items
 * open topup, booking or general utility screens with a filtered product list. Pull-to-refresh
 * asks the view model to reload and mirrors its pullToRefresh flag on the spinner. onAttach must
 * capture the DashboardActivity before onViewCreated runs.
 */
package com.mobile.chito_paisa.dashboard.frags.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.dashboard.activity.DashboardViewModel
import com.mobile.chito_paisa.dashboard.frags.home.adapter.HomeRecyclerView
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerModel
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewState
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewType
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.UtilityClass
import com.mobile.chito_paisa.featureProduct.loadfund.LoadFundActivity
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.featureProduct.transfer.TransferActivity
import com.mobile.chito_paisa.services.bookings.BookingActivity
import com.mobile.chito_paisa.services.service.topup.TopupActivity
import com.mobile.chito_paisa.services.utility.UtilityActivity
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem
import moc.spn.sbil.lellaw.userdetail.UserDetailViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

class NewHomeFragment : BaseFragment() {

    /**
     * Replaced with a new adapter every time the view is created, because each new view has a new
     * RecyclerView.
     */
    lateinit var homeRecyclerViewAdapter: HomeRecyclerView
    lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Must be set in onAttach; if the host is not a DashboardActivity it stays uninitialized, and
     * onViewCreated then throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardActivity: DashboardActivity
    /**
     * Row models indexed by holderType. This is a fragment field, so it outlives a destroyed view
     * and is fetched again only while empty; updateData and updateState change its entries in
     * place before the adapter is notified.
     */
    private var homeViewData = mutableListOf<HomeRecyclerModel>()
    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var homeRecyclerView: RecyclerView
    private lateinit var userDetailViewModel: UserDetailViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivity)
            dashboardActivity = context
        // Checked after the context, so when both are DashboardActivity the activity reference is
        // the one kept.
        if (this.activity is DashboardActivity)
            dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dashboardViewModel = ModelProvider.get(dashboardActivity, DashboardViewModel::class.java)
        userDetailViewModel = ModelProvider.get(this, UserDetailViewModel::class.java)
        dashboardActivity.setStatusBar(R.color.button_blue)
        refresh = view.findViewById(R.id.refresh)
        homeRecyclerView = view.findViewById(R.id.homeRV)

        // Adapter, observers and refresh listener are set up each time the view is created,
        // including when state is restored.
        run {
            // On a recreated view the kept rows are reused instead of prepared again, so states
            // already set by observers survive.
            if (homeViewData.isEmpty()) {
                homeViewData = dashboardViewModel.prepareHomeRecyclerListData().toMutableList()
                initHomeRecyclerViewAdapter()
            } else
                initHomeRecyclerViewAdapter()

            // Tied to viewLifecycleOwner, so the observer is removed with the view and added again
            // on the next creation. An empty list is ignored and leaves the row as it was. The
            // ArrayList copy lets setTopMenu sort without touching the view model's list.
            dashboardViewModel.topMenuList.observe(viewLifecycleOwner) {
                if (it.isNotEmpty())
                    setTopMenu(ArrayList(it))
            }
            // A non-empty service list marks the utility row SUCCESS and an empty one marks it
            // FAILED.
            dashboardViewModel.serviceList.observe(viewLifecycleOwner) {
                setUtilityMenu(it.isNotEmpty())
            }
            refresh.setOnRefreshListener {
                setUserDetails()
            }
        }

    }

    private fun initHomeRecyclerViewAdapter() {
        homeRecyclerViewAdapter =
            HomeRecyclerView(dashboardActivity, homeViewData, homeRecyclerItemClickListener)
        homeRecyclerView.layoutManager = LinearLayoutManager(dashboardActivity)
        homeRecyclerView.adapter = homeRecyclerViewAdapter
    }


    /**
     * The holder type is used directly as the list index and adapter position; for example, if
     * UTILITYSERVICE.holderType were 1, homeViewData[1] would get the new state and row 1 would be
     * rebound.
     */
    private fun setUtilityMenu(status: Boolean) {

        val position = HomeRecyclerViewType.UTILITYSERVICE.holderType

        if (status) {
            updateState(
                position, HomeRecyclerViewState.SUCCESS
            )
        } else {
            updateState(
                position, HomeRecyclerViewState.FAILED
            )
        }

        // Rebinds only this row so the adapter redraws it with the new state.
        homeRecyclerViewAdapter.notifyItemChanged(position)
    }

    private fun setTopMenu(topMenuData: ArrayList<TopMenuItem.Data>) {

        val position = HomeRecyclerViewType.TOPSERVICE.holderType

        // sortBy is stable and ascending, so items with equal order_position keep their incoming
        // order; the size check just skips trivial lists.
        if (topMenuData.size > 1) {
            topMenuData.sortBy { it.order_position }
        }

        updateData(
            position, HomeRecyclerViewState.SUCCESS, topMenuData
        )

        homeRecyclerViewAdapter.notifyItemChanged(position)
    }

    /**
     * Throws IndexOutOfBoundsException if position is not a valid index in homeViewData. The row's
     * data is stored as Any, so whoever reads it must cast it to the type written here, such as
     * the list of TopMenuItem.Data.
     */
    private fun updateData(position: Int, state: HomeRecyclerViewState, updatedData: Any) {
        homeViewData[position].data.viewState = state
        homeViewData[position].data.data = updatedData
    }

    /**
     * Only the view state changes; any data already in the row is kept.
     */
    private fun updateState(position: Int, state: HomeRecyclerViewState) {
        homeViewData[position].data.viewState = state
    }

    /**
     * The meaning of data depends on the row type: a menu label String for TOPSERVICE and a
     * UtilityClass for UTILITYSERVICE. Labels must match exactly, and any other label or row type
     * does nothing.
     */
    private val homeRecyclerItemClickListener =
        { viewType: HomeRecyclerViewType, data: Any ->

            when (viewType) {
                HomeRecyclerViewType.TOPSERVICE -> {
                    when (data as String?) {

                        "Send/Request Fund" -> {
                            intentToSendRequest(TransactionType.TRANSFER)
                        }
                        "Load Fund" -> {
                            intentToLoadFund()
                        }
                        "Pathao" -> {
                            intentToSendRequest(TransactionType.PATHAO)
                        }
                        "Customer" -> {
                            intentToSendRequest(TransactionType.CLIENT)
                        }
                        "Bank Transfer" -> {
                            intentToBankTransfer()
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
                HomeRecyclerViewType.UTILITYSERVICE -> {
                    // Only a loaded but empty service list shows the wait toast; a null value goes
                    // on to navigateOnServiceSelect.
                    if (dashboardViewModel.serviceList.value != null && dashboardViewModel.serviceList.value?.size == 0) {
                        Toast.makeText(
                            context,
                            "Fetching data. Please wait...",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else
                        navigateOnServiceSelect(data as UtilityClass)
                }
                else -> {
                    //do nothing
                }
            }
        }

    private fun intentToLoadFund() {
        val intent = Intent(dashboardActivity, LoadFundActivity::class.java)
        // Started through the nullable context, so nothing happens if the fragment is already
        // detached.
        context?.startActivity(intent)
    }

    private fun intentToSendRequest(type: TransactionType) {
        val intent = Intent(context, SendRequestActivity::class.java)
        // TransactionType is an enum, so it is passed as a Serializable extra under
        // "selectedType".
        intent.putExtra("selectedType", type)
        context?.startActivity(intent)
    }

    private fun intentToBankTransfer() {
        val intent = Intent(context, TransferActivity::class.java)
        context?.startActivity(intent)
    }

    /**
     * getAllData starts the reload, and the spinner follows pullToRefresh so it stops when the
     * view model reports false.
     */
    private fun setUserDetails() {
        dashboardViewModel.getAllData()
        dashboardViewModel.pullToRefresh.observe(viewLifecycleOwner) {
            refresh.isRefreshing = it
        }
    }


    /**
     * "Topup" and "Landline" match ignoring case, but "Airlines", "Bus" and "Movie" must match
     * exactly. For example, "topup" opens TopupActivity, while "bus" falls through to
     * UtilityActivity.
     */
    private fun navigateOnServiceSelect(utility: UtilityClass) {
        when {
            utility.title.equals(
                "Topup",
                true
            ) || utility.title.equals("Landline", true)
            -> {
                val intent = Intent(context, TopupActivity::class.java)
                intent.putExtra("UTILITY_TYPE", utility.title)
                // The products are chosen by filterRequiredServicesOption from utility.value and
                // passed as a parcelable list under "PRODUCT_LIST", which each target screen reads
                // alongside "UTILITY_TYPE".
                intent.putParcelableArrayListExtra(
                    "PRODUCT_LIST",
                    dashboardViewModel.filterRequiredServicesOption(utility.value)
                )
                startActivity(intent)
            }
            utility.title == "Airlines" || utility.title == "Bus" || utility.title == "Movie" -> {
                val intent = Intent(context, BookingActivity::class.java)
                intent.putExtra("UTILITY_TYPE", utility.title)
                // Ticketing screens get their list from filterTicketingServicesOption, which also
                // receives the title, so airline, bus and movie lists can differ for the same
                // value.
                intent.putParcelableArrayListExtra(
                    "PRODUCT_LIST",
                    dashboardViewModel.filterTicketingServicesOption(
                        utility.value,
                        utility.title

                    )
                )

                startActivity(intent)
            }
            else -> {
                val intent = Intent(context, UtilityActivity::class.java)
                intent.putExtra("UTILITY_TYPE", utility.title)
                intent.putParcelableArrayListExtra(
                    "PRODUCT_LIST",
                    dashboardViewModel.filterRequiredServicesOption(utility.value)
                )
                startActivity(intent)
            }
        }
    }
}
