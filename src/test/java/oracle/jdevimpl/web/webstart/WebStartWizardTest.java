/*
 * Exercises the Web Start wizard in a temporary project. setUp builds a project folder and a jar
 * with one entry, and _fill types values into both pages. The tests call the wizard's methods
 * directly rather than pressing its buttons. They check the files written under public_html, the
 * mime mapping in web.xml, the messages each page gives, the XML formatter, and the welcome-page
 * preference.
 */
package oracle.jdevimpl.web.webstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.prefs.Preferences;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebStartWizardTest
{
  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();
  private Project _project;
  private WebStartWizard _wizard;
  private File _htmlRoot;
  private File _jar;

  @Before
  public void setUp() throws Exception
  {
    // The project's URL is the temporary root. The tests look for the wizard's output under its
    // public_html folder, which _htmlRoot names but setUp does not create.
    _project = new Project(_folder.getRoot().toURI().toURL());
    _wizard = new WebStartWizard(new Context(_project));
    _htmlRoot = new File(_folder.getRoot(), "public_html");
    // The jar only has to exist as a file to pass the intro page's check; its single entry,
    // demo/Main.class, matches the main class that _fill types.
    _jar = new File(_folder.newFolder("lib"), "app.jar");
    try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(_jar.toPath())))
    {
      out.putNextEntry(new JarEntry("demo/Main.class"));
    }
  }

  /**
   * ticked sets all three check boxes together, so one call covers either every optional element
   * or none. The title holds an ampersand so the JNLP can be checked for escaping.
   */
  private void _fill(String name, boolean ticked)
  {
    WebStartIntroPanel intro = _wizard.getIntroPanel();
    intro.getNameFld().setText(name);
    intro.getJarFld().setText(_jar.getPath());
    intro.getMainClassFld().setText("demo.Main");
    intro.getOfflineBox().setSelected(ticked);
    intro.getHomePageBtn().setSelected(ticked);
    intro.getPermissionsBox().setSelected(ticked);
    WebStartFinishPanel finish = _wizard.getFinishPanel();
    finish.getTitleFld().setText("Tom & Jerry");
    finish.getVendorFld().setText("Acme");
    finish.getDescriptionFld().setText("A demo");
  }

  private File _file(String path)
  {
    return new File(_htmlRoot, path);
  }

  private String _read(String path) throws Exception
  {
    return Files.readString(_file(path).toPath());
  }

  @Test
  public void galleryItemNeedsAProject()
  {
    WebStartWizardInvoker invoker = new WebStartWizardInvoker();
    // A null context and a context without a project must both leave the gallery item unavailable.
    assertFalse(invoker.isAvailable(null));
    assertFalse(invoker.isAvailable(new Context(null)));
    assertTrue(invoker.isAvailable(new Context(_project)));
  }

  @Test
  public void finishWritesTheWebStartFiles() throws Exception
  {
    _fill("App", true);
    // The mapping must be absent before finish, so the later check shows that finish added it.
    assertFalse(_wizard.mimeTypeExists(WebAppNode.findOrCreateIn(_project).getWebApp()));
    _wizard.finish();

    String jnlp = _read("App.jnlp");
    // The jar is expected under /apps/ relative to the HTML root, matching the copied file checked
    // next.
    for (String part : new String[] { "<title>Tom &amp; Jerry</title>", "<vendor>Acme</vendor>",
      "<description>A demo</description>", "<offline-allowed/>", "<all-permissions/>",
      "<jar href=\"/apps/app.jar\"/>", "main-class=\"demo.Main\"" })
    {
      assertTrue(part, jnlp.contains(part));
    }
    assertTrue(_file("apps/app.jar").isFile());
    // Reads the HTML page from its node's buffer rather than from disk. The stub NodeFactory
    // returns the same node per URL, so this is the buffer the wizard filled.
    assertTrue(NodeFactory.findOrCreate(HtmlSourceNode.class,
                                        _file("App.html").toURI().toURL())
               .acquireTextBuffer().toString().contains("insertLink(\"App.jnlp\""));
    assertTrue(_wizard.mimeTypeExists(WebAppNode.findOrCreateIn(_project).getWebApp()));

    // Both nodes are in the project's content, so saving the project writes them.
    Files.delete(_file("App.jnlp").toPath());
    _project.save();
    assertTrue(_file("App.jnlp").isFile());
    assertTrue(_file("App.html").isFile());
  }

  @Test
  public void existingJnlpIsKeptAndUntickedBoxesAreLeftOut() throws Exception
  {
    _htmlRoot.mkdirs();
    Files.writeString(_file("Old.jnlp").toPath(), "kept");
    _fill("Old", true);
    _wizard.finish();
    // An existing JNLP file must survive finish unchanged, and no jar is copied for it.
    assertEquals("kept", _read("Old.jnlp"));
    assertFalse(_file("apps").exists());

    // The same wizard is run again with all three boxes cleared. This must leave out the offline
    // and security elements and must not create the HTML page.
    _fill("New", false);
    _wizard.finish();
    _project.save();
    String jnlp = _read("New.jnlp");
    assertFalse(jnlp.contains("offline-allowed"));
    assertFalse(jnlp.contains("security"));
    assertFalse(_file("New.html").exists());
    // Finishing twice maps jnlp once.
    String webXml = _read("WEB-INF/web.xml");
    // Equal first and last positions mean web.xml holds at most one mime-mapping element.
    assertEquals(webXml.indexOf("<mime-mapping>"), webXml.lastIndexOf("<mime-mapping>"));
  }

  @Test
  public void pagesNameWhatIsMissing()
  {
    WebStartIntroPanel intro = _wizard.getIntroPanel();
    assertEquals("Enter the application's name.", intro.canContinue());
    intro.getNameFld().setText("App");
    // The jar's folder exists but is not a file, so it must fail the existing-jar check.
    intro.getJarFld().setText(_jar.getParent());
    assertEquals("Choose an existing jar file.", intro.canContinue());
    intro.getJarFld().setText(_jar.getPath());
    assertEquals("Enter the application's main class.", intro.canContinue());
    intro.getMainClassFld().setText("demo.Main");
    assertEquals("", intro.canContinue());

    WebStartFinishPanel finish = _wizard.getFinishPanel();
    assertEquals("Enter the application's title.", finish.canContinue());
    finish.getTitleFld().setText("App");
    assertEquals("Enter the application's vendor.", finish.canContinue());
    finish.getVendorFld().setText("Acme");
    assertEquals("", finish.canContinue());
  }

  @Test
  public void formatXMLStringIndentsAndKeepsEntities()
  {
    // The formatter adds the XML declaration, indents child elements by two spaces, ends with a
    // newline and keeps &amp; escaped. For malformed input it returns null instead of throwing.
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<a>\n  <b>Tom &amp; Jerry</b>\n</a>\n",
                 WebStartWizard.formatXMLString("<a>\n<b>Tom &amp; Jerry</b></a>"));
    assertNull(WebStartWizard.formatXMLString("<a><b></a>"));
  }

  @Test
  public void welcomePageFollowsItsSetting()
  {
    // The setting is kept in the user preferences node of WizardWelcomePage's package, keyed by
    // the wizard's class name. The earlier value is written back in finally.
    Preferences prefs = Preferences.userNodeForPackage(WizardWelcomePage.class);
    String key = "oracle.jdevimpl.web.webstart.WebStartWizard";
    boolean old = WizardWelcomePage.isWelcomeShown(key);
    try
    {
      // With no stored value the welcome page is shown; after storing false, a newly built wizard
      // hides it.
      prefs.remove(key);
      assertTrue(new WebStartWizard(new Context(_project)).hasWelcomePage());
      prefs.putBoolean(key, false);
      assertFalse(new WebStartWizard(new Context(_project)).hasWelcomePage());
    }
    finally
    {
      prefs.putBoolean(key, old);
    }
  }
}
