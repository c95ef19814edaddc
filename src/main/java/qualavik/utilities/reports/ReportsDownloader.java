package qualavik.utilities.reports;

import qualavik.utilities.dataformats.BlobUtils;
import qualavik.utilities.dataformats.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>Title: DOWNLOADER DE LA REPORTERIA</p>
 * <p>Description: Permette di effettuare operazioni su un reference alla servlet response per facilitare
 * il download delle reporterie sul client. Vengono implementati downloader e visualizzatori
 * per formato PDF e un downloader zippato.</p>
 */

public class ReportsDownloader
{



    /**
     * Scaricare un file in formato zippato partendo dal pdf
     * @param resp
     * @param fileName
     * @param f
     * @throws IOException
     */
    public static void zipDownload(HttpServletResponse resp, String fileName, File f) throws IOException
    {
        // Preparo la response
        resp.setContentType("application/zip");
        // fileName must contain a dot or substring throws; e.g. "doc.pdf" becomes "doc.zip".
        String endname=(fileName.substring(0, fileName.lastIndexOf(".")))+".zip";
        resp.setHeader("content-disposition", "attachment; filename=" + endname);
        OutputStream out = resp.getOutputStream();

        // Zippo il file e lo scarico
        File zipped = ZipUtils.zipFiles(new File[]{f}, new String[]{fileName});
        // This closes the response output stream, so nothing more can be written to the response.
        BlobUtils.copyInputToOutput(new FileInputStream(zipped), out);

        // Il file temporaneo viene cancellato subito dopo lo scaricamento
        if (zipped!=null)
          zipped.delete();
    }



    /**
     * Scaricare un file in formato PDF
     * @param resp
     * @param fileName Nome del file originario
     * @param f
     * @throws IOException
     */
    public static void pdfDownload(HttpServletResponse resp, String fileName, File f) throws IOException
    {
        // Preparo la response
        resp.setContentType("application/pdf");
        // Assumes a dot in fileName; "report.jrprint" becomes "report.pdf".
        String endname=(fileName.substring(0, fileName.lastIndexOf(".")))+".pdf";
        resp.setHeader("content-disposition", "attachment; filename=" + endname);
        OutputStream out = resp.getOutputStream();

        // Scarico
        BlobUtils.copyInputToOutput(new FileInputStream(f), out);
    }






    /**
     * Visualizzare un file in formato PDF
     * @param resp
     * @param fileName Nome del file originario
     * @param f
     * @throws IOException
     */
    public static void pdfShow(HttpServletResponse resp, String fileName, File f) throws IOException
    {
        // Preparo la response
        resp.setContentType("application/pdf");
        String endname=(fileName.substring(0, fileName.lastIndexOf(".")))+".pdf";
        // Inline disposition asks the browser to display the PDF instead of saving it.
        resp.setHeader("content-disposition", "inline; filename=" + endname);
        OutputStream out = resp.getOutputStream();

        // Scarico
        BlobUtils.copyInputToOutput(new FileInputStream(f), out);
    }




}
