/*
 * Shows a searchable three-column grid of services loaded through ServicesViewModel, and sends a
 * tapped service to a navigation destination chosen by its product_id. onViewCreated finds the
 * views, creates the nested adapter, starts the request and attaches the search watcher. The
 * request's success callback fills the adapter and replaces the shimmer placeholder with the grid.
 * The adapter keeps two lists: dummy holds every loaded item and list holds what is shown, so each
 * search rebuilds list from dummy. On a tap, the item is put in a Bundle under OPERATOR and
 * PRODUCT_LIST and passed to the chosen navigation action.
 */
package com.mobile.chito_paisa.allServices

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment

import java.util.Locale

import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Services.Data
import moc.spn.sbil.lellaw.utils.ModelProvider

class AllServicesFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null
    /**
     * Assigned in onViewCreated. onResume and onPause both use it, so they rely on the view having
     * been created before they run.
     */
    lateinit var shimmerServices: ShimmerFrameLayout

    private lateinit var searchServices: AppCompatEditText
    private lateinit var servicesViewModel: ServicesViewModel
    private lateinit var backBtn: AppCompatImageView

    private val TAG = "AllServicesFragment"

    private var adapter: RecyclerAdapterUtility? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        recyclerView = view.findViewById(R.id.recyclerview_services)
        shimmerServices = view.findViewById(R.id.shimmer_services)
        searchServices = view.findViewById(R.id.search_service)
        backBtn = view.findViewById(R.id.back_button)

        // Items are laid out three per row.
        recyclerView?.setLayoutManager(GridLayoutManager(activity, 3))

        // The adapter starts empty. Items arrive only from the success callback below, and search
        // filters whatever the adapter holds at that moment.
        adapter = RecyclerAdapterUtility();

        recyclerView?.adapter = adapter

        // The callbacks use the shimmer, adapter and grid, so they rely on those fields being
        // assigned above.
        servicesViewModel.getServices(object : ApiResponse<Services>(requireActivity()) {
            override fun onError(throwable: Throwable) {

                // On failure the placeholder is hidden, but the grid's visibility is not changed
                // here.
                shimmerServices.visibility = View.GONE;
            }

            override fun onSuccess(data: Services) {
                // An unsuccessful response changes no view, so the shimmer keeps showing.
                if (data.isSuccessful) {
                    // data.data may be null; orEmpty turns that into an empty list, so setItems
                    // still runs.
                    adapter?.setItems(data.data.orEmpty())
                    shimmerServices.stopShimmer();
                    shimmerServices.visibility = View.GONE;
                    recyclerView?.visibility = View.VISIBLE;
                }
            }

        })

        searchServices.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Filtering runs on every keystroke. An empty string brings back the full list,
            // because every label contains it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                adapter?.onSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        backBtn.setOnClickListener({
            // Finishes the whole host activity rather than popping the navigation back stack.
            requireActivity().finish();
        })

    }

    override fun onResume() {
        super.onResume()
        // The shimmer animates only while the fragment is resumed; onPause stops it again.
        shimmerServices.startShimmer();
    }

    override fun onPause() {
        shimmerServices.stopShimmer();
        super.onPause()
    }

    /* Adapter for loadUtility */
    class RecyclerAdapterUtility : RecyclerView.Adapter<RecyclerAdapterUtility.ViewHolder>() {

        private val TAG = "AllServicesFragment"

        /**
         * list is what the grid shows and what getItemCount counts. dummy keeps every loaded item,
         * so a search can narrow list and a later search can widen it again.
         */
        var list: MutableList<Data> = mutableListOf();
        var dummy: MutableList<Data> = mutableListOf();

        /**
         * Each call appends to both lists without clearing them first, then redraws the whole
         * grid.
         */
        fun setItems(data: List<Data>) {
            list.addAll(data);
            dummy.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Rebuilds list from dummy using a case-insensitive substring match on product_label in
         * the default locale. For example, typing "tv" keeps a label "Cable TV", because its
         * lowercase form contains "tv".
         */
        fun onSearch(txt: String) {
            list.clear();
            dummy.forEach { d ->
                if (d.product_label.lowercase(Locale.getDefault()).contains(txt.lowercase(
                        Locale.getDefault()))) {
                    list.add(d);
                }
            };
            notifyDataSetChanged();
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.item_load_utility, parent, false)

            return ViewHolder(v)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The click listener captures data, so a tap uses the item that was bound to this
            // holder at bind time.
            val data = list.get(position)
            holder.bindItems(list.get(position))

            // Must come after bindItems, which assigns the lateinit relativeLayout; reading it any
            // earlier throws.
            holder.relativeLayout.setBackgroundResource(R.drawable.ic_icon_bg_transparent)

            holder.itemView.setOnClickListener({ v ->

                val bundle = Bundle()
                bundle.putParcelable("OPERATOR", data)
                // The host screens read the product alone as their PRODUCT_LIST; a landline gets its form.
                bundle.putParcelableArrayList("PRODUCT_LIST", arrayListOf(data))
                // The match ignores case, so "landline" also sets UTILITY_TYPE.
                if (data.product_type.equals("LANDLINE", true)) bundle.putString("UTILITY_TYPE", "Landline")

                // product_id is compared as an exact string, ignoring case. "1", "2", "3", "4",
                // "9", "10" and "14" open topup; "29" and "33" open internet; "26" opens
                // electricity; "19", "36" and "39" open tv. For example, "33" opens
                // internet_navigation, while "5" or "01" matches no branch and falls to else.
                when {
                    data.product_id.equals("1", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_topup_navigation, bundle)
                    }
                    data.product_id.equals("2", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_topup_navigation, bundle)
                    }
                    data.product_id.equals("3", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_topup_navigation, bundle)
                    }
                    data.product_id.equals("4", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_topup_navigation, bundle)
                    }
                    data.product_id.equals("9", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_topup_navigation, bundle)
                    }
                    data.product_id.equals("10", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_topup_navigation, bundle)
                    }
                    data.product_id.equals("14", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_topup_navigation, bundle)
                    }
                    data.product_id.equals("29", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_internet_navigation, bundle)
                    }
                    data.product_id.equals("33", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_internet_navigation, bundle)
                    }
                    data.product_id.equals("26", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_electricity_navigation, bundle)
                    }
                    data.product_id.equals("19", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_tv_navigation, bundle)
                    }
                    data.product_id.equals("36", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_tv_navigation, bundle)
                    }
                    data.product_id.equals("39", true) -> {
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_tv_navigation, bundle)
                    }
                    else -> {
                        // Only this branch adds the ALL_SERVICES entry to the bundle, and it does
                        // so before opening the coming-soon screen.
                        bundle.putString("ALL_SERVICES", "ALL_SERVICES")
                        Navigation.findNavController(v)
                            .navigate(R.id.action_allservicesFragment_to_comming_soon, bundle)
                    }
                }
            })
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var relativeLayout: RelativeLayout

            /**
             * Looks up the icon, title and container views each time it is called rather than
             * keeping them in the holder. It then sets the label and loads product_logo with
             * Glide, scaled by fitCenter.
             */
            fun bindItems(services: Data) {
                val image = itemView.findViewById<View>(R.id.icon) as AppCompatImageView
                val title = itemView.findViewById<View>(R.id.title) as AppCompatTextView
                relativeLayout = itemView.findViewById(R.id.relativeLayout)

                title.text = services.product_label
                Glide.with(itemView.context).load(services.product_logo).fitCenter().into(image)
            }
        }
    }

}
