/*
 * Builds a URL under a directory after dropping leading slashes, or a jar: URL for an entry.
 */
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/** Stand-in for the IDE's URL factory. */
public class URLFactory
{
  /** Puts relativeSpec under the directory, a leading "/" included. */
  public static URL newURL(URL directory, String relativeSpec)
  {
    try
    {
      String dir = directory.toString();
      URI spec = new URI(null, null, relativeSpec.replaceFirst("^/+", ""), null);
      return URI.create(dir.endsWith("/") ? dir : dir + "/").resolve(spec).toURL();
    }
    catch (URISyntaxException | MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL newJarURL(URL jar, String entry)
  {
    try
    {
      return new URL("jar:" + jar + "!/" + entry);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
