/*
 * Checks the exact text that PrintUtils prints for an array, a vector, maps, a hashtable, a set
 * and a null array. Each is printed as a header naming the type, one line per entry and a closing
 * line of dashes.
 */
package qualavik.utilities.viewutils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class PrintUtilsTest
{
    @Test
    public void eachFormPrintsHeaderEntriesAndFooter()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // printer is static, so the old one is put back in finally, leaving other output
        // unaffected. The replacement flushes automatically, so all text is in out before it is
        // read.
        PrintStream old = PrintUtils.printer;
        PrintUtils.setPrinter(new PrintStream(out, true));
        try {
            HashMap map = new HashMap();
            map.put("k", "v");
            PrintUtils.printArray(new Object[]{"a"});
            PrintUtils.printArray(new Vector(Arrays.asList("b")));
            PrintUtils.printHash(map);
            PrintUtils.printHash(new Hashtable(map));
            PrintUtils.printHash(new HashSet(Arrays.asList("s")));
            PrintUtils.printArray((Object[]) null);
        } finally {
            PrintUtils.setPrinter(old);
        }
        // Arrays and vectors print "[index]= value", maps print "[key]= value" and sets print the
        // bare element. A null array prints "null" with no footer, and the final empty string
        // stands for the last line separator.
        assertEquals(String.join(System.lineSeparator(),
                                 "----Object[]----", "[0]= a", "----------------",
                                 "----Vector----", "[0]= b", "--------------",
                                 "----HashMap---", "[k]= v", "--------------",
                                 "----Hashtable---", "[k]= v", "----------------",
                                 "----HashSet---", "s", "----------------",
                                 "----Object[]----", "null", ""),
                     out.toString());
    }
}
