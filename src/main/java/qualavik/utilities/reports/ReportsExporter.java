package qualavik.utilities.reports;

import java.io.ByteArrayOutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXmlExporter;

/**
 * <p>Title: Estrattore della Reporteria</p>
 * <p>Description: Fornisce dei metodi statici per salvare o salvare su file i reports
 * generati a partire dal package jasperReports</p>
 * <p>Il configuratore dei formati utilizzati si basa su costanti numeriche definite in
 * testa alla classe. I formati supportati sono: <br>
 * <b>
 * PDF, HTML, XML, CSV, XLS
 * </b>
 * </p>
 */

public class ReportsExporter
{
    /**
     * These values are shared by getExtensionConstant, getExtension and both export switches, so
     * they must stay distinct.
     */
    public final static int PDF_EXPORT=1;
    public final static int HTML_EXPORT=2;
    public final static int XML_EXPORT=3;
    public final static int CSV_EXPORT=4;
    public final static int XLS_EXPORT=5;


    /**
     * Genera un byte array direttamente eseguibile contenente il report. Questo
     * è utile per situazioni in cui serve sapere il mimetype del tipo di export
     * in un tipo enumerato.
     * @param exporter
     * @return
     * @throws JRException
     */
    private static byte[] exportReportToBytes(JasperPrint jasperPrint, JRExporter exporter) throws JRException
    {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       // The exporter writes into memory, so the whole report is held in the byte array.
       exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
       exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, baos);
       exporter.exportReport();
       return baos.toByteArray();
    }


    /**
     * Ottiene un array di byte direttamente eseguibile a partire da un oggetto
     * JasperPrint
     * @param jasperPrint
     * @param exportType il formato di esportazione (è possibile utilizzare le costanti numeriche definite sopra)
     * @return l'array direttamente eseguibile generato a partire dall'oggetto jasperPrint
     */
    public static byte[] getReportStream(JasperPrint jasperPrint, int exportType)
    {
        try
        {
            switch(exportType)
            {
                case PDF_EXPORT:
                {
                    return JasperExportManager.exportReportToPdf(jasperPrint);
                }

                case HTML_EXPORT:
                {
                    JRExporter e = new JRHtmlExporter();
                    return exportReportToBytes(jasperPrint, e);
                }

                case XML_EXPORT:
                {
                    JRExporter e = new JRXmlExporter();
                    return exportReportToBytes(jasperPrint, e);
                }

                case CSV_EXPORT:
                {
                    JRExporter e = new JRCsvExporter();
                    return exportReportToBytes(jasperPrint, e);
                }

                case XLS_EXPORT:
                {
                    JRExporter e = new JRXlsExporter();
                    return exportReportToBytes(jasperPrint, e);
                }
            }

            // Unknown types are logged and then return null, like export failures.
            throw new JRException("Invalid export type: " + exportType);
        }
        catch(JRException ex)
        {
            ex.printStackTrace();
        }
        return null;
    }





    /**
     * Salva l'oggetto jasperPrint in formato (exportType) nel file destFile
     * @param jasperPrint
     * @param exportType Il formato di esportazione
     * @param destFile la stringa con il path del file di destinazione (le directory presenti
     * devono risultare esistenti)
     * @return il file di destinazione
     */
    public static String createReportFile(JasperPrint jasperPrint, String destFile, int exportType)
    {
        try
        {
            switch(exportType)
            {
                case PDF_EXPORT:
                {
                    JasperExportManager.exportReportToPdfFile(jasperPrint, destFile);
                    return(destFile);
                }

                case HTML_EXPORT:
                {
                    JasperExportManager.exportReportToHtmlFile(jasperPrint, destFile);
                    return(destFile);
                }

                case XML_EXPORT:
                {
                    JasperExportManager.exportReportToXmlFile(jasperPrint, destFile, false);
                    return(destFile);
                }

                case CSV_EXPORT:
                {
                    JRExporter exporter = new JRCsvExporter();
                    exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, destFile);
                    exporter.exportReport();
                    return(destFile);
                }

                case XLS_EXPORT:
                {
                    JRExporter exporter = new JRXlsExporter();
                    exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, destFile);
                    exporter.exportReport();
                    return(destFile);
                }
            }
            throw new JRException("Invalid export type: " + exportType);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }



    /**
     * Salva l'oggetto jrprint creato da jasper in formato (exportType) nel file destFile
     * @param jrprint DEVE contenere il path locale al file.
     * @param exportType Il formato di esportazione
     * @param destFile la stringa con il path del file di destinazione (le directory presenti
     * devono risultare esistenti)
     * @return il file di destinazione
     */
    public static String createReportFile(String jrprint, String destFile, int exportType)
    {
        try
        {
            switch(exportType)
            {
                case PDF_EXPORT:
                {
                    JasperExportManager.exportReportToPdfFile(jrprint, destFile);
                    return(destFile);
                }

                case HTML_EXPORT:
                {
                    JasperExportManager.exportReportToHtmlFile(jrprint, destFile);
                    return(destFile);
                }

                case XML_EXPORT:
                {
                    JasperExportManager.exportReportToXmlFile(jrprint, destFile, false);
                    return(destFile);
                }

                case CSV_EXPORT:
                {
                    JRExporter exporter = new JRCsvExporter();
                    exporter.setParameter(JRExporterParameter.INPUT_FILE_NAME, jrprint);
                    exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, destFile);
                    exporter.exportReport();
                    return(destFile);
                }

                case XLS_EXPORT:
                {
                    JRExporter exporter = new JRXlsExporter();
                    exporter.setParameter(JRExporterParameter.INPUT_FILE_NAME, jrprint);
                    exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, destFile);
                    exporter.exportReport();
                    return(destFile);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }



    /**
     * Individua la costante numerica corrispondente all'estensione del file
     * @param ext
     * @return
     */
    public static int getExtensionConstant(String ext)
    {
        // Comparison needs the leading dot, e.g. ".PDF" maps to PDF_EXPORT but "pdf" returns -1.
        if (ext==null)
          return(-1);
        if (ext.toLowerCase().equals(".pdf"))
          return(PDF_EXPORT);
        if (ext.toLowerCase().equals(".html"))
          return(HTML_EXPORT);
        if (ext.toLowerCase().equals(".xml"))
          return(XML_EXPORT);
        if (ext.toLowerCase().equals(".csv"))
          return(CSV_EXPORT);
        if (ext.toLowerCase().equals(".xls"))
          return(XLS_EXPORT);

        return(-1);
    }


    /**
     * Individua l'estensione del file corrispondente alla costante numerica
     * @param ext
     * @return
     */
    public static String getExtension(int ext)
    {
        // Inverse of getExtensionConstant; unknown constants give null.
        switch (ext)
        {
          case PDF_EXPORT: return (".pdf");
          case HTML_EXPORT: return(".html");
          case XML_EXPORT: return(".xml");
          case CSV_EXPORT: return(".csv");
          case XLS_EXPORT: return(".xls");
          default: return null;
        }
    }


}
