package oracle.jdeveloper.xml.j2ee.war;

import java.io.Reader;
import java.io.StringReader;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

/** Stand-in for the IDE's node of the project's WEB-INF/web.xml. */
public class WebAppNode
{
  private final Path _path;
  private final XMLDocument _document;

  private WebAppNode(Path path) throws Exception
  {
    _path = path;
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    try (Reader reader = Files.exists(path) ?
           Files.newBufferedReader(path) : new StringReader("<web-app/>"))
    {
      parser.parse(reader);
    }
    _document = parser.getDocument();
  }

  public static WebAppNode findOrCreateIn(Project project) throws Exception
  {
    return new WebAppNode(Path.of(URI.create(URLFactory.newURL(
      J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF/web.xml").toString())));
  }

  public WebApp getWebApp()
  {
    return new WebApp(_document.getDocument());
  }

  public void commit() throws Exception
  {
    Files.createDirectories(_path.getParent());
    Files.writeString(_path, XMLUtil.toString(_document));
  }
}
