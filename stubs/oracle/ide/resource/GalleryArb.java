package oracle.ide.resource;

/** Stand-in for the IDE's gallery resources, with texts of our own. */
public class GalleryArb
{
  public static String getString(int id)
  {
    return switch (id)
    {
      case 109 -> "Java Web Start (JNLP) Files";
      case 110 -> "Creates a JNLP file that launches a Java application with Java Web Start";
      default -> "";
    };
  }
}
