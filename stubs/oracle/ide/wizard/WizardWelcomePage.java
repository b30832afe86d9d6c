package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.wizard.ImageWizardPage;

/** Stand-in for the IDE's wizard welcome page, which the user may choose to skip next time. */
public class WizardWelcomePage
{
  private static final Preferences _prefs =
    Preferences.userNodeForPackage(WizardWelcomePage.class);
  private final String _key;
  private String _title;
  private String _description;
  private Image _image;

  public WizardWelcomePage(String key)
  {
    _key = key;
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public void setImage(Image image)
  {
    _image = image;
  }

  public ImageWizardPage getWizardPage()
  {
    JPanel content = new JPanel(new BorderLayout());
    content.add(new JLabel("<html><body style='width:300px'><h2>" + _title + "</h2>" +
                           _description), BorderLayout.NORTH);
    JCheckBox skip = new JCheckBox("Skip this page next time", !isWelcomeShown(_key));
    skip.addActionListener(e -> _prefs.putBoolean(_key, !skip.isSelected()));
    content.add(skip, BorderLayout.SOUTH);
    return new ImageWizardPage(content, _image, "Welcome");
  }

  public static boolean isWelcomeShown(String key)
  {
    return _prefs.getBoolean(key, true);
  }
}
