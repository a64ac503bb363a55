/*
 * Drives a home screen with a horizontal row of money-movement shortcuts and a fixed grid of nine
 * utility tiles, and sends a tap on either to the matching activity. onViewCreated gets three view
 * models, then getTopMenu fills topMenuList, which setTopMenu sorts and hands to RecyclerAdapter,
 * while setupRecyclerviewUtility fills serviceList for the grid that initUtilityRecycler builds.
 * Each adapter gives all its rows one shared click listener, which learns which row was tapped
 * from the tag stored on that row's view. serviceList ties the grid to navigation: until the
 * services call succeeds a tap only shows a toast, and after that navigateOnServiceSelect filters
 * the list by product type before starting TopupActivity or UtilityActivity. Pull-to-refresh
 * reloads only the user detail kept in UserSession.
 */
package com.mobile.chito_paisa.dashboard.frags.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.carousel.CarouselRecycler
import com.mobile.chito_paisa.customview.carousel.CarouselRecyclerDemo
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.featureProduct.loadfund.LoadFundActivity
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.services.service.topup.TopupActivity
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import kotlin.math.max

import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.PromotionalImage
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Services.Data
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.topMenu.TopMenuViewModel
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem
import moc.spn.sbil.lellaw.userdetail.UserDetailViewModel
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.utils.ModelProvider
import moc.spn.sbil.lellaw.utils.Utils

class HomeFragment : BaseFragment() {
    lateinit var promotionalLayout: LinearLayout
    private lateinit var dotsIndicator: DotsIndicator
    lateinit var recyclerViewUtility: RecyclerView
    private lateinit var recyclerView_load_fund: RecyclerView
    lateinit var refresh: SwipeRefreshLayout
    lateinit var adapterUtility: RecyclerDashAdapterUtility
    lateinit var dashboardActivity: DashboardActivity

    private lateinit var servicesViewModel: ServicesViewModel
    private lateinit var userDetailViewModel: UserDetailViewModel
    private lateinit var topMenuViewModel: TopMenuViewModel
    private lateinit var viewPager: ViewPager2
    private lateinit var shimmerServices: ShimmerFrameLayout
    /**
     * Filled in place by the services callback and handed as the same instance to
     * RecyclerDashAdapterUtility. The grid's click listener treats an empty list as still loading,
     * and filterRequiredServicesOption picks products from it.
     */
    var serviceList = ArrayList<Data>()
    /**
     * Reused buffer returned by filterRequiredServicesOption. Each call empties it first, so
     * anything still holding an earlier result sees it emptied and refilled.
     */
    var requiredServiceList = ArrayList<Data>()
    /**
     * A val, so RecyclerAdapter, which receives this exact list, sees whatever getTopMenu and
     * setTopMenu last put in it.
     */
    val topMenuList = arrayListOf<TopMenuItem.Data>()

