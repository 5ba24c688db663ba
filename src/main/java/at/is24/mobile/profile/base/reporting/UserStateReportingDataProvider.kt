/*
 * Supplies per-user custom reporting values as a string map: login state always, the user's ssoid
 * and Plus membership only when a user object exists, and whether the first saved-searches
 * emission is non-empty.
 */
package at.is24.mobile.profile.base.reporting

import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.reporting.customdataprovider.ReportingCustomDataProvider
import at.is24.mobile.search.services.SearchServiceImpl
import at.is24.mobile.user.UserDataRepository

import javax.inject.Provider

import kotlinx.coroutines.flow.firstOrNull

class UserStateReportingDataProvider(
    private val profileRepository: ProfileRepositoryImpl,
    private val userDataRepository: UserDataRepository,
    private val searchService: Provider<SearchService>,
) : ReportingCustomDataProvider {
    override suspend fun getCustomData(): Map<ReportingParameter, String> {
        return with(userDataRepository) {
            buildMap {
                put(ReportingParameter("psn_usr_login"), isUserLoggedIn().toString())
                // When getUser() is null, both the ssoid and consumerplus keys are left out of the
                // map rather than set empty.
                getUser()?.run {
                    put(ReportingParameter("psn_usr_ssoid"), ssoId)
                    put(ReportingParameter("psn_usr_consumerplus"), profileRepository.userProfile.value.isPlusMember.toString())
                }
                // Only the first saved-search emission is read; a flow that ends without emitting
                // counts as empty, giving "false".
                put(ReportingParameter("psn_usr_fulfillment"),
                    (searchService.get() as SearchServiceImpl).savedSearchesRepository.observeSavedSearches().firstOrNull()
                        .orEmpty().isNotEmpty().toString())
            }
        }
    }
}
