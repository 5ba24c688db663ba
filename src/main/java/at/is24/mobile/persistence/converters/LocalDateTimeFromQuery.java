/*
 * Adapts LocalDateTime.from to the TemporalQuery interface, so a query converts any temporal
 * accessor into a LocalDateTime.
 */
package at.is24.mobile.persistence.converters;

import j$.time.LocalDateTime;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalQuery;

public final class LocalDateTimeFromQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        return LocalDateTime.from(temporalAccessor);
    }
}
