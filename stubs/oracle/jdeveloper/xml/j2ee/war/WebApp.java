package oracle.jdeveloper.xml.j2ee.war;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Stand-in for the IDE's model of web.xml, on its DOM. */
public class WebApp
{
  private final Document _document;

  WebApp(Document document)
  {
    _document = document;
  }

  public void addMimeMapping(String extension, String mimeType)
  {
    Element mapping = _document.createElement("mime-mapping");
    mapping.appendChild(_document.createElement("extension")).setTextContent(extension);
    mapping.appendChild(_document.createElement("mime-type")).setTextContent(mimeType);
    _document.getDocumentElement().appendChild(mapping);
  }

  public Element findMimeMapping(String extension)
  {
    NodeList mappings = _document.getElementsByTagName("mime-mapping");
    for (int i = 0; i < mappings.getLength(); i++)
    {
      Element mapping = (Element) mappings.item(i);
      if (extension.equals(mapping.getElementsByTagName("extension").item(0).getTextContent()))
      {
        return mapping;
      }
    }
    return null;
  }
}
