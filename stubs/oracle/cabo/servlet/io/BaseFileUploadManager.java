/* Stand-in for the host's oracle.cabo.servlet.io.BaseFileUploadManager (Oracle UIX): the host calls doUploadFile for each uploaded file. */
package oracle.cabo.servlet.io;

import java.io.IOException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.share.util.MultipartFormItem;

public abstract class BaseFileUploadManager
{
    protected abstract String doUploadFile(BajaContext ctx, Page page, MultipartFormItem item)
        throws IOException;
}
