/*
 * Holds the values a wizard collects through setters and turns them into the text of a JNLP
 * document in one call to createJNLP. Only the name and the sample-HTML flag can be read back.
 */
package oracle.jdevimpl.web.webstart;

import java.net.URL;

import oracle.ide.Context;

/**
 * The values of a JNLP file, and the file's text built from them.
 */
public class JNLPFile
{
  /**
   * Used both as the value getName returns and as the base of the document's href, so "App" gives
   * href="App.jnlp".
   */
  private String _name;
  private String _jarFile;
  private String _mainClass;
  private String _title;
  private String _vendor;
  private String _description;
  private boolean _allowOffline;
  /**
   * createJNLP never writes this flag into the document; it is only read back through
   * getGenerateSampleHTML.
   */
  private boolean _generateSampleHTML;
  private boolean _grantAllPermissions;

  public void setName(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public void setJarFile(String jarFile)
  {
    _jarFile = jarFile;
  }

  public void setMainClass(String mainClass)
  {
    _mainClass = mainClass;
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  public void setVendor(String vendor)
  {
    _vendor = vendor;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public void setAllowOffline(boolean allowOffline)
  {
    _allowOffline = allowOffline;
  }

  public void setGenerateSampleHTML(boolean generateSampleHTML)
  {
    _generateSampleHTML = generateSampleHTML;
  }

  public boolean getGenerateSampleHTML()
  {
    return _generateSampleHTML;
  }

  public void setGrantAllPermissions(boolean grantAllPermissions)
  {
    _grantAllPermissions = grantAllPermissions;
  }

  /**
   * Builds the JNLP document whose codebase is the project's HTML root.
   */
  public StringBuffer createJNLP(Context context, URL htmlRoot)
  {
    // Every string goes through _escape first, so a title of "Tom & Jerry" becomes <title>Tom
    // &amp; Jerry</title>. The two flags add <offline-allowed/> or
    // <security><all-permissions/></security> only when true, and an empty string otherwise. All
    // six string setters must have been called with non-null values, and htmlRoot must be
    // non-null, or a NullPointerException is thrown.
    return new StringBuffer(String.format(
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
      "<jnlp spec=\"1.0+\" codebase=\"%s\" href=\"%s.jnlp\"><information><title>%s</title>" +
      "<vendor>%s</vendor><description>%s</description>%s</information>%s<resources>" +
      "<j2se version=\"1.4+\"/><jar href=\"%s\"/></resources>" +
      "<application-desc main-class=\"%s\"/></jnlp>",
      _escape(htmlRoot.toString()), _escape(_name), _escape(_title), _escape(_vendor),
      _escape(_description), _allowOffline ? "<offline-allowed/>" : "",
      _grantAllPermissions ? "<security><all-permissions/></security>" : "",
      _escape(_jarFile), _escape(_mainClass)));
  }

  /**
   * Writes '&', '<', '>' and '"' as entity references.
   */
  private static String _escape(String value)
  {
    // The ampersand is replaced first so the entities added afterwards are not escaped again;
    // "a<b" gives "a&lt;b", not "a&amp;lt;b".
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
  }
}
