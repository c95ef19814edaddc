/*
 * Runs FileUploadManager.doUploadFile on an uploaded item. It checks that the bytes are written to
 * a file whose path, together with the upload's original name, is left in the session.
 */
package qualavik.utilities.viewutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.share.util.MultipartFormItem;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class FileUploadManagerTest
{
    @Test
    public void theUploadIsWrittenAndNamedInTheSession() throws Exception
    {
        MockHttpServletRequest req = new MockHttpServletRequest();
        byte[] bytes = "contenuto del file".getBytes();
        // The returned name belongs to the file written, as the check against filePath below
        // shows, and that name is not the upload's own name.
        String name = new FileUploadManager().doUploadFile(new BajaContext(req), new Page(),
                                                           new MultipartFormItem("fattura.pdf", bytes));
        HttpSession session = req.getSession();
        assertEquals("fattura.pdf", session.getAttribute("fileName"));
        File f = new File((String) session.getAttribute("filePath"));
        assertEquals(name, f.getName());
        assertArrayEquals(bytes, Files.readAllBytes(f.toPath()));
    }
}
