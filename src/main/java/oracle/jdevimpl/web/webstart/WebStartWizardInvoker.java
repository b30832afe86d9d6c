/*
 * Gallery entry that opens the Web Start wizard in a dialog over the main IDE window and listens
 * to it. Finishing calls the wizard's finish, and each page change retitles the dialog with that
 * page's label. It is offered only when the context has a project.
 */
package oracle.jdevimpl.web.webstart;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.jsp.JspArb;

public class WebStartWizardInvoker extends Wizard implements WizardListener
{
  private WebStartWizard _wizard;
  private WizardDialog _dlg;
  private Icon _icon;

  public WebStartWizardInvoker()
  {
    super();
  }

  public String getShortLabel()
  {
      return GalleryArb.getString(109);
  }

  public String getLongLabel()
  {
      return GalleryArb.getString(110);
  }

  public boolean isAvailable(Context context)
  {
    return context != null && context.getProject() != null;
  }

  public Icon getIcon()
  {
      // The icon is loaded on first request and cached for later calls.
      if (_icon == null)
      {
          _icon = DeployArb.getIcon(12);
      }
      return _icon;
  }
  
  public boolean invoke(Context context)
  {
    return start(context);
  }

  public boolean start(Context context)
  {
      // Each call builds a fresh wizard and dialog, replacing the fields that the listener methods
      // use.
      _wizard = new WebStartWizard(context);
      _dlg = new WizardDialog(_wizard, Ide.getMainWindow());
      _wizard.addWizardListener(this);
      // The first title is built from different resource strings depending on whether the wizard
      // starts on the welcome page or the intro page.
      if (_wizard.hasWelcomePage())
      {
        _dlg.setTitle(JspArb.format(11,
                                    JspArb.getString(32)));
      }
      else
      {
        _dlg.setTitle(JspArb.format(11,
                                    JspArb.getString(16)));
      }

      WizardLauncher.runDialog(_dlg);
      // Always returns true, whatever the dialog's outcome.
      return true;
  }
  /** WizardListener interface **/
  public void wizardApplyState(WizardEvent event) { }
  public void wizardCanceled(WizardEvent event) { }
  public void wizardFinished(WizardEvent event)
  {
    _wizard.finish();
  }

  public void wizardSelectionChanged(WizardEvent event)
  {
    WizardPage page = event.getPage();
    if (page != null)
    {
      _dlg.setTitle(JspArb.format(11, page.getLabel()));
    }
  }
}
