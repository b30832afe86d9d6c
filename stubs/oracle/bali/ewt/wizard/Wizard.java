/*
 * Shows the pages as cards keyed by their index, with Back, Next, Finish and Cancel buttons. Next
 * and Finish first run the current page's validate listeners. Finish and Cancel dispose an
 * enclosing WizardDialog before notifying the wizard listeners.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Stand-in for the IDE's wizard control: the current page above Back, Next, Finish and Cancel. */
public class Wizard extends JPanel
{
  private final List<WizardPage> _pages = new ArrayList<>();
  private final List<WizardListener> _listeners = new ArrayList<>();
  private final CardLayout _cards = new CardLayout();
  private final JPanel _pagePanel = new JPanel(_cards);
  private final JButton _backBtn = new JButton("< Back");
  private final JButton _nextBtn = new JButton("Next >");
  private final JButton _finishBtn = new JButton("Finish");
  private int _index;
  private boolean _mustFinish;

  public Wizard()
  {
    super(new BorderLayout());
    JButton cancelBtn = new JButton("Cancel");
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (JButton button : new JButton[] { _backBtn, _nextBtn, _finishBtn, cancelBtn })
    {
      buttons.add(button);
    }
    add(_pagePanel, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    _backBtn.addActionListener(e -> setCurrentPageIndex(_index - 1));
    _nextBtn.addActionListener(e ->
    {
      if (_validatePage())
      {
        setCurrentPageIndex(_index + 1);
      }
    });
    _finishBtn.addActionListener(e ->
    {
      if (_validatePage())
      {
        _close(WizardListener::wizardFinished);
      }
    });
    cancelBtn.addActionListener(e -> cancel());
  }

  public void addPage(WizardPage page)
  {
    page._wizard = this;
    JPanel card = new JPanel(new BorderLayout(8, 8));
    if (page._image != null)
    {
      card.add(new JLabel(new ImageIcon(page._image)), BorderLayout.WEST);
    }
    card.add(page.getContent(), BorderLayout.CENTER);
    _pagePanel.add(card, String.valueOf(_pages.size()));
    _pages.add(page);
    updateButtons();
  }

  public void setCurrentPageIndex(int index)
  {
    _index = index;
    _cards.show(_pagePanel, String.valueOf(index));
    updateButtons();
    _fire(WizardListener::wizardSelectionChanged);
  }

  public void setMustFinish(boolean mustFinish)
  {
    _mustFinish = mustFinish;
    updateButtons();
  }

  public void addWizardListener(WizardListener listener)
  {
    _listeners.add(listener);
  }

  void cancel()
  {
    _close(WizardListener::wizardCanceled);
  }

  private void _close(BiConsumer<WizardListener, WizardEvent> call)
  {
    if (getTopLevelAncestor() instanceof WizardDialog dialog)
    {
      dialog.dispose();
    }
    _fire(call);
  }

  void updateButtons()
  {
    boolean last = _index >= _pages.size() - 1;
    _backBtn.setEnabled(_index > 0);
    _nextBtn.setEnabled(!last && _pages.get(_index)._canAdvance);
    _finishBtn.setEnabled(last || !_mustFinish);
  }

  /** Asks the current page's validate listeners; a cancelled event keeps the page. */
  private boolean _validatePage()
  {
    WizardPage page = _pages.get(_index);
    WizardEvent event = new WizardEvent(page);
    for (WizardValidateListener listener : page._validateListeners)
    {
      listener.wizardValidatePage(event);
    }
    return !event._canceled;
  }

  private void _fire(BiConsumer<WizardListener, WizardEvent> call)
  {
    WizardEvent event = new WizardEvent(_pages.get(_index));
    for (WizardListener listener : _listeners)
    {
      call.accept(listener, event);
    }
  }
}
