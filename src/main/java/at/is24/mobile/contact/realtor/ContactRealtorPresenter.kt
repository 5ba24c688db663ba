/*
 * Renders a realtor's contact phone numbers, or editorial property info, into a contact header
 * view, and re-renders them whenever a flow says whether contact data should stay hidden. The
 * public register method collects that flow in a lifecycle-managed coroutine scope. For each
 * emission it asks getRealtorPhoneNumber for the phone, cell phone and fax values and hands each
 * non-null result to showPhoneNumber. The view must be assigned, and must be a
 * ContactHeaderRealtorView, before the flow first emits.
 */
package at.is24.mobile.contact.realtor

import androidx.fragment.app.FragmentManager

import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ExposeCaller
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.ui.view.ClickToRevealTextView

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import retrofit2.KotlinExtensions

class ContactRealtorPresenter(
    private val resources: StringResourceLoader,
    private val exposeCaller: ExposeCaller,
    private val exposeService: ExposeService,
    private val exposeReferrer: ExposeReferrer,
    private val imageLoader: ImageLoader,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val canHostLoginWall: CanHostLoginWall,
    private val managedCoroutineScope: LifecycleManagedCoroutineScope,
    private val editorialPropertyUseCase: EditorialPropertyUseCase,
    private val fragmentManager: FragmentManager
) {

    /**
     * Assigned from outside after construction; reading it before that throws, and each collect
     * step casts it to ContactHeaderRealtorView.
     */
    lateinit var view: ContactRealtorView

    /**
     * Shows the realtor's phone numbers, or the editorial property info, each time
     * [contactHiddenChanges] emits whether the contact data is to stay hidden.
     */
    fun registerForContactFeatureAllowanceChanges(
        expose: BaseExpose,
        allowedToShowEditorialProperties: Boolean,
        contactHiddenChanges: Flow<Boolean>
    ) {
        // Every emission redoes all three lookups, so toggling hidden updates each shown number;
        // collection stops when the managed scope ends.
        contactHiddenChanges.onEach { hidden ->
            if (!expose.isEditorialProperty) {
                // A null number skips its row, which leaves that row's view as it was.
                getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_PHONE)?.let {
                    val realtorView = view as ContactHeaderRealtorView
                    showPhoneNumber(realtorView, realtorView.binding.exposeImprintContactPhone, it, hidden)
                }
                getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_CELL_PHONE)?.let {
                    val realtorView = view as ContactHeaderRealtorView
                    showPhoneNumber(realtorView, realtorView.binding.exposeImprintContactPhoneMobile, it, hidden)
                }
                getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_FAX)?.let {
                    val realtorView = view as ContactHeaderRealtorView
                    showPhoneNumber(realtorView, realtorView.binding.exposeImprintContactPhoneFax, it, hidden)
                }
            } else if (allowedToShowEditorialProperties) {
                (view as ContactHeaderRealtorView).showEditorialPropertyInfo(expose, hidden)
            }
        }.launchIn(managedCoroutineScope)
    }

    /**
     * Shows the row, then sets the number and its hidden state, and wires the realtor view's
     * reveal listener so that a click on a hidden number reaches it.
     */
    private fun showPhoneNumber(
        realtorView: ContactHeaderRealtorView,
        phoneView: ClickToRevealTextView,
        phoneNumber: String,
        hidden: Boolean
    ) {
        KotlinExtensions.visible(phoneView)
        phoneView.value = phoneNumber
        phoneView.isHidden = hidden
        phoneView.setOnClickListener(realtorView.phoneRevealClickListener)
    }

    /**
     * Returns null unless the expose carries this criterion and is ACTIVE; otherwise it yields the
     * value reformatted in national style.
     */
    private fun getRealtorPhoneNumber(expose: BaseExpose, criteria: ExposeCriteria): String? =
        if (expose.has(criteria) && expose.state == ExposePublishingState.ACTIVE) {
            if (expose.get(criteria).isNullOrBlank()) {
                // a realtor without this number has nothing to show
                null
            } else {
                // require is only reached after get has returned a non-blank value.
                val realtorPhoneNumber = expose.require(criteria)
                // do formatting, keeping the number as it is when it can't be parsed
                try {
                    // Numbers without a country code are read as German; for example, a number
                    // given with the +49 prefix comes back in national form, with a leading 0 in
                    // place of the prefix.
                    val parsedPhoneNumber = PhoneNumberUtil.getInstance().parse(realtorPhoneNumber, Locale.GERMANY.country)
                    PhoneNumberUtil
                        .getInstance()
                        .format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                } catch (e: NumberParseException) {
                    // Text the parser rejects is shown unchanged rather than dropped.
                    realtorPhoneNumber
                }
            }
        } else {
            null
        }
}
