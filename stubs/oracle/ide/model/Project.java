package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the IDE's project: a folder and the nodes added to its content sets. */
public class Project
{
  private final URL _url;
  private final Map<TextNode, String> _nodes = new LinkedHashMap<>();

  public Project(URL folder)
  {
    _url = folder;
  }

  public URL getURL()
  {
    return _url;
  }

  public void add(TextNode node, String contentSetKey)
  {
    _nodes.put(node, contentSetKey);
  }

  public void save() throws IOException
  {
    for (TextNode node : _nodes.keySet())
    {
      node.save();
    }
  }
}
