/*
 * Works on file: URLs as paths; copy creates missing folders and overwrites an existing file.
 */
package oracle.ide.net;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** Stand-in for the IDE's file system of file: URLs. */
public class URLFileSystem
{
  public static String getFileName(URL url)
  {
    return _path(url).getFileName().toString();
  }

  public static boolean mkdirs(URL url)
  {
    return _path(url).toFile().mkdirs();
  }

  public static boolean exists(URL url)
  {
    return Files.exists(_path(url));
  }

  public static void copy(URL from, URL to) throws IOException
  {
    Path target = _path(to);
    Files.createDirectories(target.getParent());
    Files.copy(_path(from), target, StandardCopyOption.REPLACE_EXISTING);
  }

  private static Path _path(URL url)
  {
    return Path.of(URI.create(url.toString()));
  }
}
