/*
 * Backs the dashboard screen by fetching user details, the top menu and the service catalogue from
 * repositories and exposing the results through LiveData, while pullToRefresh tells the UI when a
 * refresh starts and ends. Trending offers are loaded once when the ViewModel is built, published
 * as a StateFlow of image strings, and cleared by onOffersShown. The home list layout is built
 * locally with fixed section types, and the filter methods pick entries out of the last service
 * list that was loaded. getAllData must have filled serviceList before the filters can return
 * anything.
 */
package com.mobile.chito_paisa.dashboard.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerDataModel
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerModel
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewState
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewType
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.UtilityClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asStateFlow
import moc.spn.sbil.lellaw.services.YoServicesRepo
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.topMenu.TopMenuRepo
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem
import moc.spn.sbil.lellaw.userdetail.YoUserDetailRepo
import moc.spn.sbil.lellaw.userdetail.model.UserDetail

class DashboardViewModel(application: Application) : AndroidViewModel(application) {

    private val topMenuRepo = TopMenuRepo(application)
    private val servicesRepo = YoServicesRepo(application)
    private val userDetailRepo = YoUserDetailRepo(application)

    /**
     * Kept as a mutable field so setApplication can replace it; the ApiResponse objects and
     * UserSession read it when they are created, so a replacement affects only later calls.
     */
    private var application : Application = application

    private val _offers = kotlinx.coroutines.flow.MutableStateFlow<List<String>>(emptyList())
    val offers: kotlinx.coroutines.flow.StateFlow<List<String>> = _offers.asStateFlow()

    /**
     * Set to true when getAllData starts and back to false once loading ends, on success and on
     * failure alike.
     */
    var pullToRefresh  : MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private var _serviceList = MutableLiveData<List<Services.Data>>()
    /**
     * The setter swaps the whole LiveData object, so observers attached to the earlier object get
     * no later posts.
     */
    var serviceList : MutableLiveData<List<Services.Data>>
    get() = _serviceList
    set(value) {
        _serviceList = value
    }


    private var _topMenuList = MutableLiveData<List<TopMenuItem.Data>>()
    /**
     * Same pattern as serviceList: assigning replaces the LiveData object itself instead of
     * posting a value.
     */
    var topMenuList : MutableLiveData<List<TopMenuItem.Data>>
    get() = _topMenuList
    set(value) {
        _topMenuList = value
    }


    /**
     * Builds twelve fixed entries; Cable Car and Airlines both carry TICKETING as their third
     * value, so that value alone cannot tell them apart.
     */
    private fun initUtilityRecycler() : ArrayList<UtilityClass>{

        val utilList = ArrayList<UtilityClass>()

        utilList.add(UtilityClass(R.drawable.ic_top_up,"Topup","GSM"))
        utilList.add(UtilityClass(R.drawable.ic_landline_mp,"Landline","LANDLINE"))
        utilList.add(UtilityClass(R.drawable.ic_eletricitiy,"Electricity","Electricity"))
        utilList.add(UtilityClass(R.drawable.ic_internet,"Internet","Internet"))
        utilList.add(UtilityClass(R.drawable.ic_television,"Television","Television"))
        utilList.add(UtilityClass(R.drawable.ic_credit_card,"Credit Card","CREDIT CARD"))
        utilList.add(UtilityClass(R.drawable.ic_government,"Government Payment","Government"))
        utilList.add(UtilityClass(R.drawable.ic_data_pack,"Data Pack","DATAPACK"))
        utilList.add(UtilityClass(R.drawable.ic_rc_pin,"Recharge Pin","Rcpin"))
        utilList.add(UtilityClass(R.drawable.ic_cable_car,"Cable Car","TICKETING"))
        utilList.add(UtilityClass(R.drawable.antivirus,"Antivirus","Antivirus"))
        utilList.add(UtilityClass(R.drawable.ic_airlines,"Airlines","TICKETING"))

        return utilList

    }

    /**
     * Produces five sections: TOPSERVICE and UTILITYSERVICE begin in LOADING, and the rest begin
     * in SUCCESS with an empty string as payload.
     */
    fun prepareHomeRecyclerListData(): List<HomeRecyclerModel> {

        val arrayList: ArrayList<HomeRecyclerModel> = ArrayList()

        arrayList.add(
            HomeRecyclerModel(
                HomeRecyclerViewType.DASHBOARDTOP,
                HomeRecyclerDataModel(
                    HomeRecyclerViewState.SUCCESS,
                    ""
                )
            )
        )

        arrayList.add(
            HomeRecyclerModel(
                HomeRecyclerViewType.TOPSERVICE,
                HomeRecyclerDataModel(
                    HomeRecyclerViewState.LOADING,
                    ArrayList<Any>()
                )
            )
        )

        arrayList.add(
            HomeRecyclerModel(
                HomeRecyclerViewType.KYCVIEW,
                HomeRecyclerDataModel(
                    HomeRecyclerViewState.SUCCESS,
                    ""
                )
            )
        )

        arrayList.add(
            HomeRecyclerModel(
                HomeRecyclerViewType.OFFERVIEW,
                HomeRecyclerDataModel(
                    HomeRecyclerViewState.SUCCESS,
                    ""
                )
            )
        )

        arrayList.add(
            HomeRecyclerModel(
                HomeRecyclerViewType.UTILITYSERVICE,
                HomeRecyclerDataModel(
                    HomeRecyclerViewState.LOADING,
                    initUtilityRecycler()
                )
            )
        )

        if (arrayList.size > 1)
            // The final order comes from each viewType's holderType, not from the order the
            // sections were added above.
            arrayList.sortBy { model -> model.viewType.holderType }

        return arrayList
    }

