/*
 * Renders one of eight Compose screen sections, chosen by kind, as a three-argument composable
 * function called with a receiver scope, the composer and a changed-bits integer. The three
 * captured objects have no fixed type: each branch casts them to what it needs, such as a
 * contact-details fragment, a currency format or a paging load state. A wrong pairing of kind and
 * captures therefore fails with a ClassCastException only when invoke runs, not at construction.
 * Seven of the eight branches first apply Compose's skip check on the changed bits, then read
 * state, wrap view-model methods as callbacks and pass them to a content composable. Branches that
 * cache callbacks or flags keep them in remembered slots inside their own replace groups, so those
 * objects are built once and survive recomposition.
 */
package at.is24.mobile.profile.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.animation.AnimatedVisibilityScopeImpl;
import androidx.compose.animation.CrossfadeKt$Crossfade$5$1;
import androidx.compose.foundation.AbstractClickableNode$focusableNode$1;
import androidx.compose.foundation.FocusableNode$focusTargetNode$1;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$2$1$1;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Actual_jvmKt;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetModifier$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.scrollcapture.ScrollCapture$onScrollCaptureSearch$1;
import androidx.compose.ui.window.AndroidDialog_androidKt$Dialog$2$1;
import androidx.core.os.BundleKt;
import androidx.paging.LoadState;
import androidx.paging.PageFetcher$flow$1$2$1;

import at.is24.android.R;
import at.is24.mobile.android.libcompose.theme.CosmaPadding;
import at.is24.mobile.common.State$Loading;
import at.is24.mobile.common.extensions.DoubleExtensionsKt;
import at.is24.mobile.config.SimpleConfig;
import at.is24.mobile.expose.ListingWidgetConfig;
import at.is24.mobile.expose.composables.EmptyListViewConfig;
import at.is24.mobile.expose.logic.ExposeSectionsViewModel;
import at.is24.mobile.expose.section.features.FeatureSectionData;
import at.is24.mobile.expose.section.features.FeaturesSectionLogic;
import at.is24.mobile.expose.ui.ListingsContentConfig;
import at.is24.mobile.expose.ui.ListingsViewState;
import at.is24.mobile.finance.FinanceConfigKt;
import at.is24.mobile.finance.FinancingConstants;
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity;
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity$special$$inlined$viewBinding$1;
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel;
import at.is24.mobile.finance.calculator.fragments.AbstractFinanceFragment;
import at.is24.mobile.finance.calculator.fragments.FinancingRequestSentResult;
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment;
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment;
import at.is24.mobile.finance.calculator.viewmodels.ContactDetailsViewModel;
import at.is24.mobile.finance.calculator.viewmodels.ContactDetailsViewModel$State;
import at.is24.mobile.finance.calculator.viewmodels.ContactDetailsViewModel$State$EMPTY;
import at.is24.mobile.finance.calculator.viewmodels.LocationSearchViewModel;
import at.is24.mobile.finance.data.FinanceProfile;
import at.is24.mobile.finance.data.FinancingRuntime;
import at.is24.mobile.finance.data.Occupation;
import at.is24.mobile.finance.data.UserFinanceData;
import at.is24.mobile.finance.data.WorkTime;
import at.is24.mobile.lastseen.LastSeenContentKt$LastSeenContent$1;
import at.is24.mobile.log.Logger;
import at.is24.mobile.profile.loginwall.LoginWallFragment$onViewCreated$1;
import at.is24.mobile.resultlist.ui.ResultListFragment$interactions$1;
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormInteractions;
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormState;
import at.is24.mobile.resultlist.ui.composables.ResultListContentKt$ResultListContent$1$2$2$1$1;
import at.is24.mobile.resultlist.ui.composables.ResultListStickyHeaderKt;
import at.is24.mobile.similar.ui.SimilarPropertiesActivity;
import at.is24.mobile.similar.ui.SimilarPropertiesViewModel;
import at.is24.mobile.user.Gender;
import at.is24.mobile.user.UserProfile;
import at.is24.mobile.util.CurrencyFormat;

import com.adcolony.sdk.g1;
import com.adcolony.sdk.p;
import com.google.common.collect.Sets;
import com.skydoves.landscapist.DrawablePainter$callback$2;
import com.squareup.moshi.JsonScope;
import com.tealium.core.messaging.c$i;
import com.tealium.core.messaging.c$s;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.text.UStringsKt;

