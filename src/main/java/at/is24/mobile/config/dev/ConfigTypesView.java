package at.is24.mobile.config.dev;

/**
 * Interface with no members, so implementing it adds no required methods.
 */
public interface ConfigTypesView {
}
