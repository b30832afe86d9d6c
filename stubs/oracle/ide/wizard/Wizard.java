package oracle.ide.wizard;

import javax.swing.Icon;

import oracle.ide.Context;

/** Stand-in for the IDE's base of New Gallery items. */
public abstract class Wizard
{
  public abstract boolean invoke(Context context);

  public abstract boolean isAvailable(Context context);

  public abstract String getShortLabel();

  public abstract String getLongLabel();

  public abstract Icon getIcon();
}
