/*
 * Shows a paged, filterable list of statement transactions and opens the details of a tapped
 * transaction. onViewCreated wires the views, resets the filter fields and requests page one
 * through StatementViewModel.getStatements. Results are added to reportList, which the nested
 * RecyclerAdapter reads as the same list object, so the two share one ArrayList. Swipe-to-refresh,
 * the filter dialog and a bottom-of-list scroll listener each set currentPage and the filter
 * fields and then call populateData again. A request counter lets only the newest request's
 * response change state, and tapping a row fetches its detail and shows it in a
 * DetailViewFragment.
 */
package com.mobile.chito_paisa.dashboard.frags.statement

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.commonFragments.DetailViewFragment
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.statement.StatementFiterFragment
import com.mobile.chito_paisa.utils.AppUtils
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.statement.StatementViewModel
import moc.spn.sbil.lellaw.statement.model.Statement
import moc.spn.sbil.lellaw.statement.model.StatementDetail
import moc.spn.sbil.lellaw.utils.ModelProvider

class StatementFragment : BaseFragment() {
    private lateinit var statementViewModel: StatementViewModel
    lateinit var filter: AppCompatImageView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var statementListRecycler: RecyclerView
    private lateinit var backBtn: AppCompatImageView
    lateinit var emptyFragment: ConstraintLayout
    private lateinit var dashboardActivity: DashboardActivity
    lateinit var statementAdapter: StatementFragment.RecyclerAdapter
    lateinit var shimmerStatement: ShimmerFrameLayout
    /**
     * The adapter is given this same list instance, so populateData's clear and addAll calls show
     * up in the adapter after notifyDataSetChanged; replacing the list with a new one would leave
     * the adapter reading the old one.
     */
    var reportList: ArrayList<Statement.Report> = arrayListOf()
    /**
     * Page number sent with each request. A success while it is 1 replaces the list, and any
     * higher value appends to it.
     */
    var currentPage = 1
    /**
     * Total record count as text, taken from the last successful response's meta data. The scroll
     * listener compares its integer value with reportList.size, so with 25 total and 20 loaded
     * another page is requested.
     */
    var totalRecord = ""
    var sDate = ""
    var eDate = ""
    var statusValue = ""
    var drCrStatus = ""
    /**
     * Set to true when the filter icon is tapped and never set back here. From then on onError
     * shows an alert instead of switching to the empty state.
     */
    var isFilterSelected: Boolean = false
    /**
     * isLoading stops the scroll listener from starting a second page load while one is pending.
     * requestCount is increased per request so older responses can be recognised and dropped.
     */
    private var isLoading = false
    private var requestCount = 0

