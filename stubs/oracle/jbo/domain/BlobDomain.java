/* Stand-in for the host's oracle.jbo.domain.BlobDomain (Oracle ADF Business Components): only the members this library calls. */
package oracle.jbo.domain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

public class BlobDomain
{
    private byte[] content = new byte[0];

    /** The bytes written become the blob's content when the stream is closed. */
    public OutputStream getBinaryOutputStream()
    {
        return new ByteArrayOutputStream()
        {
            public void close()
            {
                content = toByteArray();
            }
        };
    }

    public byte[] toByteArray()
    {
        return content;
    }

    /** Decodes the content with the platform's default charset. */
    public Reader getCharacterStream()
    {
        return new InputStreamReader(new ByteArrayInputStream(content));
    }
}
