package at.is24.mobile.domain;

/**
 * getValueType returns a raw Class, so callers must cast themselves.
 */
public interface Criteria {
    Class getValueType();
}
