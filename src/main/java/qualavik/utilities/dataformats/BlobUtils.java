package qualavik.utilities.dataformats;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.sql.SQLException;

import oracle.jbo.domain.BlobDomain;

/**
 * <p>Title: BlobUtils</p>
 * <p>Description: Metodi statici per la conversione dei dati da e verso oggetti BlobDomain.</p>
 */
public class BlobUtils
{

    /**
     * Costruisce un oggetto BlobDomain a partire da un file
     * @param filePath
     * @return
     * @throws SQLException
     * @throws IOException
     */
    public static BlobDomain getBlobFromFile(String filePath)
        throws SQLException, IOException
    {
        // A null path yields a null blob rather than an exception, so callers must check the
        // result.
        if (filePath == null)
            return null;

        return getBlobFromFile(new File(filePath));
    }


    /**
     * Costruisce un oggetto BlobDomain a partire da un'istanza di File
     * @param f
     * @return
     * @throws SQLException
     * @throws IOException
     */
    public static BlobDomain getBlobFromFile(File f) throws SQLException, IOException
    {
        if (f == null)
            return null;

        // Scrivo sul BlobDomain
        BlobDomain blob = new BlobDomain();
        // Both streams are closed by copyInputToOutput, which also flushes the buffered output
        // into the blob before it is returned.
        BufferedOutputStream out = new BufferedOutputStream(blob.getBinaryOutputStream());
        BufferedInputStream input = new BufferedInputStream(new FileInputStream(f));
        copyInputToOutput(input, out);

        return blob;
    }

    /**
     * Costruisce un oggetto File temporaneo a partire da un BlobDomain
     * @param blob
     * @param fileName
     * @return
     * @throws IOException
     */
    public static File getFileFromBlob(BlobDomain blob, String fileName) throws IOException
    {
        File f;
        try {
            // The temp file name gets a random part inserted after fileName, so the returned
            // file's name differs from fileName; createTempFile also rejects prefixes shorter than
            // three characters, which sends short names to the fallback below.
            f = File.createTempFile(fileName, null, null);

        } catch (Exception ex) {

            // Se non riesco a creare un file temporaneo, ci riprovo con un normale file
            f = new File(fileName);
        }

        // The whole blob is loaded into memory before writing, so very large blobs need heap equal
        // to their size.
        byte[] img = blob.toByteArray();

        // Scrivo sul file
        BufferedInputStream in = new BufferedInputStream(new ByteArrayInputStream(img));
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(f));
        copyInputToOutput(in, out);

        return f;
    }

    /**
     * Costruisce un oggetto BlobDomain a partire di un oggetto di qualunque tipo. In questo
     * caso, come presupposto si ritene che tale oggetto abbia il metodo toString che restituisce
     * la stringa in formato leggibile.
     * @param o l'oggetto da scrivere nel blob
     * @return il blobdomain contenente i dati tratti dall'oggetto `o`
     * @throws IOException
     * @throws SQLException
     */
    public static BlobDomain getBlobFromOther(Object o) throws IOException, SQLException
    {
        if (o == null)
            return null;

        // Content is whatever toString returns, encoded with the platform default charset.
        return getBlobFromString(o.toString());
    }

    public static BlobDomain getBlobFromString(String o) throws IOException, SQLException
    {
        if (o == null)
            return null;

        BlobDomain blob = new BlobDomain();
        BufferedOutputStream out = new BufferedOutputStream(blob.getBinaryOutputStream());
        // getBytes uses the platform default charset, so reading back through getStringFromBlob
        // gives the same text only if the blob's character stream decodes with a matching charset.
        BufferedInputStream input = new BufferedInputStream(new ByteArrayInputStream(o.getBytes()));
        copyInputToOutput(input, out);

        return blob;
    }

    /**
     * Recupera un oggetto istanziato di una classe a partire dal blob . In questo
     * caso, come presupposto si ritene che tale classe abbia un costruttore public Class (String S)
     * che lo costruisce a partire da una stringa letta da file.
     * @param blob
     * @param c
     * @return
     * @throws Exception
     */
    public static Object getClassFromBlob(BlobDomain blob, Class c) throws Exception{

        String s;
        try {
            s = getStringFromBlob(blob);
        } catch (IOException io) {
            throw new Exception("Impossibile leggere dall'oggetto BlobDomain");
        }

        // getConstructor throws NoSuchMethodException when no public String constructor exists, so
        // that case leaves the method before the null check below.
        Constructor builder = c.getConstructor(Class.forName("java.lang.String"));
        if (builder != null) {
            // Any exception thrown by the target constructor arrives wrapped in an
            // InvocationTargetException.
            return builder.newInstance(new Object[]{s});
        } else {
            throw new Exception("Impossibile creare un oggetto di tipo " + c.getName() + " a partire da una stringa."     );
        }
    }


    /**
     * Recupera una stringa dall'oggetto BlobDomain preso come parametro
     * @param blob
     * @return
     * @throws IOException
     */
    public static String getStringFromBlob(BlobDomain blob) throws IOException{
        // Characters are appended one at a time by string concatenation, so time grows with the
        // square of the length.
        Reader reader = blob.getCharacterStream();
        int character = reader.read();

        String s = "";
        try {
            while (character != -1) {
                s += Character.toString((char) character);
                character = reader.read();
            }
        } finally {
            reader.close();
        }

        return s;
    }


    /**
     * Copia dati dal flusso in ingresso a quello in uscita. Ogni volta che deve scrivere su OUT, il metodo
     * verifica innanzitutto la dimensione dei dati disponibili in INPUT.
     * @param INPUT OBBLIGATORIO
     * @param OUT
     * @throws IOException
     */
    public static void copyInputToOutput(InputStream INPUT, OutputStream OUT) throws IOException
    {
        // available() is only an estimate of bytes readable without blocking; this loop stops as
        // soon as it reports zero, even if the stream has not reached its end. It works for file
        // and byte-array inputs where available() returns the remaining length.
        try
        {
            while(INPUT.available() > 0)
            {
                OUT.write(INPUT.read());
            }
            OUT.flush();
        }
        finally
        {
            // Both streams are always closed here, even on failure, so callers must not reuse
            // them, and a servlet response stream passed as OUT is closed too.
            INPUT.close();
            OUT.close();
        }
    }



    /**
     * Fornisce un'istanza di OutputStream alla quel poter facilmente scrivere dati
     * @param blob
     * @return
     * @throws SQLException
     */
    public static OutputStream getBlobOutputStream(BlobDomain blob) throws SQLException{
        // Output is buffered, so the caller must flush or close it before the data reaches the
        // blob.
        return new BufferedOutputStream(blob.getBinaryOutputStream());
    }

    /**
     * Fornisce un InputStream sul contenuto del blob
     * @param blob
     * @return
     */
    public static InputStream getBlobInputStream(BlobDomain blob){
        return new BufferedInputStream(new ByteArrayInputStream(blob.toByteArray()));
    }





}
