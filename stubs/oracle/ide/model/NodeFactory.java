package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the IDE's node factory: one node for each URL. */
public class NodeFactory
{
  private static final Map<URL, TextNode> _nodes = new HashMap<>();

  public static TextNode findOrCreate(Class<? extends TextNode> type, URL url)
    throws ReflectiveOperationException
  {
    TextNode node = _nodes.get(url);
    if (node == null)
    {
      node = type.getDeclaredConstructor().newInstance();
      node._url = url;
      _nodes.put(url, node);
    }
    return node;
  }
}
