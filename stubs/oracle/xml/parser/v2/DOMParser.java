package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Stand-in for the IDE's XML parser, handing on to the JDK's javax.xml. */
public class DOMParser
{
  private boolean _preserveWhitespace = true;
  private XMLDocument _document;

  public void setPreserveWhitespace(boolean preserveWhitespace)
  {
    _preserveWhitespace = preserveWhitespace;
  }

  public void parse(Reader reader)
    throws IOException, SAXException, ParserConfigurationException
  {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(reader));
    if (!_preserveWhitespace)
    {
      _dropWhitespace(document);
    }
    _document = new XMLDocument(document);
  }

  public XMLDocument getDocument()
  {
    return _document;
  }

  private static void _dropWhitespace(Node node)
  {
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().isBlank())
      {
        node.removeChild(child);
      }
      else
      {
        _dropWhitespace(child);
      }
      child = next;
    }
  }
}
