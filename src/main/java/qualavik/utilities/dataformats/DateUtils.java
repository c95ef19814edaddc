package qualavik.utilities.dataformats;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p>Title: DateUtils.java</p>
 * <p>Description: Contiene metodi statici per dominae, date java, date sql e calendar</p>
 */

public class DateUtils
{
    /**
     * Il formato di DEFAULT del pattern delle date nei metodi statici è pari a:<br>
     * dd/MM/yyyy
     */
    public static String DATE_PATTERN = "dd/MM/yyyy";

    /**
     * Il formato di DEFAULT del pattern delle ore nei metodi statici è pari a:<br>
     * HH:mm
     */
    public static String TIME_PATTERN = "HH:mm";

    /**
     * Il formato di DEFAULT del pattern delle date-ore nei metodi statici è pari a:<br>
     * dd/MM/yyyy HH:mm
     */
    public static String DATE_TIME_PATTERN = DATE_PATTERN + " " +TIME_PATTERN;

    /**
     * Oggetto statico per la formattazione in stringa delle date
     */
    public static SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(DATE_PATTERN);

    /**
     * Oggetto statico per la formattazione in stringa delle ore
     */
    public static SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat(TIME_PATTERN);

    /**
     * Oggetto statico per la formattazione in stringa delle date e delle ore
     */
    public static SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_PATTERN);


    /**
     * Imposta il pattern di DEFAULT per le date
     * @param pattern il nuovo pattern. Esempio di nuovo pattern di default:<br>
     * <b>shortDate</b>: yyyy-MM-dd
     */
    public static void setDatePattern(String pattern)
    {
        DATE_PATTERN = pattern;
        DATE_TIME_PATTERN = DATE_PATTERN + " " + TIME_PATTERN;
        DATE_FORMATTER = new SimpleDateFormat(DATE_PATTERN);
        DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_PATTERN);
    }

    /**
     * Imposta il pattern di DEFAULT per le ore
     * @param pattern il nuovo pattern. Esempio di nuovo pattern di default:<br>
     * <b>shortTime</b>: HH:mm
     */
    public static void setTimePattern(String pattern)
    {
        TIME_PATTERN = pattern;
        DATE_TIME_PATTERN = DATE_PATTERN + " " + TIME_PATTERN;
        TIME_FORMATTER = new SimpleDateFormat(TIME_PATTERN);
        DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_PATTERN);
    }

    /**
     * Imposta il pattern di DEFAULT sia per le date sia per le ore
     * @param pattern il nuovo pattern. Esempio di nuovo pattern di default:<br>
     * <b>shortDateTime</b>: yyyy-MM-dd HH:mm
     */
    public static void setDateTimePattern(String pattern)
    {
        // Only the combined pattern changes; the date and time patterns are left as they were.
        DATE_TIME_PATTERN = pattern;
        DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_PATTERN);
    }





    /***********************************
     * Conversione verso la data java  *
     ***********************************/


    /**
     * Restituisce sotto forma di data java l'elemeno domain date passato come parametro
     * @param d oggetto dom date
     * @return la corrispondente data java
     */
    public static Date getJavaDate(oracle.jbo.domain.Date d)
    {
        // The cast assumes getData returns a java.util.Date subtype; a null d throws
        // NullPointerException.
        return (Date)d.getData();
    }


    /**
     * Si tratta del metodo identità che permette di mantenere l'uniformità del formato di
     * avvicendamento tra il sistema delle date sql.
     * @param d una data sql
     * @return la corrispondente data java
     */
    public static Date getJavaDate(java.sql.Date d)
    {
        // java.sql.Date extends java.util.Date, so the same instance is returned.
        return d;
    }


    /**
     * Estrae la data java dall'oggetto Calendar
     * @param c
     * @return la data java
     */
    public static Date getJavaDate(Calendar c)
    {
        return c.getTime();
    }


    /*********************************
     * Conversione verso la data sql *
     *********************************/

    /**
     * Restituisce sotto forma di java sql date l'elemeno passato come parametro
     * @param d oggetto dom date
     * @return la corrispondente data java sql
     */
    public static java.sql.Date getSQLDate(oracle.jbo.domain.Date d)
    {
        // Succeeds only when the stored value is a java.sql.Date; otherwise a ClassCastException
        // is thrown.
        return (java.sql.Date)d.getData();
    }

    /**
     * Restituisce sotto forma di java sql date l'elemeno passato come parametro
     * @param d oggetto java date
     * @return la corrispondente data java sql
     */
    public static java.sql.Date getSQLDate(Date d)
    {
        // The millisecond value is kept whole, including time of day, even though sql Date
        // normally carries only the date.
        return new java.sql.Date(d.getTime());
    }



    /**
     * Restituisce sotto forma di java sql date l'elemeno passato come parametro
     * @param c
     * @return la corrispondente data java sql
     */
    public static java.sql.Date getSQLDate(Calendar c)
    {
        return(getSQLDate(c.getTime()));
    }


    /*********************************************
     * Conversione verso l'oggetto oracle.jbo.domain.Date  *
     *********************************************/

    /**
     * Restituisce come oggetto ADF l'oggetto java date che gli viene passato
     * @param d
     * @return l'oggetto ADF domain corrispondente
     */
    public static oracle.jbo.domain.Date getOracleDate(Date d)
    {
        // Going through Timestamp keeps the time of day in the domain date.
        return(new oracle.jbo.domain.Date(new Timestamp(d.getTime())));
    }


    /**
     * Restituisce come oggetto ADF l'oggetto java sql date che gli viene passato
     * @param d
     * @return l'oggetto ADF domain corrispondente
     */
    public static oracle.jbo.domain.Date getOracleDate(java.sql.Date d)
    {
        return(new oracle.jbo.domain.Date(d));
    }


    /**
     * Restituisce un oadf date a partire dall'oggetto calendar
     * @param c
     * @return
     */
    public static oracle.jbo.domain.Date getOracleDate(Calendar c)
    {
        return(getOracleDate(c.getTime()));
    }






    /************************************
     * Conversione verso il calendar    *
     ***********************************/

    public static Calendar getCalendar(java.util.Date d)
    {
        // The Italian locale sets calendar rules such as Monday as first day of the week; the time
        // zone is still the default one.
        Calendar c = Calendar.getInstance(Locale.ITALY);
        c.setTime(d);
        return c;
    }

    /**
     * Crea un calendar dall'oggetto java.sql.Date
     * @param d
     * @return
     */
    public static Calendar getCalendar(java.sql.Date d)
    {
        Calendar c = Calendar.getInstance(Locale.ITALY);
        c.setTime(d);
        return c;
    }

    /**
     * Crea un calendar dall'oggetto oracle date
     * @param d
     * @return
     */
    public static Calendar getCalendar(oracle.jbo.domain.Date d)
    {
        Calendar c = Calendar.getInstance(Locale.ITALY);
        c.setTime(getJavaDate(d));
        return c;
    }






    /**
     * Formatta la data con uno dei formatter statici, un chiamante alla volta
     * @param f il formatter condiviso
     * @param d la data
     * @return la data formattata
     */
    private static String format(SimpleDateFormat f, Date d)
    {
        synchronized (f)
        {
            return f.format(d);
        }
    }

    /************************************
     * Conversione verso il formato testo *
     ***********************************/

    /**
     * Restituisce sotto forma di stringa l'oggetto date
     * @param pattern il pattern di formattazione della data
     * @param d
     * @return
     */
    public static String dateToString(String pattern, java.util.Date d)
    {
        // A new formatter is made on each call, so these pattern-based variants avoid sharing
        // formatter state across threads.
        SimpleDateFormat sdf=new SimpleDateFormat(pattern);
        return (sdf.format(d));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto sql date
     * @param pattern il pattern di formattazione della data
     * @param d
     * @return
     */
    public static String dateToString(String pattern, java.sql.Date d)
    {
        SimpleDateFormat sdf=new SimpleDateFormat(pattern);
        return (sdf.format(d));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto date
     * @param pattern il pattern di formattazione della data
     * @param d
     * @return
     */
    public static String dateToString(String pattern, oracle.jbo.domain.Date d)
    {
        SimpleDateFormat sdf=new SimpleDateFormat(pattern);
        return (sdf.format(getJavaDate(d)));
    }


    /**
     * Restituisce sotto forma di stringa l'oggetto calendar
     * @param pattern il pattern di formattazione
     * @param d
     * @return la data formattata
     */
    public static String dateToString(String pattern, Calendar d)
    {
        SimpleDateFormat sdf=new SimpleDateFormat(pattern);
        return (sdf.format(getJavaDate(d)));
    }



    /**
     * Restituisce sotto forma di stringa l'oggetto date
     * @param d
     * @return la data formattata secondo il valore di default
     */
    public static String dateToString(java.util.Date d)
    {
        // The shared static formatters are SimpleDateFormat instances, which are not thread-safe,
        // so each use goes through format, which locks the formatter.
        return (format(DATE_FORMATTER, d));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto sql date
     * @param d
     * @return la data formattata secondo il valore di default
     */
    public static String dateToString(java.sql.Date d)
    {
        return (format(DATE_FORMATTER, d));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto oracle date
     * @param d
     * @return la data formattata secondo il valore di default
     */
    public static String dateToString(oracle.jbo.domain.Date d)
    {
        return (format(DATE_FORMATTER, getJavaDate(d)));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto calendar
     * @param d
     * @return la data formattata secondo il valore di default
     */
    public static String dateToString(Calendar d)
    {
        return (format(DATE_FORMATTER, getJavaDate(d)));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto date
     * @param d
     * @return l'ora formattata secondo il valore di default
     */
    public static String timeToString(java.util.Date d)
    {
        return (format(TIME_FORMATTER, d));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto sql date
     * @param d
     * @return l'ora formattata secondo il valore di default
     */
    public static String timeToString(java.sql.Date d)
    {
        return (format(TIME_FORMATTER, d));
    }

    /**
     * Restituisce sotto forma di stringa l'oggetto oracle date
     * @param d
     * @return l'ora formattata secondo il valore di default
     */
    public static String timeToString(oracle.jbo.domain.Date d)
    {
        return (format(TIME_FORMATTER, getJavaDate(d)));
    }


    /**
     * Restituisce sotto forma di stringa l'oggetto calendar
     * @param d
     * @return l'ora formattata secondo il valore di default
     */
    public static String timeToString(Calendar d)
    {
        return (format(TIME_FORMATTER, getJavaDate(d)));
    }


    /**
     * Restituisce un stringa con la data di oggi formattata in base al  pattern di default
     * @return la stringa che rappresenta la data di oggi
     */
    public static String getToday()
    {
        return (dateToString(new java.util.Date()));
    }

    /**
     * Restituisce la data-ora NOW().
     * @return la data formattata in base al pattern DATE_TIME_PATTERN
     */
    public static String getNow()
    {
        return (format(DATE_TIME_FORMATTER, new java.util.Date()));
    }




}
