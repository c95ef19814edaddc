/*
 * Checks DateUtils conversions between java.util, SQL, Calendar and Oracle dates, and its
 * formatting with a given pattern and with the default patterns. It also checks the setters for
 * those defaults, and that default formatting gives correct text when two threads use it at once.
 * The default patterns are shared static state, so the test that changes them restores them
 * afterwards.
 */
package qualavik.utilities.dataformats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class DateUtilsTest
{
    /**
     * Built in the default time zone with a time of day, so any conversion that dropped hours or
     * seconds would fail the millisecond comparisons.
     */
    private static final Date D = new GregorianCalendar(2026, Calendar.DECEMBER, 12, 14, 30, 15).getTime();

    @Test
    public void conversionsKeepTheInstant()
    {
        oracle.jbo.domain.Date od = DateUtils.getOracleDate(D);
        java.sql.Date sd = DateUtils.getSQLDate(od);
        Calendar c = DateUtils.getCalendar(sd);
        // Each assertion compares milliseconds after a chain of conversions, such as Date to
        // Oracle Date to SQL Date to Calendar and back, so the instant must survive every step.
        assertEquals(D.getTime(), DateUtils.getJavaDate(c).getTime());
        assertEquals(D.getTime(), DateUtils.getJavaDate(od).getTime());
        assertEquals(D.getTime(), DateUtils.getSQLDate(c).getTime());
        assertEquals(D.getTime(), DateUtils.getJavaDate(DateUtils.getOracleDate(c)).getTime());
        assertEquals(D.getTime(), DateUtils.getCalendar(DateUtils.getOracleDate(sd)).getTimeInMillis());
    }

    @Test
    public void formatsWithAPatternAndWithTheDefaultOnes()
    {
        assertEquals("2026-12-12 14:30:15", DateUtils.dateToString("yyyy-MM-dd HH:mm:ss", DateUtils.getOracleDate(D)));
        // The one-argument forms use the default date pattern dd/MM/yyyy and time pattern HH:mm.
        assertEquals("12/12/2026", DateUtils.dateToString(DateUtils.getOracleDate(D)));
        assertEquals("14:30", DateUtils.timeToString(DateUtils.getCalendar(D)));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), DateUtils.getToday());
        // getNow joins the default date and time patterns with a space.
        assertTrue(DateUtils.getNow().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
    }

    @Test
    public void eachSetterChangesTheDefaultForms()
    {
        try {
            DateUtils.setDatePattern("yyyy-MM-dd");
            assertEquals("2026-12-12", DateUtils.dateToString(D));
            assertTrue(DateUtils.getNow().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            DateUtils.setTimePattern("HH.mm.ss");
            assertEquals("14.30.15", DateUtils.timeToString(D));
            assertTrue(DateUtils.getNow().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d\\.\\d\\d\\.\\d\\d"));
            // An explicit date-time pattern replaces getNow's whole form but leaves dateToString
            // on the date pattern, as the next two assertions show.
            DateUtils.setDateTimePattern("yyyyMMdd");
            assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), DateUtils.getNow());
            assertEquals("2026-12-12", DateUtils.dateToString(D));
        } finally {
            // Restores the defaults that the other tests expect, even when an assertion fails.
            DateUtils.setDatePattern("dd/MM/yyyy");
            DateUtils.setTimePattern("HH:mm");
        }
    }

    @Test
    public void defaultFormsGiveTheRightTextFromTwoThreads() throws Exception
    {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        List<Future<Boolean>> runs = new ArrayList<>();
        for (final Date d : new Date[] {D, new GregorianCalendar(1999, Calendar.JANUARY, 3, 8, 5).getTime()}) {
            // The expected text comes from formatters owned by this loop. For example, the 1999
            // date gives "03/01/1999" and "08:05". The two dates differ in every field, so text
            // mixed between threads could not match.
            final String date = new SimpleDateFormat("dd/MM/yyyy").format(d);
            final String time = new SimpleDateFormat("HH:mm").format(d);
            runs.add(pool.submit(() -> {
                // Each task stops at its first mismatch, and run.get() rethrows any exception from
                // the task.
                for (int i = 0; i < 20000; i++)
                    if (!date.equals(DateUtils.dateToString(d)) || !time.equals(DateUtils.timeToString(d)))
                        return false;
                return true;
            }));
        }
        try {
            for (Future<Boolean> run : runs)
                assertTrue(run.get());
        } finally {
            pool.shutdown();
        }
    }
}
