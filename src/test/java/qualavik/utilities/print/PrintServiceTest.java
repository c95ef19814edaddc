package qualavik.utilities.print;

import static org.junit.Assert.assertTrue;

import java.io.File;

import qualavik.utilities.reports.ReportTest;
import qualavik.utilities.reports.ReportsExporter;

import org.junit.Test;

/** Needs the local cups-pdf printer that .ci/run sets up: each job arrives as a PDF in ~/PDF */
public class PrintServiceTest
{
    private static final File OUT = new File(System.getProperty("user.home"), "PDF");

    /** A PDF written in ~/PDF since start (cups-pdf may reuse a name, so times count, not names) */
    private static boolean printedSince(long start)
    {
        File[] files = OUT.listFiles();
        // listFiles gives null when ~/PDF does not exist, which counts as nothing printed.
        if (files != null)
            for (File f : files)
                if (f.lastModified() >= start)
                    return true;
        return false;
    }

    @Test
    public void anExportedReportReachesThePrinter() throws Exception
    {
        File pdf = File.createTempFile("report", ".pdf");
        ReportsExporter.createReportFile(ReportTest.print(), pdf.getPath(), ReportsExporter.PDF_EXPORT);
        // Cut to whole seconds because file times may have one-second resolution: a start of
        // 12:00:00.900 becomes 12:00:00.000, so a file stamped 12:00:00 still counts.
        long start = System.currentTimeMillis() / 1000 * 1000;
        PrintService.printPdf(pdf);
        // The printer writes on its own, so this polls every 250 ms for up to 60 s.
        long end = start + 60000;
        while (!printedSince(start) && System.currentTimeMillis() < end)
            Thread.sleep(250);
        assertTrue("no new PDF in " + OUT, printedSince(start));
    }
}
