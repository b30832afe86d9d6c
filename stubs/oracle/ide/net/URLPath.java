package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the IDE's path of URLs. */
public class URLPath
{
  private final List<URL> _entries = new ArrayList<>();

  public void add(URL url)
  {
    _entries.add(url);
  }

  public List<URL> getEntries()
  {
    return _entries;
  }
}
