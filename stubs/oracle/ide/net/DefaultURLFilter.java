package oracle.ide.net;

import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileFilter;

/** Stand-in for the IDE's file filter: folders and files with the given extensions. */
public class DefaultURLFilter extends FileFilter
{
  private final String _description;
  private final String[] _extensions;

  public DefaultURLFilter(String description, String[] extensions)
  {
    _description = description;
    _extensions = extensions;
  }

  public boolean accept(File file)
  {
    return file.isDirectory() || Arrays.stream(_extensions).anyMatch(file.getName()::endsWith);
  }

  public String getDescription()
  {
    return _description;
  }
}
