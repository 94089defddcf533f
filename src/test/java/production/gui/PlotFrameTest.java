/*
 * Drives the plot window built from lease.xml. buildPlot sums one product's records into yearly
 * production, cumulative output, well counts and axis limits. Each radio button, typed title,
 * limit or decline setting must redraw the plot or update the productionPlotStruct held as stPlot.
 * Invalid entries raise a dialog and keep the values in use. Save writes a PNG and an HTML page
 * into the user's home directory.
 */
package production.gui;

import static org.junit.Assert.*;
import static testutil.Swing.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import production.declineStruct;
import production.io.ReadProductionXMLFile;
import production.plot.productionPlot;
import production.plot.productionPlotStruct;
import production.productionListStruct;

/** Jobs 11 to 15 in the plot window, and the plot data it builds. */
public class PlotFrameTest {
    private productionFrame frame;
    private productionPlot plot;

    @Before
    public void open() throws Exception {
        // The file is read directly, without the Load Data window, and the list is given to the
        // frame.
        productionListStruct list = new ReadProductionXMLFile(0).Process(resourceDir() + "/lease.xml");
        edt(() -> frame = new productionFrame(list));
        plot = (productionPlot) get(frame, "plot");
    }

    @After
    public void close() throws Exception {
        closeAll();
    }

    /**
     * Reads the plot data the frame holds now, so each call sees the latest edit.
     */
    private productionPlotStruct plotted() throws Exception {
        return (productionPlotStruct) get(frame, "stPlot");
    }

    @Test
    public void plotDataSumsYearsOfOneProduct() throws Exception {
        productionPlotStruct oil = frame.buildPlot(productionFrame.OIL);
        assertArrayEquals(new int[] {2001, 2002, 2003, 2004, 2005}, oil.iTime);
        // Index 4 is 2005, the last of five years.
        assertEquals(44000.0, oil.dProduction[4], 0.0);
        // The cumulative adds up each year's production from 2001 through 2005.
        assertEquals(379000.0, oil.dCumulative[4], 0.0);
        assertEquals(3, oil.iSources[4]);
        assertEquals(6, oil.iRawRows);
        // Each year is placed at its middle, so 2005 plots at 2005.5.
        assertEquals(2005.5, oil.dTime[4], 0.0);
        assertEquals(2001.0, oil.dXmin, 0.0);
        assertEquals(2006.0, oil.dXmax, 0.0);
        // from the daily average 44000 / 365 to the cumulative, on whole decades
        assertEquals(100.0, oil.dYmin, 0.0);
        // The daily average 44000 / 365 is about 120.5, which rounds down to 100. The cumulative
        // 379000 rounds up to 1000000. The log axis therefore spans 100 to 1000000, four cycles.
        assertEquals(1000000.0, oil.dYmax, 0.0);
        assertEquals(4, oil.iYCycles);
        productionPlotStruct gas = frame.buildPlot(productionFrame.GAS);
        // Only 2001 and 2005 have gas records, and the unit switches to MCF.
        assertArrayEquals(new int[] {2001, 2005}, gas.iTime);
        assertEquals(90000.0, gas.dCumulative[1], 0.0);
        assertEquals("MCF", gas.sYlabel);
    }

    @Test
    public void eachControlChangesThePlot() throws Exception {
        String[] controls = {"Production", "Cumulative", "Production and Cumulative", "Monthly Average",
            "Daily Average", "Number of Wells", "Raw Data", "Decline", "Linear", "Log", "Gas"};
        for (String control : controls) {
            BufferedImage before = plot.getImage();
            click(frame, control);
            // Every control must change the drawn image, compared with the image from before its
            // click.
            assertFalse(control, same(before, plot.getImage()));
        }
        // Gas is clicked last, so the title and the limits panel must follow it.
        assertEquals(productionFrame.GAS, plotted().iProduct);
        assertEquals("GAS Production", plotted().sTitle3);
        assertNotNull("the limits panel follows the product", find(frame, JTextField.class, "GAS Production"));
    }

