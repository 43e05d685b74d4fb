// Stand-in for the Norvora platform: a day, or the zero date before every real day.
package norvora.util.type;

import java.io.Serializable;
import java.time.LocalDate;

public final class Date implements Serializable, Comparable<Date> {

  private static final long serialVersionUID = 1L;

  public static final Date kZeroDate = new Date(Long.MIN_VALUE);

  /** The day as a count of days since 1970-01-01. */
  final long epochDay;

  private Date(final long epochDay) {
    this.epochDay = epochDay;
  }

  /** The day of an ISO date such as 2026-12-07. */
  public static Date parse(final String isoDate) {
    return new Date(LocalDate.parse(isoDate).toEpochDay());
  }

  public static Date getCurrentDate() {
    return new Date(LocalDate.now().toEpochDay());
  }

  public boolean isZero() {
    return epochDay == Long.MIN_VALUE;
  }

  public boolean before(final Date other) {
    return epochDay < other.epochDay;
  }

  public boolean after(final Date other) {
    return epochDay > other.epochDay;
  }

  public Date addDays(final int days) {
    return isZero() ? this : new Date(epochDay + days);
  }

  @Override
  public int compareTo(final Date other) {
    return Long.compare(epochDay, other.epochDay);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Date && ((Date) other).epochDay == epochDay;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(epochDay);
  }

  @Override
  public String toString() {
    return isZero() ? "" : LocalDate.ofEpochDay(epochDay).toString();
  }
}
