package oracle.ide.help;

import javax.swing.JComponent;

/** Stand-in for the IDE's help, which is not rebuilt: it only records each component's topic. */
public class HelpSystem
{
  private static final HelpSystem _helpSystem = new HelpSystem();

  public static HelpSystem getHelpSystem()
  {
    return _helpSystem;
  }

  public void registerTopic(JComponent component, String topic)
  {
    component.putClientProperty("helpTopic", topic);
  }
}
