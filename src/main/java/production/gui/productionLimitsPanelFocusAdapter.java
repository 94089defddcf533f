/*
 * Passes focus-lost events from every panel text field to productionLimitsPanel.focusLost, which
 * finds the field from the event source.
 */
package production.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class productionLimitsPanelFocusAdapter extends FocusAdapter {

    productionLimitsPanel adaptee;

    productionLimitsPanelFocusAdapter( productionLimitsPanel adaptee ) {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost( FocusEvent fe ) {
        adaptee.focusLost( fe );
    }
	
}
