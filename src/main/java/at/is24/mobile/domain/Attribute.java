package at.is24.mobile.domain;

/**
 * Implemented by ExposeAttribute and SearchAttribute, so both share these accessors.
 */
public interface Attribute {
    Criteria getCriteria();
    int getResId();
    int getGroup();
}
