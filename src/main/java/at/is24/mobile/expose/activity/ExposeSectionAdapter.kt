/*
 * Turns a list of expose sections into RecyclerView rows, picking a view holder factory for each
 * section by its Section.Type. The init block builds a map from each Type to a factory, each
 * holding the presenters, view models and helpers passed to the constructor. The Type's ordinal
 * serves as the view type. onCreateViewHolder maps the ordinal back to a Type, asks that Type's
 * factory for a holder, initialises the holder with the first section of that type and records it.
 * onBindViewHolder then hands the holder the section at its position. Assigning sections does not
 * notify the adapter, so the caller must signal the change after replacing the list.
 */
package at.is24.mobile.expose.activity

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import at.is24.android.advertisements.CachedAdvertisementManager
import at.is24.mobile.carousel.SectionCarouselPresenter
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.contact.ContactRealtorPresenter
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.Section.Type
import at.is24.mobile.expose.SectionViewHolder
import at.is24.mobile.expose.activity.map.MapPresenter
import at.is24.mobile.expose.config.ExposeFinanceEntryShowNewConfig
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.SectionViewHolderFactory
import at.is24.mobile.expose.section.ad.AdSectionViewHolder
import at.is24.mobile.expose.section.badges.BadgesSection
import at.is24.mobile.expose.section.badges.BadgesSectionPresenter
import at.is24.mobile.expose.section.badges.BadgesSectionViewHolder
import at.is24.mobile.expose.section.children.ChildrenSection
import at.is24.mobile.expose.section.children.ChildrenSectionPresenter
import at.is24.mobile.expose.section.children.ChildrenSectionViewHolder
import at.is24.mobile.expose.section.contact.ContactSectionViewHolder
import at.is24.mobile.expose.section.contactform.ContactFormSection
import at.is24.mobile.expose.section.contactform.ContactFormSectionPresenter
import at.is24.mobile.expose.section.contactform.ContactFormSectionViewHolder
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.expose.section.description.DescriptionSectionPresenter
import at.is24.mobile.expose.section.description.DescriptionSectionViewHolder
import at.is24.mobile.expose.section.documents.DocumentsSection
import at.is24.mobile.expose.section.documents.DocumentsSectionPresenter
import at.is24.mobile.expose.section.documents.DocumentsSectionViewHolder
import at.is24.mobile.expose.section.features.FeaturesSection
import at.is24.mobile.expose.section.features.FeaturesSectionPresenter
import at.is24.mobile.expose.section.features.FeaturesSectionViewHolder
import at.is24.mobile.expose.section.finance.FinanceSection
import at.is24.mobile.expose.section.finance.FinanceSectionPresenter
import at.is24.mobile.expose.section.finance.FinanceSectionViewHolder
import at.is24.mobile.expose.section.finance_calculator.FinanceCalculatorSection
import at.is24.mobile.expose.section.finance_calculator.FinanceCalculatorSectionViewHolder
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSection
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionPresenter
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionViewHolder
import at.is24.mobile.expose.section.keyfacts.KeyfactsSectionPresenter
import at.is24.mobile.expose.section.keyfacts.KeyfactsSectionViewHolder
import at.is24.mobile.expose.section.keyfacts.ShortlistIconVisibilityObserver
import at.is24.mobile.expose.section.location.LocationSectionPresenter
import at.is24.mobile.expose.section.location.LocationSectionViewHolder
import at.is24.mobile.expose.section.meta.MetaSectionPresenter
import at.is24.mobile.expose.section.meta.MetaSectionViewHolder
import at.is24.mobile.expose.section.notes.NotesSectionPresenter
import at.is24.mobile.expose.section.notes.NotesSectionViewHolder
import at.is24.mobile.expose.section.parentinfo.ParentInfoSection
import at.is24.mobile.expose.section.parentinfo.ParentInfoSectionPresenter
import at.is24.mobile.expose.section.parentinfo.ParentInfoSectionViewHolder
import at.is24.mobile.expose.section.share.ShareSectionViewHolder
import at.is24.mobile.expose.section.similar.SimilarNavigator
import at.is24.mobile.expose.section.similar.SimilarSearchPresenter
import at.is24.mobile.expose.section.similar.SimilarSearchSection
import at.is24.mobile.expose.section.similar.SimilarSearchSectionViewHolder
import at.is24.mobile.expose.section.statistics.StatisticsSectionViewHolder
import at.is24.mobile.expose.section.statistics.StatisticsSectionViewModel
import at.is24.mobile.expose.section.tours.ToursSection
import at.is24.mobile.expose.section.tours.ToursSectionPresenter
import at.is24.mobile.expose.section.tours.ToursSectionViewHolder
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

