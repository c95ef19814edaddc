package qualavik.utilities.viewutils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.io.BaseFileUploadManager;
import oracle.cabo.share.util.MultipartFormItem;

/** ManagerDi Upload con ritorno dell'indirizzo alla session */
public class FileUploadManager extends BaseFileUploadManager
{
  protected String doUploadFile(BajaContext ctx, Page pg, MultipartFormItem item)
    throws IOException
  {
    String fileName = item.getFilename();
    // create temporary file (createTempFile wants a prefix of three characters at least)
    File f = File.createTempFile(fileName.length() < 3 ? fileName + "___" : fileName, null, null);
    OutputStream out =
      new BufferedOutputStream(new FileOutputStream(f));
    try
    {
      item.writeFile(out);
    }
    finally
    {
      out.close();
    }

    // Ritorna il nome e indirizzo del file alla session
    HttpSession session = ctx.getServletRequest().getSession();
    // The session keeps only the last upload; a second upload in the same session overwrites both
    // attributes.
    session.setAttribute("fileName", item.getFilename());
    session.setAttribute("filePath", f.getAbsolutePath());

    // Only the generated temp name is returned, not the client's file name.
    return f.getName();
  }

}
