package at.is24.mobile.coroutines;

/**
 * This interface declares no members, so it adds no behaviour to implementers.
 */
public interface AppScopeProvider {
}
