/*
 * Fills a realtor contact header from an expose. It writes the website and logo once, then follows
 * a flow that decides whether contact details are hidden, and redraws the phone rows or the
 * editorial block each time that value changes. The caller must assign expose before calling
 * setupView. setupView stores the view, attaches a ViewListener and starts collecting in the
 * lifecycle-managed coroutine scope. Phone numbers come from getRealtorPhoneNumber, which yields a
 * value only for active exposes and reformats it in national style.
 */
package at.is24.mobile.contact.realtor

import androidx.fragment.app.FragmentManager

import at.is24.android.R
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

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import android.view.View

import timber.log.Timber

class ContactRealtorLogic(
    val resources: StringResourceLoader,
    val exposeCaller: ExposeCaller,
    val exposeService: ExposeService,
    val exposeReferrer: ExposeReferrer,
    val imageLoader: ImageLoader,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val canHostLoginWall: CanHostLoginWall,
    val managedCoroutineScope: LifecycleManagedCoroutineScope,
    val editorialPropertyUseCase: EditorialPropertyUseCase,
    
    val fragmentManager: FragmentManager,
) {

    /**
     * Pairs this logic with the expose it was created for, so listener callbacks act on that
     * expose.
     */
    class ViewListener(
        val logic: ContactRealtorLogic,
        val expose: BaseExpose,
    ) : ContactRealtorView.Listener

    /**
     * Assigned by setupView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: ContactRealtorView
    /**
     * Must be set before setupView, which reads it on its first line.
     */
    lateinit var expose: BaseExpose

    fun setupView(view: ContactHeaderRealtorView) {
        this.view = view
        val expose = this.expose
        view.setListener(ViewListener(this, expose))

        val companyWebsite = if (expose.has(ExposeCriteria.CONTACT_URL as ExposeCriteria)) {
            val url = expose.require(ExposeCriteria.CONTACT_URL as ExposeCriteria) as String
            val urlWithProtocol = if (!url.startsWith("http")) "http://$url" else url
            resources.getString(R.string.contact_realtor_website, urlWithProtocol)
        } else {
            null
        }

        view.binding.apply {
            // The website row is only made visible here, never hidden, so it keeps its layout
            // visibility when there is no contact URL.
            if (companyWebsite != null) {
                exposeImprintContactWebsite.visibility = View.VISIBLE
                exposeImprintContactWebsite.text = companyWebsite
            }
            if (expose.has(ExposeCriteria.FEATURE_REALTOR_LOGO_EXPOSE as ExposeCriteria)) {
                // This shadows the outer expose with the logo string only inside this block. The
                // header assignment below still receives the BaseExpose.
                val expose = expose.require(ExposeCriteria.FEATURE_REALTOR_LOGO_EXPOSE as ExposeCriteria) as String
                
                view.showContactLogo(imageLoader, expose)
            }

            val isEditorialProperty = expose.isEditorialProperty()
            propertyProviderHeader.apply {
                this.expose = expose
                // Editorial properties draw the provider header without a border.
                showBorder = !isEditorialProperty
                visibility = View.VISIBLE
            }
        }

        // The emitted boolean is used as the hidden flag for every contact row.
        // distinctUntilChanged skips a redraw when the same value is emitted twice in a row.
        userFeatureAllowanceChecker.profileRepository.userProfile.combineFlow(
            userFeatureAllowanceChecker,
            expose.requiredFeaturesContact
        )
            .distinctUntilChanged()
            .onEach { isHidden ->
                val isEditorialProperty = expose.isEditorialProperty()
                // For non-editorial exposes, each of the three rows is shown only when a number
                // exists, and every row shares the same hidden flag and reveal listener.
                if (!isEditorialProperty) {
                    getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_PHONE)?.let { number ->
                        view.binding.exposeImprintContactPhone.apply {
                            visibility = View.VISIBLE
                            setValue(number)
                            setHidden(isHidden)
                            setOnClickListener(view.phoneRevealClickListener)
                        }
                    }
                    getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_CELL_PHONE)?.let { number ->
                        view.binding.exposeImprintContactPhoneMobile.apply {
                            visibility = View.VISIBLE
                            setValue(number)
                            setHidden(isHidden)
                            setOnClickListener(view.phoneRevealClickListener)
                        }
                    }
                    getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_FAX)?.let { number ->
                        view.binding.exposeImprintContactPhoneFax.apply {
                            visibility = View.VISIBLE
                            setValue(number)
                            setHidden(isHidden)
                            setOnClickListener(view.phoneRevealClickListener)
                        }
                    }
                } else {
                    // Editorial properties hand the same hidden flag to the view instead of
                    // filling the number rows.
                    view.showEditorialPropertyInfo(expose, isHidden)
                }
            }
            .catch { Timber.e(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(managedCoroutineScope)
    }

    /**
     * Returns null unless the criterion exists, the expose is ACTIVE and the value is not blank.
     */
    private fun getRealtorPhoneNumber(expose: BaseExpose, criteria: ExposeCriteria): String? {
        if (expose.has(criteria) && expose.state == ExposePublishingState.ACTIVE) {
            val value = expose.get(criteria)
            if (!value.isNullOrBlank()) {
                val number = expose.require(criteria)
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                try {
                    // A number without an international prefix is parsed as German, then formatted
                    // in national style.
                    return phoneNumberUtil.format(
                        phoneNumberUtil.parse(number, java.util.Locale.GERMANY.country),
                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                    )
                } catch (exception: NumberParseException) {
                    // A number that libphonenumber cannot parse is shown as stored rather than
                    // dropped.
                    return number
                }
            }
        }
        return null
    }
}
