/*
 * Runs a four-slide onboarding pager with a row of indicator dots and Next/Skip buttons. The
 * adapter returns each slide's layout resource id as its view type, so onCreateViewHolder inflates
 * that layout directly and binding has nothing to do. The page-change callback moves the selected
 * dot and switches the button labels. The main button advances one page, and on the last page it
 * navigates to the onboard fragment, which Skip does from any page. On Android 13 and later the
 * view also asks for notification permission, and the answer is not acted on.
 */
package com.mobile.chito_paisa.splash.frags

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button

import moc.spn.sbil.lellaw.utils.Utils

class StartFragment : BaseFragment() {

    private lateinit var viewPager: ViewPager2
    private lateinit var btn: Button
    private lateinit var skip: Button
    private var dots: LinearLayout? = null
    /**
     * Order here is slide order; its size drives the adapter count, the last-page check and the
     * Next bound.
     */
    private lateinit var layouts: IntArray
    private var adapter: ViewsSliderAdapter? = null
    /**
     * Index i holds the dot for page i, which handleIndicationChange relies on when indexing 0 to
     * 3.
     */
    private var dotList = ArrayList<View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_s_t_a_r_t, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewpager)
        dots = view.findViewById(R.id.layoutDots)
        btn = view.findViewById(R.id.btn)
        skip = view.findViewById(R.id.skip)
        skip.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black_light))
        layouts = intArrayOf(
            R.layout.slide_first,
            R.layout.slide_second,
            R.layout.slide_third,
            R.layout.slide_fourth
        )

        adapter = ViewsSliderAdapter()
        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        btn.setOnClickListener {
            // The next index is currentItem + 1. From page 2 it gives 3, and 3 < 4 shows page 3.
            // From page 3 it gives 4, which is not below 4, so it navigates on.
            val current = getItem(+1)
            if (current < layouts.size) {
                viewPager.currentItem = current
            } else {
                Navigation.findNavController(view).navigate(R.id.action_startFragment_to_onBoardFragment)
            }
        }
        skip.setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.action_startFragment_to_onBoardFragment)
        }
        setUpIndicator()
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun setUpIndicator() {
        // Clearing the list restarts the dot indices at 0 so they line up with page positions.
        dotList.clear()
        // Builds a fixed four dots to match the four layouts. The first starts selected because
        // the pager opens on page 0.
        for (i in 0 until 4) {
            val dot = View(requireActivity())
            val params = LinearLayout.LayoutParams(Utils.pxToDp(15), Utils.pxToDp(15))
            val margin = Utils.pxToDp(2)
            params.gravity = Gravity.CENTER
            params.setMargins(margin, margin, margin, margin)
            dots!!.addView(dot, params)
            dotList.add(dot)
            dot.background =
                if (i == 0) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circle_indicator_selected
                )
                else ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.circlet_indicator_default
                )
        }
    }

    var pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handleIndicationChange(position)
                // On the last page (position 3), Skip becomes INVISIBLE rather than GONE, so the
                // button row keeps its spacing, and the main button reads GET STARTED.
                if (position == layouts.size - 1) {
                    skip.visibility = View.INVISIBLE
                    btn.text = "GET STARTED"
                } else {
                    skip.visibility = View.VISIBLE
                    btn.text = "NEXT"
                }
            }
        }

    /**
     * Sets the selected drawable on the dot whose index equals position and the default on the
     * rest. Position must lie in 0..3.
     */
    fun handleIndicationChange(position: Int) {
        for (i in 0 until 4) {
            dotList[i].background =
                if (i == position) resources.getDrawable(R.drawable.circle_indicator_selected)
                else resources.getDrawable(R.drawable.circlet_indicator_default)
        }
    }

    /**
     * Returns the pager's current index shifted by i, without clamping.
     */
    private fun getItem(i: Int): Int {
        return viewPager.currentItem + i
    }

    inner class ViewsSliderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return SliderViewHolder(view)
        }

        /**
         * RecyclerView passes this value back as viewType, so each slide gets its own holder type
         * and inflates its own layout.
         */
        override fun getItemViewType(position: Int): Int {
            return layouts[position]
        }

        override fun getItemCount(): Int {
            return layouts.size
        }

        /**
         * Only wraps the inflated slide view. The slides show static content, so nothing is bound.
         */
        inner class SliderViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        }
    }

    companion object {
        private const val TAG = "StartFragment"
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as registerForActivityResult requires. The empty result callback means either answer leaves
     * the onboarding flow unchanged.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
    }

}
