/*
 * Fetches a settings document and a legal-basis translation document for one language at the same
 * time and merges them into a single LegacyExtendedSettings. The settings branch decodes the
 * settings and drops deactivated templates. It then requests aggregator templates for every
 * template and sub-template id and overlays per-template flags onto them. It stores the result in
 * settingsService.settings. The translation branch stores its decoded result in
 * translationService.translations. Once both are awaited, the method builds the services, GDPR
 * options, controller id, version-change levels and either the TCF object or the non-TCF object,
 * depending on tcf2Enabled.
 */
package com.usercentrics.sdk.v2.settings.facade

import com.adcolony.sdk.z
import com.usercentrics.sdk.core.json.json
import com.usercentrics.sdk.models.settings.GDPROptions
import com.usercentrics.sdk.models.settings.LegacyConsent
import com.usercentrics.sdk.models.settings.LegacyExtendedSettings
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.PredefinedUICookieInformationLabels
import com.usercentrics.sdk.services.api.NewServiceTemplates
import com.usercentrics.sdk.services.settings.SettingsMapper
import com.usercentrics.sdk.v2.async.dispatcher.Dispatcher
import com.usercentrics.sdk.v2.async.dispatcher.DispatcherScope
import com.usercentrics.sdk.v2.settings.data.BasicConsentTemplate
import com.usercentrics.sdk.v2.settings.data.NewSettingsData
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.settings.service.SettingsService
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.sdk.v2.translation.service.TranslationService
import kotlin.hashFunction
import kotlinx.serialization.decodeFromString
import okio.mapBaseService
import okio.sortedAlphaBy
import retrofit2.`DefaultCallAdapterFactory$1`
import java.util.UUID

/**
 * Each loadSettings call overwrites the settings and translations cached on the two injected
 * services, so any later reader of those properties sees the most recent load.
 */
