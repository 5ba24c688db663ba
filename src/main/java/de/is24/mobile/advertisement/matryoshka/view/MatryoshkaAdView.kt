/*
 * Hosts one advertisement inside a ConstraintLayout. Construction reads the styled attributes,
 * obtains a Manager view model from the hosting activity and inflates the ad label. setModel asks
 * the manager to pull a model into a fresh LiveData, which is observed with the activity as
 * lifecycle owner, and each delivered Result goes through setResult. There a view holder from the
 * factory is reused, replaced or created, and its view is swapped in as the content child. Label
 * and content are then positioned by cloning the design template into a ConstraintSet. Only one
 * observation is active at a time, and it is tracked in currentObservation.
 */
package de.is24.mobile.advertisement.matryoshka.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import at.is24.android.R
import de.is24.mobile.advertisement.matryoshka.core.Manager
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.core.model.FetchState
import de.is24.mobile.advertisement.matryoshka.core.model.Model
import de.is24.mobile.advertisement.matryoshka.core.request.Request
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolderFactory

/**
 * Loads advertisements into a constraint layout. The attributes the view reads are defined in the
 * MatryoshkaAdView styleable.
 */
open class MatryoshkaAdView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    @LayoutRes
    private var adLabelResource = R.layout.matryoshka_core_label

    @LayoutRes
    private var designTemplate = R.layout.matryoshka_core_labeled_template
    /**
     * Resolved during construction from the wrapped context; when no activity implementing
     * LifecycleOwner is found, setModel does nothing.
     */
    val owner = activity as? LifecycleOwner
    var manager: Manager? = null
    var label: View? = null
    var content: View? = null
    var viewHolder: ResultViewHolder? = null
    var viewHolderFactory: ResultViewHolderFactory? = null
    /**
     * Null emissions are ignored; every other Result is handed to setResult.
     */
    val observer: Observer<Result> = Observer {
        it?.let(::setResult)
    }
    var currentObservation: LiveData<Result>? = null

    private val activity: Activity?
        get() {
            // Unwraps ContextWrapper layers until an Activity appears, for example a themed
            // wrapper around the activity; a context that is not a wrapper yields null.
            var context: Context? = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

    init {
        // Children can never receive focus.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Required so that the getChildDrawingOrder override below is consulted when drawing.
        isChildrenDrawingOrderEnabled = true

        context
            .obtainStyledAttributes(attrs, R.styleable.MatryoshkaAdView, 0, 0)
            .also { attrs ->
                try {
                    adLabelResource = attrs.getResourceId(
                        R.styleable.MatryoshkaAdView_matryoshkaAdLabelTemplate,
                        R.layout.matryoshka_core_label
                    )
                    designTemplate = attrs.getResourceId(
                        R.styleable.MatryoshkaAdView_matryoshkaDesignTemplate,
                        R.layout.matryoshka_core_labeled_template
                    )

                    val factoryClass = attrs.getString(R.styleable.MatryoshkaAdView_matryoshkaManagerClass)
                    // A missing or empty attribute falls back to the base Manager class.
                    if (factoryClass != null && factoryClass.isNotEmpty()) {
                        createViewModel(factoryClass)
                    } else {
                        createViewModel(Manager::class.java.name)
                    }
                    // Keeps any factory that is already set when the manager has none.
                    manager?.viewHolderFactory?.let { viewHolderFactory = it }
                } finally {
                    // The typed array is recycled even when creating the manager throws.
                    attrs.recycle()
                }
            }

        // inflate the ad label into this layout
        LayoutInflater.from(context).inflate(adLabelResource, this, true)
        // The label layout must provide this id; otherwise label stays null and every later label
        // visibility change is skipped.
        label = findViewById(R.id.matryoshkaLabelPlaceholder)
    }

    /**
     * Only affects later layouts, because the template is read in setResult when a new content
     * view is attached.
     */
    open fun setDesignTemplate(@LayoutRes template: Int) {
        designTemplate = template
    }

    /**
     * Loads a model and manages subsequent state changes.
     */
    open fun setModel(model: Model) {
        // Detaching from the previous LiveData stops results of an earlier model from reaching
        // this view.
        currentObservation?.removeObserver(observer)

        owner?.let { lco ->
            val mng = manager ?: return
            MutableLiveData<Result>().also { live ->
                mng.mainThread {
                    mng.pull(model, live)
                }
                // LiveData delivers results only while the activity is at least started, and it
                // removes the observer when the activity is destroyed.
                live.observe(lco, observer)
                currentObservation = live
            }
        }
    }

    private fun setResult(result: Result) {

        val current = viewHolder
        // A holder is replaced only when it cannot handle the new result; an existing holder that
        // can handle it is reused and bound again.
        if (current == null) {
            viewHolder = viewHolderFactory?.createFor(result)
        } else if (current.canHandle(result).not()) {
            current.release()
            viewHolder = viewHolderFactory?.createFor(result)
        }

        viewHolder?.let { preparedViewHolder ->

            if (preparedViewHolder.canHandle(result)) {

                preparedViewHolder.setResult(result)

                preparedViewHolder.view()?.let { nv ->

                    if (indexOfChild(nv) == -1) {

                        // A new view replaces the previous content child, while a view that is
                        // already attached is only bound again and keeps its layout.
                        content?.let { removeView(it) }

                        // The fixed id lets the design template's constraints target the content.
                        nv.id = R.id.matryoshkaContentPlaceholder
                        // A view can have only one parent, so it is detached from any previous
                        // parent before addView, which would otherwise throw.
                        content = nv.apply {
                            (parent as? ViewGroup)?.removeView(nv)
                        }
                        addView(nv)

                        label?.visibility = when {
                            preparedViewHolder.requireLabel() -> VISIBLE
                            else -> GONE
                        }
                        content?.visibility = VISIBLE

                        // The cloned template carries its own visibilities, so the current label
                        // and content visibilities are copied into it before it is applied; this
                        // keeps a hidden label hidden.
                        ConstraintSet().also { cs ->
                            cs.clone(context, designTemplate)
                            label?.let { l ->
                                cs.setVisibility(l.id, l.visibility)
                            }
                            content?.let { c ->
                                cs.setVisibility(c.id, c.visibility)
                            }
                            setConstraintSet(cs)
                        }
                    }
                }
            } else {
                // For a result the holder cannot handle, a Request clears the shown ad and asks
                // the manager to fetch its model, and anything else hides both label and content.
                when (result) {
                    is Request -> {
                        preparedViewHolder.clean()

                        manager?.let { mng ->
                            result.model.let { model ->
                                val live = MutableLiveData<FetchState>()
                                mng.mainThread {
                                    mng.fetch(model) { live.value = it }
                                }
                            }
                        }
                    }
                    else -> {
                        label?.visibility = GONE
                        content?.visibility = GONE
                    }
                }
            }
        }
    }

    // draws the first child (the label) last
    final override fun getChildDrawingOrder(childCount: Int, i: Int) = when (childCount) {
        // With no children, the default order applies.
        0 -> super.getChildDrawingOrder(childCount, i)
        // With three children, i = 0, 1, 2 map to children 1, 2, 0, so child 0 is drawn on top.
        i + 1 -> 0
        else -> i + 1
    }

    /**
     * ViewModelProvider returns the instance already stored for this class in the activity, so
     * every ad view in the same activity shares one manager. If the context is not a
     * FragmentActivity, manager stays null. An unknown class name throws ClassNotFoundException,
     * and a class that is not a Manager throws ClassCastException.
     */
    fun createViewModel(managerClassName: String) {
        (activity as? FragmentActivity)?.let { act ->
            ViewModelProvider(act, act.defaultViewModelProviderFactory)
                .get(
                    Class.forName(managerClassName).asSubclass(Manager::class.java)
                ).also {
                    manager = it
                }
        }
    }
}
