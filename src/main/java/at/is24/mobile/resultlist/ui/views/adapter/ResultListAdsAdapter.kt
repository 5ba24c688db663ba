/*
 * Supplies advertisement slots to a RecyclerView with a practically unbounded item count, building
 * one ad model per position on demand and caching it in models. Binding gives the holder's ad view
 * a new model only when it differs from the one it already shows. After each bind, the model for
 * the next position is built and handed to the CachedAdvertisementManager for preloading.
 */
package at.is24.mobile.resultlist.ui.views.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.android.advertisements.CachedAdvertisementManager
import at.is24.android.advertisements.models.ResultListAdModels
import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.log.Logger
import de.is24.mobile.advertisement.matryoshka.core.model.Model
import de.is24.mobile.advertisement.matryoshka.view.MatryoshkaAdView

class ResultListAdsAdapter(
    val adsManger: CachedAdvertisementManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Models are cached by adapter position and built once each, so later changes to targeting do
     * not reach models that are already cached.
     */
    val models = mutableMapOf<Int, Model>()

    var targeting = mutableMapOf<String, String>()

    /**
     * Reports Int.MAX_VALUE items so ad positions never run out, and models are built only for
     * positions that are bound or preloaded.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    fun createAdModelForPosition(position: Int): Model {
        return models.getOrPut(position) {
            // Positions after 5 alternate between the ad unit suffixes 4 and 5
            val pos = when {
                // Worked examples of the suffix: position 3 gives 3, position 5 gives 5, position
                // 6 gives 4 and position 7 gives 5.
                position > 5 -> if (position % 2 == 0) 4 else 5
                else -> position
            }
            // The unit id is the base unit id with the suffix appended, and each targeting value
            // is wrapped in a one-element list.
            val model = ResultListAdModels.RESULT_LIST.copy(
                unitId = ResultListAdModels.RESULT_LIST.unitId + pos.toString(),
                position = position,
                targeting = targeting.mapValues { listOf(it.value) }
            )
            Logger.d("Creating Ad Model for pos: $model")
            model
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AdvertisementViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.resultlist_item_advertisement, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as AdvertisementViewHolder) {
            val model = createAdModelForPosition(position)
            // For a given position the cache returns the same model instance, so rebinding a
            // holder to the position it already shows skips cleaning and reloading the ad view.
            if (currentModel != model) {
                adView.viewHolder?.clean()
                adView.setModel(model)
                currentModel = model
            }
        }
        // Building the model for position + 1 also caches it, so the later bind of that position
        // reuses the preloaded model.
        adsManger.preload(listOf(createAdModelForPosition(position + 1)))
    }

    class AdvertisementViewHolder(view: View) : BaseListViewHolder(view) {
        val adView: MatryoshkaAdView = view.findViewById(R.id.advertisement)
        var currentModel: Model? = null
    }
}
