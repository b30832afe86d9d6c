package oracle.jdeveloper.deploy.res;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Stand-in for the IDE's deployment resources: a blank placeholder icon. */
public class DeployArb
{
  public static Icon getIcon(int id)
  {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
