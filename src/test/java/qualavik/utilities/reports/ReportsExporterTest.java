/*
 * Exports the example report in every format, both from a JasperPrint in memory and from a saved
 * .jrprint file. Each result is checked by a marker it must contain, and an unknown type gives
 * null from every entry point. It also checks that extensions and type constants map back to each
 * other.
 */
package qualavik.utilities.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRSaver;

import org.junit.Test;

public class ReportsExporterTest
{
    /** Cosa contiene ciascun formato, per costante: PDF, HTML, XML, CSV, XLS (firma OLE2) */
    private static final String[] CONTENT = {null, "%PDF", "<html", "<jasperPrint", "Anna Rossi,Roma", "\u00d0\u00cf\u0011\u00e0"};

    private static void assertContent(int type, byte[] bytes)
    {
        // ISO-8859-1 maps each byte to one char, so binary headers such as the XLS one can be
        // found in a String. The extension serves as the failure message.
        assertTrue(ReportsExporter.getExtension(type), new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains(CONTENT[type]));
    }

    @Test
    public void exportsEachFormatFromAPrintAndFromAJrprintFile() throws Exception
    {
        JasperPrint print = ReportTest.print();
        Path dir = Files.createTempDirectory("export");
        String jrprint = dir.resolve("people.jrprint").toString();
        // Saves the filled report to disk so the file-based overload has an input.
        JRSaver.saveObject(print, jrprint);
        for (int type = ReportsExporter.PDF_EXPORT; type <= ReportsExporter.XLS_EXPORT; type++) {
            String ext = ReportsExporter.getExtension(type);
            assertContent(type, ReportsExporter.getReportStream(print, type));
            String fromPrint = dir.resolve("print" + ext).toString();
            assertEquals(fromPrint, ReportsExporter.createReportFile(print, fromPrint, type));
            assertContent(type, Files.readAllBytes(Paths.get(fromPrint)));
            String fromFile = dir.resolve("file" + ext).toString();
            assertEquals(fromFile, ReportsExporter.createReportFile(jrprint, fromFile, type));
            assertContent(type, Files.readAllBytes(Paths.get(fromFile)));
        }
        // 9 is outside the known constants, so each entry point returns null.
        assertNull(ReportsExporter.getReportStream(print, 9));
        assertNull(ReportsExporter.createReportFile(print, dir.resolve("x").toString(), 9));
        assertNull(ReportsExporter.createReportFile(jrprint, dir.resolve("x").toString(), 9));
    }

    @Test
    public void extensionsAndConstantsMapBothWays()
    {
        for (int type = ReportsExporter.PDF_EXPORT; type <= ReportsExporter.XLS_EXPORT; type++)
            assertEquals(type, ReportsExporter.getExtensionConstant(ReportsExporter.getExtension(type).toUpperCase()));
        assertEquals(-1, ReportsExporter.getExtensionConstant("pdf"));
        assertEquals(-1, ReportsExporter.getExtensionConstant(null));
        assertNull(ReportsExporter.getExtension(9));
    }
}
