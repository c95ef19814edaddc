/* Stand-in for the host's oracle.cabo.servlet.Page (Oracle UIX): a type only. */
package oracle.cabo.servlet;

public class Page
{
}
