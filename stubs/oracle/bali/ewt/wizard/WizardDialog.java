package oracle.bali.ewt.wizard;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/** Stand-in for the IDE's modal wizard dialog: the wizard closes it on Finish and on Cancel. */
public class WizardDialog extends JDialog
{
  public WizardDialog(Wizard wizard, Frame owner)
  {
    super(owner, true);
    add(wizard);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        wizard.cancel();
      }
    });
  }
}
