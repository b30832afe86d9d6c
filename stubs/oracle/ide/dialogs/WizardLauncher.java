package oracle.ide.dialogs;

import oracle.bali.ewt.wizard.WizardDialog;

/** Stand-in for the IDE's wizard launcher. */
public class WizardLauncher
{
  /** Shows the modal dialog and returns when it closes. */
  public static void runDialog(WizardDialog dialog)
  {
    dialog.pack();
    dialog.setLocationRelativeTo(dialog.getOwner());
    dialog.setVisible(true);
  }
}
