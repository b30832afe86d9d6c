/*
 * Holds a page's content, image, label and validate listeners; setCanAdvance refreshes its
 * wizard's buttons.
 */
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the IDE's wizard page: a labelled content with an optional image. */
public class WizardPage
{
  final List<WizardValidateListener> _validateListeners = new ArrayList<>();
  final Image _image;
  boolean _canAdvance = true;
  Wizard _wizard;
  private final Component _content;
  private final String _label;

  WizardPage(Component content, Image image, String label)
  {
    _content = content;
    _image = image;
    _label = label;
  }

  public String getLabel()
  {
    return _label;
  }

  public Component getContent()
  {
    return _content;
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    _validateListeners.add(listener);
  }

  public void setCanAdvance(boolean canAdvance)
  {
    _canAdvance = canAdvance;
    if (_wizard != null)
    {
      _wizard.updateButtons();
    }
  }
}
