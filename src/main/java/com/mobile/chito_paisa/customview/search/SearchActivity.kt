/*
 * Shows a searchable list of NameValue items passed in by Intent and returns the one tapped.
 * onCreate reads the list, display type and request code from extras, builds the adapter and wires
 * up the search box. Each change to the query runs the adapter's Filter, which rebuilds the shown
 * list from a full copy taken when the adapter was created. A tap puts the item's name, value and
 * extra into a result Intent and finishes the activity.
 */
package com.mobile.chito_paisa.customview.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity
import java.util.Locale

/**
 * Activity to allow the user to search from a list of data.
 */
class SearchActivity : SessionActivity() {

    private var requestCode = 1
    /**
     * This is the same list object the adapter shows and filters in place, so after filtering it
     * holds only the visible rows.
     */
    private var nameValueData : ArrayList<NameValue> = ArrayList()
    lateinit var dslRecyclerView : RecyclerView
    lateinit var titleSmall : TextView
    lateinit var backButton : ImageView
    var recyclerType : String = ""
    lateinit var searchView : SearchView
    private lateinit var adapter : SearchListAdapter

    companion object {
        private const val TAG = "SearchActivity"

        const val SEARCH_DATA_ARRAY = "SEARCH_DATA"
        const val SEARCH_DATA_ARRAY_LIST = "SEARCH_DATA_LIST"

        const val RETURN_VALUE = "RETURN_VALUE"
        const val RETURN_NAME = "RETURN_NAME"
        const val RETURN_EXTRA = "RETURN_EXTRA"

        const val SEARCH_UI_TYPE = "SEARCH_UI_TYPE"
        const val SEARCH_UI_TYPE_LIST = "SEARCH_UI_TYPE_LIST"
        const val SEARCH_UI_TYPE_LIST_IMAGE = "SEARCH_UI_TYPE_IMAGE"

        const val REQUEST_CODE = "REQUEST_CODE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        supportActionBar?.hide()

        dslRecyclerView = findViewById(R.id.recycler_view)
        titleSmall = findViewById(R.id.search_title)
        backButton = findViewById(R.id.back_button)
        searchView = findViewById(R.id.search_view)
        dslRecyclerView.layoutManager = LinearLayoutManager(this)

        // A missing extra leaves nameValueData empty, and the screen shows an empty list until a
        // query produces the placeholder row.
        val nameValueDataArrayList = intent.getParcelableArrayListExtra<NameValue>(SEARCH_DATA_ARRAY_LIST)
        // getStringExtra gives null when SEARCH_UI_TYPE is absent; the !! then throws, and the
        // catch falls back to the plain list layout.
        try {
            recyclerType = intent.getStringExtra(SEARCH_UI_TYPE)!!
        }
        catch (ex: Exception) {
            recyclerType = SEARCH_UI_TYPE_LIST
        }

        requestCode = intent.getIntExtra(REQUEST_CODE, 1)

        if(nameValueDataArrayList != null) nameValueData = nameValueDataArrayList

        adapter = SearchListAdapter(recyclerType, this, nameValueData)
        dslRecyclerView.adapter = adapter
        setupToolbar()
        prepareSearchView()
    }

    private fun setupToolbar() {
        val title = intent.getStringExtra(Intent.EXTRA_TITLE)
        if(title == null || title.isEmpty()) titleSmall.text = "Select an option" else titleSmall.text = title
        val activity: SearchActivity = this
        backButton.setOnClickListener { activity.onBackPressed() }
    }

