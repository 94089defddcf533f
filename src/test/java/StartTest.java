/*
 * Starts the program three ways and checks which window appears. A run with no arguments shows the
 * SELECT window, whose Load Data button opens the search window. A type and key open a plot
 * straight away, and an applet whose parameters are empty shows only the start panel. closeAll
 * after each test keeps a window from one test from being found by the next.
 */
import static org.junit.Assert.*;
import static testutil.Swing.*;

import java.applet.AppletStub;
import java.awt.Frame;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import production.gui.productionFrame;
import production.gui.productionSearchFrame;
import production.gui.productionStartPanel;
import testutil.DataServer;

/** Jobs 1 to 3: the standalone start, straight to a plot, and the applet start. */
public class StartTest {

    @After
    public void close() throws Exception {
        closeAll();
    }

    @Test
    public void selectWindowOpensLoadData() throws Exception {
        edt(() -> production_2.main(new String[0]));
        JFrame select = showing(JFrame.class);
        assertEquals("SELECT", select.getTitle());
        assertNotNull(find(select, productionStartPanel.class, null));
        click(select, "Load Data");
        assertNotNull(showing(productionSearchFrame.class));
    }

    @Test
    public void typeAndKeyOpenThePlotAndAKeyWithNoDataOpensNone() throws Exception {
        // The LEASE 1001 lookup relies on the data server having been started.
        DataServer.start();
        edt(() -> production_2.main(new String[] {"LEASE", "1001"}));
        productionFrame plot = showing(productionFrame.class);
        assertNotNull(find(plot, JTextField.class, "ADAMS A"));
        edt(() -> plot.close());
        // A key the server has no data for must leave no plot window; the first plot is closed
        // beforehand so it isn't found instead.
        edt(() -> production_2.main(new String[] {"OPERATOR", "9999"}));
        assertNull(showing(productionFrame.class));
    }

    @Test
    public void appletShowsTheStartPanel() throws Exception {
        Map<String, String> parameters = Map.of("sType", "", "sKID", "");
        // The proxy answers getParameter from the map and returns null for every other stub call.
        AppletStub stub = (AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AppletStub.class}, (proxy, method, args) ->
                method.getName().equals("getParameter") ? parameters.get(args[0]) : null);
        production_2 applet = new production_2();
        applet.setStub(stub);
        edt(() -> applet.init());
        assertNotNull(find(applet, productionStartPanel.class, null));
        // Empty sType and sKID must not open a plot.
        assertNull(showing(productionFrame.class));
    }
}
