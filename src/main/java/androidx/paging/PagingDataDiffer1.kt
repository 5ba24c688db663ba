/*
 * Builds or looks up one value, or runs one side effect, for whichever owner object it was created
 * with, picked by the integer classId. The value can be a text helper, a database statement or
 * open helper, a view model factory, a footer view or a camera state. invoke casts owner to the
 * type that the branch expects and either works inline or hands off to one of the typed helpers
 * invoke2 through invoke6. Those helpers switch on classId again, so each id must reach the helper
 * whose branch matches it. Pairing an id with an owner of another type makes the cast throw
 * ClassCastException.
 */
package androidx.paging

import android.os.Build
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.WordBoundary
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.window.PopupLayout
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.android.util.AppVersionChecker
import at.is24.mobile.config.dev.ConfigFragment
import at.is24.mobile.config.dev.ConfigTypesAndroidView
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.contact.config.ContactHomeownerSwitchShownConfig
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsPresenter
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.contacted.ui.ContactedComposeFragment
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.ExposeDetailsPresenter
import at.is24.mobile.expose.activity.ManagedExposeSectionView
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.expose.footer.ExposeBottomContactFooterView
import at.is24.mobile.home.HomeModule
import at.is24.mobile.profile.base.ProfileRepository

import com.adcolony.sdk.d0
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

import java.io.File

import javax.inject.Provider

import kotlin.ResultKt
import kotlin.jvm.internal.Ref.BooleanRef

import kotlinx.coroutines.CompletableJob

import okio._Util

/**
 * Used as a no-argument function, so each instance acts as a lazy initializer or callback for its
 * owner. Both fields are fixed at construction.
 */