    private fun prepareSearchView() {
        // Keeps the search field expanded and focused so typing can start at once.
        searchView.setIconifiedByDefault(false)
        searchView.requestFocus()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                return true
            }

            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already happens on each change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

        })
    }

    inner class SearchListAdapter(private val type: String, private val context : SearchActivity, var values : ArrayList<NameValue>) : RecyclerView.Adapter<SearchListAdapter.ViewHolder>(), Filterable {


        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var value : TextView = itemView.findViewById(R.id.value)
            var image : ImageView = itemView.findViewById(R.id.product_image)
        }

        /**
         * Full copy of the starting items, taken once; filtering always starts from it because
         * values is cleared on each publish.
         */
        val immutable = ArrayList(values)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_dsl_item_image_search, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.value.text = values[position].name
            // Checks the activity's recyclerType; for image rows, Glide loads extra as the image
            // source.
            if(recyclerType == SEARCH_UI_TYPE_LIST_IMAGE){
                holder.image.visibility = View.VISIBLE
                Glide.with(context).load(values[position].extra).into(holder.image)
            }else{
                holder.image.visibility = View.GONE
            }
            // The filter's placeholder row is disabled and greyed. Other rows are re-enabled
            // because a recycled holder may have shown the placeholder before.
            if (holder.value.text == "Nothing Found") {
                holder.itemView.isEnabled = false
                holder.value.setTextColor(resources.getColor(R.color.kA))
            } else {
                holder.itemView.isEnabled = true
                holder.value.setTextColor(resources.getColor(R.color.black))
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // Rechecks the row's current entry at click time, so the placeholder is
                        // never returned as a choice.
                        if(values[position].name.equals("Nothing Found",ignoreCase = false)){
                            return
                        }
                        val returnIntent = Intent()
                        val name = values[position].name
                        val value = values[position].value
                        // Falls back to value only when extra is null; an unset extra from the
                        // two-argument constructor is an empty string and is sent as is.
                        val extra : String = try {
                            values[position].extra!!
                        } catch (e: Exception) {
                            values[position].value!!
                        }
                        returnIntent.putExtra(RETURN_NAME, name)
                        returnIntent.putExtra(RETURN_VALUE, value)
                        returnIntent.putExtra(RETURN_EXTRA, extra)
                        // The result code is requestCode (the REQUEST_CODE extra, default 1), not
                        // RESULT_OK; the caller reads RETURN_NAME, RETURN_VALUE and RETURN_EXTRA
                        // from the Intent.
                        setResult(requestCode, returnIntent)
                        finish()
                    }
                })
            }
        }

        override fun getItemCount(): Int {
            return values.size
        }

        override fun getFilter(): Filter {
            return filterList
        }

        private val filterList: Filter = object : Filter() {
            // Android's Filter runs this on a worker thread, then hands the results to
            // publishResults on the main thread.
            override fun performFiltering(searchSeq: CharSequence): FilterResults {
                val filteredList = ArrayList<NameValue>()
                // Only an empty query takes this branch. A query of spaces is not empty here but
                // trims to an empty string, which every name starts with, so it also lists all
                // items.
                if (searchSeq.isEmpty()) {
                    filteredList.addAll(immutable)
                } else {
                    val searchStr: String = searchSeq.toString().lowercase(Locale.getDefault())
                    val query = searchStr.trim()

                    // Prefix matches first, then any other items containing the query
                    for (item in immutable) if (item.name?.lowercase(Locale.getDefault())?.startsWith(query)!!) filteredList.add(item)
                    // Example: for items Nepal, Banepa and Newa, the query " NE " becomes "ne";
                    // the prefix pass adds Nepal and Newa, this pass adds Banepa, giving Nepal,
                    // Newa, Banepa.
                    for (item in immutable) if (item.name?.lowercase(Locale.getDefault())?.contains(query)!! && !filteredList.contains(item)) filteredList.add(item)
                    // With no match, a single placeholder row stands in, and onBindViewHolder
                    // recognises it by its name.
                    if(filteredList.isEmpty()) filteredList.add(NameValue("Nothing Found", ""))
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Replaces the contents of values, which is the activity's nameValueData, instead
                // of swapping in a new list, then redraws every row.
                values.clear()
                values.addAll(results.values as ArrayList<NameValue>)
                notifyDataSetChanged()
            }
        }
    }
}