/**
 * Shared composable content lambda; {@code kind} selects which screen content is rendered
 * and how the three captured objects are interpreted.
 */
public final class MyProfileFragment$onCreateView$1$1$1$2 extends Lambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 profile loading overlay, 1 features section, 2 mortgage
     * calculator, 3 contact details form, 4 search form column, 5 list footer, 6 expanded search
     * buttons; any other value renders the similar-listings content.
     */
    public final int kind;
    /**
     * Holds whatever the branch casts it to: MyProfileFragment (0), c$i (1), a
     * MortgageCalculatorComposeActivity (2), the Step6ContactDetailsFragment (3), an
     * InlineSearchFormState (4), a nullable Integer item count (5), a String (6) or a
     * LazyListState (default).
     */
    public final Object owner;
    /**
     * Despite its name, this is a ScrollState only for kinds 0 and 3; kind 1 reads an
     * ExposeSectionsViewModel, kind 2 a CurrencyFormat, kinds 4 and 5 the result-list
     * interactions, kind 6 InlineSearchFormInteractions and the default branch a
     * SimilarPropertiesActivity.
     */
    public final Object scrollState;
    /**
     * Kinds 0, 1, 3 and default read it as a MutableState (user profile, feature section data,
     * state for the remembered form callback, listings view state); kind 2 reads the
     * Step1MortgageCalculatorFragment, kind 4 a float state, kind 5 a LoadState and kind 6 a
     * String.
     */
    public final Object profileDelegate;

    /**
     * Fixes kind to 3, so an instance built this way always renders the contact-details form with
     * the fragment as owner.
     */
    public MyProfileFragment$onCreateView$1$1$1$2(Step6ContactDetailsFragment fragment, ScrollState scrollState,
            MutableState profileDelegate) {
        // Arity 3 matches invoke's receiver, composer and changed-bits arguments.
        super(3);
        this.kind = 3;
        this.owner = fragment;
        this.scrollState = scrollState;
        this.profileDelegate = profileDelegate;
    }

    /**
     * Callers choose kind here, and nothing checks that the captured types fit the casts that
     * kind's branch will make.
     */
    public MyProfileFragment$onCreateView$1$1$1$2(Object scrollState, Object owner, MutableState profileDelegate,
            int kind) {
        super(3);
        this.kind = kind;
        this.scrollState = scrollState;
        this.owner = owner;
        this.profileDelegate = profileDelegate;
    }

    /**
     * Same three slots in another parameter order, profileDelegate first; callers must pass each
     * object in the position its branch reads, since both general constructors take plain Objects.
     */
    public MyProfileFragment$onCreateView$1$1$1$2(Object profileDelegate, Object scrollState, Object owner,
            int kind) {
        super(3);
        this.kind = kind;
        this.profileDelegate = profileDelegate;
        this.scrollState = scrollState;
        this.owner = owner;
    }

    /**
     * Returns Unit for every kind; the receiver is PaddingValues, a LazyItemScopeImpl or an
     * AnimatedVisibilityScopeImpl depending on the branch, and the third argument is a Number
     * carrying the changed bits.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        // Sentinel returned by rememberedValue for a slot that has never been written; kinds 3 and
        // 4 compare against it to build their cached values only on first composition.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        Modifier$Companion modifierCompanion = Modifier$Companion.$$INSTANCE;
        // Only kind 3 reads this; it starts true and is cleared when the finance profile is
        // missing or disallows work-time selection.
        boolean workTimesSelectable = true;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    PaddingValues padding = (PaddingValues) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    // If the caller has not reported the padding's state (bits 0x0e clear), the
                    // composer decides: 4 for changed, 2 for unchanged. The body is skipped only
                    // when the masked bits equal 18 and the composer is skipping; changed=16 with
                    // unchanged padding gives 18 and skips, while changed padding gives 20, masked
                    // to 16, and recomposes.
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState profileState = (MutableState) profileDelegate;
                        // A null profile means it has not loaded yet, so the overlay shows its
                        // loading state until the MutableState receives a UserProfile.
                        boolean loading = (UserProfile) profileState.getValue() == null;
                        MyProfileFragment fragment = (MyProfileFragment) owner;
                        ScrollState scroll = (ScrollState) scrollState;
                        // The inner content is held by rememberComposableLambda under a fixed key,
                        // so the same lambda instance is reused across recompositions while
                        // receiving the padding, scroll state, fragment and profile state.
                        BundleKt.CosmaLoadingOverlay(loading, null,
                                ComposableLambdaKt.rememberComposableLambda(-1233909190, composer,
                                new CrossfadeKt$Crossfade$5$1(padding, scroll, fragment, profileState, 7)), composer,
                                384);
                    }
                    return unit;
                }
            case 1:
                {
                    LazyItemScopeImpl itemScope = (LazyItemScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    // Unlike kind 0 the updated bits are kept in changed, because the scope's slot
                    // (changed & 0xe) is forwarded to FeaturesSectionWidget below.
                    if ((changed & 0xe) == 0) {
                        changed |= composer.changed(itemScope) ? 4 : 2;
                    }
                    if ((changed & 0x5b) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        FeatureSectionData sectionData = (FeatureSectionData) ((MutableState) profileDelegate).getValue();
                        // Throws a NullPointerException if the section data has not been set, so
                        // this item must only be emitted once the state holds a value.
                        Intrinsics.checkNotNull(sectionData);
                        // The scrollState slot holds the ExposeSectionsViewModel in this branch.
                        ExposeSectionsViewModel model = (ExposeSectionsViewModel) scrollState;
                        FeaturesSectionLogic featuresSectionLogic = model.featuresSectionLogic;
                        // Wraps onFittingNoteTranslateButtonClicked as a no-argument callback
                        // bound to the logic instance read just above.
                        PageFetcher$flow$1$2$1 onTranslateClicked = new PageFetcher$flow$1$2$1(0, featuresSectionLogic,
                                FeaturesSectionLogic.class, "onFittingNoteTranslateButtonClicked",
                                "onFittingNoteTranslateButtonClicked()V", 0, 19);
                        // Read again for the ad-partner link callback, a one-argument reference
                        // taking an ExposeAdPartnerLink.
                        FeaturesSectionLogic adPartnerLogic = model.featuresSectionLogic;
                        // Passes the scope's slot bits from changed plus 0x40 as the widget's own
                        // changed bits; owner is forwarded cast to c$i.
                        Sets.FeaturesSectionWidget(itemScope, sectionData, onTranslateClicked,
                                new AbstractClickableNode$focusableNode$1(1, adPartnerLogic,
                                FeaturesSectionLogic.class, "onAdPartnerLinkClicked",
                                "onAdPartnerLinkClicked(Lat/is24/mobile/expose/api/ExposeAdPartnerLink;)V", 0, 27),
                                (c$i) owner, composer, changed & 0xe | 0x40);
                    }
                    return unit;
                }
            case 2:
                {
                    PaddingValues padding = (PaddingValues) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    // Same skip rule as kind 0: only skipped when the padding and the second slot
                    // both report unchanged.
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Each view-model access below calls the fragment getter again rather than
                        // keeping one reference.
                        AbstractFinanceFragment fragment = (Step1MortgageCalculatorFragment) profileDelegate;
                        // Collecting financeData means a new emission recomposes this block; the
                        // value may be null, which every field read below handles.
                        State financeDataState = Updater.collectAsState(
                                fragment.getViewModel$feature_finance_release().financeData, composer);
                        MortgageCalculatorViewModel model = fragment.getViewModel$feature_finance_release();
                        State$Loading loading = State$Loading.INSTANCE;
                        // The forecast flow starts as State$Loading until it first emits.
                        State forecastState = Updater.collectAsState(model.financeForecast, loading, null, composer, 72,
                                2);
                        UserFinanceData equityData = (UserFinanceData) financeDataState.getValue();
                        // With no finance data, equity capital, additional costs and purchase
                        // price are all null and are passed on as nullable Doubles.
                        Double equityCapital = equityData != null ? Double.valueOf(equityData.equityCapitalOrDefault) : null;
                        UserFinanceData costsData = (UserFinanceData) financeDataState.getValue();
                        Double additionalCosts;
                        if (costsData != null) {
                            NumberFormat numberFormatOptionalDecimal = DoubleExtensionsKt.numberFormatOptionalDecimal;
                            // Math.rint rounds to the nearest whole number with ties to even:
                            // 1234.5 becomes 1234.0 and 1235.5 becomes 1236.0.
                            additionalCosts = Math.rint(costsData.additionalCosts);
                        } else {
                            additionalCosts = null;
                        }
                        UserFinanceData priceData = (UserFinanceData) financeDataState.getValue();
                        Double purchasePrice = priceData != null ? Double.valueOf(priceData.purchasePrice) : null;
                        UserFinanceData runtimeData = (UserFinanceData) financeDataState.getValue();
                        FinancingRuntime runtimeOrDefault;
                        // Falls back to DEFAULT_RUNTIME when there is no finance data or it has no
                        // runtime, so the calculator always receives a non-null runtime.
                        if (runtimeData == null || (runtimeOrDefault = runtimeData.runtimeOrDefault) == null) {
                            runtimeOrDefault = FinancingConstants.DEFAULT_RUNTIME;
                        }
                        FinancingRequestSentResult lastRequestResult = fragment.getViewModel$feature_finance_release().lastRequestResult;
                        UserFinanceData financeData = (UserFinanceData) financeDataState.getValue();
                        at.is24.mobile.common.State forecast = (at.is24.mobile.common.State) forecastState.getValue();
                        // Logs the finance data and forecast at info level every time this branch
                        // is not skipped, not only when they change.
                        String message = "Render Step1MortgageCalculatorFragment with\n" + financeData + "\n" + forecast;
                        Object[] args = new Object[0];
                        Logger.facade.i(message, Arrays.copyOf(args, 0));
                        at.is24.mobile.common.State currentForecast = (at.is24.mobile.common.State) forecastState.getValue();
                        // The scrollState slot holds a CurrencyFormat here; its format(double)
                        // becomes the calculator's currency formatter.
                        CurrencyFormat format = (CurrencyFormat) scrollState;
                        LoginWallFragment$onViewCreated$1 formatCurrency = new LoginWallFragment$onViewCreated$1(1, format,
                                CurrencyFormat.class, "format", "format(D)Ljava/lang/String;", 0, 7);
                        // The locale comes from the fragment's currentLocale delegate, read on
                        // each run.
                        Locale currentLocale = (Locale) fragment.currentLocale$delegate.getValue();
                        MortgageCalculatorViewModel priceModel = fragment.getViewModel$feature_finance_release();
                        // Each setter reference is bound to the view model instance returned by
                        // the getter just before it.
                        LoginWallFragment$onViewCreated$1 setPurchasePrice = new LoginWallFragment$onViewCreated$1(1,
                                priceModel, MortgageCalculatorViewModel.class, "setPurchasePrice",
                                "setPurchasePrice(D)V", 0, 8);
                        MortgageCalculatorViewModel equityModel = fragment.getViewModel$feature_finance_release();
                        LoginWallFragment$onViewCreated$1 setEquityCapital = new LoginWallFragment$onViewCreated$1(1,
                                equityModel, MortgageCalculatorViewModel.class, "setEquityCapital",
                                "setEquityCapital(D)V", 0, 9);
                        // owner holds the host MortgageCalculatorComposeActivity in this branch
                        // and is wrapped as one of the calculator's callbacks.
                        MortgageCalculatorComposeActivity activity = (MortgageCalculatorComposeActivity) owner;
                        MortgageCalculatorComposeActivity$special$$inlined$viewBinding$1 activityCallback = new MortgageCalculatorComposeActivity$special$$inlined$viewBinding$1(
                                activity, 1);
                        MortgageCalculatorViewModel runtimeModel = fragment.getViewModel$feature_finance_release();
                        LoginWallFragment$onViewCreated$1 setFinancingRuntime = new LoginWallFragment$onViewCreated$1(1,
                                runtimeModel, MortgageCalculatorViewModel.class, "setFinancingRuntime",
                                "setFinancingRuntime(Lat/is24/mobile/finance/data/FinancingRuntime;)V", 0, 10);
                        // Submission and the submittable check are passed as two separate
                        // no-argument references to the same view model.
                        MortgageCalculatorViewModel submitModel = fragment.getViewModel$feature_finance_release();
                        PageFetcher$flow$1$2$1 onSubmitCalculator = new PageFetcher$flow$1$2$1(0, submitModel,
                                MortgageCalculatorViewModel.class, "onSubmitCalculator", "onSubmitCalculator()V", 0, 25);
                        MortgageCalculatorViewModel submittableModel = fragment.getViewModel$feature_finance_release();
                        // The scaffold padding reaches the calculator only through this modifier.
                        p.MortgageCalcNewContent(currentForecast, formatCurrency, purchasePrice, equityCapital,
                                additionalCosts, runtimeOrDefault, currentLocale, setPurchasePrice, setEquityCapital,
                                activityCallback, setFinancingRuntime, onSubmitCalculator,
                                new PageFetcher$flow$1$2$1(0, submittableModel, MortgageCalculatorViewModel.class,
                                "isCalculatorSubmittable", "isCalculatorSubmittable()Z", 0, 26), lastRequestResult,
                                OffsetKt.padding(modifierCompanion, padding), composer, 2097160, 0, 0);
                    }
                    return unit;
                }
            case 3:
                {
                    PaddingValues padding = (PaddingValues) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A fixed-key replace group gives the remembered flag a stable slot; it is
                        // created once with value false and reused on every later recomposition.
                        composer.startReplaceGroup(-827958418);
                        Object rememberedFlag = composer.rememberedValue();
                        if (rememberedFlag == empty) {
                            rememberedFlag = AnchoredGroupPath.createSnapshotMutableState(Boolean.FALSE,
                                    NeverEqualPolicy.INSTANCE$3);
                            composer.updateRememberedValue(rememberedFlag);
                        }
                        MutableState flagState = (MutableState) rememberedFlag;
                        // Closes the replace group; each startReplaceGroup in this branch is
                        // paired with one end(false).
                        composer.end(false);
                        Object localContext = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                        // A null LocalContext throws a NullPointerException with this message; a
                        // context that is not an AppCompatActivity fails the cast on the next
                        // line.
                        Intrinsics.checkNotNull(localContext,
                                "null cannot be cast to non-null type androidx.appcompat.app.AppCompatActivity");
                        AppCompatActivity activity = (AppCompatActivity) localContext;
                        Step6ContactDetailsFragment fragment = (Step6ContactDetailsFragment) owner;
                        // observeAsState on the location view model's nationalities yields null
                        // until the LiveData has a value, which becomes an empty list below.
                        State nationalitiesState = MathKt.observeAsState(
                                ((LocationSearchViewModel) fragment.locationViewModel$delegate.getValue()).nationalities,
                                composer);
                        // Details state starts as ContactDetailsViewModel$State$EMPTY, so
                        // getFinanceProfile can be called before the LiveData emits; it may still
                        // return null.
                        State detailsState = MathKt.observeAsState(fragment.getContactDetailsViewModel().state,
                                ContactDetailsViewModel$State$EMPTY.INSTANCE, composer, 72);
                        FinanceProfile financeProfile = ((ContactDetailsViewModel$State) detailsState.getValue())
                                .getFinanceProfile();
                        // With no profile or a missing field, each text field gets an empty
                        // string, while gender, occupation and work time stay null.
                        Gender gender = financeProfile != null ? financeProfile.getGender() : null;
                        String name;
                        if (financeProfile != null) {
                            name = financeProfile.getName();
                        } else {
                            name = null;
                        }
                        if (name == null) {
                            name = "";
                        }
                        String lastName;
                        if (financeProfile != null) {
                            lastName = financeProfile.getLastName();
                        } else {
                            lastName = null;
                        }
                        String lastNameOrEmpty = lastName == null ? "" : lastName;
                        String birthday;
                        if (financeProfile != null) {
                            birthday = financeProfile.getBirthday();
                        } else {
                            birthday = null;
                        }
                        String birthdayOrEmpty = birthday == null ? "" : birthday;
                        String nationality;
                        if (financeProfile != null) {
                            nationality = financeProfile.getNationality();
                        } else {
                            nationality = null;
                        }
                        String nationalityOrEmpty = nationality == null ? "" : nationality;
                        String email;
                        if (financeProfile != null) {
                            email = financeProfile.getEmail();
                        } else {
                            email = null;
                        }
                        String emailOrEmpty = email == null ? "" : email;
                        String phone;
                        if (financeProfile != null) {
                            phone = financeProfile.getPhone();
                        } else {
                            phone = null;
                        }
                        String phoneOrEmpty = phone == null ? "" : phone;
                        Occupation occupation = financeProfile != null ? financeProfile.getOccupation() : null;
                        WorkTime workTime = financeProfile != null ? financeProfile.getWorkTime() : null;
                        // Clears the flag set true at the top of invoke, so the form gets false
                        // when there is no profile or workTimesSelectable() returns false.
                        if (financeProfile == null || !financeProfile.workTimesSelectable()) {
                            workTimesSelectable = false;
                        }
                        List nationalities = (List) nationalitiesState.getValue();
                        if (nationalities == null) {
                            nationalities = EmptyList.INSTANCE;
                        }
                        // Each change callback is a one-argument reference to a
                        // ContactDetailsViewModel method bound to the instance read just before
                        // it; all are rebuilt each time this branch runs.
                        ContactDetailsViewModel genderModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changeGender = new ScrollCapture$onScrollCaptureSearch$1(1,
                                genderModel, ContactDetailsViewModel.class, "changeGender",
                                "changeGender(Lat/is24/mobile/user/Gender;)J", 8, 2);
                        ContactDetailsViewModel firstNameModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changeFirstName = new ScrollCapture$onScrollCaptureSearch$1(1,
                                firstNameModel, ContactDetailsViewModel.class, "changeFirstName",
                                "changeFirstName(Ljava/lang/String;)J", 8, 3);
                        ContactDetailsViewModel lastNameModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changeLastName = new ScrollCapture$onScrollCaptureSearch$1(1,
                                lastNameModel, ContactDetailsViewModel.class, "changeLastName",
                                "changeLastName(Ljava/lang/String;)J", 8, 4);
                        ContactDetailsViewModel phoneModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changePhoneNumber = new ScrollCapture$onScrollCaptureSearch$1(1,
                                phoneModel, ContactDetailsViewModel.class, "changePhoneNumber",
                                "changePhoneNumber(Ljava/lang/String;)J", 8, 5);
                        ContactDetailsViewModel workTimeModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changeWorkTime = new ScrollCapture$onScrollCaptureSearch$1(1,
                                workTimeModel, ContactDetailsViewModel.class, "changeWorkTime",
                                "changeWorkTime(Lat/is24/mobile/finance/data/WorkTime;)J", 8, 6);
                        ContactDetailsViewModel occupationModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changeOccupation = new ScrollCapture$onScrollCaptureSearch$1(1,
                                occupationModel, ContactDetailsViewModel.class, "changeOccupation",
                                "changeOccupation(Lat/is24/mobile/finance/data/Occupation;)J", 8, 7);
                        ContactDetailsViewModel emailModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changeEmail = new ScrollCapture$onScrollCaptureSearch$1(1,
                                emailModel, ContactDetailsViewModel.class, "changeEmail",
                                "changeEmail(Ljava/lang/String;)J", 8, 8);
                        ContactDetailsViewModel nationalityModel = fragment.getContactDetailsViewModel();
                        ScrollCapture$onScrollCaptureSearch$1 changeNationality = new ScrollCapture$onScrollCaptureSearch$1(1,
                                nationalityModel, ContactDetailsViewModel.class, "changeNationality",
                                "changeNationality(Ljava/lang/String;)J", 8, 9);
                        ContactDetailsViewModel validationModel = fragment.getContactDetailsViewModel();
                        // Two-argument callback taking a String and a ValidationError.
                        FocusableNode$focusTargetNode$1 onValidationError = new FocusableNode$focusTargetNode$1(2,
                                validationModel, ContactDetailsViewModel.class, "onValidationError",
                                "onValidationError(Ljava/lang/String;Lat/is24/mobile/domain/validation/ValidationError;)V",
                                0, 3);
                        boolean submitEnabled = ((ContactDetailsViewModel$State) detailsState.getValue()).getSubmitEnabled();
                        MortgageCalculatorViewModel model = fragment.getViewModel$feature_finance_release();
                        SimpleConfig config = FinanceConfigKt.SEND_FINANCE_LEADS_TO_API;
                        // Read from the calculator view model's chameleon config under
                        // SEND_FINANCE_LEADS_TO_API and unboxed to a primitive boolean.
                        boolean sendLeadsToApi = (Boolean) model.chameleon.get(config);
                        boolean flag = (Boolean) flagState.getValue();
                        Modifier modifier = OffsetKt.padding(modifierCompanion, padding);
                        // Recreated each run, so it always captures the current finance profile
                        // along with the activity and fragment.
                        c$s activityCallback = new c$s(activity, financeProfile, fragment, 13);
                        // Second replace group: the no-argument callback around the
                        // profileDelegate state is created once, and the same instance is passed
                        // on later recompositions.
                        composer.startReplaceGroup(-827894902);
                        Object rememberedCallback = composer.rememberedValue();
                        if (rememberedCallback == empty) {
                            MutableState profileState = (MutableState) profileDelegate;
                            rememberedCallback = new CoreTextFieldKt$CoreTextField$2$1$1(profileState, 12);
                            composer.updateRememberedValue(rememberedCallback);
                        }
                        Function0 function = (Function0) rememberedCallback;
                        composer.end(false);
                        // The submit handler is rebuilt each run from the current finance profile,
                        // details state, remembered flag state and fragment; the form also
                        // receives the flag's current value and the captured ScrollState.
                        JsonScope.ContactDetailsForm(gender, name, lastNameOrEmpty, birthdayOrEmpty, nationalityOrEmpty,
                                emailOrEmpty, phoneOrEmpty, occupation, workTime, workTimesSelectable, nationalities,
                                changeGender, changeFirstName, changeLastName, changePhoneNumber, changeWorkTime,
                                changeOccupation, changeEmail, activityCallback, changeNationality, function,
                                new AndroidDialog_androidKt$Dialog$2$1(financeProfile, detailsState, flagState, fragment,
                                5), onValidationError, submitEnabled, sendLeadsToApi, flag, modifier,
                                (ScrollState) scrollState, composer, 0, 8, 6, 0);
                    }
                    return unit;
                }
            case 4:
                {
                    LazyItemScopeImpl itemScope = (LazyItemScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    // Ignores the item-scope slot: 0x51 keeps only the force bit and the second
                    // slot, so changed=16 skips when the composer is skipping and 17 always
                    // recomposes.
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Shifts the column by minus half of expandedSearchButtonHeight, so a
                        // 48.dp height gives -24.dp, then pads it by CosmaPadding.DEFAULT_GAP.
                        Modifier modifier = OffsetKt.padding_VpY3zN4$default(OffsetKt.offset_VpY3zN4$default(
                                -ResultListStickyHeaderKt.expandedSearchButtonHeight / 2), CosmaPadding.DEFAULT_GAP,
                                0.0F, 2);
                        composer.startReplaceGroup(-1917930688);
                        Object rememberedCallback = composer.rememberedValue();
                        if (rememberedCallback == empty) {
                            // profileDelegate holds a SnapshotMutableFloatStateImpl in this
                            // branch; it is cast only when the slot is first filled.
                            SnapshotMutableFloatStateImpl floatState = (SnapshotMutableFloatStateImpl) profileDelegate;
                            rememberedCallback = new ResultListContentKt$ResultListContent$1$2$2$1$1(floatState, 0);
                            composer.updateRememberedValue(rememberedCallback);
                        }
                        // Remembering the positioning callback gives onGloballyPositioned the same
                        // function instance on each recomposition.
                        Function1 function = (Function1) rememberedCallback;
                        composer.end(false);
                        Modifier positionedModifier = LayoutKt.onGloballyPositioned(modifier, function);
                        // The column lays its children top to bottom, aligned to the start edge.
                        ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                                Alignment$Companion.Start, composer, 0);
                        // The key hash and current locals are captured before the node starts, and
                        // the modifier is materialized against this composer.
                        int compoundKeyHash = composer.compoundKeyHash;
                        PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
                        Modifier materializedModifier = Actual_jvmKt.materializeModifier(composer, positionedModifier);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor_2;
                        // Creates the layout node on first insertion and reuses it on
                        // recomposition; the setters that follow must run after this and before
                        // the children are emitted.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        ComposeUiNode$Companion$SetModifier$1 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                        // The composite key hash is written only when inserting or when the hash
                        // stored in the slot differs from the current one.
                        if (composer.inserting
                                || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                            Modifier$_CC.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl(composer, materializedModifier, ComposeUiNode$Companion.SetModifier);
                        // The search form is the column's only child, built from the result-list
                        // interactions and the inline form state held in the captures.
                        UStringsKt.ResultListSearchForm(0, composer, (ResultListFragment$interactions$1) scrollState,
                                (InlineSearchFormState) owner);
                        // end(true) closes the node group opened by startReusableNode.
                        composer.end(true);
                    }
                    return unit;
                }
            case 5:
                {
                    LazyItemScopeImpl itemScope = (LazyItemScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    if ((changed & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (((LoadState) profileDelegate).endOfPaginationReached) {
                        composer.startReplaceGroup(676429854);
                        ResultListFragment$interactions$1 interactions = (ResultListFragment$interactions$1) scrollState;
                        p.ReachedEndFooterWidget(new LastSeenContentKt$LastSeenContent$1(0, interactions,
                                ResultListFragment$interactions$1.class, "onReachedEndOfListClicked",
                                "onReachedEndOfListClicked()V", 0, 26), composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(676529364);
                        Integer itemCount = (Integer) owner;
                        // The loading footer shows only when the item count is known and positive:
                        // null or 0 shows nothing, 12 shows it.
                        if (itemCount != null && itemCount.intValue() > 0) {
                            g1.LoadingMoreFooterWidget(0, composer);
                        }
                        composer.end(false);
                    }
                    return unit;
                }
            case 6:
                {
                    // No skip check here: the buttons are emitted every time this branch runs.
                    AnimatedVisibilityScopeImpl visibilityScope = (AnimatedVisibilityScopeImpl) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    InlineSearchFormInteractions interactions = (InlineSearchFormInteractions) scrollState;
                    LastSeenContentKt$LastSeenContent$1 onEditSearchClicked = new LastSeenContentKt$LastSeenContent$1(0,
                            interactions, InlineSearchFormInteractions.class, "onEditSearchClicked",
                            "onEditSearchClicked()V", 0, 29);
                    DrawablePainter$callback$2 secondaryCallback = new DrawablePainter$callback$2(interactions, 5);
                    // profileDelegate and owner hold the two strings passed as the first and
                    // fourth arguments; a non-String value fails the cast.
                    ResultListStickyHeaderKt.ExpandedSearchButtons((String) profileDelegate, onEditSearchClicked,
                            secondaryCallback, (String) owner, composer, 0);
                    return unit;
                }
            default:
                {
                    PaddingValues padding = (PaddingValues) receiver;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    if ((((changed & 0xe) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ListingWidgetConfig config = new ListingWidgetConfig(true, true, false, false);
                        Modifier modifier = OffsetKt.padding(modifierCompanion, padding);
                        // Reading the captured MutableState here means a new listings view state
                        // recomposes this content.
                        ListingsViewState viewState = (ListingsViewState) ((MutableState) profileDelegate).getValue();
                        // The view model comes from the SimilarPropertiesActivity held in the
                        // scrollState slot.
                        SimilarPropertiesViewModel viewModel = (SimilarPropertiesViewModel) ((SimilarPropertiesActivity) scrollState).viewModel$delegate
                                .getValue();
                        Painter painter = ByteStreamsKt.painterResource(R.drawable.brand_ic_house, 0, composer);
                        String title = MathKt.stringResource(R.string.expose_similar_search, composer);
                        String message = MathKt.stringResource(R.string.onboarding_step2_search__no_result, composer);
                        // The empty-list config pairs the house drawable with the similar-search
                        // title and the no-result message.
                        EmptyListViewConfig emptyConfig = new EmptyListViewConfig(painter, title, null, message, null,
                                20);
                        // owner supplies the LazyListState, so the list's scroll position is held
                        // by whoever created this lambda.
                        JsonScope.ListingsContent(modifier, viewState, config, viewModel,
                                new ListingsContentConfig(false, emptyConfig), (LazyListState) owner, composer, 4480);
                    }
                    return unit;
                }
        }
    }
}
