/*
 * Holds the string resource loader used by the badges section logic.
 */
package at.is24.mobile.expose.section.badges;

import at.is24.mobile.common.resources.StringResourceLoader;

import kotlin.jvm.internal.Intrinsics;

public final class BadgesSectionLogic {
    public final StringResourceLoader resources;

    public BadgesSectionLogic(StringResourceLoader resources) {
        // A null loader fails here with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }
}
