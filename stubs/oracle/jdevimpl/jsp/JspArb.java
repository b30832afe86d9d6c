package oracle.jdevimpl.jsp;

import java.text.MessageFormat;

/** Stand-in for the IDE's JSP resources, with texts of our own. */
public class JspArb
{
  public static String getString(int id)
  {
    return switch (id)
    {
      case 11 -> "Create Java Web Start File - {0}";
      case 12 -> "Welcome to the Create Java Web Start File Wizard";
      case 13 -> "This wizard creates a JNLP file that starts a Java application.";
      case 16 -> "Application Information";
      case 17 -> "Web Start Information";
      case 28 -> "Select Jar File";
      case 29 -> "Error";
      case 30 -> "Choose the application's jar file first.";
      case 31 -> "Jar Files (*.jar)";
      case 32 -> "Welcome";
      default -> "";
    };
  }

  public static String format(int id, Object argument)
  {
    return MessageFormat.format(getString(id), argument);
  }
}
