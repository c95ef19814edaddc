/*
 * Fills the people.jrxml template through Report, either from a CSV data source or from a JDBC
 * connection. It checks the filled output, the compiled report and the files written beside the
 * template. print() and csv() are shared with the other report tests.
 */
package qualavik.utilities.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRCsvDataSource;

import org.junit.Test;

public class ReportTest
{
    /**
     * A relative path, so the tests must run with the project root as working directory.
     */
    static final String TEMPLATE = "src/test/resources/people.jrxml";

    /** Le righe del CSV dell'esempio */
    static JRCsvDataSource csv() throws Exception
    {
        JRCsvDataSource data = new JRCsvDataSource("src/test/resources/people.csv");
        // The first CSV row gives the field names rather than a record.
        data.setUseFirstRowAsHeader(true);
        return data;
    }

    /** Il report dell'esempio, riempito con le righe del CSV */
    public static JasperPrint print() throws Exception
    {
        return new Report(TEMPLATE, new HashMap(), csv()).createJasperPrint();
    }

    @Test
    public void fillsFromADataSource() throws Exception
    {
        String xml = JasperExportManager.exportReportToXml(print());
        // Exporting to XML turns the filled report into text, so the CSV values can be searched
        // for.
        assertTrue(xml.contains("Anna Rossi") && xml.contains("Marco Bianchi") && xml.contains("Torino"));
        // Compiling works here with both the parameters and the connection null.
        assertEquals("people", new Report(TEMPLATE, null, (Connection) null).compile().getName());
    }

    @Test
    public void fillsFromAConnectionWithTheQueryParameter() throws Exception
    {
        // An in-memory H2 database that lives while this connection stays open.
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:people");
        conn.createStatement().execute("CREATE TABLE PEOPLE (NAME VARCHAR(40), CITY VARCHAR(40));"
            + "INSERT INTO PEOPLE VALUES ('Anna Rossi', 'Roma'), ('Marco Bianchi', 'Milano')");
        HashMap params = new HashMap();
        params.put("CITY", "Roma");
        // With CITY set to Roma, only the Milano row appears, so the template's query uses that
        // parameter to choose rows.
        String xml = JasperExportManager.exportReportToXml(new Report(TEMPLATE, params, conn).createJasperPrint());
        conn.close();
        assertTrue(xml.contains("Marco Bianchi"));
        assertFalse(xml.contains("Anna Rossi"));
    }

    @Test
    public void withoutDataThereIsNoReport()
    {
        // With a null connection, createJasperPrint returns null instead of throwing.
        assertNull(new Report(TEMPLATE, new HashMap(), (Connection) null).createJasperPrint());
    }

    @Test
    public void writesJasperAndJrprintBesideTheTemplate() throws Exception
    {
        Path dir = Files.createTempDirectory("report");
        // Copied into a fresh directory so that people.jasper and people.jrprint are written
        // there, named after the template with the extension changed.
        Path template = Files.copy(new File(TEMPLATE).toPath(), dir.resolve("people.jrxml"));
        String jrprint = new Report(template.toString(), new HashMap(), csv()).createJasperPrintFile();
        assertEquals(dir.resolve("people.jrprint").toString(), jrprint);
        assertTrue(new File(jrprint).length() > 0);
        assertTrue(Files.exists(dir.resolve("people.jasper")));
    }
}
