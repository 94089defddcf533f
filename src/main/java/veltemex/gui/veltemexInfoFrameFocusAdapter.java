/*
 * Forwards focus-lost events from the frame's text fields to veltemexInfoFrame.focusLost, which is
 * protected and so reachable from this same-package class.
 */
package veltemex.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class veltemexInfoFrameFocusAdapter extends FocusAdapter 
{
  veltemexInfoFrame adaptee;

  veltemexInfoFrameFocusAdapter(veltemexInfoFrame adaptee) 
  {
    this.adaptee	= adaptee;
  }
  public void focusLost(FocusEvent e) 
  {
    adaptee.focusLost(e);
  }
}
