/*
 * Shows a scrolling list of third-party license texts. onCreate inflates the view binding, turns
 * its toolbar into an up-enabled action bar and attaches a vertical RecyclerView. The list's
 * adapter holds one string resource per library. LicenseViewHolder inflates each row, and binding
 * converts the resource's HTML to styled text and makes web URLs clickable.
 */
package at.is24.mobile.more

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.common.extensions.setSupportActionBarAsUp
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.more.databinding.MoreLicenseTextActivityBinding
import at.is24.mobile.util.BetterLinkMovementMethod
import at.is24.mobile.util.StringUtils

class LicenseTextActivity : DaggerLifecycleActivity() {

    /**
     * The binding is inflated on first use, in onCreate. NONE skips synchronization for that
     * single inflation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MoreLicenseTextActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBarAsUp(binding.toolbar)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = LicensesAdapter()
    }

    class LicensesAdapter : RecyclerView.Adapter<LicenseViewHolder>() {
        /**
         * Rows appear in array order and getItemCount is the array's size, so adding a library
         * needs only an entry here plus its string resource.
         */
        val licenses = intArrayOf(
            R.string.lib_text_androidx,
            R.string.lib_text_colocation,
            R.string.lib_text_dagger2,
            R.string.lib_text_glide,
            R.string.lib_text_kotlin,
            R.string.lib_text_landscapist,
            R.string.lib_text_material_stepper,
            R.string.lib_text_moshi,
            R.string.lib_text_okhttp,
            R.string.lib_text_processphoenix,
            R.string.lib_text_retrofit,
            R.string.lib_text_rxandroid,
            R.string.lib_text_rxjava,
            R.string.lib_text_rxlint,
            R.string.lib_text_shimmer,
            R.string.lib_text_timber,
            R.string.lib_text_zoomable,
        )

        override fun getItemCount() = licenses.size

        override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
            // Resources come from the row's view, because the adapter keeps no Context of its own.
            holder.textView.text = StringUtils.fromHtml(holder.itemView.resources.getString(licenses[position]), false)
            // Linkify runs on every bind, after the text is set, because a recycled row receives
            // new text each time.
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.textView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
            return LicenseViewHolder(parent)
        }
    }

    class LicenseViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.more_license_list_item, parent, false)) {
        val textView: TextView = itemView.findViewById(R.id.text)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed to the back dispatcher so it matches system back; returning true marks it
        // handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