    /**
     * Uses postValue so it can be called from any thread; the launch is tied to viewModelScope and
     * ends when the ViewModel is cleared.
     */
    fun getAllData() {
        pullToRefresh.postValue(true)
        viewModelScope.launch {
            getData()
        }
    }

    private suspend fun getData() {
        /*All api calling*/
        try {
            // The three requests run one after another on the IO dispatcher; the empty lambdas
            // mean the success and failure hooks do nothing on this path.
            withContext(Dispatchers.IO){
                setUserDetails()
                getTopMenu({},{})
                getUtilityServices({},{})
            }

            /*After getting all data now updating ui*/
            updateUi()
        } catch (e: Exception) {
            // Any exception still reaches updateUi, so pullToRefresh is set back to false and the
            // refresh indicator does not stay on.
            e.printStackTrace()
            updateUi()
        }
    }

    private fun updateUi() {
        /*Now updating view at a time in MainThread*/
        pullToRefresh.postValue(false)
    }

    /**
     * Writes the user detail into UserSession only when the response reports success; errors are
     * ignored and the session stays as it was.
     */
    private suspend fun setUserDetails(){
        userDetailRepo.getDetail("1.2.2", "Android",
            object : ApiResponse<UserDetail>(application) {
                override fun onSuccess(data: UserDetail) {
                    if (data.isSuccessful()){
                        val userSession = UserSession(getDashboardViewModelContext())
                        userSession.setUserDetail(data.data!!)
                    }
                }

                override fun onError(throwable: Throwable) {

                }

            })


    }


    /**
     * Posts the menu only when the response is successful and its list is non-empty; a successful
     * empty list triggers neither callback.
     */
    private suspend fun getTopMenu(onSuccessCallback: () -> Unit, onFailureCallback: () -> Unit){
        topMenuRepo.getTopMenuList(
            object : ApiResponse<TopMenuItem>(application) {
                override fun onSuccess(data: TopMenuItem) {
                    if (data.isSuccessful()) {
                        if ((data.data!!.isNotEmpty())) {
                            topMenuList.postValue(data.data!!)
                            onSuccessCallback()
                        }
                    }else{
                        onFailureCallback()
                    }


                }

                override fun onError(throwable: Throwable) {
                    onFailureCallback()
                }

            })

    }


    /**
     * Unlike getTopMenu, a successful response is posted even when its list is empty.
     */
    private suspend fun getUtilityServices(onSuccessCallback: () -> Unit, onFailureCallback: () -> Unit){

        servicesRepo.getServices(
            object : ApiResponse<Services>(application) {
                override fun onSuccess(data: Services) {
                    if (data.isSuccessful()) {
                        serviceList.postValue(data.data!!)
                        onSuccessCallback()
                    }else{
                        onFailureCallback()
                    }
                }

                override fun onError(throwable: Throwable) {
                    onFailureCallback()
                }

            })

    }

    /**
     * Returns the current field, which may differ from the constructor argument after
     * setApplication.
     */
    fun getDashboardViewModelContext() : Application{
        return application
    }

    fun setApplication(application: Application) {
        this.application = application
    }

    /**
     * Matches product_type without regard to case and leaves out any company named Airlines; for
     * example, "ticketing" returns the TICKETING entries except Airlines. The result is empty if
     * no service list has loaded yet.
     */
    fun filterRequiredServicesOption(selectedService: String): ArrayList<Services.Data>{

        val tempServiceList = ArrayList<Services.Data>()

        serviceList.value?.forEach {

            if (it.product_type.equals(selectedService, ignoreCase = true)){
                if (!it.company.equals("Airlines", ignoreCase = true)){

                    tempServiceList.add(it)

                }
            }

        }


        return tempServiceList

    }


    fun filterTicketingServicesOption(selectedService: String, company: String): ArrayList<Services.Data>{

        val tempServiceList = ArrayList<Services.Data>()

        // Only the first matching service is returned
        serviceList.value?.forEach {

            if (it.product_type.equals(selectedService, ignoreCase = true)){
                if (it.company.equals(company, ignoreCase = true)){

                    tempServiceList.add(it)
                    // This return sits inside an inline forEach lambda, so it leaves the whole
                    // function at once.
                    return tempServiceList

                }
            }

        }


        return tempServiceList

    }

    /**
     * Kotlin runs initializers in the order they appear, so this block has to stay below _offers
     * and servicesRepo, which it uses.
     */
    init {
        getTrendingOffers()
    }

    private fun getTrendingOffers() {
        viewModelScope.launch {
            servicesRepo.getTrendingOffer(object : moc.spn.sbil.lellaw.api.OnNpsApiResult<moc.spn.sbil.lellaw.services.model.TrendingOffer> {
                override fun onSuccess(data: moc.spn.sbil.lellaw.services.model.TrendingOffer) {
                    // The "alert" match is case-sensitive, and entries without a promotional_image
                    // are dropped; for example, three alert items where one has no image give a
                    // list of two. A null data list gives an empty list.
                    _offers.value = data.data
                        ?.filter { it.trending_detail?.function_type == "alert" }
                        ?.mapNotNull { it.promotional_image } ?: emptyList()
                }

                // Session expiry, pending transactions and errors all leave offers unchanged.
                override fun onSessionExpired(message: String) {
                }

                override fun pendingTransaction(message: String) {
                }

                override fun onError(throwable: Throwable) {
                }
            })
        }
    }

    fun onOffersShown() {
        // Collectors of offers receive the empty list, and new collectors see no offers until the
        // ViewModel is built again.
        _offers.value = emptyList()
    }
}
