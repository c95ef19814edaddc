package qualavik.utilities.reports;

import java.util.HashMap;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRCsvDataSource;

/**
 * Esempio: riempie un template con i dati di un CSV (la prima riga contiene i nomi delle
 * colonne) e lo esporta nel formato indicato dall'estensione del file di uscita.
 * Uso: ReportExample TEMPLATE.jrxml DATA.csv OUTPUT.pdf
 */
public class ReportExample
{
    public static void main(String[] args) throws Exception
    {
        JRCsvDataSource data = new JRCsvDataSource(args[1]);
        // The first row names the columns, which the template's fields are matched against.
        data.setUseFirstRowAsHeader(true);
        JasperPrint print = new Report(args[0], new HashMap(), data).createJasperPrint();
        // The extension keeps its dot, as in "out.pdf" giving ".pdf"; a name without a dot throws
        // here.
        String ext = args[2].substring(args[2].lastIndexOf("."));
        String out = ReportsExporter.createReportFile(print, args[2], ReportsExporter.getExtensionConstant(ext));
        // A null result means no file was written, as for an unknown format.
        if (out == null)
            throw new Exception("Impossibile creare il report " + args[2]);
        System.out.println(out);
    }
}
