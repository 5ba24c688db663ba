/*
 * Each get builds a new CountFinanceRequestsSentDaoImpl from the Context resolved at that moment;
 * no instance is kept between calls.
 */
package at.is24.mobile.android.data.persistence

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class PersistenceModule_CountFinanceRequestsSentDaoFactory(
    val module: PersistenceModule,
    val contextProvider: Provider<Context>
) : Factory<CountFinanceRequestsSentDaoImpl> {

    override fun get(): CountFinanceRequestsSentDaoImpl {
        return CountFinanceRequestsSentDaoImpl(contextProvider.get())
    }
}