    /**
     * Takes the DashboardActivity from either the context or the host activity. The rest of the
     * fragment uses dashboardActivity directly, so if the host is not a DashboardActivity the
     * lateinit field stays unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivity) {
            dashboardActivity = context
        }
        if (activity is DashboardActivity) {
            dashboardActivity = activity as DashboardActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_statement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before populateData runs further down, because that call goes
        // through it.
        statementViewModel = ModelProvider.get(this, StatementViewModel::class.java)
        backBtn = view.findViewById(R.id.back_button)
        filter = view.findViewById(R.id.filter)
        emptyFragment = view.findViewById(R.id.emptyFragment)
        // The refresh layout is the fragment's root layout.
        swipeRefreshLayout = view.findViewById(R.id.root_layout)
        dashboardActivity.setStatusBar(R.color.white)
        setTitle("Statement")
        backBtn.setOnClickListener { dashboardActivity.onBackPressed() }
        shimmerStatement = view.findViewById(R.id.shimmer_statement)
        // Refresh only resets the page, so the request reuses the current filter fields and the
        // page-1 success replaces the list.
        swipeRefreshLayout.setOnRefreshListener {
            currentPage=1
            populateData()
        }
        // Every time the view is created, the filter fields and the page go back to their
        // defaults, so a filter from an earlier view is not kept. The first page is then requested
        // as soon as the refresh listener is wired, before the list and adapter are set up below.
        resetFilterValue()
        populateData()
        statementListRecycler = view.findViewById(R.id.list)
        statementListRecycler.layoutManager =
            LinearLayoutManager(
                statementListRecycler.context, LinearLayoutManager.VERTICAL, false
            )
        // The click listener reads reportList at click time, using the position the adapter
        // reports.
        statementAdapter = RecyclerAdapter(reportList, statementListRecycler.context,
            object : OnPositionClickListener {
                override fun onClick(position: Int) {
                    getStatementDetails(reportList[position].txn_id)
                }

            })
        statementListRecycler.adapter = statementAdapter
        statementListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list is scrolled to the bottom and more records remain
                if (!isLoading && !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && reportList.size < totalRecord.toInt()) {
                    // Because the page is now above 1, the success handler appends the new rows
                    // instead of clearing the list.
                    currentPage+=1
                    populateData()
                }
            }
        })

        filter.setOnClickListener {
            // Set before the dialog opens, so it stays true even if the user closes the dialog
            // without applying a filter.
            isFilterSelected = true
            val filterFrag =
                StatementFiterFragment.newInstance().setOnFilterClickListener(object :
                    StatementFiterFragment.OnFilterClickListener {
                    override fun onFilterClickListener(
                        status: String?,
                        drCr: String?,
                        from: String?,
                        to: String?,
                        isFilterSelected: Boolean,
                        currentPage: Int
                    ) {
                        statusValue = status ?: ""
                        drCrStatus = drCr ?: ""
                        sDate = from ?: ""
                        eDate = to ?: ""
                        // Takes the page from the dialog. When that page is 1, the filtered
                        // results replace the current rows.
                        this@StatementFragment.currentPage = currentPage
                        populateData()
                    }

                })
            filterFrag.show(dashboardActivity.supportFragmentManager, "TAG")
        }
    }


    private fun resetFilterValue() {
        statusValue = ""
        drCrStatus = ""
        sDate = ""
        eDate = ""
        currentPage = 1
    }

    /**
     * Sends the current dates, status, debit/credit value and page, with three empty strings in
     * the unused positions. Each call captures its own id. For example, two quick refreshes set
     * requestCount to 1 and then 2; when the first response arrives, 1 does not equal 2, so it is
     * ignored and isLoading stays true until the second one returns.
     */
    fun populateData() {
        val requestId = ++requestCount
        isLoading = true
        statementViewModel.getStatements(sDate,
            eDate,
            statusValue,
            "",
            "",
            "",
            drCrStatus,
            currentPage, object : ApiResponse<Statement>(dashboardActivity) {
                override fun onSuccess(data: Statement) {
                    if (requestId != requestCount) return
                    isLoading = false
                    swipeRefreshLayout.isRefreshing=false
                    if (data.isSuccessful) {
                        totalRecord = data.data?.meta_data?.total_no_of_records!!
                        // Clearing only on page 1 lets later pages build on earlier ones, while a
                        // refresh or a new filter starts over.
                        if (currentPage == 1) {
                            reportList.clear()
                        }
                        // If data.report is null, the !! throws and the catch shows a generic
                        // alert. isLoading and the refresh spinner have already been reset above.
                        try {
                            reportList.addAll(data.data!!.report!!)
                            statementAdapter.notifyDataSetChanged()

                            // When no rows were returned, the other views are left as they were, so
                            // the shimmer keeps showing.
                            if (reportList.size > 0) {
                                emptyFragment.visibility = View.GONE
                                statementListRecycler.visibility = View.VISIBLE
                                shimmerStatement.visibility=View.GONE
                                statementAdapter.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            showAlert("Something went wrong. Please try again later.")
                        }
                    }
                }

                // After a filter has been used, the error text is shown and the list is left
                // alone. Otherwise the empty view appears only when no rows are loaded, and both
                // the shimmer and the filter icon are hidden.
                override fun onError(throwable: Throwable) {
                    if (requestId != requestCount) return
                    isLoading = false
                    swipeRefreshLayout.isRefreshing=false
                    if (isFilterSelected) {
                        showAlert(throwable.localizedMessage)
                    } else {
                        if (reportList.size == 0) {
                            emptyFragment.visibility = View.VISIBLE
                        }
                        shimmerStatement.visibility=View.GONE
                        filter.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Fetches one transaction by id and, on a successful response with data, shows it as a dialog
     * in the child fragment manager. A successful response without data shows nothing, and a
     * failure shows the error text.
     */
    private fun getStatementDetails(id: String?) {
        statementViewModel.getStatementDetail(id!!,
            object : ApiResponse<StatementDetail>(dashboardActivity) {
                override fun onSuccess(data: StatementDetail) {
                    if (data.isSuccessful) {
                        data.data?.let {
                            DetailViewFragment.newInstance(it)
                                .show(childFragmentManager, "teatew")
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    showAlert(throwable.localizedMessage)
                }
            })
    }


    /**
     * Binds each Report row and shows a date header above the first row of each group of rows that
     * AppUtils.parseDateFromDT treats as equal.
     */
    class RecyclerAdapter(
        val dataList: ArrayList<Statement.Report>,
        val context: Context,
        val listener: OnPositionClickListener
    ) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_statement, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = dataList[position]
            holder.bindItems(data)
            holder.itemView.tag = position
            holder.date.text = AppUtils.getDate(
                data.created_local_date!!, AppUtils.dateFormat1
            )
            // The first row always gets the header and never the divider. Each later row compares
            // its parsed value with the row above it. If rows 0 and 1 match and row 2 differs, row
            // 1 hides both header and divider, and row 2 shows both.
            if (position == 0) {
                holder.date.visibility = View.VISIBLE
                holder.view.visibility = View.GONE
                holder.date.text = AppUtils.getDate(
                    data.created_local_date!!, AppUtils.dateFormat1
                )
            } else {
                if (AppUtils.parseDateFromDT(
                        data.created_local_date!!, AppUtils.timeFormat1
                    ) == AppUtils.parseDateFromDT(
                        dataList[position - 1].created_local_date!!, AppUtils.timeFormat1
                    )
                ) {
                    holder.date.visibility = View.GONE
                    holder.view.visibility = View.GONE
                } else {
                    holder.date.visibility = View.VISIBLE
                    holder.view.visibility = View.VISIBLE
                }
            }
            // The listener gets the position that was current when this row was bound.
            holder.itemView.setOnClickListener {
                listener.onClick(position)
            }

        }

        /**
         * Looks up its views on every bind rather than when it is created. onBindViewHolder uses
         * date and view only after calling bindItems, which must run first so those lateinit
         * fields are set.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var title: AppCompatTextView
            lateinit var amount: AppCompatTextView
            lateinit var description: AppCompatTextView
            lateinit var time: AppCompatTextView
            lateinit var status: AppCompatTextView
            lateinit var icon: AppCompatImageView
            lateinit var date: AppCompatTextView
            private val TAG = "StatementFragment"
            lateinit var view: View
            fun bindItems(data: Statement.Report) {
                title = itemView.findViewById(R.id.title)
                amount = itemView.findViewById(R.id.amount)
                description = itemView.findViewById(R.id.description)
                time = itemView.findViewById(R.id.time)
                status = itemView.findViewById(R.id.status)
                icon = itemView.findViewById(R.id.mIcon)
                date = itemView.findViewById(R.id.date)
                view = itemView.findViewById(R.id.view)
                title.text = data.product_label
                // The subscriber number line is hidden when the value is null or empty, so rows
                // without one take up less space.
                if (!data.subscriber_no.isNullOrEmpty()) {
                    description.text = data.subscriber_no
                    description.visibility = View.VISIBLE
                } else {
                    description.visibility = View.GONE
                }
                time.text =
                    AppUtils.parseTimeFromDT(data.created_local_date!!, AppUtils.timeFormat1)
                // The colour depends only on whether the amount text contains a minus sign. For
                // example, "-150" is shown in red and "150" in green.
                if (data.amount!!.contains("-")) {
                    amount.setTextColor(Color.parseColor("#FF0000"))
                } else {
                    amount.setTextColor(Color.parseColor("#00964A"))
                }
                amount.text = data.amount.currencyFormat()
                status.text = data.status
                // Setting resource 0 clears the icon, so a recycled row does not keep showing the
                // previous row's logo when this row has none.
                if (data.product_logo!!.isNotEmpty()) {
                    Glide.with(itemView.context).load(data.product_logo).fitCenter().into(icon)
                } else {
                    icon.setImageResource(0)
                }
            }
        }


    }

    /**
     * The shimmer animation runs only while the fragment is resumed and is stopped in onPause.
     */
    override fun onResume() {
        super.onResume()
        shimmerStatement.startShimmer()
    }

    override fun onPause() {
        shimmerStatement.stopShimmer()
        super.onPause()
    }

    /**
     * Back navigation sends the dashboard to the home destination instead of returning to a
     * previous screen.
     */
    override fun onBackPressed(): Boolean {
        dashboardActivity.navigate(R.id.navigation_home)
        return false
    }

    /**
     * Lets the adapter report the position of a tapped row back to the fragment.
     */
    interface OnPositionClickListener {
        fun onClick(position: Int)
    }

}
