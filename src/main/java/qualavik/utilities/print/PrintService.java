package qualavik.utilities.print;

import java.io.File;

import javax.print.DocFlavor;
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
        // The attributes are built but no print service is looked up and nothing is sent to a
        // printer.
        DocFlavor flavor = DocFlavor.INPUT_STREAM.PDF;
        PrintRequestAttributeSet attSet = new HashPrintRequestAttributeSet();
        attSet.add(MediaSizeName.ISO_A4);
        attSet.add(new Copies(1));
        attSet.add(Sides.ONE_SIDED);
    }
}
