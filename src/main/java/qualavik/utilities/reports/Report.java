package qualavik.utilities.reports;

import java.sql.Connection;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

/**
 * <p>Title: Report</p>
 *
 * <p>Description: Incapsula l'accesso a Jasper Reports in modo da poter creare facilmente
 * i report con reference trasversale a prescindere dal tipo di sorgente dati o
 * di parametrizzazione. I parametri presi in ingresso sono l'URI del template grafico del
 * report, una collezione di parametri ed una data source. L'unica cosa a cui si deve fare
 * attenzione è che i parametri nella collezione e i parametri del report siano coerenti.
 * Strutturalmente, la classe vive del fatto che l'inizializzazione prevede già la
 * parametrizzazione e il collegamento alla sorgente dati dato che a partire dalla
 * sorgente già aperta vengono generati i file necessari al report.</p>
 */

public class Report
{
    private String template;
    private String jasper;
    private String jrprint;

    private HashMap parameters;
    private Connection conn;
    private JRDataSource dataSource;


    /**
     * Costruttore della classe
     * @param template l'URI del report
     * @param parameters i parametri del report
     * @param conn una connessione alla sorgente dati relazionale
     */
    public Report(String template, HashMap parameters, Connection conn)
    {
        // Only one of conn and dataSource is set; the fill methods try conn first.
        this.template = template;
        this.parameters = parameters;
        this.conn = conn;
    }



    /**
     * Costruttore della classe
     * @param template l'URI del report
     * @param parameters i parametri del report
     * @param dataSource la sorgente dati non relazionale
     */
    public Report(String template, HashMap parameters, JRDataSource dataSource)
    {
        this.template = template;
        this.parameters = parameters;
        this.dataSource = dataSource;
    }


    /**
     * Genera il report e restituisce l'URI del file che lo contiene
     * @return l'URI del file jrprint, oppure null in caso di errore
     */
    public String createJasperPrintFile()
    {
        try
        {
            // Compiles to a .jasper file beside the template and fills it to a .jrprint file, so
            // the template directory must be writable.
            this.generateReportFiles();
            return(this.jrprint);
        }
        catch(JRException ex)
        {
            // Errors are printed and turned into a null return, so callers must check for null.
            ex.printStackTrace();
        }
        return(null);
    }


    /**
     * Genera l'oggetto JRPrint a partire dalla sorgente dati e dai parametri
     * del report
     * @return il reference all'oggetto Jasper Report, oppure null in caso di errore
     */
    public JasperPrint createJasperPrint()
    {
        try
        {
            return(this.fill());
        }
        catch(JRException ex)
        {
            ex.printStackTrace();
        }
        return(null);
    }


    /**
     * Compila il template del report e restituisce il reference alla classe oggetto
     * del report
     * @return reference al JasperReport compilato
     * @throws JRException
     */
    public JasperReport compile() throws JRException
    {
        // The template is reloaded and recompiled on every fill, with no caching.
        JasperDesign jasperDesign = JRXmlLoader.load(this.template);
        return JasperCompileManager.compileReport(jasperDesign);
    }


    /**
     * Riempie il report compilato tenendo conto della sorgente dati
     * @return il reference al JasperPrint del report
     * @throws JRException
     */
    private JasperPrint fill() throws JRException
    {
        JasperReport jasperReport=this.compile();

        // A connection wins over a data source; with neither, filling fails.
        if (this.conn!=null)
          return JasperFillManager.fillReport(jasperReport, this.parameters, this.conn);
        else if (this.dataSource!=null)
          return JasperFillManager.fillReport(jasperReport, this.parameters, this.dataSource);
        else
          throw new JRException("Missing data source");
        }


    /**
     * Compila il report e memorizza su file il template compilato
     * @throws JRException
     */
    private void compileToFile() throws JRException
    {
        JasperCompileManager.compileReportToFile(this.template);
        // Assumes the template name contains a dot; e.g. "r/a.jrxml" gives "r/a.jasper". With no
        // dot, lastIndexOf gives -1 and substring throws.
        this.jasper = this.template.substring(0, this.template.lastIndexOf(".")) + ".jasper";
    }





    /**
     * Genera la stampa completa dei dati e la memorizza nel file jrprint
     * Il pattern esterno (jasper) viene innanzitutto riempito dei dati specificati
     * nei parametri in base ai contenuti fissi e variabili specificati nel jasper.
     * Successivamente, il tale report viene generato secondo il formato
     * (disegno grafico) specificato dal template esterno.
     * @throws JRException
     */
    private void fillToFile() throws JRException
    {
       // compileToFile must run first because it sets jasper.
       if (this.jasper==null)
       {
         throw new JRException("JasperReport must be created before calling 'fillToFile'.");
       }
       else
       {
           if (this.conn != null)
           {
               JasperFillManager.fillReportToFile(this.jasper, this.parameters, this.conn);
           }
           else if (this.dataSource!=null)
           {
               JasperFillManager.fillReportToFile(this.jasper, this.parameters, this.dataSource);
           }
           else
           {
               throw new JRException("Missing data source");
           }
           // Derives the .jrprint path from the .jasper one, e.g. "r/a.jasper" becomes
           // "r/a.jrprint".
           this.jrprint = this.jasper.substring(0, this.jasper.lastIndexOf(".")) + ".jrprint";
        }
    }


    /**
     * Compila il report e poi lo riempe con i dati forniti durante l'inizializzazione
     * della classe
     * @throws JRException
     */
    private void generateReportFiles() throws JRException
    {
        this.compileToFile();
        this.fillToFile();
    }





}
