/*
 * Runs a wizard that collects a jar, an application name, a main class and descriptive fields. On
 * finish it writes a .jnlp descriptor into the project's HTML root, can also write a sample HTML
 * launch page, copies the jar under /apps/ there, and adds a jnlp MIME mapping to the web app. A
 * welcome page is always added but is skipped at start when it is not to be shown. Key and button
 * listeners on the intro panel re-check its input after each edit, so Next is enabled only while
 * the panel returns no error text. Page validation shows that text and cancels navigation, and
 * finish reads every value straight from the panels.
 */
package oracle.jdevimpl.web.webstart;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.editor.EditorUtil;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.PackageClassChooser;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.jsp.JspArb;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.xml.parser.v2.DOMParser;

final class WebStartWizard extends Wizard implements WizardValidateListener,
            ActionListener, KeyListener
{
    private final WebStartIntroPanel _introPanel;
    private final WebStartFinishPanel _finishPanel;
    /**
     * Names the welcome page and is used again in addWelcomePage to ask whether that page is
     * shown, so both uses must stay the same key.
     */
    private final String _key = "oracle.jdevimpl.web.webstart.WebStartWizard";
    private WizardWelcomePage _welPage =
     new WizardWelcomePage(_key);
    /**
     * The welcome page is added either way; this flag only decides the starting page and which
     * title the invoker gives the dialog.
     */
    private boolean _hasWelcomePage = false;
    
    private final ImageWizardPage  _introPage;
    private final ImageWizardPage  _finishPage;
    private final ImageIcon        _icon;
    private Context _context;
    private boolean _isReentrant;
    private URLChooser _urlChooser;
        
    public WebStartWizard(Context context)
    {
      super();
      _isReentrant = false;
      setContext(context);
      _urlChooser = DialogUtil.newURLChooser(context);
      _icon        = (ImageIcon) WizardsArb.getIcon(108);

      setMustFinish(true);

      _introPanel  = new WebStartIntroPanel();
      _finishPanel = new WebStartFinishPanel();

      _introPage  = new ImageWizardPage(_introPanel, getIcon().getImage(),
                                       JspArb.getString(16));

      _finishPage = new ImageWizardPage(_finishPanel, getIcon().getImage(),
                                        JspArb.getString(17));

      // Page order is fixed here: welcome at index 0, intro at 1, finish at 2.
      // setCurrentPageIndex(1) relies on this to start on the intro page when the welcome page is
      // not shown.
      _hasWelcomePage = addWelcomePage();
      addPage(_introPage);
      addPage(_finishPage);
      if (!_hasWelcomePage)
      {
        setCurrentPageIndex(1);
      }

      // Both pages, and the welcome page added in addWelcomePage, send validation to
      // wizardValidatePage, which tells them apart by identity.
      _introPage.addWizardValidateListener(this);
      _finishPage.addWizardValidateListener(this);

      HelpSystem.getHelpSystem().registerTopic( (JComponent) 
        _finishPage.getContent(), 
        "f1_jwswwebstartinfo_html");
      HelpSystem.getHelpSystem().registerTopic( (JComponent) 
        _introPage.getContent(), 
        "f1_jwswappinfo_html");
      // Every key event in these three fields calls tryToContinue, so Next follows the intro
      // panel's canContinue result as the user types.
      _introPanel.getJarFld().addKeyListener(this);
      _introPanel.getNameFld().addKeyListener(this);
      _introPanel.getMainClassFld().addKeyListener(this);

      // Both browse buttons share actionPerformed, which tells them apart by comparing the source
      // with the jar button.
      _introPanel.getJarBrowseBtn().addActionListener(this);
      _introPanel.getMainClassBrowseBtn().addActionListener(this);
    }
    
    /**
     * Builds the JNLP from the panel values, writes the files, then registers the jnlp MIME type
     * in the web app. A failure to write the files is shown and stops there; other failures are
     * only printed, so finishing never throws from here.
     */
    public void finish()
    {
      JNLPFile jnlp = new JNLPFile();
      jnlp.setName(getIntroPanel().getNameFld().getText());

      // The "/apps/" prefix must match the folder that createAndWriteToNode copies the jar into
      // under the HTML root; for a chosen file lib/app.jar the descriptor names /apps/app.jar.
      String jarName = "/apps/" + URLFileSystem.getFileName(
                          getIntroPanel().getJarFld().getURL());
      jnlp.setJarFile(jarName);

      jnlp.setMainClass(getIntroPanel().getMainClassFld().getText());
      jnlp.setTitle(getFinishPanel().getTitleFld().getText());
      jnlp.setVendor(getFinishPanel().getVendorFld().getText());
      jnlp.setDescription(getFinishPanel().getDescriptionFld().getText());
      jnlp.setAllowOffline(getIntroPanel().getOfflineBox().isSelected());
      jnlp.setGenerateSampleHTML(getIntroPanel().getHomePageBtn().isSelected());
      jnlp.setGrantAllPermissions(getIntroPanel().getPermissionsBox().isSelected());
      // The files are written before the web app is touched, so a failed write leaves the
      // deployment descriptor unchanged.
      if (!createAndWriteToNode(jnlp))
      {
        JOptionPane.showMessageDialog(this, "The Web Start files could not be written.",
                                      JspArb.getString(29), JOptionPane.ERROR_MESSAGE);
        return;
      }

      try
      {
        // Exceptions here are only printed: the files already exist, so the wizard still ends
        // normally even if the MIME mapping cannot be saved.
        WebAppNode node = WebAppNode.findOrCreateIn(getContext().getProject());
        WebApp webApp = node.getWebApp();
    
        // add the mime mapping for jnlp extension, once
        if (!mimeTypeExists(webApp))
        {
          webApp.addMimeMapping("jnlp", "application/x-java-jnlp-file");
        }
        // Commit runs even when the mapping already existed and nothing was added.
        node.commit();
      }
      catch (Exception e)
      {
            e.printStackTrace();
      }
    }
    
    /**
     * True only when the web app already maps the jnlp extension; finish uses this to avoid adding
     * a second mapping.
     */
    public boolean mimeTypeExists(WebApp webApp)
    {
        if (webApp.findMimeMapping("jnlp") != null)
        {  // MimeMapping exists for jnlp extension
            return true;
        }
        return false;
    }
    
    public ImageIcon getIcon()
    {
      return _icon;
    }

    public void setContext(Context context)
    {
      _context = context;
    }

    public Context getContext()
    {
      return _context;
    }

    /**
     * Returns true without writing anything when the project is null or when a .jnlp of the same
     * name already exists at the HTML root; it returns false only when something in the write path
     * throws. The steps run in order: fill the descriptor buffer, prepare the optional HTML node,
     * save the descriptor, then copy the jar and open the editor.
     */
    private boolean createAndWriteToNode(JNLPFile file)
    {
        try
        {
          Project project = getContext().getProject();
          if (project != null)
          {
            URL htmlRoot =
              J2eeSettings.getInstance(project).getHtmlRootDirectory();

            /**
            * If htmlRoot specifies a directory that doesn't yet exist, create
            * it now.
            */
            URLFileSystem.mkdirs(htmlRoot);

            //check if file is already present
            URL jnlpURL = URLFactory.newURL(htmlRoot, file.getName() + ".jnlp");

            // An existing descriptor is never overwritten; the whole write, including the jar
            // copy, is skipped.
            if(!URLFileSystem.exists(jnlpURL))
            {
              
              final JnlpSourceNode jnlpNode =(JnlpSourceNode)NodeFactory.findOrCreate(JnlpSourceNode.class, jnlpURL);

              project.add(jnlpNode, J2eeSettings.WEB_CONTENT_SET_KEY);
              jnlpNode.open();
              _writeToBuffer(jnlpNode, file.createJNLP(getContext(), htmlRoot));
              if (file.getGenerateSampleHTML())
              {
                URL htmlURL = 
                  URLFactory.newURL(htmlRoot, file.getName() + ".html");
                HtmlSourceNode htmlNode = 
                  (HtmlSourceNode)NodeFactory.findOrCreate(HtmlSourceNode.class, htmlURL);
                // The default page is written only to a new file. An existing HTML page of that
                // name keeps its content but is still added to the project and opened.
                if (!URLFileSystem.exists(htmlURL))
                  _writeDefaultTags(htmlNode, 
                    WebAppUtils.getIanaEncoding(project),file.getName());
                project.add(htmlNode, J2eeSettings.WEB_CONTENT_SET_KEY);
                htmlNode.open();
              }
              jnlpNode.save();

              /**
               * Now that the document is saved,
               * copy the jar file
               */
              String jarName = URLFileSystem.getFileName(
                                  getIntroPanel().getJarFld().getURL());
              // This is the same "/apps/" folder that finish puts into the descriptor's jar path.
              URL newJarLocation = URLFactory.newURL(htmlRoot, "/apps/" + jarName);

              URLFileSystem.copy(getIntroPanel().getJarFld().getURL(),
                                  newJarLocation);

              // The editor opening is queued on the Swing event thread rather than done inside the
              // write.
              SwingUtilities.invokeLater(new Runnable(){
                public void run()
                {
                  EditorUtil.openExplicitDefaultEditorInFrame(jnlpNode);
                }
              });
            }
          }
          return true;
        }
        catch(Throwable t)
        {
          // ThreadDeath is rethrown so that stopping the thread is not swallowed; any other error,
          // such as a failed jar copy, becomes false.
          if( t instanceof ThreadDeath )
            throw (ThreadDeath) t;
          return false;
        }
    }
    /**
     * Inserts the formatted XML at offset 0 of the node's buffer. Exceptions are printed rather
     * than passed on, so createAndWriteToNode carries on and still saves the node. The buffer is
     * released only when it was acquired.
     */
    private void _writeToBuffer(TextNode node, StringBuffer buf)
    {
        TextBuffer textBuffer = null;
        try
        {
            textBuffer = node.acquireTextBuffer();
            textBuffer.insert(0, formatXMLString(buf.toString()).toCharArray());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (textBuffer != null)
            {
                node.releaseTextBuffer();
            }
        }
    }

    public WebStartIntroPanel getIntroPanel()
    {
      return _introPanel;
    }

    public WebStartFinishPanel getFinishPanel()
    {
      return _finishPanel;
    }

    public ImageWizardPage getIntroPage()
    {
      return _introPage;
    }

    public ImageWizardPage getFinishPage()
    {
      return _finishPage;
    }

    /**
     * Writes a default HTML page with a link to the .jnlp file.
     */
    private final void _writeDefaultTags(TextNode node,
                    String ianaCharsetName, String jnlpName)
    {
        // Unlike _writeToBuffer, nothing here is caught, so a buffer failure reaches
        // createAndWriteToNode and makes it return false.
        StringBuffer output = new StringBuffer(512);
        jnlpName = jnlpName + ".jnlp";
        output.append("<HTML>\n");
        output.append("<HEAD>\n");

        // The charset comes from the project encoding passed in, so the page declares the same
        // encoding the project uses.
        String charsetTag = 
              MessageFormat.format(
                "<META HTTP-EQUIV=\"Content-Type\" " +
                "CONTENT=\"text/html; charset={0}\">",
                ianaCharsetName);

        output.append(charsetTag)
              .append("</META>\n");

        output.append("<TITLE>");

        output.append(HtmlArb.getString(1));

        output.append("</TITLE>\n");
        // The scripts go in HEAD so that javawsInstalled and insertLink are defined before the
        // BODY script calls insertLink.
        createJavaScript(output);
        output.append("</HEAD>\n");
        output.append("<BODY>\n");
        output.append("<SCRIPT LANGUAGE=\"Javascript\">\n");
        // jnlpName already has ".jnlp" appended, so the name "demo" gives insertLink("demo.jnlp",
        // ...). That is a link relative to the page, which sits in the same HTML root folder.
        output.append("insertLink(\""+jnlpName+"\", " +
                      "\"Click here to start your Web Start Application\")\n");
        output.append("</SCRIPT>\n");
        output.append("</BODY>\n");
        output.append("</HTML>");

        TextBuffer textBuffer = null;
        try
        {
            textBuffer = node.acquireTextBuffer();
            textBuffer.insert(0, output.toString().toCharArray());
        }
        finally
        {
            if (textBuffer != null)
            {
                node.releaseTextBuffer();
            }
        }
    }
    /**
     * Appends scripts that detect whether Java Web Start is installed.
     */
    private void createJavaScript(StringBuffer buf)
    {
        // The JavaScript sets javawsInstalled from the browser's MIME type list. When no list
        // exists, it sets isIE to "true" so that the VBScript block does the check instead.
        buf.append("<SCRIPT LANGUAGE=\"Javascript\">\n");
        buf.append("  var javawsInstalled = 0;\n");
        buf.append("  isIE = \"false\";\n");
        buf.append("  if (navigator.mimeTypes && navigator.mimeTypes.length)\n  {\n");
        buf.append("    x = navigator.mimeTypes['application/x-java-jnlp-file']; \n");
        buf.append("    if (x) javawsInstalled = 1;");
        buf.append("  \n  }\n  else\n  {\n");
        buf.append("    isIE = \"true\";");
        buf.append("  \n  }\n");
        // insertLink writes an anchor when Web Start was detected and a plain message otherwise.
        buf.append("  function insertLink(url, name) \n  {\n");
        buf.append("    if (javawsInstalled) \n    {\n");
        buf.append("      document.write(\"<a href=\" + url + \">\"  + name + \"</a>\");");
        buf.append("    \n    }\n    else\n    {\n      document.write(\"Need to install Java Web Start\"); \n");
        buf.append("    }\n  }\n</SCRIPT>\n");

        buf.append("<SCRIPT LANGUAGE=\"VBScript\">\n");
        // Keeps a failing CreateObject call from stopping the script; the object test alone then
        // decides javawsInstalled.
        buf.append("on error resume next \n");
        buf.append("If isIE = \"true\" Then \n");
        buf.append("  If Not(IsObject(CreateObject(\"JavaWebStart.IsInstalled\"))) Then\n");
        buf.append("    javawsInstalled = 0 \n");
        buf.append("  Else \n");
        buf.append("    javawsInstalled = 1 \n");
        buf.append("End If \n");
        buf.append("  If Not(IsObject(CreateObject(\"JavaWebStart.isInstalled.2\"))) Then\n");
        buf.append("     javaws12Installed = 0\n");
        buf.append("  Else\n");
        buf.append("     javaws12Installed = 1\n");
        buf.append("  End If\n");
        buf.append("  If Not(IsObject(CreateObject(\"JavaWebStart.isInstalled.1.4.2.0\"))) Then\n");
        buf.append("     javaws142Installed = 0\n");
        buf.append("  Else\n");
        buf.append("     javaws142Installed = 1\n");
        buf.append("  End If  \n");
        buf.append("End If \n");
        buf.append("</SCRIPT>\n");
    }

    /**
     * implement WizardValidateListener interface to block navigation
     * if page contents are invalid.
     */
    public void wizardValidatePage(WizardEvent event)
    {
      Object source = event.getSource();
      // An empty string from a panel means valid; only non-empty text blocks navigation.
      String canContinue = "";

      if (source == _introPage)
      {
        canContinue = getIntroPanel().canContinue();
      }
      else if (source == _finishPage)
      {
        canContinue = getFinishPanel().canContinue();
      }
      else
      {
          // Any other source, here the welcome page, is never cancelled. It does disable Next on
          // the intro page, so the user must type or browse before tryToContinue enables it again.
          _introPage.setCanAdvance(false);
      }

      if (canContinue.length() > 0)
      {
        /**
         * first warn the developer that contents invalid
         */
        JOptionPane.showMessageDialog(this, canContinue,
        JspArb.getString(29), JOptionPane.ERROR_MESSAGE);

        /**
         * now cancel the wizard event.
         */
        ((Cancelable)event).cancel();
      }
    }

    /**
     * Always adds the welcome page with this wizard as its validate listener, and returns whether
     * that page should be shown. The constructor calls it before adding the other pages so the
     * indices stay 0, 1, 2.
     */
    public boolean addWelcomePage()
    {
      _welPage.setTitle(JspArb.getString(12));
      _welPage.setDescription(JspArb.getString(13));
      _welPage.setImage(_icon.getImage());

      ImageWizardPage welImgPage = (ImageWizardPage)_welPage.getWizardPage();
      welImgPage.addWizardValidateListener(this);
      HelpSystem.getHelpSystem().registerTopic( (JComponent) 
                                                welImgPage.getContent(), 
                                                "f1_jwswwelcome_html");
      addPage(welImgPage);
      // The result is looked up by the shared _key, not read from the page just added.
      return WizardWelcomePage.isWelcomeShown(_key);
    }

    public boolean hasWelcomePage()
    {
      return _hasWelcomePage;
    }

    /**
     * All three key callbacks run the same check; only the intro panel is re-validated, since only
     * its fields carry these listeners.
     */
    public void keyReleased(KeyEvent e)
    {
      tryToContinue();
    }

    public void keyPressed(KeyEvent e)
    {
      tryToContinue();
    }
    public void keyTyped(KeyEvent e)
    {
      tryToContinue();
    }

    public void tryToContinue()
    {
      // Any non-empty message disables Next on the intro page; an empty one enables it.
      if (getIntroPanel().canContinue().length() > 0)
      {
        _introPage.setCanAdvance(false);
      }
      else
      {
        _introPage.setCanAdvance(true);
      }
    }

    public void actionPerformed(ActionEvent e)
    {
      // Only the two browse JButtons register this listener, so the cast holds.
      JButton btn = (JButton)e.getSource();
      if (btn == _introPanel.getJarBrowseBtn())
      {
        // The chooser object is reused across clicks, so the .jar filter and scope are set again
        // each time.
        _urlChooser.setURLFilter(new DefaultURLFilter(
                JspArb.getString(31), new String[] { ".jar" }));
        _urlChooser.setSelectionScope(0);
        _urlChooser.setShowJarsAsDirs(false);
        _urlChooser.showOpenDialog(this, 
                              JspArb.getString(28));

        // The jar field changes only when at least one URL was selected.
        if (_urlChooser.getSelectedURLs().length > 0)
        {
          _introPanel.getJarFld().setURL(_urlChooser.getSelectedURL());
        }
      }
      else  if (_introPanel.getJarFld().getURL() != null)
      {
        // Browsing for the main class needs a jar. The root of that jar, a jar URL with an empty
        // entry path, becomes the only path the class chooser searches.
        URLPath path = new URLPath();
        path.add(URLFactory.newJarURL(_introPanel.getJarFld().getURL(), ""));
        final PackageClassChooser pcc = 
          new PackageClassChooser (1, path);
        pcc.setPreferredSize(new Dimension(250, 200));
        pcc.setHelpID("f1_idedclasspkgbrowser_html");
        // The main class field changes only on OK with a non-null selection.
        if (pcc.showDialog(this) == JOptionPane.OK_OPTION && pcc.getSelection() != null)
        {
          _introPanel.getMainClassFld().setText(pcc.getSelection());
        }
      }
      else
      {
        // With no jar chosen yet, an error is shown and focus moves to the jar field.
        JOptionPane.showMessageDialog(this, 
                                      JspArb.getString(30),
                                      JspArb.getString(29),
                                      JOptionPane.ERROR_MESSAGE);
        _introPanel.getJarFld().requestFocus();
      }
      // Re-evaluated after either button, since both may have changed an intro panel field.
      tryToContinue();
    }
    
    /**
     * Every '*' is first written as "&#42;", so that it comes back as a character reference.
     * Every '&' is turned into '*' before parsing so the parser does not process entity
     * references, and every '*' in the serialized result is turned back into '&'. Whitespace is
     * not preserved, so the output is re-indented by XMLUtil.toString. Returns null if parsing
     * fails.
     */
    public static final String formatXMLString(String xml)
    {
        // For example, "&amp; x*" becomes "&amp; x&#42;" and then "*amp; x*#42;". The parser sees
        // plain text, and the final swap gives back "&amp; x&#42;".
        xml = xml.replace("*", "&#42;").replace('&', '*');
        InputStreamReader isr = 
            new InputStreamReader(new ByteArrayInputStream(xml.getBytes()));
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        try
        {
            parser.parse(isr);
            return XMLUtil.toString(parser.getDocument()).replace('*', '&');
        }
        catch (Exception ex)
        {
            return null;
        }
    }
}
