/*
 * A marker interface with no methods for implementers to provide.
 */
package at.is24.mobile.search.aggregation;

public interface AggregationResultProvider {
}
