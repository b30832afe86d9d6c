package oracle.jdevimpl.resource;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Stand-in for the IDE's wizard resources: a blank side image. */
public class WizardsArb
{
  public static Icon getIcon(int id)
  {
    return new ImageIcon(new BufferedImage(120, 240, BufferedImage.TYPE_INT_ARGB));
  }
}
