/*
 * Final subclass of ApplicationLifecycleCallbackNormalImportance that adds no members, so all its
 * behaviour is inherited.
 */
package at.is24.mobile.reporting.iterable;

import at.is24.mobile.lifecycle.ApplicationLifecycleCallbackNormalImportance;

public final class IterableApplicationLifecycleCallback extends ApplicationLifecycleCallbackNormalImportance {
}
