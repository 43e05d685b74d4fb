// Stand-in for the Norvora platform: a weekly pattern, the string being the
// weekday of payment, "1" (Monday) to "7" (Sunday).
package norvora.util.type;

import java.time.LocalDate;

public final class FrequencyPattern {

  private final int weekday;

  public FrequencyPattern(final String pattern) {
    this.weekday = Integer.parseInt(pattern.trim());
  }

  /** The latest day of the pattern's weekday before the given date. */
  public Date getPrevOccurrence(final Date date) {

    final int daysBack =
      (LocalDate.ofEpochDay(date.epochDay).getDayOfWeek().getValue() - weekday + 6) % 7 + 1;
    return date.addDays(-daysBack);
  }
}
