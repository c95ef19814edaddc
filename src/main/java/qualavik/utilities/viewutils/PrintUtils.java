package qualavik.utilities.viewutils;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class PrintUtils
{
    
/** Vengono definite alcune statiche di appoggio per la stampa dei vector, 
 *  hashmap e array  
 */
    public static PrintStream printer;

    /**
     * Output goes to System.out until setPrinter replaces the shared stream, which affects every
     * caller.
     */
    static
    {  
       printer=   System.out;
    }
    public PrintUtils()
    {
    }

    /**
     * Utilizza questo valore per settare il printer sul quale si vuole outputtare
     * @param p printer da utilizzare per la stampa dell inforazione 
     */
    public static void setPrinter(PrintStream p)
    {     printer=p ;
    } 

    /** 
     * Stampa l'array
     * @param v array da visualizzare
     */    
    public static void printArray(Object v[])
    {
        PrintUtils.printer.println("----Object[]----");
        if (v == null)
        {
            PrintUtils.printer.println("null");
           return;
        }
        for (int i = 0; i < v.length; i++){
             PrintUtils.printer.println("[" + i + "]= " + v[i]);
         }
        PrintUtils.printer.println("----------------");
    }

    /** 
     * Stampa il vector passato come parametro
     * @param v Vector da visualizzare
     */
    public static void printArray(Vector v)
    {
        PrintUtils.printer.println("----Vector----");
        if (v == null)
        {
            
            PrintUtils.printer.println("null");
            return;
        }
        for (int i = 0; i < v.size(); i++)
        {
        
            PrintUtils.printer.println("[" + i + "]= " + v.elementAt(i));
        }
        PrintUtils.printer.println("--------------");
    }

    
    /** 
     * Stampa l'<b>hashmap</b> passata come parametro.
     * @param h hashmap
     */
    public static void printHash(HashMap h)
    {
        PrintUtils.printer.println("----HashMap---");
        if (h == null)
        {
            PrintUtils.printer.println("null");
            return;
        }
        Iterator iter=h.keySet().iterator();
        Object key;
        while(iter.hasNext())
        {
            key=iter.next();
            // Entries print in the map's iteration order, which is unspecified.
            PrintUtils.printer.println("["+key+"]= "+h.get(key));
        }
        PrintUtils.printer.println("--------------");
    }

    public static void printHash(Hashtable h)
    {
        PrintUtils.printer.println("----Hashtable---");
        if(h==null)
        {
            PrintUtils.printer.println("null");
            return;
        }
        Iterator iter=h.keySet().iterator();
        Object key;
        while(iter.hasNext())
        {
            key=iter.next();
            // A Hashtable holds no null keys or values, so here only a null table is a special
            // case.
            PrintUtils.printer.println("["+key.toString()+"]= "+h.get(key).toString());
        }
        PrintUtils.printer.println("----------------");
    }


    public static void printHash(HashSet h)
    {
        PrintUtils.printer.println("----HashSet---");
       if(h==null)
       {
        PrintUtils.printer.println("null");
        return ;
       }
       Iterator iter=h.iterator();
       while(iter.hasNext())
       {

           // Order follows the set's iteration.
           PrintUtils.printer.println(iter.next());
       }
        PrintUtils.printer.println("----------------");
    }
}
