/*
 * Reads each jar URL on the path and lists its .class entries, with slashes turned into dots,
 * inside an OK/Cancel dialog.
 */
package oracle.ide.net;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Vector;
import java.util.jar.JarFile;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.help.HelpSystem;

/** Stand-in for the IDE's class chooser: lists the classes in the jars on the path. */
public class PackageClassChooser extends JPanel
{
  private final JList<String> _list;

  public PackageClassChooser(int mode, URLPath path)
  {
    super(new BorderLayout());
    Vector<String> classes = new Vector<>();
    for (URL url : path.getEntries())
    {
      try
      {
        JarURLConnection connection = (JarURLConnection) url.openConnection();
        connection.setUseCaches(false);
        try (JarFile jar = connection.getJarFile())
        {
          jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
             .forEach(n -> classes.add(n.substring(0, n.length() - 6).replace('/', '.')));
        }
      }
      catch (IOException e)
      {
        throw new UncheckedIOException(e);
      }
    }
    _list = new JList<>(classes);
    add(new JScrollPane(_list));
  }

  public void setHelpID(String helpID)
  {
    HelpSystem.getHelpSystem().registerTopic(this, helpID);
  }

  public int showDialog(Component parent)
  {
    int result = JOptionPane.showConfirmDialog(parent, this, "Select Main Class",
                                               JOptionPane.OK_CANCEL_OPTION);
    return result == JOptionPane.OK_OPTION ? result : JOptionPane.CANCEL_OPTION;
  }

  public String getSelection()
  {
    return _list.getSelectedValue();
  }
}
