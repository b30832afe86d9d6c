package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.awt.Image;

/** Stand-in for the IDE's wizard page shown beside an image. */
public class ImageWizardPage extends WizardPage
{
  public ImageWizardPage(Component content, Image image, String label)
  {
    super(content, image, label);
  }
}
