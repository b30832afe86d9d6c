package oracle.ide;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;

import oracle.ide.model.Project;
import oracle.jdevimpl.web.webstart.WebStartWizardInvoker;

/** Stand-in for the IDE: main() opens a main window holding the gallery item, as the IDE would. */
public class Ide
{
  private static JFrame _mainWindow;

  public static Frame getMainWindow()
  {
    return _mainWindow;
  }

  /** args[0], when given, is the project's folder. */
  public static void main(String[] args) throws IOException
  {
    Project project = args.length > 0 ?
      new Project(new File(args[0]).getAbsoluteFile().toURI().toURL()) : null;
    Context context = new Context(project);
    oracle.ide.wizard.Wizard item = new WebStartWizardInvoker();
    JButton button = new JButton(item.getShortLabel(), item.getIcon());
    button.setToolTipText(item.getLongLabel());
    button.setEnabled(item.isAvailable(context));
    button.addActionListener(e -> item.invoke(context));

    _mainWindow = new JFrame("New Gallery");
    _mainWindow.add(button);
    _mainWindow.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    _mainWindow.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // The IDE saves its open files on exit.
        try
        {
          if (project != null)
          {
            project.save();
          }
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
        }
        System.exit(0);
      }
    });
    _mainWindow.pack();
    _mainWindow.setVisible(true);
  }
}
