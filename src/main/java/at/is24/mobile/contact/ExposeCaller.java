package at.is24.mobile.contact;

/**
 * Interface with no members; implementers need add no methods.
 */
public interface ExposeCaller {
}
