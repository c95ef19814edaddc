package qualavik.utilities.dataformats;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * <p>Title: ZipUtils</p>
 * <p>Description: Metodi statici per la compressione dei file in formato zip.</p>
 */
public class ZipUtils
{

    /**
     * Crea un file zip temporaneo che contiene ciascun file con il nome corrispondente
     * @param files i file da comprimere
     * @param names i nomi delle voci nello zip, uno per ciascun file
     * @return il file zip temporaneo
     * @throws IOException
     */
    public static File zipFiles(File[] files, String[] names) throws IOException
    {
        // The temporary file is never deleted here, so the caller owns it and must remove it.
        File zip = File.createTempFile("zipped", ".zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            for (int i = 0; i < files.length; i++) {
                // names needs at least files.length entries; a repeated name makes putNextEntry
                // throw a ZipException.
                out.putNextEntry(new ZipEntry(names[i]));
                Files.copy(files[i].toPath(), out);
                out.closeEntry();
            }
        } finally {
            // close writes the zip's central directory, so the file is unreadable before it; the
            // finally also frees the handle when a copy fails.
            out.close();
        }
        return zip;
    }
}
