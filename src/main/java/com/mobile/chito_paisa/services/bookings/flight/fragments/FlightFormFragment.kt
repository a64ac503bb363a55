/*
 * Shows the flight booking form as a two-page pager, one page for one-way and one for round-trip,
 * switched by a radio group. When its lists are empty, it loads domestic flight locations and then
 * nationalities through FlightViewModel, turning each entry into a NameValue. Only once both lists
 * are filled does initViewPager pass them, with the product list from the arguments, to the
 * adapter. Any failed or unsuccessful response shows an alert whose button backs out of the
 * screen. The radio group and the pager each move the other, and the page callback detaches the
 * radio listener while it syncs.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.bookings.BookingActivity
import com.mobile.chito_paisa.services.bookings.flight.adapter.FlightViewPagerAdapter

import moc.spn.sbil.lellaw.flight.FlightViewModel
import moc.spn.sbil.lellaw.flight.model.FlightLocation
import moc.spn.sbil.lellaw.flight.model.FlightNationality
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class FlightFormFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var viewPagerAdapter: FlightViewPagerAdapter
    private lateinit var viewPager2: ViewPager2
    private lateinit var rootLayout: NestedScrollView
    private lateinit var tabLayout: TabLayout

    private lateinit var servicesViewModel: ServicesViewModel
    private lateinit var flightViewModel: FlightViewModel
    /**
     * Replaced in onCreate by the PRODUCT_LIST argument; initViewPager builds nothing while this
     * list is empty.
     */
    private var productList: ArrayList<Services.Data> = arrayListOf()
    private lateinit var tripTypeRG: RadioGroup
    private lateinit var tripTypeOptionView: LinearLayout
    /**
     * Filled by the two load calls and never reset when only the view is rebuilt, so a later
     * onViewCreated can skip the network calls and reuse these entries.
     */
    var nationalityList = arrayListOf<NameValue>()
    var locationList = arrayListOf<NameValue>()
    lateinit var mActivity: BookingActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            @Suppress("UNCHECKED_CAST")
            productList = it.getSerializable("PRODUCT_LIST") as ArrayList<Services.Data>
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is BookingActivity) {
            mActivity = context
        }
        // When both checks hold, this assignment from requireActivity replaces the one taken from
        // context.
        if (requireActivity() is BookingActivity) {
            mActivity = requireActivity() as BookingActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Obtained before the fetch below, which calls into it.
        flightViewModel = ModelProvider.get(this@FlightFormFragment, FlightViewModel::class.java)
        setTitle("Airlines")
        initViews(view)
        // Fetches only when both lists are empty. Otherwise it goes straight to initViewPager,
        // which still needs all three lists non-empty, so a state with just one list filled leaves
        // the pager without an adapter.
        if (nationalityList.size == 0 && locationList.size == 0) {
            getDropDownValue()
        } else {
            initViewPager()
        }

        // Set after initViews, which assigns the lateinit tripTypeRG that this line reads.
        tripTypeRG.setOnCheckedChangeListener(rgListener)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Detach the listener so syncing the radio button doesn't move the pager again
                tripTypeRG.setOnCheckedChangeListener(null)
                // Page 0 maps to one-way and every other page to round-trip, the same split
                // rgListener uses in the other direction.
                if (position == 0) {
                    tripTypeRG.check(R.id.oneWay)
                } else {
                    tripTypeRG.check(R.id.roundTrip)
                }
                tripTypeRG.setOnCheckedChangeListener(rgListener)
            }
        })
    }

    /**
     * First step of the load chain. On success it fills locationList and leaves the progress shown
     * while it starts the nationality call. On an unsuccessful result or an error it dismisses
     * progress and shows an alert that backs out of the screen.
     */
    private fun getDropDownValue() {
        showProgress()
        flightViewModel.getDomesticFlightLocationList(object :
            ApiResponse<FlightLocation>(mActivity) {
            override fun onSuccess(data: FlightLocation) {
                if (data.isSuccessful) {
                    // Cleared first so a repeat load replaces the entries instead of appending
                    // duplicates.
                    locationList.clear()
                    data.data!!.forEach {
                        locationList.add(NameValue(it.text, it.value))
                    }
                    getNationalityDropDownValue()
                } else {
                    dismissProgress()
                    showAlert(data.message, false) { _, _ ->
                        mActivity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage, false) { _, _ ->
                    mActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /**
     * Second step, run after the locations load: it shows progress, then dismisses it as soon as
     * any success callback arrives, before isSuccessful is checked.
     */
    fun getNationalityDropDownValue() {
        showProgress()
        flightViewModel.getDomesticFlightNationalityList(object :
            ApiResponse<FlightNationality>(mActivity) {
            override fun onSuccess(data: FlightNationality) {
                dismissProgress()
                if (data.isSuccessful) {
                    nationalityList.clear()
                    data.data!!.forEach {
                        nationalityList.add(NameValue(it.text, it.value))
                    }
                    // Reached only after both lists have just been refilled in this chain.
                    initViewPager()
                } else {
                    showAlert(data.message, false) { _, _ ->
                        mActivity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage, false) { _, _ ->
                    mActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /**
     * Builds the pager only when products, nationalities and locations are all non-empty, and only
     * then reveals the trip-type options; the adapter is handed these same list objects.
     */
    fun initViewPager() {
        if (productList.size > 0 && nationalityList.size > 0 && locationList.size > 0) {
            tripTypeOptionView.visibility = View.VISIBLE
            viewPagerAdapter =
                FlightViewPagerAdapter(
                    mActivity as FragmentActivity,
                    productList,
                    nationalityList,
                    locationList
                )
            viewPager2.adapter = viewPagerAdapter

        }
    }

    /**
     * Binds the views that every later step reads, so it must run before the listeners and
     * initViewPager in onViewCreated.
     */
    private fun initViews(view: View) {
        viewPager2 = view.findViewById(R.id.flight_viewpager)
        tripTypeRG = view.findViewById(R.id.tripTypeRG)
        tabLayout = view.findViewById(R.id.tab_layout)
        tripTypeOptionView = view.findViewById(R.id.tripTypeOptionView)
        rootLayout = view.findViewById(R.id.scrollView)
        rootLayout.isNestedScrollingEnabled = false
        servicesViewModel = ModelProvider.get(this@FlightFormFragment, ServicesViewModel::class.java)
        // Give initial focus to this view instead of the form fields
        view.findViewById<View>(R.id.test_edit).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_flight_form, container, false)

        return view
    }


    /**
     * Builds the fragment with the two string arguments that onCreate reads back under the same
     * keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FlightFormFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Reads group.checkedRadioButtonId rather than checkedId: oneWay selects page 0, and any other
     * id, including no selection, selects page 1.
     */
    private val rgListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        when (group.checkedRadioButtonId) {
            R.id.oneWay -> viewPager2.setCurrentItem(0)
            else -> viewPager2.setCurrentItem(1)
        }
    }

    private fun navigateToComingSoon() {

        Navigation.findNavController(tabLayout)
            .navigate(R.id.action_flightFormFragment_to_comingSoonFragment)

    }

}
