package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

/** Stand-in for the IDE's wizard event; its source is the page. */
public class WizardEvent extends EventObject implements Cancelable
{
  boolean _canceled;

  public WizardEvent(WizardPage page)
  {
    super(page);
  }

  public WizardPage getPage()
  {
    return (WizardPage) getSource();
  }

  public void cancel()
  {
    _canceled = true;
  }
}
