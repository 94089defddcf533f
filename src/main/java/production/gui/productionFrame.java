package production.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import production.io.productionIO_Files;
import production.plot.productionPlot;
import production.plot.productionPlotStruct;
import production.productionListStruct;
import production.productionStruct;
import production.productionUtility;

/**
 * The plot window: annual production and cumulative of one product, with the plot controls, the
 * titles and axis limits panel and the decline curve panel. It works from its own copy of the list.
 */
public class productionFrame extends JFrame implements ActionListener, Observer {
	/**
	 * These index PRODUCT and productionStruct.UNITS, so the order must match.
	 */
	public static final int OIL = 0;
	public static final int GAS = 1;
	private static final String[] PRODUCT = {"OIL", "GAS"};

	// THE PLOT AREA WITH ITS LEFT AND TOP MARGINS; THE CANVAS ADDS THE ROOM RIGHT AND BELOW
	private static final int PLOT_WIDTH = 640;
	private static final int PLOT_HEIGHT = 550;

	private Observable notifier = null;
	private productionListStruct stList = null;
	private productionPlotStruct stPlot = null;
	private productionPlot plot = null;
	private productionLimitsPanel pLimits = null;
	private productionDeclinePanel pDecline = null;
	private JPanel pnlPanels = new JPanel( new BorderLayout() );

	private JRadioButton rbOil = new JRadioButton( "Oil" );
	private JRadioButton rbGas = new JRadioButton( "Gas" );
	private JRadioButton rbBoth = new JRadioButton( "Production and Cumulative", true );
	private JRadioButton rbProduction = new JRadioButton( "Production" );
	private JRadioButton rbCumulative = new JRadioButton( "Cumulative" );
	private JCheckBox cbDecline = new JCheckBox( "Decline", true );
	private JCheckBox cbMonthly = new JCheckBox( "Monthly Average" );
	private JCheckBox cbDaily = new JCheckBox( "Daily Average" );
	private JCheckBox cbWells = new JCheckBox( "Number of Wells" );
	private JCheckBox cbRaw = new JCheckBox( "Raw Data" );
	private JRadioButton rbLog = new JRadioButton( "Log", true );
	private JRadioButton rbLinear = new JRadioButton( "Linear" );
	private JButton btnSave = new JButton( "Save" );
	private JButton btnClose = new JButton( "Close" );