internal class SettingsFacade(
    private val settingsService: SettingsService,
    private val translationService: TranslationService,
    private val settingsMapper: SettingsMapper,
    private val dispatcher: Dispatcher
) {

    /**
     * Declared as an extension on DispatcherScope so the two async blocks can run side by side. A
     * null or blank controllerId gets a generated replacement.
     */
    suspend fun DispatcherScope.loadSettings(
        controllerId: String?,
        settingsId: String,
        jsonFileVersion: String,
        jsonFileLanguage: String
    ): LegacyExtendedSettings {
        // The filter keeps templates whose isDeactivated is false or null and drops only those
        // explicitly set to true.
        val settingsDeferred = async {
            val settings = settingsService.getSettings(settingsId, jsonFileVersion, jsonFileLanguage)
                .run { json.decodeFromString<UsercentricsSettings>(body) }
                .run { copy(consentTemplates = consentTemplates.filter { it.isDeactivated != true }) }

            // Flattens each template into itself followed by its sub-consents. For example,
            // template A with subs B and C becomes [A, B, C], each entry carrying only its id and
            // version.
            val templateIds = settings.consentTemplates.flatMap {
                val templates = mutableListOf(
                    BasicConsentTemplate(
                        templateId = it.templateId,
                        version = it.version
                    )
                )

                // The list returned by map is thrown away; the call is used only for its add side
                // effect.
                it.subConsents.map { subTemplate ->
                    templates.add(
                        BasicConsentTemplate(
                            templateId = subTemplate.templateId,
                            version = subTemplate.version
                        )
                    )
                }
                templates
            }

            // Sorting by templateId fixes the order sent to the aggregator request. Duplicate ids
            // are not removed.
            val sortedTemplateIds = templateIds.sortedBy { it.templateId }

            // With no template ids, the aggregator request is skipped and services stays empty.
            val services = if (sortedTemplateIds.isNotEmpty()) {
                val aggregatorServices = settingsService.getAggregatorTemplates(jsonFileLanguage, sortedTemplateIds)
                    .run { json.decodeFromString<NewServiceTemplates>(body) }
                    .run { templates }

                // Hidden flag of each essential category, keyed by its slug
                val essentialCategoryHiddenBySlug = settings.categories
                    ?.filter { it.isEssential }
                    ?.associate { it.categorySlug to it.isHidden }
                    ?: emptyMap()

                // Only top-level settings templates are matched by id. An aggregator service with
                // no match, such as a sub-consent whose id is not also a top-level template, is
                // returned unchanged.
                aggregatorServices.map { newService ->
                    val settingsTemplate = settings.consentTemplates.firstOrNull {
                        it.templateId == newService.templateId
                    }

                    if (settingsTemplate == null) {
                        newService
                    } else {
                        // categoryHidden is null when the template's slug is missing or its
                        // category is not essential. A template in an essential category with
                        // isHidden false gets categoryHidden false, so isHidden falls back to the
                        // template's own flag and isEssential is true.
                        val categoryHidden = essentialCategoryHiddenBySlug[settingsTemplate.categorySlug]
                        // The template's legalBasisList wins only when it is non-null and
                        // non-empty; otherwise the aggregator's list is kept.
                        newService.copy(
                            isHidden = categoryHidden == true || settingsTemplate.isHidden,
                            isDeactivated = settingsTemplate.isDeactivated,
                            isAutoUpdateAllowed = settingsTemplate.isAutoUpdateAllowed,
                            disableLegalBasis = settingsTemplate.disableLegalBasis,
                            category = settingsTemplate.categorySlug,
                            legalBasisList = settingsTemplate.legalBasisList?.takeIf { it.isNotEmpty() }
                                ?: newService.legalBasisList,
                            isEssential = categoryHidden != null,
                        )
                    }
                }
            } else {
                emptyList()
            }

            // The property is read back right after being assigned, so the deferred yields the
            // value now held by settingsService.
            settingsService.settings = NewSettingsData(
                data = settings,
                services = services
            )
            settingsService.settings!!
        }

        // This branch depends only on the language, so it does not wait for the settings branch.
        val translationsDeferred = async {
            translationService.getTranslations(jsonFileLanguage)
                .run { json.decodeFromString<LegalBasisLocalization>(body) }
                .run {
                    translationService.translations = this
                    translationService.translations!!
                }
        }

        // Both deferreds are started before either await, so awaiting in this order does not
        // serialize the two loads.
        val loadedSettings = settingsDeferred.await()
        val translations = translationsDeferred.await()

        // Each template's category is found by slug. A missing slug, missing category list or
        // unknown slug leaves category null, which gives isEssential false and an empty
        // categoryLabel. The finished list is ordered with sortedAlphaBy on name.
        val services = loadedSettings.data.consentTemplates.map { template ->
            val category = loadedSettings.data.categories
                ?.associateBy { it.categorySlug }
                ?.get(template.categorySlug)

            val baseService = mapBaseService(template, loadedSettings.services, translations)
            // Consent defaults to granted for any service in an essential category. Otherwise it
            // is granted only when defaultConsentStatus is explicitly true.
            val consentStatus = category?.isEssential == true || template.defaultConsentStatus == true

            LegacyService(
                dataCollected = baseService.dataCollected,
                dataDistribution = baseService.dataDistribution,
                dataPurposes = baseService.dataPurposes,
                dataRecipients = baseService.dataRecipients,
                serviceDescription = baseService.serviceDescription,
                id = baseService.id,
                legalBasis = baseService.legalBasis,
                name = baseService.name,
                processingCompany = baseService.processingCompany,
                retentionPeriodDescription = baseService.retentionPeriodDescription,
                technologiesUsed = baseService.technologiesUsed,
                urls = baseService.urls,
                version = baseService.version,
                isEssential = category?.isEssential ?: false,
                consent = LegacyConsent(emptyList(), consentStatus),
                categorySlug = template.categorySlug ?: "",
                categoryLabel = category?.label ?: "",
                disableLegalBasis = baseService.disableLegalBasis ?: false,
                subServices = template.subConsents.map { mapBaseService(it, loadedSettings.services, translations) },
                templateId = template.templateId,
                cookieMaxAgeSeconds = baseService.cookieMaxAgeSeconds,
                usesNonCookieAccess = baseService.usesNonCookieAccess,
                deviceStorageDisclosureUrl = baseService.deviceStorageDisclosureUrl,
                deviceStorage = baseService.deviceStorage,
                isHidden = baseService.isHidden
            )
        }.sortedAlphaBy { it.name }

        val gdprOptions = GDPROptions(
            displayOnlyForEU = loadedSettings.data.displayOnlyForEU,
            reshowBanner = loadedSettings.data.reshowBanner
        )

        // A null, empty or whitespace-only controllerId is replaced by hashFunction of a fresh
        // random UUID, so every such call produces a different id.
        val controllerIdOrDefault = controllerId?.ifBlank { null }
            ?: hashFunction(UUID.randomUUID().toString())

        // Each entry is compared case-sensitively against lowercase literals. For example,
        // ["major", "patch", "MINOR"] maps to [0, 2, -1].
        val showFirstLayerList = loadedSettings.data.showInitialViewForVersionChange.map {
            when (it) {
                "MAJOR".lowercase() -> 0
                "MINOR".lowercase() -> 1
                "PATCH".lowercase() -> 2
                else -> -1
            }
        }

        // Built only when tcf2Enabled is true and tcf2 is present. Enabled with a null tcf2 yields
        // null here.
        val tcfSettings: z? = if (loadedSettings.data.tcf2Enabled) {
            loadedSettings.data.tcf2?.let { tcfSettings ->
                val uiSettings = settingsMapper.mapCustomization(loadedSettings.data)
                val apiLabels = loadedSettings.data.labels
                // The arguments are positional, so their order must match the constructor's
                // parameter order. The last three come from the translations and the TCF settings
                // instead of the API labels.
                val cookieInformationLabels = PredefinedUICookieInformationLabels(
                    apiLabels.anyDomain,
                    apiLabels.day,
                    apiLabels.days,
                    apiLabels.domain,
                    apiLabels.duration,
                    apiLabels.informationLoadingNotPossible,
                    apiLabels.hour,
                    apiLabels.hours,
                    apiLabels.identifier,
                    apiLabels.loadingStorageInformation,
                    apiLabels.maximumAgeCookieStorage,
                    apiLabels.minute,
                    apiLabels.minutes,
                    apiLabels.month,
                    apiLabels.months,
                    apiLabels.multipleDomains,
                    apiLabels.no,
                    apiLabels.nonCookieStorage,
                    apiLabels.second,
                    apiLabels.seconds,
                    apiLabels.session,
                    apiLabels.storageInformation,
                    apiLabels.detailedStorageInformation,
                    apiLabels.tryAgain,
                    apiLabels.type,
                    apiLabels.year,
                    apiLabels.years,
                    apiLabels.yes,
                    apiLabels.storageInformationDescription,
                    translations.labels.cookieStorage,
                    translations.labels.cookieRefresh,
                    tcfSettings.labelsPurposes
                )
                // Combines the vendors-outside-EU label, the UI labels mapped from settings and
                // translations, and the cookie information labels built above.
                val labels = `DefaultCallAdapterFactory$1`(
                    translations.labels.vendorsOutsideEU,
                    SettingsMapper.mapUILabelsFromApiSettings(loadedSettings.data, translations),
                    cookieInformationLabels
                )

                // The final flag is true only when the TCF version string is exactly "2".
                z(
                    uiSettings,
                    SettingsMapper.mapLanguage(loadedSettings.data),
                    labels,
                    tcfSettings.version == "2"
                )
            }
        } else {
            null
        }

        // Built only when TCF is disabled, so tcfSettings and modernSettings are never both
        // non-null. Both are null only when TCF is enabled without tcf2 data.
        val modernSettings = if (!loadedSettings.data.tcf2Enabled) {
            `DefaultCallAdapterFactory$1`(
                settingsMapper.mapCustomization(loadedSettings.data),
                SettingsMapper.mapLanguage(loadedSettings.data),
                SettingsMapper.mapUILabelsFromApiSettings(loadedSettings.data, translations)
            )
        } else {
            null
        }

        // A null category list becomes empty. framework carries the enum's name, or null when no
        // framework is set.
        return LegacyExtendedSettings(
            categories = loadedSettings.data.categories ?: emptyList(),
            services = services,
            gdprOptions = gdprOptions,
            ccpa = loadedSettings.data.ccpa,
            controllerId = controllerIdOrDefault,
            settingsId = loadedSettings.data.settingsId,
            tcf2Enabled = loadedSettings.data.tcf2Enabled,
            showFirstLayerList = showFirstLayerList,
            tcfSettings = tcfSettings,
            modernSettings = modernSettings,
            version = loadedSettings.data.version,
            framework = loadedSettings.data.framework?.name
        )
    }
}
