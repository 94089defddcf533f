/*
 * Test helpers that drive Swing directly: steps run on the event dispatch thread through edt, and
 * components are found by a depth-first search of a container. Text is entered by setting it and
 * firing focus-lost to the field's listeners. Option dialogs opened by an action are read and
 * closed by a polling timer. Private fields are read and written by reflection, and images are
 * compared pixel by pixel.
 */
package testutil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

/** Drives Swing components directly, without real focus or the mouse. */
public class Swing {

    /**
     * Like Runnable, but allowed to throw checked exceptions, which edt passes on.
     */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step on the event thread, and throws what it throws. */
    public static void edt(Step step) throws Exception {
        // invokeAndWait throws an Error when called from the event thread, so the step runs inline
        // there.
        if (SwingUtilities.isEventDispatchThread()) {
            step.run();
            return;
        }
        // The lambda cannot throw checked exceptions, so a failure is kept in the array and
        // rethrown on the calling thread.
        Exception[] failure = {null};
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
    }

    /** The first component of the type whose button or text field text is text (any, for null). */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        // Depth-first in child order; a component is tested before its own children are searched.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null
                    || c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
                    || c instanceof JTextComponent && text.equals(((JTextComponent) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The showing frame of the class, or null. */
    public static <T extends Frame> T showing(Class<T> type) {
        for (Frame f : Frame.getFrames()) {
            if (type.isInstance(f) && f.isShowing()) return type.cast(f);
        }
        return null;
    }

    public static void click(Container root, String text) throws Exception {
        AbstractButton b = find(root, AbstractButton.class, text);
        edt(() -> b.doClick());
    }

    /** Types text into the field and takes focus away from it. */
    public static void type(JTextComponent field, String text) throws Exception {
        edt(() -> {
            field.setText(text);
            // Calling the listeners directly runs their focus-lost handling without the field ever
            // holding real focus.
            for (FocusListener l : field.getFocusListeners()) {
                l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** Runs the action; a JOptionPane it opens is closed, and its message returned. */
    public static String dialog(Step action) throws Exception {
        String[] message = {null};
        // Fires on the event thread every 100 ms. It still runs while the action blocks in a modal
        // dialog, whose own event loop keeps dispatching, and it reads each showing dialog's
        // JOptionPane message before disposing the dialog.
        Timer timer = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    message[0] = String.valueOf(find((JDialog) w, JOptionPane.class, null).getMessage());
                    w.dispose();
                }
            }
        });
        timer.start();
        try {
            edt(action);
        } finally {
            timer.stop();
        }
        // Null when no dialog showed; if several did, the last one read.
        return message[0];
    }

    public static Object get(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    public static void set(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    public static boolean same(BufferedImage a, BufferedImage b) {
        // Compares every pixel's ARGB value, row by row.
        return Arrays.equals(a.getRGB(0, 0, a.getWidth(), a.getHeight(), null, 0, a.getWidth()),
                             b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth()));
    }

    public static String resourceDir() throws Exception {
        // The folder holding lease.xml on the test class path.
        return new File(Swing.class.getResource("/lease.xml").toURI()).getParent();
    }

    public static void closeAll() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }
}
