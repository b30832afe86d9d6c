package oracle.jdevimpl.webapp.util;

import java.nio.charset.Charset;

import oracle.ide.model.Project;

/** Stand-in for the IDE's web app helpers. */
public class WebAppUtils
{
  /** The charset that TextNode saves in. */
  public static String getIanaEncoding(Project project)
  {
    return Charset.defaultCharset().name();
  }
}
