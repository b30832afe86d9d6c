/*
 * Lays out a form page for the application's name, jar path and main class, plus three check
 * boxes, and checks the entries in canContinue. The page only builds its controls and exposes them
 * through getters. The two Browse buttons get no listeners here, so whoever holds the page must
 * wire them and read the fields. JarField lets the jar path be read or set as a file: URL.
 */
package oracle.jdevimpl.web.webstart;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The "Application Information" page: the application's name, jar and main class.
 */
public class WebStartIntroPanel extends JPanel
{
  private final JTextField _nameFld = new JTextField(20);
  private final JarField _jarFld = new JarField();
  private final JTextField _mainClassFld = new JTextField(20);
  private final JButton _jarBrowseBtn = new JButton("Browse...");
  private final JButton _mainClassBrowseBtn = new JButton("Browse...");
  private final JCheckBox _offlineBox = new JCheckBox("Allow the application to run offline");
  private final JCheckBox _homePageBtn =
    new JCheckBox("Create an HTML page that links to the JNLP file");
  private final JCheckBox _permissionsBox =
    new JCheckBox("Grant the application all permissions");

  public WebStartIntroPanel()
  {
    super(new GridBagLayout());
    // Each _addRow call ends its row with a REMAINDER cell, so the six calls stack as six rows in
    // this order. The check boxes have no label, so each starts in the first column.
    _addRow("Name:", _nameFld, null);
    _addRow("Jar File:", _jarFld, _jarBrowseBtn);
    _addRow("Main Class:", _mainClassFld, _mainClassBrowseBtn);
    _addRow(null, _offlineBox, null);
    _addRow(null, _homePageBtn, null);
    _addRow(null, _permissionsBox, null);
  }

  public JTextField getNameFld()
  {
    return _nameFld;
  }

  public JarField getJarFld()
  {
    return _jarFld;
  }

  public JTextField getMainClassFld()
  {
    return _mainClassFld;
  }

  public JButton getJarBrowseBtn()
  {
    return _jarBrowseBtn;
  }

  public JButton getMainClassBrowseBtn()
  {
    return _mainClassBrowseBtn;
  }

  public JCheckBox getOfflineBox()
  {
    return _offlineBox;
  }

  public JCheckBox getHomePageBtn()
  {
    return _homePageBtn;
  }

  public JCheckBox getPermissionsBox()
  {
    return _permissionsBox;
  }

  /**
   * Returns "" when the name, an existing jar file and the main class are given, else a message
   * naming the first that is missing.
   */
  public String canContinue()
  {
    // The checks run in order, so the message names the first missing value; isBlank also treats a
    // name of only spaces as missing.
    if (_nameFld.getText().isBlank())
    {
      return "Enter the application's name.";
    }
    // The trimmed path must name an existing regular file. A blank field or a folder fails here,
    // which is the case the test covers by entering the jar's parent folder.
    if (!new File(_jarFld.getText().trim()).isFile())
    {
      return "Choose an existing jar file.";
    }
    if (_mainClassFld.getText().isBlank())
    {
      return "Enter the application's main class.";
    }
    return "";
  }

  /**
   * Adds a row of an optional label, a component and an optional button.
   */
  private void _addRow(String label, JComponent component, JButton button)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 2, 2, 2);
    // WEST keeps labels and check boxes at the left of cells that are wider than they are.
    c.anchor = GridBagConstraints.WEST;
    if (label != null)
    {
      add(new JLabel(label), c);
    }
    // Without a button the component spans the rest of the row. With a button it takes a single
    // cell, so the button can end the row. weightx 1 gives the component the spare width, while
    // the button keeps its preferred width with weightx 0.
    c.gridwidth = button == null ? GridBagConstraints.REMAINDER : 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    add(component, c);
    if (button != null)
    {
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.weightx = 0;
      add(button, c);
    }
  }

  /**
   * The jar's field: the typed path, also read and set as a file URL.
   */
  static class JarField extends JTextField
  {
    public URL getURL()
    {
      try
      {
        // A blank field gives null rather than a URL. A relative path is made absolute against the
        // current working directory by toURI, so "lib/app.jar" becomes a file: URL under that
        // directory.
        return getText().isBlank() ? null : new File(getText().trim()).toURI().toURL();
      }
      catch (MalformedURLException e)
      {
        return null;
      }
    }

    public void setURL(URL url)
    {
      // Inverse of getURL: the field shows the platform path of a file: URL. A null url gives a
      // NullPointerException. A URL that is not a hierarchical file: URL, or one with characters
      // URI syntax rejects, gives an IllegalArgumentException from URI.create or new File(URI).
      setText(new File(URI.create(url.toString())).getPath());
    }
  }
}
