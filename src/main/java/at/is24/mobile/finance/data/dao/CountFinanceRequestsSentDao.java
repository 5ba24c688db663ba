/*
 * Empty interface type that declares no methods for implementers to provide.
 */
package at.is24.mobile.finance.data.dao;

public interface CountFinanceRequestsSentDao {
}
