package oracle.xml.parser.v2;

import org.w3c.dom.Document;

/** Stand-in for the IDE's parsed XML document, on the JDK's DOM. */
public class XMLDocument
{
  private final Document _document;

  XMLDocument(Document document)
  {
    _document = document;
  }

  public Document getDocument()
  {
    return _document;
  }
}
