package qualavik.utilities.print;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import qualavik.utilities.reports.ReportTest;
import qualavik.utilities.reports.ReportsExporter;

import org.junit.Test;

/** Needs the local cups-pdf printer that .ci/run sets up: each job arrives as a PDF in ~/PDF */
public class PrintServiceTest
{
    private static final File OUT = new File(System.getProperty("user.home"), "PDF");

    private static Set<String> printed()
    {
        String[] names = OUT.list();
        return new HashSet<String>(names == null ? Arrays.<String>asList() : Arrays.asList(names));
    }

    @Test
    public void anExportedReportReachesThePrinter() throws Exception
    {
        File pdf = File.createTempFile("report", ".pdf");
        ReportsExporter.createReportFile(ReportTest.print(), pdf.getPath(), ReportsExporter.PDF_EXPORT);
        Set<String> before = printed();
        PrintService.printPdf(pdf);
        long end = System.currentTimeMillis() + 60000;
        while (printed().equals(before) && System.currentTimeMillis() < end)
            Thread.sleep(250);
        Set<String> now = printed();
        now.removeAll(before);
        assertFalse("no new PDF in " + OUT, now.isEmpty());
    }
}