    /**
     * Both checks target the same field, so the fragment needs a DashboardActivity host. If
     * neither is one, dashboardActivity stays uninitialised and the setStatusBar call in
     * onViewCreated throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivity)
            this.dashboardActivity = context

        if (activity is DashboardActivity)
            this.dashboardActivity = activity as DashboardActivity
    }

    private val TAG: String? = "HomeFragment"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userDetailViewModel = ModelProvider.get(this, UserDetailViewModel::class.java)
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        topMenuViewModel = ModelProvider.get(this, TopMenuViewModel::class.java)
        dashboardActivity.setStatusBar(R.color.app_color)

        shimmerServices = view.findViewById(R.id.shimmer_services)
        recyclerViewUtility = view.findViewById(R.id.recyclerView_utility)
        viewPager = view.findViewById(R.id.cards_viewpager)
        dotsIndicator = view.findViewById(R.id.dots_indicator)
        refresh = view.findViewById(R.id.refresh)
        recyclerView_load_fund = view.findViewById(R.id.recyclerView_load_fund)
        promotionalLayout = view.findViewById(R.id.promotional_layout)

        // Every view creation, including one restored from saved state, loads data and wires the
        // grid and pull-to-refresh.
        run {
            // Order matters: initUtilityRecycler creates the lateinit adapterUtility that
            // setupRecyclerviewUtility attaches, so swapping these two calls would throw.
            getTopMenu()
            initUtilityRecycler()
            setupRecyclerviewUtility()
            // Only the user detail is reloaded here. The top menu and the services grid keep what
            // they loaded when the view was created.
            refresh.setOnRefreshListener { setUserDetails() }
            servicesViewModel.getPromotionalImage("", object : ApiResponse<PromotionalImage>(dashboardActivity) {
                override fun onSuccess(data: PromotionalImage) {
                    if (data.isSuccessful) {
                        if (data.data!!.isNotEmpty()) {
                            promotionalLayout.visibility = View.GONE
                        } else {
                            promotionalLayout.visibility = View.GONE
                        }
                    }
                }

                // A failed request also hides the promotional area, and GONE removes its space
                // from the layout.
                override fun onError(throwable: Throwable) {
                    promotionalLayout.visibility = View.GONE
                }
            })
        }
    }

    /**
     * A response marked unsuccessful and a thrown error both show a retry dialog, and its action
     * calls this method again, so each retry is a fresh request through the same callbacks.
     */
    fun getTopMenu() {
        topMenuViewModel.getTopMenuList(object : ApiResponse<TopMenuItem>(dashboardActivity) {
            override fun onSuccess(data: TopMenuItem) {
                if (data.isSuccessful) {
                    // A null data field throws here. A successful but empty list leaves the
                    // earlier entries and the row untouched.
                    if (data.data!!.isNotEmpty()) {
                        // Entries from an earlier successful call are cleared before the new
                        // ones are added.
                        topMenuList.clear()
                        topMenuList.addAll(data.data!!)
                        setTopMenu()
                    }
                } else {
                    showRetryAlert(data.message, false) { _, _ ->
                        getTopMenu()
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                showRetryAlert(throwable.localizedMessage ?: throwable.toString(), false) { _, _ ->
                    getTopMenu()
                }
            }
        })
    }

    /**
     * Sorts ascending by order_position. For example, entries with positions 3, 1, 2 end up shown
     * as 1, 2, 3.
     */
    fun setTopMenu() {
        if (topMenuList.size > 1) {
            topMenuList.sortWith(compareBy { it.order_position })
        }
        // The listener matches the service_name that RecyclerAdapter stores as each row's tag.
        // Three names open SendRequestActivity with their TransactionType, "Load Fund" opens
        // LoadFundActivity, and any other name does nothing.
        setupRecyclerviewLoadfund(topMenuList, View.OnClickListener {
            when (it.tag as String) {
                "Send/Request Fund" -> intentToSendRequest(TransactionType.TRANSFER)
                "Customer" -> intentToSendRequest(TransactionType.CLIENT)
                "Pathao" -> intentToSendRequest(TransactionType.PATHAO)
                "Load Fund" -> intentToLoadFund()
            }
        })
    }

    /**
     * Shows the refresh spinner until either callback fires. A successful response is stored in
     * UserSession, while an unsuccessful one only stops the spinner and keeps the stored detail.
     */
    private fun setUserDetails() {
        refresh.isRefreshing = true
        userDetailViewModel.getUserDetail("1.2.2", "Android", object : ApiResponse<UserDetail>(dashboardActivity) {
            override fun onSuccess(data: UserDetail) {
                if (data.isSuccessful) {
                    UserSession(dashboardActivity.applicationContext).setUserDetail(data.data!!)
                }
                refresh.isRefreshing = false
            }

            override fun onError(throwable: Throwable) {
                refresh.isRefreshing = false
            }
        })
    }

    private fun intentToSendRequest(type: TransactionType) {
        val intent = Intent(context, SendRequestActivity::class.java)
        intent.putExtra("selectedType", type)
        context?.startActivity(intent)
    }

    private fun intentToWithdraw() {
        Navigation.findNavController(recyclerView_load_fund).navigate(R.id.action_homeFragment_to_comming_soon)
    }

    private fun intentToTransfer() {
        Navigation.findNavController(recyclerView_load_fund).navigate(R.id.action_homeFragment_to_comming_soon)
    }

    private fun intentToLoadFund() {
        val intent = Intent(dashboardActivity, LoadFundActivity::class.java)
        context?.startActivity(intent)
    }

    private val mCount = 3
    private fun setUpCarousel(context: Context, promotionalImage: List<PromotionalImage.Data>) {
        val carouselRecycler = CarouselRecyclerDemo(viewPager, dashboardActivity, promotionalImage)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = carouselRecycler
        viewPager.offscreenPageLimit = 3

        val currentItemHorizontalMarginPx: Int = Utils.pxToDp(40)
        val pageTranslationXPx: Int = Utils.pxToDp(20)
        viewPager.setPageTransformer { page: View, position: Float ->
            val myOffset = position * -(2 * pageTranslationXPx + currentItemHorizontalMarginPx)
            if (position < -1) {
                page.translationX = -myOffset
            } else if (position <= 1) {
                val scaleFactor = max(0.7f, 1f)
                page.translationX = myOffset
                page.scaleY = scaleFactor
            } else {
                page.translationX = myOffset
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                headerHandler.removeCallbacks(headerRunnable)
                headerHandler.postDelayed(headerRunnable, 3000)
            }
        })
        dotsIndicator.setViewPager2(viewPager)
    }

    //headerHandler
    private val headerHandler = Handler()

    private val headerRunnable = Runnable {
        if (viewPager.currentItem == mCount)
            viewPager.setCurrentItem(0, true)
        else {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
    }

    private fun setUpCarousel(context: Context) {
        val carouselRecycler = CarouselRecycler(viewPager, dashboardActivity, 4)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = carouselRecycler
        viewPager.offscreenPageLimit = 3

        val currentItemHorizontalMarginPx: Int = Utils.pxToDp(40)
        val pageTranslationXPx: Int = Utils.pxToDp(20)
        viewPager.setPageTransformer { page: View, position: Float ->
            val myOffset = position * -(2 * pageTranslationXPx + currentItemHorizontalMarginPx)
            if (position < -1) {
                page.translationX = -myOffset;
            } else if (position <= 1) {
                val scaleFactor = max(0.7f, 1f)
                page.translationX = myOffset
                page.scaleY = scaleFactor;
            } else {
                page.translationX = myOffset;
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                headerHandler.removeCallbacks(headerRunnable)
                headerHandler.postDelayed(headerRunnable, 5000)
            }
        })
        dotsIndicator.setViewPager2(viewPager)
    }

    /**
     * A new adapter is built on every call, so each loaded top menu rebuilds the row instead of
     * notifying an existing adapter.
     */
    private fun setupRecyclerviewLoadfund(list: ArrayList<TopMenuItem.Data>, onClickListener: View.OnClickListener) {
        recyclerView_load_fund.layoutManager = LinearLayoutManager(dashboardActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView_load_fund.adapter = RecyclerAdapter(list, onClickListener)
    }


    /**
     * The four-column layout manager set here replaces the two-column one set in
     * initUtilityRecycler, so the grid ends up four wide.
     */
    private fun setupRecyclerviewUtility() {
        recyclerViewUtility.layoutManager = GridLayoutManager(dashboardActivity, 4)
        recyclerViewUtility.adapter = adapterUtility
        servicesViewModel.getServices(object : ApiResponse<Services>(dashboardActivity) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: Services) {
                if (data.isSuccessful) {
                    // Cleared and refilled rather than reassigned, so the adapter and the click
                    // listener keep pointing at the list that now holds the new services.
                    serviceList.clear()
                    serviceList.addAll(data.data!!)
                    // Rows come from the fixed utility list, so this redraw never changes the
                    // number of tiles. It only marks the data as current.
                    adapterUtility.notifyDataSetChanged()
                    shimmerServices.stopShimmer()
                    shimmerServices.visibility = View.GONE
                    recyclerViewUtility.visibility = View.VISIBLE
                } else {
                    shimmerServices.stopShimmer()
                    shimmerServices.visibility = View.GONE
                }
            }

            // serviceList is left untouched here too, so the grid's click handling behaves as it
            // did before this call.
            override fun onError(throwable: Throwable) {
                shimmerServices.visibility = View.GONE
            }
        })
    }

