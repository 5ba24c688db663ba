package at.is24.mobile.domain.validation;

/**
 * Returns a ValidationError for the value. The flag asks to validate an empty value too.
 */
public interface Validator<T> {
    ValidationError validate(T value, boolean validateEmpty);
}