/**
 * Receives one dependency per section kind and spreads them across the factories. imageLoader goes
 * to both the parent-info factory and the similar-search factory.
 */
internal class ExposeSectionAdapter(
    presentationBadges: BadgesSectionPresenter,
    presentationChildren: ChildrenSectionPresenter,
    presentationContactBox: ContactFormSectionPresenter,
    contactButtonVisibilityObserver: ContactFormVisibilityObserver,
    presentationProvider: ContactRealtorPresenter,
    presentationDescription: DescriptionSectionPresenter,
    statisticsPresenter: StatisticsSectionViewModel,
    presentationDocuments: DocumentsSectionPresenter,
    presentationFeatures: FeaturesSectionPresenter,
    financeCalculatorViewModel: MortgageCalculatorLightViewModel,
    presentationFinance: FinanceSectionPresenter,
    presentationFurtherNotes: FurtherNotesSectionPresenter,
    presentationKeyFacts: KeyfactsSectionPresenter,
    shortlistIconVisibilityObserver: ShortlistIconVisibilityObserver,
    presentationLocation: LocationSectionPresenter,
    mapPresenter: MapPresenter,
    presentationMeta: MetaSectionPresenter,
    presentationNote: NotesSectionPresenter,
    presentationParent: ParentInfoSectionPresenter,
    imageLoader: ImageLoader,
    reporter: ExposeReporter,
    exposeNavigator: ExposeNavigator,
    similarSearchPresenter: SimilarSearchPresenter,
    sectionCarouselPresenter: SectionCarouselPresenter,
    similarNavigator: SimilarNavigator,
    exposeService: ExposeService,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    presentationTour: ToursSectionPresenter
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Filled once in init and only read afterwards. Every Type that can appear in sections needs
     * an entry, or onCreateViewHolder throws IllegalStateException when that type is first laid
     * out.
     */
    private var viewHolderFactories: HashMap<Type, SectionViewHolderFactory>
    /**
     * Every holder returned by onCreateViewHolder is appended here. Nothing in this class removes
     * entries, so the list grows with each holder RecyclerView creates.
     */
    private val viewHolders = mutableListOf<SectionViewHolder<*>>()
    /**
     * Position i in this list is row i. getItemCount, getItemViewType and onBindViewHolder all
     * read it, so it must not change without the adapter being notified.
     */
    var sections: List<Section> = listOf()

    init {
        // Nineteen Types are registered here; the ad factory defined below is not among them. A
        // Type that appears in sections but is missing here fails only when its first row is
        // created, not at construction.
        viewHolderFactories = hashMapOf(
            Type.BADGES to BadgesSectionFactory(presentationBadges),
            Type.CHILDREN to ChildrenSectionFactory(presentationChildren),
            Type.CONTACT_FORM to ContactFormSectionFactory(presentationContactBox, contactButtonVisibilityObserver),
            Type.CONTACT to ContactSectionFactory(presentationProvider),
            Type.DESCRIPTION to DescriptionSectionFactory(presentationDescription),
            Type.STATISTICS to StatisticsSectionFactory(statisticsPresenter),
            Type.DOCUMENTS to DocumentsSectionFactory(presentationDocuments),
            Type.FEATURES to FeaturesSectionFactory(presentationFeatures),
            Type.FINANCE_CALCULATOR to FinanceCalculatorSectionFactory(financeCalculatorViewModel),
            Type.FINANCE to FinanceSectionFactory(presentationFinance),
            Type.FURTHER_NOTES to FurtherNotesSectionFactory(presentationFurtherNotes),
            Type.KEYFACTS to KeyFactsSectionFactory(presentationKeyFacts, shortlistIconVisibilityObserver),
            Type.LOCATION to LocationSectionFactory(presentationLocation, mapPresenter),
            Type.META_INFO to MetaSectionFactory(presentationMeta),
            Type.NOTES to NoteSectionFactory(presentationNote),
            Type.PARENT to ParentSectionFactory(presentationParent, imageLoader),
            Type.SHARE to ShareSectionFactory(reporter, exposeNavigator),
            Type.SIMILAR to SimilarSectionFactory(
                similarSearchPresenter, sectionCarouselPresenter, similarNavigator,
                exposeService, userFeatureAllowanceChecker, imageLoader
            ),
            Type.VIRTUAL_TOURS to ToursSectionFactory(presentationTour)
        )
    }

    /**
     * The cast throws ClassCastException for any other holder kind. Holders made by
     * onCreateViewHolder are always SectionViewHolder instances, so the cast holds for rows this
     * adapter created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as SectionViewHolder<*>
        // Binding uses the section at this exact position, while create in onCreateViewHolder may
        // have received a different section of the same type. Per-row data therefore belongs in
        // bind.
        val section: Section = sections[position]
        holder.bind(section)
    }

    /**
     * viewType is whatever getItemViewType returned, the ordinal of a Type. If sections holds
     * KEYFACTS then LOCATION, getItemViewType(1) gives LOCATION.ordinal, and Type.values() at that
     * index yields LOCATION again, whose factory is looked up next.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val type = Type.values()[viewType]
        val factory: SectionViewHolderFactory = viewHolderFactories[type]
            ?: throw IllegalStateException("No SectionViewHolderFactory provided for Section.$type")

        val holder: SectionViewHolder<*> = factory.createViewHolder(parent)
        // The holder is initialised with the first section in the list whose type has this
        // ordinal, not the section at the position being laid out. With two DESCRIPTION sections,
        // both holders are created with the first one, and the positioned section arrives later
        // through bind.
        val section = sections.firstOrNull { it.type.ordinal == viewType }
            ?: throw IllegalStateException("No SectionViewHolderFactory provided for Section.$viewType")

        // create runs before the holder is returned, so it always precedes the first bind call on
        // that holder.
        holder.create(section)
        viewHolders.add(holder)

        return holder
    }

    /**
     * Forwards the detach to the holder so a section can react when its row leaves the window. The
     * cast carries the same assumption as in onBindViewHolder.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder as SectionViewHolder<*>
        holder.onDetached()
    }

    /**
     * View types are Type ordinals, so they depend on the enum's declaration order. This stays
     * consistent within a run because onCreateViewHolder decodes them with the same Type.values()
     * order.
     */
    override fun getItemViewType(position: Int): Int = sections[position].type.ordinal

    override fun getItemCount(): Int = sections.size

    /**
     * Renders only when the presenter derives at least one badge from the section's expose. The
     * cast throws if a section of another class is passed in.
     */
    internal class BadgesSectionFactory(private val presenter: BadgesSectionPresenter) : SectionViewHolderFactory() {
        override fun shouldRender(section: Section): Boolean = presenter.getBadges((section as BadgesSection).expose).isNotEmpty()
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = BadgesSectionViewHolder(parent, presenter)
    }

    internal class ChildrenSectionFactory(private val presenter: ChildrenSectionPresenter) :
        SectionViewHolderFactory() {
        /**
         * A null expose is never rendered; a developer project or a child of one is. For example,
         * an expose with isDeveloperProject false and isDeveloperProjectChild true returns true at
         * the second branch, while one with both false falls through to false.
         */
        override fun shouldRender(section: Section): Boolean {
            val expose = (section as ChildrenSection).expose
            return when {
                expose == null -> false
                expose.isDeveloperProjectChild -> true
                expose.isDeveloperProject -> true
                else -> false
            }
        }

        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = ChildrenSectionViewHolder(parent, presenter)
    }

    /**
     * Does not override shouldRender, so it keeps the base SectionViewHolderFactory behaviour. The
     * same holds for the description, statistics, key facts, location, meta, notes and share
     * factories.
     */
    internal class ContactSectionFactory(private val presenter: ContactRealtorPresenter) : SectionViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = ContactSectionViewHolder(parent, presenter)
    }

    internal class ContactFormSectionFactory(
        private val presenter: ContactFormSectionPresenter,
        private val contactButtonVisibilityObserver: ContactFormVisibilityObserver
    ) : SectionViewHolderFactory() {
        /**
         * Hidden only when the expose is an editorial property. A null expose makes the safe call
         * yield null, and null != true is true, so the form is still rendered.
         */
        override fun shouldRender(section: Section) = (section as ContactFormSection).expose?.isEditorialProperty() != true
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> =
            ContactFormSectionViewHolder(parent, presenter, contactButtonVisibilityObserver)
    }

    internal class DescriptionSectionFactory(private val presenter: DescriptionSectionPresenter) : SectionViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = DescriptionSectionViewHolder(parent, presenter)
    }

    internal class StatisticsSectionFactory(private val model: StatisticsSectionViewModel) : SectionViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = StatisticsSectionViewHolder(parent, model)
    }

    internal class DocumentsSectionFactory(private val presenter: DocumentsSectionPresenter) : SectionViewHolderFactory() {
        /**
         * A null expose or a null document list both fall to false through the elvis operator;
         * only a non-empty list renders.
         */
        override fun shouldRender(section: Section): Boolean = (section as DocumentsSection).expose?.documents?.isNotEmpty() ?: false
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = DocumentsSectionViewHolder(parent, presenter)
    }

    internal class FeaturesSectionFactory(private val featuresSectionPresenter: FeaturesSectionPresenter) : SectionViewHolderFactory() {
        /**
         * let only reads the nullable expose. The section renders when the expose is present and
         * is not a developer project.
         */
        override fun shouldRender(section: Section) = (section as FeaturesSection).expose.let {
            it != null && !it.isDeveloperProject
        }

        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> =
            FeaturesSectionViewHolder(parent, featuresSectionPresenter)
    }

    internal class FinanceCalculatorSectionFactory(private val model: MortgageCalculatorLightViewModel) :
        SectionViewHolderFactory() {
        /**
         * Uses a type check rather than a cast, so a section of the wrong class yields false
         * instead of throwing. A FinanceCalculatorSection renders only when its expose is non-null
         * and isMarketingTypeBuy is true.
         */
        override fun shouldRender(section: Section): Boolean {
            return when (section) {
                is FinanceCalculatorSection -> section.expose?.isMarketingTypeBuy ?: false
                else -> false
            }
        }

        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = FinanceCalculatorSectionViewHolder(parent, model)
    }

    internal class FinanceSectionFactory(private val presenter: FinanceSectionPresenter) : SectionViewHolderFactory() {
        // The old finance section is shown only for buy listings while the mortgage calculator is enabled
        override fun shouldRender(section: Section): Boolean {
            val expose = (section as FinanceSection).expose
            // A third condition also applies: the ExposeFinanceEntryShowNewConfig value must
            // report shouldShowOld. The && chain stops at the first false, so later config reads
            // are skipped. A null expose makes the comparison with true fail.
            return presenter.chameleon.get(ScoutConfig.MORTGAGE_CALC_IS_ENABLED) &&
                presenter.chameleon.get(ExposeFinanceEntryShowNewConfig).shouldShowOld() &&
                expose?.isMarketingTypeBuy == true
        }

        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = FinanceSectionViewHolder(parent, presenter)
    }

    internal class FurtherNotesSectionFactory(private val presenter: FurtherNotesSectionPresenter) :
        SectionViewHolderFactory() {
        override fun shouldRender(section: Section): Boolean {
            val expose = (section as FurtherNotesSection).expose
            // Needs a non-null expose that is not a developer project and that has at least one of
            // the location note or the other note. For example, a plain listing with only
            // OTHER_NOTE renders, while a developer project with both notes does not.
            return expose != null && !expose.isDeveloperProject &&
                (expose.has(ExposeCriteria.LOCATION_NOTE) || expose.has(ExposeCriteria.OTHER_NOTE))
        }

        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = FurtherNotesSectionViewHolder(parent, presenter)
    }

    internal class KeyFactsSectionFactory(
        private val keyfactsSectionPresenter: KeyfactsSectionPresenter,
        private val shortlistIconVisibilityObserver: ShortlistIconVisibilityObserver
    ) : SectionViewHolderFactory() {
        /**
         * Besides the presenter, the holder receives the shortlist icon observer given to this
         * factory.
         */
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> =
            KeyfactsSectionViewHolder(parent, keyfactsSectionPresenter, shortlistIconVisibilityObserver)
    }

    internal class LocationSectionFactory(
        private val locationSectionPresenter: LocationSectionPresenter,
        private val mapPresenter: MapPresenter
    ) : SectionViewHolderFactory() {
        /**
         * The holder gets both the location presenter and the shared map presenter.
         */
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> =
            LocationSectionViewHolder(parent, locationSectionPresenter, mapPresenter)
    }

    internal class MetaSectionFactory(private val presenter: MetaSectionPresenter) : SectionViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = MetaSectionViewHolder(parent, presenter)
    }

    internal class NoteSectionFactory(private val presenter: NotesSectionPresenter) : SectionViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = NotesSectionViewHolder(parent, presenter)
    }

    internal class ParentSectionFactory(private val presenter: ParentInfoSectionPresenter, private val imageLoader: ImageLoader) :
        SectionViewHolderFactory() {
        /**
         * Renders only for an expose that is a developer-project child; a null expose yields
         * false.
         */
        override fun shouldRender(section: Section): Boolean = (section as ParentInfoSection).expose?.isDeveloperProjectChild ?: false
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = ParentInfoSectionViewHolder(parent, presenter, imageLoader)
    }

    internal class ShareSectionFactory(private val reporter: ExposeReporter, private val exposeNavigator: ExposeNavigator) :
        SectionViewHolderFactory() {
        /**
         * exposeNavigator is passed ahead of reporter, the reverse of this factory's constructor
         * order.
         */
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> =
            ShareSectionViewHolder(parent, exposeNavigator, reporter)
    }

    internal class SimilarSectionFactory(
        private val similarSearchPresenter: SimilarSearchPresenter,
        private val carouselPresenter: SectionCarouselPresenter,
        private val similarNavigator: SimilarNavigator,
        private val exposeService: ExposeService,
        private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
        private val imageLoader: ImageLoader
    ) : SectionViewHolderFactory() {
        /**
         * A null expose yields false. Otherwise the section renders only if the expose is neither
         * a developer project nor an editorial property.
         */
        override fun shouldRender(section: Section): Boolean =
            (section as SimilarSearchSection).expose?.let {
                it.isDeveloperProject.not() && it.isEditorialProperty().not()
            } ?: false

        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> =
            SimilarSearchSectionViewHolder(
                parent,
                similarSearchPresenter,
                similarNavigator,
                carouselPresenter,
                exposeService,
                userFeatureAllowanceChecker,
                imageLoader
            )
    }

    internal class ToursSectionFactory(private val toursSectionPresenter: ToursSectionPresenter) : SectionViewHolderFactory() {
        /**
         * The outer let just renames the section, and the inner let runs only for a non-null
         * expose. A null expose therefore reaches the elvis operator and gives false; otherwise
         * the presenter's hasTours result decides.
         */
        override fun shouldRender(section: Section): Boolean =
            section.let { sectionAsToursSection ->
                (sectionAsToursSection as ToursSection).expose?.let { exposeAsBaseExpose ->
                    toursSectionPresenter.hasTours(exposeAsBaseExpose)
                }
            } ?: false

        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = ToursSectionViewHolder(parent, toursSectionPresenter)
    }

    /**
     * Builds an AdSectionViewHolder around the cached advertisement manager and keeps the base
     * shouldRender. It has no entry in viewHolderFactories, so it is never picked by
     * onCreateViewHolder's type lookup.
     */
    internal class AdSectionFactory(private val adsManager: CachedAdvertisementManager) : SectionViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SectionViewHolder<*> = AdSectionViewHolder(parent, adsManager)
    }
}
