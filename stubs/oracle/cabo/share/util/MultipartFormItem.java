/* Stand-in for the host's oracle.cabo.share.util.MultipartFormItem (Oracle UIX): an uploaded file, its name and content. */
package oracle.cabo.share.util;

import java.io.IOException;
import java.io.OutputStream;

public class MultipartFormItem
{
    private final String filename;
    private final byte[] content;

    public MultipartFormItem(String filename, byte[] content)
    {
        this.filename = filename;
        this.content = content;
    }

    public String getFilename()
    {
        return filename;
    }

    public void writeFile(OutputStream out) throws IOException
    {
        out.write(content);
    }
}
