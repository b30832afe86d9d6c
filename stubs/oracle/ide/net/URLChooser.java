/*
 * Wraps a JFileChooser and keeps the approved file as a one-element URL array, which is empty
 * after a cancel.
 */
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFileChooser;

/** Stand-in for the IDE's URL chooser, through a JFileChooser. */
public class URLChooser
{
  private final JFileChooser _chooser = new JFileChooser();
  private URL[] _selected = new URL[0];

  public void setURLFilter(DefaultURLFilter filter)
  {
    _chooser.setFileFilter(filter);
  }

  public void setSelectionScope(int scope)
  {
    _chooser.setFileSelectionMode(scope);
  }

  public void setShowJarsAsDirs(boolean showJarsAsDirs)
  {
  }

  public int showOpenDialog(Component parent, String title)
  {
    _chooser.setDialogTitle(title);
    int result = _chooser.showOpenDialog(parent);
    File file = _chooser.getSelectedFile();
    _selected = new URL[0];
    try
    {
      if (result == JFileChooser.APPROVE_OPTION && file != null)
      {
        _selected = new URL[] { file.toURI().toURL() };
      }
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
    return result;
  }

  public URL[] getSelectedURLs()
  {
    return _selected;
  }

  public URL getSelectedURL()
  {
    return _selected.length > 0 ? _selected[0] : null;
  }
}
