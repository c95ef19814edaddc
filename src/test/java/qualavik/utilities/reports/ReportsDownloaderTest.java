/*
 * Sends a file through ReportsDownloader into a mock servlet response. It checks the content type,
 * the content-disposition header and the body. A PDF goes out either as an attachment or inline,
 * and a zip holds the file as its only entry.
 */
package qualavik.utilities.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.util.StreamUtils;

public class ReportsDownloaderTest
{
    /**
     * Only needs to look like a PDF, because the body is compared byte for byte with what was
     * written.
     */
    private final byte[] bytes = "%PDF-1.4 contenuto".getBytes();

    private File pdf() throws Exception
    {
        File f = File.createTempFile("report", ".pdf");
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void pdfIsDownloadedOrShown() throws Exception
    {
        MockHttpServletResponse resp = new MockHttpServletResponse();
        // The name passed has its extension replaced: "report.jrprint" becomes "report.pdf" in the
        // header.
        ReportsDownloader.pdfDownload(resp, "report.jrprint", pdf());
        assertEquals("application/pdf", resp.getContentType());
        assertEquals("attachment; filename=report.pdf", resp.getHeader("content-disposition"));
        assertArrayEquals(bytes, resp.getContentAsByteArray());

        resp = new MockHttpServletResponse();
        ReportsDownloader.pdfShow(resp, "report.jrprint", pdf());
        assertEquals("application/pdf", resp.getContentType());
        assertEquals("inline; filename=report.pdf", resp.getHeader("content-disposition"));
        assertArrayEquals(bytes, resp.getContentAsByteArray());
    }

    @Test
    public void zipHoldsTheFileUnderItsName() throws Exception
    {
        MockHttpServletResponse resp = new MockHttpServletResponse();
        // The download is named with .zip in place of .pdf, while the entry inside keeps
        // "report.pdf".
        ReportsDownloader.zipDownload(resp, "report.pdf", pdf());
        assertEquals("application/zip", resp.getContentType());
        assertEquals("attachment; filename=report.zip", resp.getHeader("content-disposition"));
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(resp.getContentAsByteArray()));
        assertEquals("report.pdf", zip.getNextEntry().getName());
        assertArrayEquals(bytes, StreamUtils.copyToByteArray(zip));
        // There is no second entry, so the zip holds just the one file.
        assertNull(zip.getNextEntry());
    }
}
