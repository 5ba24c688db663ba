package at.is24.mobile.common.resources;

/**
 * Declares no methods; it serves only as a type.
 */
public interface StringResourceLoader {
}
