package oracle.jdevimpl.webapp.html;

/** Stand-in for the IDE's HTML resources, with a text of our own. */
public class HtmlArb
{
  public static String getString(int id)
  {
    return id == 1 ? "Java Web Start Application" : "";
  }
}
