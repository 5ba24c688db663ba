/*
 * Shared base for the search form's bottom-sheet dialogs. On attach it runs Dagger injection, and
 * it finds the dispatcher held in an activity-scoped DialogViewModel. Subclasses supply the header
 * binding and onSubmit. The header toolbar's navigation button only dismisses, while a menu item
 * dismisses and then calls onSubmit. When no dispatcher is present, the dialog closes itself.
 */
package at.is24.mobile.searchform.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import at.is24.mobile.log.Logger
import at.is24.mobile.searchform.databinding.SearchFormBottomFragmentHeaderBinding
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.ui.dialog.AutoExpandingBottomSheetDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class BaseBottomFragment(
    val titleResId: Int,
    styleRes: Int = BottomSheetBehavior.STATE_EXPANDED
) : AutoExpandingBottomSheetDialogFragment(styleRes), HasAndroidInjector {

    abstract val headerBinding: SearchFormBottomFragmentHeaderBinding
    abstract fun onSubmit()

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector() = androidInjector

    /**
     * Scoped to the activity, so every dialog in that activity shares one DialogViewModel and its
     * dispatcher.
     */
    private val viewModel by activityViewModels<DialogViewModel>()

    /**
     * Each read that finds no dispatcher logs a warning and dismisses the dialog as a side effect,
     * then returns null.
     */
    val dispatcher: SearchFormDispatcher?
        get() {
            return viewModel.dispatcher ?: run {
                Logger.w("No dispatcher available, dismissing dialog")
                dismiss()
                null
            }
        }

    override fun onAttach(context: Context) {
        // Injection runs first so androidInjector is set before the base attach code and the
        // subclasses' onAttach run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        if (dispatcher == null) {
            Logger.w("No dispatcher available, dismissing dialog")
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(headerBinding.rootView) {
            title = view.resources.getString(titleResId)
            setNavigationOnClickListener { dismiss() }
            setOnMenuItemClickListener {
                // Read only for the getter's side effect of dismissing when no dispatcher exists.
                dispatcher
                dismiss()
                onSubmit()
                true
            }
        }
    }
}
