/*
 * Adapts one FlowCollector to many unrelated targets: the integer classId, fixed at construction,
 * picks a branch in emit that casts the stored channel object to the type that branch expects and
 * forwards or reacts to each value. Branches 3 and 4 delegate to typed emit overloads. If classId
 * does not match the real channel or value type, emit fails with ClassCastException at call time,
 * not at construction.
 */
package androidx.paging

import android.os.Build
import android.content.Intent
import android.view.View

import androidx.compose.ui.spatial.RectList
import androidx.paging.compose.LazyPagingItems

import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.log.Logger
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel

import com.adcolony.sdk.g0
import com.adcolony.sdk.o

import io.reactivex.ObservableEmitter

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl

class ChannelFlowCollector(
    val channel: Any,
    // selects which collector behaviour emit() applies to the wrapped target
    val classId: Int,
) : FlowCollector<Any?> {

    /**
     * Uses branch 0, so each emit suspends on SendChannel.send until the channel accepts the
     * value.
     */
    constructor(channel: SendChannel<*>) : this(channel, 0)

    suspend fun emit(value: IndexedValue<*>) {
        val holder = channel as g0
        (holder.b as SharedFlowImpl<Any?>).emit(value)
        (holder.a_4 as RectList).record(value)
    }

    suspend fun emit(value: PageEvent<*>) {
        // Catching ClosedSendChannelException silently drops values emitted after the producer
        // scope's channel is closed, so upstream collection is not cancelled.
        try {
            val simpleProducerScopeImpl = channel as SimpleProducerScopeImpl<Any?>
            simpleProducerScopeImpl.channel.send(value)
        } catch (ex: ClosedSendChannelException) {
        }
    }

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                (channel as SendChannel<Any?>).send(value)
            }

            1 -> {
                value as Unit
                val holder = channel as o.c
                // startStylusHandwriting needs API 34, so on older devices the emitted Unit is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.imm.startStylusHandwriting(holder.a_4 as View)
                }
            }

            2 -> {
                (channel as ProducerCoroutine<Any?>)._channel.send(value)
            }

            3 -> {
                emit(value as IndexedValue<*>)
            }

            4 -> {
                emit(value as PageEvent<*>)
            }

            // trySend never suspends; if the buffer is full or closed, the failed result is
            // discarded and the signal is lost.
            5 -> {
                (channel as BufferedChannel<Unit>).trySend(value as Unit)
            }

            6 -> {
                (channel as LazyPagingItems<*>).loadState = value as CombinedLoadStates
            }

            7 -> {
                // A null value or a purchase price of zero or less skips the recalculation; for
                // example, 250000.0 triggers calculateSum.
                val userData = value as UserFinanceData?
                if ((userData?.purchasePrice ?: 0.0) > 0.0) {
                    (channel as Step1MortgageCalculatorFragment).costsViewModel.calculateSum()
                }
            }

            // Any other classId, including negatives and values above 9, falls to the else branch
            // and goes to an RxJava ObservableEmitter.
            8 -> {
                val url = value as String
                Logger.facade.d("current url: $url")
                val activity = channel as MyListingWebViewActivity
                val match = activity.draftEditCompleteUrlRegex.find(url)
                if (match != null) {
                    // The regex's first capture group supplies the id; if that group did not
                    // participate in the match, the id falls back to an empty string.
                    val id = match.groups[1]?.value ?: ""
                    Logger.facade.d("matched with Draft complete url -> finishing ($id)")
                    val finishIntent = Intent()
                    with(MyListingWebViewActivity) {
                        finishIntent.newCreatedDraftId = id
                    }
                    // -1 equals Activity.RESULT_OK, so the caller receives success with the intent
                    // holding the draft id before the activity finishes.
                    activity.setResult(-1, finishIntent)
                    activity.finish()
                }
            }

            9 -> {
                (channel as ResultListViewModel)._showSaveSearchButton.value = value as Boolean
            }

            else -> (channel as ObservableEmitter<Any?>).onNext(value)
        }
    }
}
