package oracle.bali.ewt.wizard;

/** Stand-in for the IDE's listener that may cancel leaving a wizard page. */
public interface WizardValidateListener
{
  void wizardValidatePage(WizardEvent event);
}
