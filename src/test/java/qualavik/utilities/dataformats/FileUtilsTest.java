/*
 * Checks that FileUtils.copy writes the same bytes to a new temporary file or to a named path, and
 * gives null for a null source.
 */
package qualavik.utilities.dataformats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileUtilsTest
{
    @Test
    public void copiesToATemporaryAndToANamedFile() throws Exception
    {
        File in = File.createTempFile("sorgente", ".txt");
        byte[] bytes = "riga uno\nriga due".getBytes();
        Files.write(in.toPath(), bytes);

        File temp = FileUtils.copy(in);
        assertNotEquals(in, temp);
        assertArrayEquals(bytes, Files.readAllBytes(temp.toPath()));
        // The named form returns a File for exactly the path it was given.
        File named = FileUtils.copy(in, in.getPath() + ".copia");
        assertEquals(new File(in.getPath() + ".copia"), named);
        assertArrayEquals(bytes, Files.readAllBytes(named.toPath()));
        assertNull(FileUtils.copy(null));
    }
}