    /**
     * The placeholder animates only while the fragment is resumed. A successful services response
     * stops it for good by hiding it.
     */
    override fun onResume() {
        super.onResume()
        shimmerServices.startShimmer()
    }

    override fun onPause() {
        shimmerServices.stopShimmer()
        super.onPause()
    }

    /**
     * title is the tile label and decides which activity opens. value is compared, ignoring case,
     * with each service's product_type.
     */
    class UtilityClass(val drawable: Drawable, val title: String, val value: String)

    /**
     * Tile count comes only from utilityList. The binding reads nothing from serviceList, so the
     * grid shows its nine tiles before any services arrive.
     */
    class RecyclerDashAdapterUtility(
        val context: Context,
        val utilityList: ArrayList<UtilityClass>,
        val serviceList: ArrayList<Data>,
        val onClickListener: View.OnClickListener
    ) : RecyclerView.Adapter<RecyclerDashAdapterUtility.ViewHolder>() {
        private val TAG = "HomeFragment"
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_load_utility, parent, false)
            return ViewHolder(v)
        }

        override fun getItemCount(): Int {
            return utilityList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // bindItems has to run first because it sets the lateinit view fields read on the next
            // lines.
            holder.bindItems(utilityList[position])
            holder.relativeLayout.setBackgroundResource(R.drawable.ic_icon_bg_transparent)
            holder.title.text = utilityList[position].title
            holder.icon.setImageDrawable(utilityList[position].drawable)
            // The whole UtilityClass is stored as the tag so the single click listener in
            // initUtilityRecycler can cast it back and route by title and value.
            holder.itemView.tag = utilityList[position]
            holder.itemView.setOnClickListener(onClickListener)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looks the three child views up again on every bind and stores them. Reading icon,
             * title or relativeLayout before this runs throws.
             */
            fun bindItems(services: UtilityClass) {
                icon = itemView.findViewById(R.id.icon)
                title = itemView.findViewById(R.id.title)
                relativeLayout = itemView.findViewById(R.id.relativeLayout)
            }

            lateinit var icon: AppCompatImageView
            lateinit var relativeLayout: RelativeLayout
            lateinit var title: AppCompatTextView
        }
    }

    /**
     * Shows one top-menu entry per row, with display_name as the label and service_logo loaded as
     * the icon.
     */
    class RecyclerAdapter(private val list: ArrayList<TopMenuItem.Data>, private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_load_fund, parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItems(list[position])
            holder.itemView.setOnClickListener(onClickListener)
            // The tag is the raw service_name string, which setTopMenu's listener casts to String
            // and matches against its fixed names.
            holder.itemView.tag = list[position].service_name
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindItems(profile: TopMenuItem.Data) {
                val bus = itemView.findViewById<View>(R.id.icon) as AppCompatImageView
                val title = itemView.findViewById<View>(R.id.title) as AppCompatTextView
                title.text = profile.display_name
                // Glide loads the logo asynchronously into the recycled image view, so a reused
                // row is given its new entry's logo.
                Glide.with(itemView.context).load(profile.service_logo).into(bus)
            }
        }
    }

    /**
     * Builds the fixed nine-tile list and one shared listener. The listener checks serviceList
     * when tapped, not when built, so it starts routing as soon as the services callback fills the
     * list.
     */
    private fun initUtilityRecycler() {
        val utilityList = ArrayList<UtilityClass>()
        // context!! throws if the fragment is detached. It runs from onViewCreated, while the
        // fragment is attached.
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_top_up), "Topup", "GSM"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_landline_mp), "Landline", "LANDLINE"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_eletricitiy), "Electricity", "Electricity"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_internet), "Internet", "Internet"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_television), "Television", "Television"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_credit_card), "Credit Card", "CREDIT CARD"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_government), "Government Payment", "Government"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_data_pack), "Data Pack", "DATAPACK"))
        utilityList.add(UtilityClass(context!!.resources.getDrawable(R.drawable.ic_rc_pin), "Recharge Pin", "Rcpin"))
        val onClickListener = View.OnClickListener {
            // An empty serviceList means the services call has not yet succeeded, so the tap only
            // shows a toast and does not navigate.
            if (serviceList.size == 0) {
                Toast.makeText(context, "Fetching data. Please wait...", Toast.LENGTH_SHORT).show()
            } else {
                val tag = it.tag as UtilityClass
                navigateOnServiceSelect(tag)
            }
        }
        adapterUtility = RecyclerDashAdapterUtility(dashboardActivity, utilityList, serviceList, onClickListener)
        recyclerViewUtility.adapter = adapterUtility
        // This two-column manager is temporary, because setupRecyclerviewUtility, called right
        // after, sets a four-column one.
        recyclerViewUtility.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    /**
     * Both branches pass the tapped title as UTILITY_TYPE and the matching products as
     * PRODUCT_LIST. Only the target activity differs.
     */
    private fun navigateOnServiceSelect(utility: UtilityClass) {
        val selectedService = utility.value
        val title = utility.title

        //topup=navigate to topup activity
        if (title.equals("Topup", true)|| title.equals("Landline", true)) {
            val intent = Intent(context, TopupActivity::class.java)
            intent.putExtra("UTILITY_TYPE", title)
            intent.putParcelableArrayListExtra("PRODUCT_LIST", filterRequiredServicesOption(selectedService))
            startActivity(intent)
        } else {//navigate to utility activity
            val intent = Intent(context, UtilityActivity::class.java)
            intent.putExtra("UTILITY_TYPE", title)
            intent.putParcelableArrayListExtra("PRODUCT_LIST", filterRequiredServicesOption(selectedService))
            startActivity(intent)
        }
    }
    /**
     * Keeps services whose product_type equals the tile's value ignoring case. Tapping Data Pack
     * passes "DATAPACK", so "datapack" matches but "Data Pack" does not. The returned list is
     * empty if nothing matches.
     */
    private fun filterRequiredServicesOption(selectedService: String) : ArrayList<Data> {
        requiredServiceList.clear()
        serviceList.forEach {
            if (it.product_type.equals(selectedService, true)) {
                requiredServiceList.add(it)
            }
        }
        return requiredServiceList
    }
}
