/*
 * Wraps a card view in ExposeCardBaseView. inflateLayout inflates the given layout against the
 * parent without attaching it and then hands the view to create, which the holder factories call
 * directly.
 */
package at.is24.mobile.expose.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valmelix.chameleon.Chameleon

class ExposeCardViewFactory(chameleon: Chameleon) {

    fun inflateLayout(context: Context, parent: ViewGroup, @LayoutRes layoutId: Int): ExposeCardBaseView {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return create(view)
    }

    fun create(view: View): ExposeCardBaseView {
        return ExposeCardBaseView(view)
    }
}
