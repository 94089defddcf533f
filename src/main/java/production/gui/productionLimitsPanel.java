/*
 * Builds a Swing panel for editing three plot titles and the limits of a year X axis and a
 * production/cumulative Y axis. The panel keeps the last accepted values in fields that the
 * getters return. The constructor stores the starting values and calls jbInit, which lays out the
 * title fields above the two axis boxes. Every text field gets its own focus adapter, which sends
 * focus loss back into focusLost. That method finds which field lost focus and checks its text. It
 * then either restores the last good value and shows an error dialog, or stores the new value,
 * rebuilds the dependent limits and calls notifyObservers on the notifier with "GET Title", "GET
 * X" or "GET Y". close drops the references to the notifier, the titles and the widgets.
 */
package production.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class productionLimitsPanel extends JPanel {
	
	/**
	 * These codes identify the numeric field that lost focus and are used only as switch labels in
	 * focusLost; -1 there means a title field or no match.
	 */
	private static final int XMIN = 0;
	private static final int XMAX = 1;
	private static final int XINC = 2;
	private static final int YMIN = 3;
	private static final int YMAX = 4;
	private static final int YINC = 5;
	
	/**
	 * This may be null; every notify call in focusLost checks for that first.
	 */
	private Observable notifier = null;
	
	private String sTitle1 = "";
	private String sTitle2 = "";
	private String sTitle3 = "";
	/**
	 * X limits are years held as doubles but shown in the fields cut to whole numbers; dXincr is
	 * the year step.
	 */
	private double dXmax = 0;
	private double dXmin = 0;
	private double dXincr = 0;
	private double dYmax = 0;
	private double dYmin = 0;
	/**
	 * This is the number of powers of ten the Y axis spans between dYmin and dYmax; the third Y
	 * field edits this value.
	 */
	private int iYCycles = 1;

	private JTextField txtTitle1 = new JTextField();
	private JTextField txtTitle2 = new JTextField();
	private JTextField txtTitle3 = new JTextField();
	private JLabel lblXAxis = new JLabel();
	private JLabel lblXmin = new JLabel();
	private JLabel lblXmax = new JLabel();
	private JLabel lblXincr = new JLabel();
	private JTextField txtXmin = new JTextField();
	private JTextField txtXmax = new JTextField();
	private JTextField txtXincr = new JTextField();
	private JLabel lblYAxis = new JLabel();
	private JLabel lblYmin = new JLabel();
	private JLabel lblYmax = new JLabel();
	private JLabel lblYincr = new JLabel();
	private JTextField txtYmin = new JTextField();
	private JTextField txtYmax = new JTextField();
	private JTextField txtYincr = new JTextField();
	
	/**
	 * Note the parameter order: each maximum comes before its minimum. A null title makes new
	 * String throw, the catch prints it, and jbInit never runs, so the panel stays empty.
	 */
	public productionLimitsPanel( Observable notifier,
						  	      String title1, String title2, String title3,
						  	      double xmax, double xmin, double xincr,
						  	      double ymax, double ymin, int cycles ) {
		
		try {
			this.notifier = notifier;
			
			sTitle1 = new String( title1 );
			sTitle2 = new String( title2 );
			sTitle3 = new String( title3 );
			
			dXmax = xmax;
			dXmin = xmin;
			dXincr = xincr;
			
			dYmax = ymax;
			dYmin = ymin;
			iYCycles = cycles;
			
			// This runs after the fields are set because buildPlotControlPanel reads them to fill
			// the text fields.
			jbInit();
			
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		
	}

	private void jbInit() throws Exception {

		this.setLayout( new BorderLayout() );
		
		this.add( buildPlotControlPanel(), BorderLayout.NORTH );

	}
	
	/**
	 * Returns nested panels: the three titles in a three-row grid at NORTH, and at CENTER a
	 * one-row grid with the X box on the left and the Y box on the right. Each axis box holds a
	 * caption and a three-row grid of label plus field.
	 */
	private JPanel buildPlotControlPanel() {

		JPanel pnlPlotControl = new JPanel();
		
		JPanel pnlTitles = new JPanel();
		JPanel pnlTitle1 = new JPanel();
		JPanel pnlTitle2 = new JPanel();
		JPanel pnlTitle3 = new JPanel();
		
		JPanel pnlAxes = new JPanel();
		
		JPanel pnlXAxis = new JPanel();
		JPanel pnlXLimits = new JPanel();
		JPanel pnlXmin = new JPanel();
		JPanel pnlXmax = new JPanel();
		JPanel pnlXincr = new JPanel();
		
		JPanel pnlYAxis = new JPanel();
		JPanel pnlYLimits = new JPanel();
		JPanel pnlYmin = new JPanel();
		JPanel pnlYmax = new JPanel();
		JPanel pnlYincr = new JPanel();

		// The five borders differ only in their caption text.
		TitledBorder titleBorder1 = new TitledBorder(
	      BorderFactory.createEtchedBorder(
		    Color.white,new Color( 165, 163, 151 ) ),"1st Plot Title");
	    titleBorder1.setTitleFont( new Font("Dialog",Font.BOLD,13) );

		TitledBorder titleBorder2 = new TitledBorder(
	      BorderFactory.createEtchedBorder(
		    Color.white,new Color( 165, 163, 151 ) ),"2nd Plot Title");
	    titleBorder2.setTitleFont( new Font("Dialog",Font.BOLD,13) );

		TitledBorder titleBorder3 = new TitledBorder(
	      BorderFactory.createEtchedBorder(
		    Color.white,new Color( 165, 163, 151 ) ),"3rd Plot Title");
	    titleBorder3.setTitleFont( new Font("Dialog",Font.BOLD,13) );

		TitledBorder xAxisBorder = new TitledBorder(
	      BorderFactory.createEtchedBorder(
		    Color.white,new Color( 165, 163, 151 ) ),"X-Axis");
	    xAxisBorder.setTitleFont( new Font("Dialog",Font.BOLD,13) );

		TitledBorder yAxisBorder = new TitledBorder(
	      BorderFactory.createEtchedBorder(
		    Color.white,new Color( 165, 163, 151 ) ),"Y-Axis");
	    yAxisBorder.setTitleFont( new Font("Dialog",Font.BOLD,13) );

	    pnlPlotControl.setLayout( new BorderLayout() );
	    
	    pnlTitles.setLayout( new GridLayout(3,1) );
	    pnlTitle1.setLayout( new BorderLayout() );
	    pnlTitle1.setBorder( titleBorder1 );
	    
	    txtTitle1.setText( sTitle1 );
	    txtTitle1.setFont( new Font("Dialog",Font.BOLD,12) );
	    // Each field gets its own adapter instance, but all of them call back into this panel.
	    txtTitle1.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    pnlTitle2.setLayout( new BorderLayout() );
	    pnlTitle2.setBorder( titleBorder2 );

	    txtTitle2.setText( sTitle2 );
	    txtTitle2.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtTitle2.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    pnlTitle3.setLayout( new BorderLayout() );
	    pnlTitle3.setBorder( titleBorder3 );

	    txtTitle3.setText( sTitle3 );
	    txtTitle3.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtTitle3.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    
	    pnlAxes.setLayout( new GridLayout() );
	    pnlXAxis.setLayout( new BorderLayout() );
	    pnlXAxis.setBorder( xAxisBorder );
	    
	    lblXAxis.setText( "Year" );
	    lblXAxis.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
	    lblXAxis.setFont( new Font("Dialog",Font.BOLD,13) );
	    
	    pnlXLimits.setLayout( new GridLayout(3,1) );
	    pnlXmin.setLayout( new BorderLayout() );
	    
	    lblXmin.setText( "Minimum:  " );
	    lblXmin.setFont( new Font("Monospaced",Font.BOLD,12) );
	    
	    // X values are shown as whole years, for example 1995.7 shows as 1995, while the field
	    // keeps the unrounded double.
	    txtXmin.setText( "" + (int)dXmin );
	    txtXmin.setHorizontalAlignment( javax.swing.JTextField.RIGHT );
	    txtXmin.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtXmin.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    pnlXmax.setLayout( new BorderLayout() );
	    
	    lblXmax.setText( "Maximum:  " );
	    lblXmax.setFont( new Font("Monospaced",Font.BOLD,12) );
	    
	    txtXmax.setText( "" + (int)dXmax );
	    txtXmax.setHorizontalAlignment( javax.swing.JTextField.RIGHT );
	    txtXmax.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtXmax.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    pnlXincr.setLayout( new BorderLayout() );
	    
	    lblXincr.setText( "Increment:" );
	    lblXincr.setFont( new Font("Monospaced",Font.BOLD,12) );
	    
	    txtXincr.setText( "" + (int)dXincr );
	    txtXincr.setHorizontalAlignment( javax.swing.JTextField.RIGHT );
	    txtXincr.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtXincr.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    
	    pnlYAxis.setLayout( new BorderLayout() );
	    pnlYAxis.setBorder( yAxisBorder );
	    
	    lblYAxis.setText( "Production/Cumulative" );
	    lblYAxis.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
	    lblYAxis.setFont( new Font("Dialog",Font.BOLD,13) );
	    
	    pnlYLimits.setLayout( new GridLayout(3,1) );
	    pnlYmin.setLayout( new BorderLayout() );
	    
	    lblYmin.setText( "Minimum:  " );
	    lblYmin.setFont( new Font("Monospaced",Font.BOLD,12) );
	    
	    // Y values are shown as full doubles, since they are powers of ten that may be below one.
	    txtYmin.setText( "" + dYmin );
	    txtYmin.setHorizontalAlignment( javax.swing.JTextField.RIGHT );
	    txtYmin.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtYmin.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    pnlYmax.setLayout( new BorderLayout() );
	    
	    lblYmax.setText( "Maximum:  " );
	    lblYmax.setFont( new Font("Monospaced",Font.BOLD,12) );
	    
	    txtYmax.setText( "" + dYmax );
	    txtYmax.setHorizontalAlignment( javax.swing.JTextField.RIGHT );
	    txtYmax.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtYmax.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    pnlYincr.setLayout( new BorderLayout() );
	    
	    // The third Y row edits the cycle count and not a step size, so its field holds an
	    // integer.
	    lblYincr.setText( "Cycles:   " );
	    lblYincr.setFont( new Font("Monospaced",Font.BOLD,12) );
	    
	    txtYincr.setText( "" + iYCycles );
	    txtYincr.setHorizontalAlignment( javax.swing.JTextField.RIGHT );
	    txtYincr.setFont( new Font("Dialog",Font.BOLD,12) );
	    txtYincr.addFocusListener(
		  new productionLimitsPanelFocusAdapter( this ) );
	    
	    // The order of the add calls sets the order of the grid rows, from top to bottom.
	    pnlPlotControl.add( pnlTitles, BorderLayout.NORTH );
	    pnlTitles.add( pnlTitle1, null );
	    pnlTitle1.add( txtTitle1, BorderLayout.CENTER );
	    pnlTitles.add( pnlTitle2, null );
	    pnlTitle2.add( txtTitle2, BorderLayout.CENTER );
	    pnlTitles.add( pnlTitle3, null );
	    pnlTitle3.add( txtTitle3, BorderLayout.CENTER );
	    
	    pnlPlotControl.add( pnlAxes, BorderLayout.CENTER );
	    pnlAxes.add( pnlXAxis, null);
	    pnlXAxis.add( lblXAxis, BorderLayout.NORTH );
	    pnlXAxis.add( pnlXLimits, BorderLayout.CENTER );
	    pnlXLimits.add( pnlXmin, null );
	    pnlXmin.add( lblXmin, BorderLayout.WEST );
	    pnlXmin.add( txtXmin, BorderLayout.CENTER );
	    pnlXLimits.add( pnlXmax, null );
	    pnlXmax.add( lblXmax, BorderLayout.WEST );
	    pnlXmax.add( txtXmax, BorderLayout.CENTER );
	    pnlXLimits.add( pnlXincr, null );
	    pnlXincr.add( lblXincr, BorderLayout.WEST );
	    pnlXincr.add( txtXincr, BorderLayout.CENTER );
	    
	    pnlAxes.add( pnlYAxis, null );
	    pnlYAxis.add( lblYAxis, BorderLayout.NORTH );
	    pnlYAxis.add( pnlYLimits, BorderLayout.CENTER );
	    pnlYLimits.add( pnlYmin, null );
	    pnlYmin.add( lblYmin, BorderLayout.WEST );
	    pnlYmin.add( txtYmin, BorderLayout.CENTER );
	    pnlYLimits.add( pnlYmax, null );
	    pnlYmax.add( lblYmax, BorderLayout.WEST );
	    pnlYmax.add( txtYmax, BorderLayout.CENTER );
	    pnlYLimits.add( pnlYincr, null );
	    pnlYincr.add( lblYincr, BorderLayout.WEST );
	    pnlYincr.add( txtYincr, BorderLayout.CENTER );
	    
	    return pnlPlotControl;
	    
	}
	
	/**
	 * After this call, the getters for titles and focusLost find null references, so it belongs at
	 * the end of the panel's use.
	 */
	public void close() {
		notifier = null;
		sTitle1 = null;
		sTitle2 = null;
		sTitle3 = null;
		txtTitle1 = null;
		txtTitle2 = null;
		txtTitle3 = null;
		lblXAxis = null;
		lblXmin = null;
		lblXmax = null;
		lblXincr = null;
		txtXmin = null;
		txtXmax = null;
		txtXincr = null;
		lblYAxis = null;
		lblYmin = null;
		lblYmax = null;
		lblYincr = null;
		txtYmin = null;
		txtYmax = null;
		txtYincr = null;
	}
	
	/**
	 * Only 1 to 3 are accepted; any other number returns an empty string. The value returned is
	 * the last one typed, stored when its field lost focus.
	 */
	public String getTitle( int titleNumber ) {
		
		String sTitle = "";
		
		switch ( titleNumber ) {
		
			case 1: sTitle = new String( sTitle1 );
					break;
		
			case 2: sTitle = new String( sTitle2 );
					break;
		
			case 3: sTitle = new String( sTitle3 );
					break;
		
			default:
					break;

		}
		
		return sTitle;
		
	}
	
	/**
	 * Limits passed to the constructor are returned as given; once an X limit is edited it holds a
	 * whole number, because focusLost cuts it.
	 */
	public double getXMax() {
		return dXmax;
	}
	
	public double getXMin() {
		return dXmin;
	}
	
	public double getXIncr() {
		return dXincr;
	}
	
	public double getYMax() {
		return dYmax;
	}
	
	public double getYMin() {
		return dYmin;
	}
	
	public int getYCycle() {
		return iYCycles;
	}
	
	/**
	 * The FocusAdapter calls this for every field. The source is matched by reference against the
	 * panel's own fields, so a component not listed here does nothing.
	 */
	protected void focusLost( FocusEvent fe ) {

		int iAxis = -1;
		String sString = "";
		double dValue = 0.0;
		int iIncrement = 0;
		double dLog = 0.0;
		int iIntegerLog = 0;
		int iMinLog = 0;
		boolean bValid = false;
		String sMessage = "";
		
		// The typed title is stored, then listeners get a "GET Title" message.
		if ( ( fe.getSource() == txtTitle1 ) ||
			 ( fe.getSource() == txtTitle2 ) ||
			 ( fe.getSource() == txtTitle3 ) ) {
			// All three titles are read again, not only the one that lost focus, so the stored
			// titles always match the fields.
			sTitle1 = txtTitle1.getText();
			sTitle2 = txtTitle2.getText();
			sTitle3 = txtTitle3.getText();
			if ( notifier != null ) {
				notifier.notifyObservers(
				  new String( "GET Title" ) );
			}
		}
		
		// At most one of these tests matches; for a title field iAxis stays -1 and the numeric
		// block is skipped.
		if ( fe.getSource() == txtXmin ) {
			iAxis = XMIN;
			sString = txtXmin.getText();
		}
		
		if ( fe.getSource() == txtXmax ) {
			iAxis = XMAX;
			sString = txtXmax.getText();
		}
		
		if ( fe.getSource() == txtXincr ) {
			iAxis = XINC;
			sString = txtXincr.getText();
		}
		
		if ( fe.getSource() == txtYmin ) {
			iAxis = YMIN;
			sString = txtYmin.getText();
		}
		
		if ( fe.getSource() == txtYmax ) {
			iAxis = YMAX;
			sString = txtYmax.getText();
		}
		
		if ( fe.getSource() == txtYincr ) {
			iAxis = YINC;
			sString = txtYincr.getText();
		}
		
		if ( iAxis > -1 ) {
			if ( cmnString.isNumeric( sString ) ) {
				
				dValue = cmnString.stringToDouble( sString );
				
				switch ( iAxis ) {
					case XMIN: // X axis (years) has minimum
						// Compared as the whole year that is stored, since equal limits leave
						// the plot no width and its grid loop never ends.
						if ( (int)dValue < dXmax ) {
							bValid = true;
							dXmin = dValue;
						} else {
							sMessage = "Minimum Value must be less than the Maximum";
							txtXmin.setText( "" + (int)dXmin );
						}
						break;
						
					case XMAX: // X axis (years) has maximum
						// The typed year is cut before the comparison: with dXmin 1990, typing
						// 1990.5 cuts to 1990, which is not above 1990, so it is rejected.
						if ( (int)dValue > dXmin ) {
							bValid = true;
							dXmax = dValue;
						} else {
							sMessage = "Minimum Value must be less than the Maximum";
							txtXmax.setText( "" + (int)dXmax );
						}
						break;
						
					case XINC: // X axis (years) has increment
						// A step of zero makes this division infinite, so the step is rejected, and
						// a negative step never reaches the maximum, so it is rejected too.
						if ( dValue > 0.0 && ( dXmax - dXmin ) / dValue < 20.0 ) {
							bValid = true;
							dXincr = dValue;
						} else {
							sMessage = "Increment value too small for Range of Time";
							txtXincr.setText( "" + (int)dXincr );
						}
						break;
						
					case YMIN: // Y axis (production/Cumulative)has minimum
						// The minimum must be positive because the accepted path takes its base-10
						// logarithm.
						if ( dValue < dYmax && dValue > 0.0 ) {
							bValid = true;
							dYmin = dValue;
						} else {
							if ( dValue <= 0.0 ) {
								sMessage = "The Minimum value can not be 0.0 or less than 0.0.";
								txtYmin.setText( "" + dYmin );
							} else {
								sMessage = "Minimum Value must be less than the Maximum";
								txtYmin.setText( "" + dYmin );
							}
						}
						break;
					
					case YMAX: // Y axis (production/Cumulative) has maximum
						// There is no sign check of its own; the maximum only has to exceed the
						// stored minimum.
						if ( dValue > dYmin ) {
							bValid = true;
							dYmax = dValue;
						} else {
							sMessage = "Minimum Value must be less than the Maximum";
							txtYmax.setText( "" + dYmax );
						}
						break;
					
					case YINC: // Y axis (production/Cumulative) has increment
						// At least one whole cycle, since Ymax is rebuilt that many decades above
						// the rounded-down Ymin.
						if ( dValue < 7 && dValue >= 1.0 ) {
							bValid = true;
							iYCycles = (int)dValue;
						} else {
							sMessage = ( dValue < 1.0 ) ? "At least 1 Cycle is needed" :
														  "Too many Cycles for this data";
							txtYincr.setText( "" + iYCycles );
						}
						break;
					
					default:
						break;
				}
				// On rejection the field has already been reset to the stored value above, so the
				// dialog only reports why.
				if ( bValid == false ) {
					// Not a valid value, display message
					JOptionPane.showMessageDialog(
					  null, sMessage, "ERROR" , JOptionPane.ERROR_MESSAGE );
				} else {
					// Valid value, process
					switch ( iAxis ) {
						case XMIN:
							// The stored year is cut to a whole number, replacing the unrounded
							// value set during checking.
							dXmin = (int)dValue;
							txtXmin.setText( "" + (int)dXmin );
							// Now adjust the increment to the new range
							iIncrement = (int)( 1.0 + ( dXmax - dXmin ) / 20.0 );
							dXincr = iIncrement;
							txtXincr.setText( "" + iIncrement );
							if ( notifier != null ) {
								notifier.notifyObservers(
								  new String( "GET X" ) );
							}
							break;
						case XMAX:
							dXmax = (int)dValue;
							txtXmax.setText( "" + (int)dXmax );
							// Now adjust the increment to the new range
							iIncrement = (int)( 1.0 + ( dXmax - dXmin ) / 20.0 );
							dXincr = iIncrement;
							txtXincr.setText( "" + iIncrement );
							// Now update plot to have same time
							if ( notifier != null ) {
								notifier.notifyObservers(
								  new String( "GET X" ) );
							}
							break;
						case XINC:
							iIncrement = (int)dValue;
							// The cut step is checked again. With a 30-year range, typing 1.6
							// passes the first test (18.75), but it is cut to 1, which gives 30,
							// so the old step stays. A step below 1 is cut to 0; the double
							// division then gives infinity, so the old step stays as well.
							if ( ( dXmax - dXmin ) / iIncrement < 20 ) {
								dXincr = iIncrement;
							}
							txtXincr.setText( "" + (int)dXincr );
							// Now update plot to have same time
							if ( notifier != null ) {
								notifier.notifyObservers(
								  new String( "GET X" ) );
							}
							break;
						case YMIN:
							dYmin = dValue;
							// The maximum is taken from its field, which always shows the last
							// accepted value, and not from dYmax.
							dYmax = cmnString.stringToDouble( txtYmax.getText() );

							// The minimum is rounded down and the maximum rounded up to powers of
							// ten. Example: Ymin 250 gives log 2.40, floor 2, so 100; Ymax 42000
							// gives log 4.62, ceil 5, so 100000; that is 3 cycles.
							dLog = Math.log( dYmin ) / Math.log( 10 );
							iIntegerLog = (int)Math.floor( dLog );
							iMinLog = iIntegerLog;
							dYmin = Math.pow( 10.0, iIntegerLog );
							
							dLog = Math.log( dYmax ) / Math.log( 10 );
							iIntegerLog = (int)Math.ceil( dLog );
							dYmax = Math.pow( 10.0, iIntegerLog );
							
							// Number of decades between the rounded limits
							iYCycles = iIntegerLog - iMinLog;
							
							txtYmin.setText( "" + dYmin );
							txtYmax.setText( "" + dYmax );
							txtYincr.setText( "" + iYCycles );
							if ( notifier != null ) {
								notifier.notifyObservers(
								  new String( "GET Y" ) );
							}
							break;
						case YMAX:
							dYmax = dValue;
							// This mirrors the YMIN branch, except that the new maximum is kept
							// and the minimum is read back from its field.
							dYmin = cmnString.stringToDouble( txtYmin.getText() );

							dLog = Math.log( dYmin ) / Math.log( 10 );
							iIntegerLog = (int)Math.floor( dLog );
							iMinLog = iIntegerLog;
							dYmin = Math.pow( 10.0, iIntegerLog );
							
							dLog = Math.log( dYmax ) / Math.log( 10 );
							iIntegerLog = (int)Math.ceil( dLog );
							dYmax = Math.pow( 10.0, iIntegerLog );
							
							// Number of decades between the rounded limits
							iYCycles = iIntegerLog - iMinLog;
							
							txtYmin.setText( "" + dYmin );
							txtYmax.setText( "" + dYmax );
							txtYincr.setText( "" + iYCycles );
							if ( notifier != null ) {
								notifier.notifyObservers(
								  new String( "GET Y" ) );
							}
							break;
						case YINC:
							iYCycles = (int)dValue;
							// Only the maximum is rebuilt, as the decade below the field's minimum
							// raised by the cycle count; dYmin keeps the field's value unrounded.
							// Example: Ymin 250 with 3 cycles gives 10^(2+3) = 100000.
							dYmin = cmnString.stringToDouble( txtYmin.getText() );
							dLog = Math.log( dYmin ) / Math.log( 10 );
							iIntegerLog = (int)Math.floor( dLog );
							dYmax = Math.pow( 10.0, iIntegerLog + iYCycles );
							txtYmax.setText( "" + dYmax );
							
							txtYincr.setText( "" + iYCycles );
							if ( notifier != null ) {
								notifier.notifyObservers(
								  new String( "GET Y" ) );
							}
							break;
						default:
							break;
					}
				}
			} else {
				// For text that is not a number, the dialog appears first and then the field is
				// reset to the stored value for its axis, so nothing stored changes.
				sMessage = new String( sString + " is an invalid numeric entry" );
				JOptionPane.showMessageDialog(
				  null, sMessage, "ERROR" , JOptionPane.ERROR_MESSAGE );
				switch ( iAxis ) {
					case XMIN: // X axis (years) has minimum
						txtXmin.setText( "" + (int)dXmin );
						break;
					case XMAX: // X axis (years) has maximum
						txtXmax.setText( "" + (int)dXmax );
						break;
					case XINC: // X axis (years) has increment
						txtXincr.setText( "" + (int)dXincr );
						break;
					case YMIN: // Y axis (production/Cumulative)has minimum
						txtYmin.setText( "" + dYmin );
						break;
					case YMAX: // Y axis (production/Cumulative) has maximum
						txtYmax.setText( "" + dYmax );
						break;
					case YINC: // Y axis (production/Cumulative) has increment
						txtYincr.setText( "" + iYCycles );
						break;
					default:
						break;
				}
			}
		}
		
		return ;
		
	}
	
}