	public productionFrame( productionListStruct stList ) {
		try {
			// A private copy, so close() can delete it without touching the caller's list.
			this.stList = productionUtility.copyList( stList );
			// The limits and decline panels send their messages through this; update handles them.
			notifier = new productionSearchFrameObservable();
			notifier.addObserver( this );
			jbInit();
		}
		catch( Exception e ) {
			// A failure is only printed, and the frame may be left half built.
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Oil when any oil record exists, else gas; with neither product both buttons are
		// disabled.
		int iProduct = hasProduct( OIL ) ? OIL : GAS;
		rbOil.setEnabled( hasProduct( OIL ) );
		rbGas.setEnabled( hasProduct( GAS ) );
		rbOil.setSelected( iProduct == OIL );
		rbGas.setSelected( iProduct == GAS );

		// The decline panel needs the plot data and the plot needs the decline panel's data, so
		// this order is fixed.
		stPlot = buildPlot( iProduct );
		pDecline = new productionDeclinePanel( notifier, stPlot );
		plot = new productionPlot( stPlot, pDecline.getData() );
		plot.setPreferredSize( plot.getSize() );
		// Made after the plot; update ignores messages until both plot and pLimits are set.
		pLimits = newLimitsPanel();

		JPanel pnlControls = new JPanel( new GridLayout( 2, 1 ) );
		JPanel pnlRow = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
		pnlRow.add( group( "Product", true, rbOil, rbGas ) );
		pnlRow.add( group( "Plot", true, rbBoth, rbProduction, rbCumulative ) );
		pnlRow.add( group( "Grid", true, rbLog, rbLinear ) );
		pnlControls.add( pnlRow );
		pnlControls.add( group( "Curves", false, cbDecline, cbMonthly, cbDaily, cbWells, cbRaw ) );

		pnlPanels.add( pLimits, BorderLayout.NORTH );
		pnlPanels.add( pDecline, BorderLayout.CENTER );
		JScrollPane scrollPanels = new JScrollPane( pnlPanels );
		// The side panels scroll at the plot's height.
		scrollPanels.setPreferredSize( new Dimension( 480, plot.getHeight() ) );

		JPanel pnlButtons = new JPanel();
		btnSave.addActionListener( this );
		btnClose.addActionListener( this );
		pnlButtons.add( btnSave );
		pnlButtons.add( btnClose );

		this.setTitle( "Production Plot" );
		this.getContentPane().add( pnlControls, BorderLayout.NORTH );
		this.getContentPane().add( plot, BorderLayout.CENTER );
		this.getContentPane().add( scrollPanels, BorderLayout.EAST );
		this.getContentPane().add( pnlButtons, BorderLayout.SOUTH );
		this.pack();
		this.setLocationRelativeTo( null );
		this.setVisible( true );
	}

	// A TITLED ROW OF BUTTONS, RADIO BUTTONS IN ONE GROUP
	private JPanel group( String sTitle, boolean bRadio, AbstractButton... buttons ) {
		JPanel pnl = new JPanel();
		// A new group per call keeps each titled set exclusive on its own; for check boxes the
		// group stays empty.
		ButtonGroup bg = new ButtonGroup();
		pnl.setBorder( BorderFactory.createTitledBorder( sTitle ) );
		for( AbstractButton b : buttons ) {
			// Every button reports to actionPerformed, which tells them apart by the event source.
			b.addActionListener( this );
			if( bRadio )
				bg.add( b );
			pnl.add( b );
		}
		return pnl;
	}

	private productionLimitsPanel newLimitsPanel() {
		return new productionLimitsPanel( notifier, stPlot.sTitle1, stPlot.sTitle2, stPlot.sTitle3,
				stPlot.dXmax, stPlot.dXmin, stPlot.dXincr, stPlot.dYmax, stPlot.dYmin, stPlot.iYCycles );
	}

	private boolean isProduct( productionStruct st, int iProduct ) {
		// Case and surrounding blanks are ignored, so " oil" counts as OIL.
		return PRODUCT[ iProduct ].equalsIgnoreCase( st.sProduct.trim() );
	}

	private boolean hasProduct( int iProduct ) {
		for( int i=0; i<stList.iCount; i++ )
			if( isProduct( stList.stItem[i], iProduct ) )
				return true;
		return false;
	}

	// The X-axis increment rule of productionLimitsPanel
	private static double increment( double dXmin, double dXmax ) {
		// One tick per 20 years or part of them: 1990 to 2021 gives (int)(1 + 31/20) = 2.
		return (int)( 1.0 + ( dXmax - dXmin ) / 20.0 );
	}

	/*
	 * METHOD BUILDS THE PLOT DATA OF ONE PRODUCT: ONE ROW PER YEAR, AND THE RAW RECORDS
	 */
	productionPlotStruct buildPlot( int iProduct ) {
		productionPlotStruct st = new productionPlotStruct();
		// Sorted by year, so the running cumulative below follows time order.
		TreeMap<Integer, double[]> years = new TreeMap<Integer, double[]>();	// YEAR: OUTPUT, WELLS
		double dMin = Double.MAX_VALUE;		// SMALLEST VALUE OF ANY SERIES
		int i, r = 0;

		st.iProduct = iProduct;
		st.iFactor = 1;
		for( i=0; i<stList.iCount; i++ ) {
			if( isProduct( stList.stItem[i], iProduct ) ) {
				double[] d = years.computeIfAbsent( stList.stItem[i].iYear, k -> new double[2] );
				// Records of one year add up; the well count is the largest of them, not a sum.
				d[0] += stList.stItem[i].data;
				d[1] = Math.max( d[1], stList.stItem[i].iSources );
				st.iRawRows++;
			}
		}

		// The second pass uses the same filter as the first, so r ends exactly at iRawRows.
		st.dTime = new double[ st.iRawRows ];
		st.dRaw = new double[ st.iRawRows ];
		for( i=0; i<stList.iCount; i++ ) {
			if( isProduct( stList.stItem[i], iProduct ) ) {
				st.dTime[r] = stList.stItem[i].date;
				st.dRaw[r] = stList.stItem[i].data;
				// Only positive values count toward the minimum, since the Y axis can be
				// logarithmic.
				if( st.dRaw[r] > 0 )
					dMin = Math.min( dMin, st.dRaw[r] );
				r++;
			}
		}

		st.iRows = years.size();
		st.iTime = new int[ st.iRows ];
		st.dProduction = new double[ st.iRows ];
		st.dCumulative = new double[ st.iRows ];
		st.iSources = new int[ st.iRows ];
		double dCumulative = 0.0;
		r = 0;
		for( Map.Entry<Integer, double[]> e : years.entrySet() ) {
			dCumulative += e.getValue()[0];
			st.iTime[r] = e.getKey();
			st.dProduction[r] = e.getValue()[0];
			st.dCumulative[r] = dCumulative;
			st.iSources[r] = (int) e.getValue()[1];
			if( st.dProduction[r] > 0 )
				dMin = Math.min( dMin, st.dProduction[r] / 365.0 );	// DAILY AVERAGE
			r++;
		}

		st.iWidth = PLOT_WIDTH;
		st.iHeight = PLOT_HEIGHT;
		// With no records of the product the X axis runs from 0 to 1.
		st.dXmin = years.isEmpty() ? 0 : years.firstKey();
		// One past the last year, so the last year gets its full width.
		st.dXmax = years.isEmpty() ? 1 : years.lastKey() + 1;
		st.dXincr = increment( st.dXmin, st.dXmax );

		// Y ON WHOLE DECADES, FROM THE SMALLEST VALUE TO THE CUMULATIVE
		int iMinLog = (int) Math.floor( Math.log10( dMin ) );
		// At least one decade, even when both ends fall in the same one.
		int iMaxLog = Math.max( iMinLog + 1, (int) Math.ceil( Math.log10( dCumulative ) ) );
		st.dYmin = Math.pow( 10.0, iMinLog );
		st.dYmax = Math.pow( 10.0, iMaxLog );
		// The linear step is a tenth of the range.
		st.dYincr = ( st.dYmax - st.dYmin ) / 10.0;
		st.iYCycles = iMaxLog - iMinLog;

		st.sTitle1 = stList.sName;
		st.sTitle2 = stList.sType + " " + stList.sKID;
		st.sTitle3 = PRODUCT[ iProduct ] + " Production";
		st.sXlabel = "Year";
		st.sYlabel = productionStruct.UNITS[ iProduct ];
		return st;
	}

	private void setProduct( int iProduct ) {
		stPlot = buildPlot( iProduct );
		plot.setData( stPlot, pDecline.getData() );
		pDecline.setData( stPlot );
		pDecline.resetScreen();
		rbBoth.setSelected( true );
		rbLog.setSelected( true );

		// The limits panel is built from stPlot's titles and limits, so a new one replaces the
		// old, which is closed first.
		pnlPanels.remove( pLimits );
		pLimits.close();
		pLimits = newLimitsPanel();
		pnlPanels.add( pLimits, BorderLayout.NORTH );
		// Lays out the swapped limits panel.
		pnlPanels.revalidate();
	}

	// WRITES THE PLOT'S PNG AND ITS HTML PAGE INTO THE HOME FOLDER
	private void save() {
		String sDirectory = productionIO_Files.getHomeDir();
		productionIO_Files.createImage( sDirectory, "production_plot", plot.getImage() );
		productionIO_Files.createHTML( sDirectory, "production_plot" );
	}

	public void close() {
		this.dispose();
		// Observers go before the panels close, so nothing they send afterwards reaches update.
		if( notifier != null )
			notifier.deleteObservers();
		notifier = null;
		if( pLimits != null )
			pLimits.close();
		if( pDecline != null )
			pDecline.close();
		if( plot != null )
			plot.close();
		pLimits = null;
		pDecline = null;
		plot = null;
		// Deletes the frame's own copy made in the constructor.
		if( stList != null )
			stList.delete();
		stList = null;
	}

	private static int onOff( JCheckBox cb ) {
		return cb.isSelected() ? productionPlot.ON : productionPlot.OFF;
	}

	public void actionPerformed( ActionEvent e ) {
		Object o = e.getSource();
		// Each source matches one test at most, so the tests need not be exclusive.
		if( o == rbOil )
			setProduct( OIL );
		if( o == rbGas )
			setProduct( GAS );
		if( o == rbBoth )
			plot.setDataVsTimePlot();
		if( o == rbProduction )
			plot.setProductionVsTimePlot();
		if( o == rbCumulative )
			plot.setCumulativeVsTimePlot();
		if( o == cbDecline )
			plot.setDeclineCurve( onOff( cbDecline ) );
		if( o == cbMonthly )
			plot.setMonthlyAvgCurve( onOff( cbMonthly ) );
		if( o == cbDaily )
			plot.setDailyAvgCurve( onOff( cbDaily ) );
		if( o == cbWells )
			plot.setWellCurve( onOff( cbWells ) );
		if( o == cbRaw )
			plot.setRawDataCurve( onOff( cbRaw ) );
		if( o == rbLog )
			plot.setGrid( productionPlot._LOG );
		if( o == rbLinear )
			plot.setGrid( productionPlot._LINEAR );
		if( o == btnSave )
			this.save();
		// The else belongs to the Close test only: after close() plot is null, so only that path
		// skips the repaint.
		if( o == btnClose )
			this.close();
		else
			plot.repaint();
	}

	/**
	 * Acts on the messages of the limits and decline panels. A message that arrives while the
	 * frame is still being built is passed over.
	 */
	public void update( Observable observable, Object obj ) {
		// Every message is a String; any other argument throws here.
		String sValue = (String) obj;
		if( plot == null || pLimits == null )
			return;

		if( sValue.equals( "GET Title" ) )
			plot.setTitles( pLimits.getTitle( 1 ), pLimits.getTitle( 2 ), pLimits.getTitle( 3 ) );
		if( sValue.equals( "GET X" ) )
			plot.setX( pLimits.getXMax(), pLimits.getXMin(), pLimits.getXIncr(), stPlot.iXCycles );
		if( sValue.equals( "GET Y" ) )
			plot.setY( pLimits.getYMax(), pLimits.getYMin(),
					   ( pLimits.getYMax() - pLimits.getYMin() ) / 10.0, pLimits.getYCycle() );
		if( sValue.equals( "Decline Curve Data Computed" ) ) {
			plot.setDeclineData( pDecline.getData() );
			plot.repaint();
		}
		// THE TIME AXIS RUNS TO THE YEAR AFTER THE DECLINE YEAR: THE LIMIT, OR THE LAST YEAR
		if( sValue.equals( "Extend Decline Curve" ) ) {
			// A decline year of 2040 runs the axis to 2041, with the step worked out again from
			// dXmin.
			double dXmax = pDecline.getDeclineYear() + 1;
			plot.setX( dXmax, stPlot.dXmin, increment( stPlot.dXmin, dXmax ), stPlot.iXCycles );
		}
	}
}
