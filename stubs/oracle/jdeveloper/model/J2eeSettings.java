package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

/** Stand-in for the IDE's J2EE project settings. */
public class J2eeSettings
{
  public static final String WEB_CONTENT_SET_KEY = "webContentSet";
  private final Project _project;

  private J2eeSettings(Project project)
  {
    _project = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    return new J2eeSettings(project);
  }

  /**
   * This stub always puts the HTML root at public_html under the project's URL, while the IDE
   * reads that directory from the project's settings.
   */
  public URL getHtmlRootDirectory()
  {
    return URLFactory.newURL(_project.getURL(), "public_html/");
  }
}
