/*
 * Contributes a one-element set holding a FirebaseParameterNameMapping, building a new mapping and
 * set on each get() call. The module is held only so it can be dereferenced there.
 */
package at.is24.mobile.reporting.firebase;

import androidx.compose.ui.graphics.ShadowKt;

import dagger.internal.Factory;

import kotlin.collections.SetsKt;

public final class FirebaseMappingRepository_FirebaseParameterNameMappingFactory implements Factory {
    /**
     * Its data is never read; get() only touches it through getClass().
     */
    public final ShadowKt module;

    public FirebaseMappingRepository_FirebaseParameterNameMappingFactory(ShadowKt module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // null check on the module
        this.module.getClass();
        return SetsKt.setOf(new FirebaseParameterNameMapping());
    }
}
