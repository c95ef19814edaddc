/*
 * Round-trips bytes, text and values through BlobUtils and BlobDomain, checking that each comes
 * back unchanged and that null input gives null.
 */
package qualavik.utilities.dataformats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;

import oracle.jbo.domain.BlobDomain;

import org.junit.Test;

public class BlobUtilsTest
{
    @Test
    public void fileToBlobToFileKeepsTheBytes() throws Exception
    {
        // Includes 0, 255, line feed and carriage return, values that a text or signed-byte
        // conversion could alter, so the copy must be byte for byte.
        byte[] bytes = {0, 1, 2, (byte) 255, 10, 13};
        File in = File.createTempFile("blob", ".bin");
        Files.write(in.toPath(), bytes);

        assertArrayEquals(bytes, BlobUtils.getBlobFromFile(in).toByteArray());
        // Uses the String-path overload here, so both forms of getBlobFromFile are exercised.
        File out = BlobUtils.getFileFromBlob(BlobUtils.getBlobFromFile(in.getPath()), "copia");
        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void textAndObjectsComeBackFromABlob() throws Exception
    {
        assertEquals("riga uno\nriga due", BlobUtils.getStringFromBlob(BlobUtils.getBlobFromString("riga uno\nriga due")));
        // The BigDecimal is stored as its text, which keeps the scale: "12.50", not "12.5".
        // BigDecimal.equals needs that scale to match.
        BlobDomain blob = BlobUtils.getBlobFromOther(new BigDecimal("12.50"));
        assertEquals("12.50", BlobUtils.getStringFromBlob(blob));
        assertEquals(new BigDecimal("12.50"), BlobUtils.getClassFromBlob(blob, BigDecimal.class));
    }

    @Test(expected = NoSuchMethodException.class)
    public void aClassWithoutAStringConstructorIsRefused() throws Exception
    {
        // getClassFromBlob rebuilds the value through a constructor taking one String, and Object
        // has none.
        BlobUtils.getClassFromBlob(BlobUtils.getBlobFromString("x"), Object.class);
    }

    @Test
    public void nullPathsAndObjectsGiveNull() throws Exception
    {
        assertNull(BlobUtils.getBlobFromFile((String) null));
        assertNull(BlobUtils.getBlobFromFile((File) null));
        assertNull(BlobUtils.getBlobFromString(null));
        assertNull(BlobUtils.getBlobFromOther(null));
    }

    @Test
    public void theBlobsOwnStreamsCarryTheBytes() throws Exception
    {
        BlobDomain blob = new BlobDomain();
        // In the BlobDomain used here, written bytes become the content only when the stream is
        // closed, so reading "abc" back also shows that copyInputToOutput closes the output.
        OutputStream out = BlobUtils.getBlobOutputStream(blob);
        BlobUtils.copyInputToOutput(new ByteArrayInputStream("abc".getBytes()), out);
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        BlobUtils.copyInputToOutput(BlobUtils.getBlobInputStream(blob), back);
        assertEquals("abc", back.toString());
    }
}
