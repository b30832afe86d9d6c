package oracle.ide.xml;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.xml.parser.v2.XMLDocument;

/** Stand-in for the IDE's XML helpers, through the JDK's javax.xml. */
public class XMLUtil
{
  /** The document as XML text indented by two spaces, after an XML declaration. */
  public static String toString(XMLDocument document) throws TransformerException
  {
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    StringWriter out = new StringWriter();
    transformer.transform(new DOMSource(document.getDocument()), new StreamResult(out));
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + out;
  }
}