    @Test(timeout = 20000)
    public void typedTitlesAndLimitsRedrawAndBadNumbersAreRefused() throws Exception {
        type(find(frame, JTextField.class, "TEST LEASE"), "My Lease");
        assertEquals("My Lease", plotted().sTitle1);
        type(find(frame, JTextField.class, "2006"), "2010");
        assertEquals(2010.0, plotted().dXmax, 0.0);
        // With the minimum still at 100, two cycles give a maximum of 100 * 10^2 = 10000.
        type(find(frame, JTextField.class, "4"), "2");
        assertEquals(10000.0, plotted().dYmax, 0.0);
        assertEquals(2, plotted().iYCycles);
        JTextField xmin = find(frame, JTextField.class, "2001");
        // The rejected text is put back to the last valid minimum, and the plot keeps 2001.
        assertEquals("1999x is an invalid numeric entry", dialog(() -> type(xmin, "1999x")));
        assertEquals("2001", xmin.getText());
        assertEquals(2001.0, plotted().dXmin, 0.0);

        productionLimitsPanel limits = (productionLimitsPanel) get(frame, "pLimits");
        // Zero cycles, a negative X increment, a Y maximum below the minimum, and an X maximum of
        // 2001.5 are each refused with a dialog. After each one, the prior cycles, increment or
        // maximum stay in use.
        assertEquals("At least 1 Cycle is needed", dialog(() -> type((JTextField) get(limits, "txtYincr"), "0")));
        assertEquals(2, plotted().iYCycles);
        assertNotNull(dialog(() -> type((JTextField) get(limits, "txtXincr"), "-1")));
        assertEquals(1.0, plotted().dXincr, 0.0);
        assertEquals("Minimum Value must be less than the Maximum",
            dialog(() -> type((JTextField) get(limits, "txtYmax"), "100")));
        assertEquals(2, plotted().iYCycles);
        assertNotNull(dialog(() -> type((JTextField) get(limits, "txtXmax"), "2001.5")));
        assertEquals(2010.0, plotted().dXmax, 0.0);
        // a linear grid with a Y increment of under a pixel still draws
        click(frame, "Linear");
        // The range 100 to 1000000 split into 4 steps on a linear axis gives gridlines closer than
        // a pixel, and getImage must not hang; the timeout above guards this.
        edt(() -> plot.setY(1000000.0, 100.0, 1.0, 4));
        edt(() -> plot.getImage());
    }

    @Test
    public void declineMethodsRatesAndExtendToLimit() throws Exception {
        productionDeclinePanel panel = (productionDeclinePanel) get(frame, "pDecline");
        BufferedImage before = plot.getImage();
        click(frame, "Harmonic");
        click(frame, "Daily");
        // Harmonic is method 1 and Daily is rate 0.
        declineStruct st = panel.getData();
        assertEquals(1, st.iMethod);
        assertEquals(0, st.iRate);
        // The initial rate is the daily form of 70000 a year.
        assertEquals(70000.0 / 365, st.Qi, 1e-9);
        // The limit is reached after 2005, and the estimated recovery exceeds the cumulative
        // output.
        assertTrue(st.K > 0 && st.Qf_year > 2005 && st.EUR > st.CUMM_A);
        assertNotNull(find(frame, JTextField.class, "" + st.Qf_year));
        assertFalse(same(before, plot.getImage()));

        click(frame, "Extend to Limit");
        // Extend to Limit sets the X maximum one year past the limit year, and Reset Plot Limit
        // restores the 2006 from buildPlot.
        assertEquals(st.Qf_year + 1, plotted().dXmax, 0.0);
        click(frame, "Reset Plot Limit");
        assertEquals(2006.0, plotted().dXmax, 0.0);

        // The Qi field shows the rate as a whole number, so that text finds it.
        JTextField qi = find(frame, JTextField.class, "" + (int) st.Qi);
        assertEquals("Initial Production Rate (Qi) Value is a Numeric Field", dialog(() -> type(qi, "lots")));
        assertEquals("" + (int) st.Qi, qi.getText());

        // a typed exponent outlasts a rate change, and bad entries put back the values in use
        click(frame, "Hyperbolic");
        JTextField n = (JTextField) get(panel, "txtn");
        type(n, "0.5");
        click(frame, "Monthly");
        // After the rate changes to Monthly, the exponent typed for Hyperbolic is still in use.
        assertEquals(0.5, panel.getData().n, 0.0);
        assertNotNull(dialog(() -> type(n, "half")));
        assertEquals("0.5", n.getText());
        JTextField qf = (JTextField) get(panel, "txtQfRate");
        double limit = Double.parseDouble(qf.getText());
        assertNotNull(dialog(() -> type(qf, "lots")));
        // The rejected limit text is replaced by the limit in use, compared as a number.
        assertEquals(limit, Double.parseDouble(qf.getText()), 1e-9);
    }

    @Test
    public void saveWritesPngAndHtmlIntoHomeThenCloses() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        home.deleteOnExit();
        new File(home, "production_plot.png").deleteOnExit();
        new File(home, "production_plot.html").deleteOnExit();
        String oldHome = System.getProperty("user.home");
        // Redirecting user.home makes the files land in the temporary directory. The finally block
        // restores it, so a failed save cannot leave other tests writing there.
        System.setProperty("user.home", home.getPath());
        try {
            // The click is wrapped in dialog because Save is expected to put up a dialog.
            dialog(() -> click(frame, "Save"));
        } finally {
            System.setProperty("user.home", oldHome);
        }
        BufferedImage png = ImageIO.read(new File(home, "production_plot.png"));
        assertEquals(plot.getWidth(), png.getWidth());
        // The PNG is as wide as the plot component and larger than the plot area held in the plot
        // data.
        assertTrue(png.getWidth() > plotted().iWidth && png.getHeight() > plotted().iHeight);
        assertTrue(Files.readString(new File(home, "production_plot.html").toPath())
                .contains("<img src=\"production_plot.png\">"));
        click(frame, "Close");
        assertFalse(frame.isDisplayable());
    }
}
