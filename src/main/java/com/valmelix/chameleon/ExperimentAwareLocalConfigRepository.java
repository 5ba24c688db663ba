/*
 * Config repository that passes every read, write and reset to a LocalConfigRepository and adds
 * one check for experiment configs. canHandle first asks the local repository. If the config's
 * type is an experiment type, it also reads the stored string and accepts it only if it is one of
 * the experiment's variants. Otherwise it removes that key from the local shared preferences and
 * returns false. isReady returns true whenever the local repository field is set.
 */
package com.valmelix.chameleon;

import android.content.SharedPreferences;

import at.is24.mobile.config.abtesting.FirebaseExperimentType;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class ExperimentAwareLocalConfigRepository extends ConfigRepository {
    public final LocalConfigRepository localConfigRepository;

    public ExperimentAwareLocalConfigRepository(LocalConfigRepository localConfigRepository) {
        this.localConfigRepository = localConfigRepository;
    }

    @Override
    public final boolean canHandle(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        boolean canHandle = localConfigRepository.canHandle(config);
        ConfigType type = config.getType();
        if (canHandle) {
            if (!(type instanceof FirebaseExperimentType)) {
                return true;
            }
            // Experiment configs must have a String default; any other default throws
            // NotImplementedError instead of being checked.
            if (!(config.getDefault() instanceof String)) {
                throw new NotImplementedError();
            }
            // The string is read through the local repository, so the check uses whatever that
            // repository returns for this key.
            String string = getString(config);
            // For example, with variants "a" and "b", a stored "a" is accepted, but a stored "c"
            // is removed and false is returned.
            if (((FirebaseExperimentType) type).getExperiment().getVariants().contains(string)) {
                return true;
            }
            // A stored value that is no longer a variant of the experiment is dropped
            SharedPreferences.Editor editor = localConfigRepository.sharedPreferences.edit();
            editor.remove(config.getKey());
            // apply persists in the background, so false is returned without waiting for the
            // removal to be written.
            editor.apply();
            return false;
        }
        // canHandle is false here, so a config the local repository cannot serve is refused
        // without any experiment check.
        return canHandle;
    }

    @Override
    public final double getDouble(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return this.localConfigRepository.getDouble(config);
    }

    @Override
    public final long getLong(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return this.localConfigRepository.getLong(config);
    }

    @Override
    public final String getString(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return this.localConfigRepository.getString(config);
    }

    @Override
    public final boolean isEnabled(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return this.localConfigRepository.isEnabled(config);
    }

    @Override
    public final boolean isReady() {
        // Reading the field throws if it is null; otherwise readiness is true regardless of the
        // local repository's state.
        this.localConfigRepository.getClass();
        return true;
    }

    @Override
    public final void resetConfigs() {
        this.localConfigRepository.resetConfigs();
    }

    @Override
    public final void set(Config config, boolean value) {
        this.localConfigRepository.set(config, value);
    }

    @Override
    public final void set(Config config, String value) {
        // Only the String overload checks its value for null before delegating.
        Intrinsics.checkNotNullParameter(value, "value");
        this.localConfigRepository.set(config, value);
    }

    @Override
    public final void set(Config config, long value) {
        this.localConfigRepository.set(config, value);
    }

    @Override
    public final void set(Config config, double value) {
        this.localConfigRepository.set(config, value);
    }
}
