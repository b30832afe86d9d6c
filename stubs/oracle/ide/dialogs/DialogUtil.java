package oracle.ide.dialogs;

import oracle.ide.Context;
import oracle.ide.net.URLChooser;

/** Stand-in for the IDE's dialog helpers. */
public class DialogUtil
{
  public static URLChooser newURLChooser(Context context)
  {
    return new URLChooser();
  }
}
