/*
 * Sends a PDF file to a printer through the Java Print Service, asking for A4, one copy and one
 * side. Any exception, including finding no matching printer, is caught and printed, so callers
 * get no error.
 */
package qualavik.utilities.print;

import java.io.File;
import java.io.FileInputStream;

import javax.print.DocFlavor;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.Sides;

/**
 * <p>Title: SERVIZIO DI STAMPA</p>
 *
 * <p>Description: Servizio di stampa per i moduli riscossione</p>
 */

public class PrintService
{
    public PrintService()
    {
    }

    public static void printPdf(File f)
    {
        DocFlavor flavor = DocFlavor.INPUT_STREAM.PDF;
        PrintRequestAttributeSet attSet = new HashPrintRequestAttributeSet();
        attSet.add(MediaSizeName.ISO_A4);
        attSet.add(new Copies(1));
        attSet.add(Sides.ONE_SIDED);
        try
        {
            // The same attribute set both filters the lookup and goes with the job, so only
            // printers accepting these settings are used.
            javax.print.PrintService[] services = PrintServiceLookup.lookupPrintServices(flavor, attSet);
            FileInputStream in = new FileInputStream(f);
            try
            {
                // The first matching service is used.
                services[0].createPrintJob().print(new SimpleDoc(in, flavor, null), attSet);
            }
            finally
            {
                // Closed even when printing fails.
                in.close();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
