package qualavik.utilities.dataformats;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>Title: Utilities sui file</p>
 * <p>Description: Metodi statici per operazioni sui file</p>
 */

public class FileUtils {

  /**
   * Crea una copia del file in input restituendone il reference
   * @param input File in ingresso
   * @return Reference al file in uscita
   */
  public static File copy(File input) throws IOException
  {
    // Null as output name makes the copy go to a new temporary file.
    return(copy(input, null));
  }


  /**
   * Crea una copia del file in input restituendone il reference
   * @param input File in ingresso
   * @param output Nome del file da scrivere. Se null viene creato un temporary file.
   * @return Reference al file in uscita
   */
  public static File copy(File input, String output) throws IOException
  {
    if (input==null)
      return(null);

    File out=null;
    if (output==null)
    {
      // Every call creates a new temporary file that is never deleted here.
      out=File.createTempFile("temporary", null);
    }
    else
    {
      out=new File(output);
    }

    // Both streams are closed by copyInputToOutput, the input here too if the output can't be
    // opened; the copy relies on available(), which for file inputs reports the remaining length.
    FileInputStream in = new FileInputStream(input);
    try
    {
      copyInputToOutput(in, new FileOutputStream(out));
    }
    finally
    {
      in.close();
    }
    return(out);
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
            INPUT.close();
            OUT.close();
        }
    }




}
