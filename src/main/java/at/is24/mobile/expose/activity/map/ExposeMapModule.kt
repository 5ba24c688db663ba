package at.is24.mobile.expose.activity.map

/**
 * Provides ExposeMap dagger components and dependencies.
 */
@dagger.Module(
    includes = [
        ExposeMapActivity.DependenciesLookup::class,
    ]
)
/**
 * Has no bindings of its own; its providers come from ExposeMapActivity.DependenciesLookup.
 */
class ExposeMapModule