class PagingDataDiffer1(
    val owner: Any,
    val classId: Int
) : () -> Any? {
    /**
     * Ids with no branch of their own, such as 29 or any negative id, fall through to invoke5 and
     * are cast to TourViewerActivity.
     */
    override fun invoke() = when (classId) {
        0 -> {
            invoke3()
        }

        1 -> {
            WordBoundary(
                (owner as AndroidParagraph).paragraphIntrinsics.textPaint.textLocale,
                (owner as AndroidParagraph).layout.text
            )
        }

        2 -> {
            LayoutHelper((owner as TextLayout).layout)
        }

        // The service is looked up through the context of the owner's view each time this branch
        // runs.
        3 -> {
            (owner as InputMethodManagerImpl).view.context.getSystemService("input_method")
                    as InputMethodManager
        }

        4 -> {
            BaseInputConnection(
                (owner as TextInputServiceAndroid).view,
                false
            )
        }

        5 -> {
            // Returns null when the size is unspecified or isEmpty reports it empty, for example a
            // width of 0 and a height of 100, so no shader is built for an area with nothing to
            // fill.
            if (
                (owner as ShaderBrushSpan).size.packedValue == Size.Unspecified.packedValue ||
                (owner as ShaderBrushSpan).size.isEmpty()
            ) {
                null
            } else {
                (owner as ShaderBrushSpan).shaderBrush.createShader((owner as ShaderBrushSpan).size)
            }
        }

        6 -> invoke2()

        7 -> {
            // Each call produces the file anew, and the check below runs against that absolute
            // path.
            val file: File = (owner as SingleProcessDataStore<*>).produceFile()
            val absolutePath = file.absolutePath
            // The check and the add both run under activeFilesLock, so two stores opening the same
            // path at the same time cannot both pass the check.
            synchronized(SingleProcessDataStore.Companion.activeFilesLock) {
                // takeIf keeps the result only when it is false. A path that is already registered
                // yields null, and that leads to the throw.
                SingleProcessDataStore.Companion.activeFiles.contains(absolutePath)
                    .takeIf { !it } ?: throw IllegalStateException(
                    "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                )
                SingleProcessDataStore.Companion.activeFiles.add(absolutePath)
            }
            // The path stays registered after this returns.
            file
        }

        8 -> {
            invoke3()
        }

        9 -> ResultKt.getSavedStateHandlesVM(owner as ViewModelStoreOwner)
        // Reads only the first event of the flattened list. It returns that event when it is an
        // Insert with loadType REFRESH, and null for an empty list or any other first event.
        10 -> {
            ((owner as MulticastedPagingData<*>).accumulated.controller as FlattenedPageController<*>).list.getAsEvents().firstOrNull()
                .let { if ((it is PageEvent.Insert<*>) && it.loadType == LoadType.REFRESH) it else null }
        }

        11 -> {
            invoke3()
        }

        12 -> (owner as SharedSQLiteStatement).createNewStatement()
        // The no-backup path is used only when API level is at least 23, a name is set and
        // useNoBackupDirectory is true. Otherwise the name is passed on as given, and with
        // SQLiteOpenHelper a null name means an in-memory database.
        13 -> {
            (if ((Build.VERSION.SDK_INT >= 23) &&
                ((owner as FrameworkSQLiteOpenHelper).name != null) &&
                (owner as FrameworkSQLiteOpenHelper).useNoBackupDirectory
            ) {
                FrameworkSQLiteOpenHelper.OpenHelper(
                    (owner as FrameworkSQLiteOpenHelper).context,
                    File(
                        (owner as FrameworkSQLiteOpenHelper).context.getNoBackupFilesDir(),
                        (owner as FrameworkSQLiteOpenHelper).name
                    ).absolutePath,
                    d0(null, 21),
                    (owner as FrameworkSQLiteOpenHelper).callback,
                    (owner as FrameworkSQLiteOpenHelper).allowDataLossOnRecovery
                )
            } else {
                FrameworkSQLiteOpenHelper.OpenHelper(
                    (owner as FrameworkSQLiteOpenHelper).context,
                    (owner as FrameworkSQLiteOpenHelper).name,
                    d0(null, 21),
                    (owner as FrameworkSQLiteOpenHelper).callback,
                    (owner as FrameworkSQLiteOpenHelper).allowDataLossOnRecovery
                )
            }).apply { setWriteAheadLoggingEnabled((owner as FrameworkSQLiteOpenHelper).writeAheadLoggingEnabled) }
        }

        14 -> {
            // Reading the lateinit provider fails if it was never initialized.
            (owner as RequesterApplication).appScopeProvider
            // The value read above is thrown away. The scope returned is the static
            // applicationScope.
            DefaultAppScopeProvider.applicationScope
        }
        // Here the owner is a Provider, and the cast fails if the value it yields is not a
        // ProfileRepository.
        15 -> (owner as Provider<*>).get() as ProfileRepository
        16 -> (owner as ExposeServiceImpl).contactedExposeRepositoryProvider.get() as ContactedExposeRepository
        17 -> invoke2()
        18 -> {
            ConfigTypesAndroidView((owner as ConfigFragment).binding.chameleonTypesChips)
        }

        19 -> {
            invoke3()
        }

        20 -> {
            invoke3()
        }

        21 -> invoke2()
        22 -> invoke4()
        23 -> (owner as DialogFragmentRetainInstance).binding.dialogCustomView
        24 -> invoke4()
        25 -> {
            invoke3()
        }

        26 -> {
            invoke3()
        }

        27 -> invoke5()
        28 -> invoke6()

        else -> invoke5()
    }

    /**
     * Returns a Boolean for ids 6, 17 and 21. Id 21 reaches the else branch.
     */
    fun invoke2(): Boolean {
        return when (classId) {
            // True only when the parent coordinates and the content size are both known.
            6 -> {
                (owner as PopupLayout).parentLayoutCoordinates != null &&
                        (owner as PopupLayout).popupContentSize != null
            }

            // True when the stored int is missing, because the default is -1, and also when -1 was
            // stored outright.
            17 -> {
                ((owner as AppVersionChecker).preferences as PreferencesServiceImpl).sharedPreferences.getInt(
                    "at.is24.android.release.version.code",
                    -1
                ) == -1
            }

            else -> {
                (owner as ContactProfileSettingsPresenter).chameleon[ContactHomeownerSwitchShownConfig]
            }
        }
    }

    /**
     * Runs a side effect and returns Unit for ids 0, 8, 11, 19, 20, 25 and 26. Of the ids that
     * invoke sends here, only 26 reaches the else branch.
     */
    fun invoke3() {
        when (classId) {
            // The result of tryEmit is ignored, so an emission it does not accept is dropped
            // without notice.
            0 -> {
                (owner as PagingDataDiffer<*>)._onPagesUpdatedFlow.tryEmit(Unit)
            }

            // Clears the owner's blockRunner reference.
            8 -> {
                (owner as CoroutineLiveData<*>).blockRunner = null
            }

            11 -> {
                (owner as CompletableJob).cancel()
            }

            // Sets the shared flag to false through the Ref, so any code holding the same Ref sees
            // the change.
            19 -> {
                (owner as BooleanRef).element = false
            }

            20 -> {
                (owner as CallPopupEmailDialogFragment).dismiss()
            }

            25 -> {
                (owner as ExposeDetailsPresenter).useCase.loadExpose()
            }

            else -> {
                // Fades the gallery from alpha 0 to 1 with a duration argument of 400. Clearing
                // the listener means no earlier listener runs when this animation ends.
                HomeModule.animateAlpha(
                    0.0F,
                    1.0F,
                    400,
                    (owner as ManagedExposeSectionView).gallery
                ).setListener(null)
            }
        }

    }

    /**
     * Id 22 reads the factory from the fragment. Id 24, and any other id, reads it from the
     * activity.
     */
    fun invoke4(): ViewModelProvider.Factory {
        return when (classId) {
            22 -> (owner as ContactedComposeFragment).factory
            else -> (owner as ExposeActivity).factory
        }

    }

    /**
     * Both branches wrap the contact button container of the owner's binding in a new footer view.
     */
    fun invoke5(): ExposeBottomContactFooterView {
        return when (classId) {
            27 -> ExposeBottomContactFooterView((owner as ExposeMapActivity).binding.exposeContactButtons)
            else -> ExposeBottomContactFooterView((owner as TourViewerActivity).binding.exposeContactButtons)
        }

    }

    /**
     * Here the owner is the CameraPosition itself, and a new state object is returned on every
     * call.
     */
    private fun invoke6(): CameraPositionState {
        return (owner as CameraPosition).let { cameraPosition ->
            CameraPositionState().apply {
                // Move the camera if a map is attached; otherwise only store the position.
                synchronized(lock) {
                    // Copying the field into a local means the null check and the moveCamera call
                    // see the same map reference.
                    val map = map
                    if (map == null) {
                        rawPosition = cameraPosition
                    } else {
                        // When a map is present, the position goes to the map and rawPosition is
                        // not assigned here.
                        map.moveCamera(_Util.newCameraPosition(cameraPosition))
                    }
                }
            }
        }
    }
}
