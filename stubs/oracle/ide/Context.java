package oracle.ide;

import oracle.ide.model.Project;

/** Stand-in for the IDE's Context: the project that a gallery item is invoked on. */
public class Context
{
  private final Project _project;

  public Context(Project project)
  {
    _project = project;
  }

  public Project getProject()
  {
    return _project;
  }
}
