/*
 * Empty interface that declares no methods for implementers.
 */
package at.is24.mobile.contact.repository;

public interface ContactDataDAO {
}
