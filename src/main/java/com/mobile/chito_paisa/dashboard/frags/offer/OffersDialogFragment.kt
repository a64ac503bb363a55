/*
 * Presents offer images full screen in a ViewPager2, with a tab strip serving as page dots.
 * newInstance stores the URLs in the arguments bundle as a string array. onCreate reads them back
 * into images, and onCreateView then wires the pager, the close button and the indicator before
 * handing the list to OffersAdapter.
 */
package com.mobile.chito_paisa.dashboard.frags.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.chito_paisa.customview.FullScreenDialogFragment
import com.mobile.chito_paisa.databinding.OffersDialogLayoutBinding

private const val IMAGES_KEY = "Images"

class OffersDialogFragment : FullScreenDialogFragment() {
    companion object {
        /**
         * The images go through the arguments bundle because arguments are restored when the
         * fragment is recreated, while constructor parameters are not.
         */
        fun newInstance(images: List<String>): OffersDialogFragment {
            val frag = OffersDialogFragment()
            val bundle = Bundle()
            bundle.putStringArray(IMAGES_KEY, images.toTypedArray())
            frag.arguments = bundle
            return frag
        }

    }

    private val offersAdapter: OffersAdapter = OffersAdapter()
    /**
     * This is set only in onCreate, and only when arguments exist, so the fragment must be built
     * with newInstance before onCreateView reads it.
     */
    lateinit var images: List<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            images = it.getStringArray(IMAGES_KEY)!!.toList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val binding = OffersDialogLayoutBinding.inflate(inflater, container, false)
        binding.viewPager2.adapter = offersAdapter
        binding.close.setOnClickListener {
            dismiss()
        }
        // Tabs only act as page indicators, so they need no text or icon
        TabLayoutMediator(binding.intoTabLayout, binding.viewPager2) { _, _ -> }.attach()
        // One image needs no indicator, so the tabs show only for two or more images; an empty
        // list hides them too.
        binding.intoTabLayout.visibility = (if (images.size > 1) View.VISIBLE else View.GONE)
        offersAdapter.submitList(images)

        return binding.root
    }

}
