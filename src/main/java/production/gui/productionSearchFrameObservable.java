package production.gui;

import java.util.Observable;

/**
 * The Observable that the Load Data window, the plot window and their child windows talk
 * through. Every message reaches the observers.
 */
public class productionSearchFrameObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        // The base class sends nothing unless the changed flag is set, and it clears the flag
        // after each delivery.
        setChanged();
        super.notifyObservers(arg);
    }
}
