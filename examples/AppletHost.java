// Plays the browser's part for production_2 as an applet: parameters sType and sKID from the
// arguments, the code base the folder that holds images/, images through the Toolkit.
//
// Run: java -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8089 -cp target/classes examples/AppletHost.java [sType sKID]

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * The applet classes are marked for removal from the platform; this keeps the build free of those
 * warnings.
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {
    private final String[] args;
    private final URL codeBase;

    AppletHost(String[] args) throws Exception {
        this.args = args;
        // Resolves to the folder that holds images/: .../classes/images/ gives .../classes/. With
        // no images/ on the class path the resource is null and this throws, so the host never
        // starts.
        this.codeBase = new URL(production_2.class.getResource("/images/"), "..");
    }

    public static void main(String[] args) throws Exception {
        production_2 applet = new production_2();
        // The stub goes in before init, which may already ask for parameters and the code base.
        applet.setStub(new AppletHost(args));
        Frame frame = new Frame("production_2");
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { frame.dispose(); }
        });
        frame.add(applet);
        frame.setSize(300, 300);
        frame.setVisible(true);
        applet.init();
        applet.start();
        // init ran after the frame was shown, so the components it added are only laid out here.
        frame.validate();
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return codeBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) {
        // sType is the first argument and sKID the second; any other name, or a missing argument,
        // gives null.
        int i = name.equals("sType") ? 0 : name.equals("sKID") ? 1 : -1;
        return i >= 0 && i < args.length ? args[i] : null;
    }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    // AppletContext
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public AudioClip getAudioClip(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void showStatus(String status) { System.out.println(status); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
