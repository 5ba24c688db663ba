/*
 * Builds either a ShortlistApiClient or a ProfileApiClientImpl from two providers, depending on
 * the classId that each public constructor fixes. The first provider must yield a ShortlistApi or
 * a ProfileApi to match. The second must yield an ApiExceptionConverter in both cases. Casts
 * happen in get(), so mismatches fail only when an instance is requested, and every call builds a
 * new client.
 */
package at.is24.mobile.android.api.shortlist

import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.profile.base.ProfileModule
import at.is24.mobile.profile.base.api.ProfileApi
import at.is24.mobile.profile.base.api.ProfileApiClientImpl
import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

// Merged factory: classId selects which binding is provided.
internal class ShortlistApiClient_Factory private constructor(
    private val shortlistApiProvider: Provider<*>,
    private val converterProvider: DelegateFactory<*>,
    private val classId: Int,
) : Factory<Any?> {

    /**
     * classId 0 produces ShortlistApiClient.
     */
    constructor(
        shortlistApiProvider: Provider<*>,
        converterProvider: DelegateFactory<*>,
    ) : this(shortlistApiProvider, converterProvider, 0)

    /**
     * The ProfileModule argument only selects classId 1. Its value is not used.
     */
    constructor(
        module: ProfileModule,
        shortlistApiProvider: Provider<*>,
        converterProvider: DelegateFactory<*>,
    ) : this(shortlistApiProvider, converterProvider, 1)

    override fun get(): Any? =
        when (classId) {
            0 -> ShortlistApiClient(
                shortlistApiProvider.get() as ShortlistApi,
                converterProvider.get() as ApiExceptionConverter,
            )
            else -> ProfileApiClientImpl(
                shortlistApiProvider.get() as ProfileApi,
                converterProvider.get() as ApiExceptionConverter,
            )
        }
}
