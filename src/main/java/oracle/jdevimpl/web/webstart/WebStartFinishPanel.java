package oracle.jdevimpl.web.webstart;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The "Web Start Information" page: the title, vendor and description of the JNLP file.
 */
public class WebStartFinishPanel extends JPanel
{
  private final JTextField _titleFld = new JTextField(20);
  private final JTextField _vendorFld = new JTextField(20);
  private final JTextField _descriptionFld = new JTextField(20);

  public WebStartFinishPanel()
  {
    super(new GridBagLayout());
    String[] labels = { "Title:", "Vendor:", "Description:" };
    JTextField[] fields = { _titleFld, _vendorFld, _descriptionFld };
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 2, 2, 2);
    c.fill = GridBagConstraints.HORIZONTAL;
    for (int i = 0; i < fields.length; i++)
    {
      c.gridy = i;
      c.weightx = 0;
      add(new JLabel(labels[i]), c);
      c.weightx = 1;
      add(fields[i], c);
    }
  }

  public JTextField getTitleFld()
  {
    return _titleFld;
  }

  public JTextField getVendorFld()
  {
    return _vendorFld;
  }

  public JTextField getDescriptionFld()
  {
    return _descriptionFld;
  }

  /**
   * Returns "" when the title and the vendor are given, which a JNLP file's information needs,
   * else a message naming the first that is missing.
   */
  public String canContinue()
  {
    if (_titleFld.getText().isBlank())
    {
      return "Enter the application's title.";
    }
    if (_vendorFld.getText().isBlank())
    {
      return "Enter the application's vendor.";
    }
    return "";
  }
}
