package at.is24.mobile.domain.validation;

/**
 * Returns a ValidationError for the value. The flag asks for several errors instead of one.
 */
public interface Validator {
    ValidationError validate(Object value, boolean showMultipleErrors);
}
