package oracle.bali.ewt.wizard;

/** Stand-in for the IDE's wizard listener. */
public interface WizardListener
{
  void wizardApplyState(WizardEvent event);

  void wizardCanceled(WizardEvent event);

  void wizardFinished(WizardEvent event);

  void wizardSelectionChanged(WizardEvent event);
}
