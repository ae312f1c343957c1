/*
 * Translates java.time day-of-week and month constants into the RtbfDateTime.WeekDay and
 * RtbfDateTime.MonthName values of the same name, one to one. The getTo methods only delegate to
 * the map methods, so a change to a mapping applies to both entry points. No state is kept and
 * every method is static.
 */
package be.galtavia.pratik;

import kotlin.NoWhenBranchMatchedException;

import java.time.DayOfWeek;
import java.time.Month;

public final class DateTimeMapper {
   /**
    * Same result as mapDayOfWeek; for example DayOfWeek.FRIDAY yields WeekDay.Friday.
    */
   public static final RtbfDateTime.WeekDay getToRtbfDayOfWeek(DayOfWeek dayOfWeek) {
      return mapDayOfWeek(dayOfWeek);
   }

   /**
    * Same result as mapMonth; for example Month.MARCH yields MonthName.March.
    */
   public static final RtbfDateTime.MonthName getToRtbfMonth(Month month) {
      return mapMonth(month);
   }

   public static final RtbfDateTime.WeekDay mapDayOfWeek(DayOfWeek dayOfWeek) {
      RtbfDateTime.WeekDay weekDay;
      // A null argument fails at this switch with a NullPointerException, so the method never
      // returns null.
      switch(dayOfWeek) {
      case MONDAY:
         weekDay = RtbfDateTime.WeekDay.Monday;
         break;
      case TUESDAY:
         weekDay = RtbfDateTime.WeekDay.Tuesday;
         break;
      case WEDNESDAY:
         weekDay = RtbfDateTime.WeekDay.Wednesday;
         break;
      case THURSDAY:
         weekDay = RtbfDateTime.WeekDay.Thursday;
         break;
      case FRIDAY:
         weekDay = RtbfDateTime.WeekDay.Friday;
         break;
      case SATURDAY:
         weekDay = RtbfDateTime.WeekDay.Saturday;
         break;
      case SUNDAY:
         weekDay = RtbfDateTime.WeekDay.Sunday;
         break;
      // Reached only for a DayOfWeek constant not listed above, which throws Kotlin's
      // NoWhenBranchMatchedException instead of leaving weekDay unset.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return weekDay;
   }

   public static final RtbfDateTime.MonthName mapMonth(Month month) {
      RtbfDateTime.MonthName monthName;
      // All twelve Month constants are listed, so each month maps to exactly one MonthName.
      switch(month) {
      case JANUARY:
         monthName = RtbfDateTime.MonthName.January;
         break;
      case FEBRUARY:
         monthName = RtbfDateTime.MonthName.February;
         break;
      case MARCH:
         monthName = RtbfDateTime.MonthName.March;
         break;
      case APRIL:
         monthName = RtbfDateTime.MonthName.April;
         break;
      case MAY:
         monthName = RtbfDateTime.MonthName.May;
         break;
      case JUNE:
         monthName = RtbfDateTime.MonthName.June;
         break;
      case JULY:
         monthName = RtbfDateTime.MonthName.July;
         break;
      case AUGUST:
         monthName = RtbfDateTime.MonthName.August;
         break;
      case SEPTEMBER:
         monthName = RtbfDateTime.MonthName.September;
         break;
      case OCTOBER:
         monthName = RtbfDateTime.MonthName.October;
         break;
      case NOVEMBER:
         monthName = RtbfDateTime.MonthName.November;
         break;
      case DECEMBER:
         monthName = RtbfDateTime.MonthName.December;
         break;
      // Reached only for a Month constant not listed above; it throws rather than returning an
      // unmapped value.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return monthName;
   }
}
