/*
 * Shows a search window that queries a server for records by name text or by township, range and
 * section, lists the results in a veltemexInfoTable, and hands the chosen row's KID to an
 * Observable. Focus-lost events on the text fields arrive through veltemexInfoFrameFocusAdapter,
 * and clicks on the direction radio buttons arrive through actionPerformed. Both build the query
 * URL in sPath. Search passes sPath to ReadInfoXMLFile, loads the returned list into the table and
 * resets the inputs. Select copies the selected KID and notifies the observer. After each action
 * setWidgets refreshes the Select button and the prompt, unless close() has already nulled the
 * widgets and disposed the window.
 */
package veltemex.gui;

import cmn.cmnString;
import cmn.cmnStruct;

import veltemex.io.ReadInfoXMLFile;
import veltemex.veltemexInfoListStruct;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class veltemexInfoFrame extends JFrame implements ActionListener 
{
	/**
	 * Type codes for iType. They pick the text prompt, the query parameter and the table layout.
	 * They must match veltemexInfoTable's constants because iType is passed straight to it.
	 */
	public static final int	LEASE			= 0;
	public static final int	FIELD			= 1;
	public static final int	COUNTY			= 2;
	public static final int	OPERATOR		= 3;
		
	/**
	 * Fixed at construction and also handed to veltemexInfoTable, so the prompt, the query
	 * parameter and the column layout all follow the same code.
	 */
	private int 			iType 			= LEASE;
	/**
	 * Told "Information Data Selected" on Select. The message carries no KID, which callers read
	 * with getKID; while this is null no notice is sent.
	 */
	private Observable 		notifier 		= null;
	private cmnStruct 		stCMN 			= null;
	/**
	 * Stays "0" until Select copies a KID from the table, and becomes null after close().
	 */
	private String 			sKID 			= "0";

	/**
	 * Set to ON by close(). Later events then skip setWidgets, which would touch the nulled
	 * widgets.
	 */
	private int 			iClose 			= cmnStruct.OFF;
	/**
	 * Last township number accepted on focus loss. Zero means not entered, and both township and
	 * range must be above 0 before a township/range path is built.
	 */
	private int				iTownship		= 0;
	/**
	 * Defaults to "S" to match rbSouth, which starts selected.
	 */
	private String			sTownship		= "S";	
	private int				iRange			= 0;
	/**
	 * Defaults to "E" to match rbEast, which starts selected.
	 */
	private String			sRange			= "E";	
	/**
	 * Optional part of the query, appended only when above 0.
	 */
	private int				iSection		= 0;	
	/**
	 * Query URL that search() sends. search() resets the text boxes but not this value or the
	 * stored numbers, so pressing Search again repeats the last query.
	 */
	private String			sPath			= "";	

	/**
	 * List returned by the last search; it is passed to the table and deleted in close().
	 */
	private veltemexInfoListStruct	stList	= null;
	private veltemexInfoTable		pTable	= null;
	
	private static final int	_NAME		= 0;
	private static final int	_TRS		= 1;

	/**
	 * Only _NAME lets txtText build a path, and only _TRS lets the direction buttons record
	 * letters and rebuild the path.
	 */
	private int 			iSearch 		= _NAME; 

	/**
	 * Holds two cards, "TEXT" for name entry and "TRS" for the township/range/section boxes,
	 * switched in actionPerformed.
	 */
	private JPanel 			pnlKGSTextSearch	= new JPanel();
	private CardLayout 		cardLayout 		= new CardLayout();
	private JRadioButton	rbName				= new JRadioButton();
	private JRadioButton 	rbTRS 				= new JRadioButton();
	/**
	 * Kept as a field so setWidgets can retitle it to match iType.
	 */
	private TitledBorder 	titledBorderText 	= null;
	private JPanel 			pnlKGSText			= new JPanel();
	private JTextField 		txtText				= new JTextField();
	private JTextField 		txtTownship			= new JTextField();
	private JRadioButton 	rbNorth				= new JRadioButton();
	private JRadioButton 	rbSouth				= new JRadioButton();
	private JTextField 		txtRange			= new JTextField();
	private JRadioButton 	rbEast				= new JRadioButton();
	private JRadioButton 	rbWest				= new JRadioButton();
	private JTextField 		txtSection			= new JTextField();
	private JButton 		btnClose			= new JButton();
	private JButton 		btnSearch 			= new JButton();
	private JButton 		btnSelect			= new JButton();

	/**
	 * Any exception from jbInit is only printed, which can leave a partly built window on screen.
	 */
	public veltemexInfoFrame(int iType, cmnStruct stCMN, Observable notifier) 
	{
		try
		{
			this.iType			= iType;
			this.stCMN			= stCMN;
			this.notifier		= notifier;
			
			jbInit();
		}
		catch(Exception E)
		{
			E.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception 
	{
		// Creates, styles and assembles every panel, then sizes the frame and shows it. Making the
		// window visible here means it appears as soon as the constructor runs.
		JPanel 			pnlSearch 		= new JPanel();
		JPanel 			pnlSearchBy 	= new JPanel();
		JPanel 			pnlSearchType 	= new JPanel();
		JPanel 			pnlTRS 			= new JPanel();
		JPanel 			pnlTownship 	= new JPanel();
		JPanel 			pnlRange 		= new JPanel();
		JPanel 			pnlSection 		= new JPanel();
		JPanel 			pnlList 		= new JPanel();
		JPanel 			pnlButtons 		= new JPanel();
		JPanel 			pnlSearchButton = new JPanel();
		JScrollPane 	scrollPane 		= new JScrollPane();

		ButtonGroup 	groupSearchType	= new ButtonGroup();
		ButtonGroup 	groupTownship	= new ButtonGroup();
		ButtonGroup 	groupRange		= new ButtonGroup();
		
		TitledBorder 	borderSearch 	= new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Search for Data in Midland Records Bureau Database:");
		borderSearch.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		
		TitledBorder 	borderList 		= new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"List of Oil & Gas Wells:");
		borderList.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		TitledBorder	borderSearchBy	= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Search By:");
		borderSearchBy.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		// setWidgets replaces this title for LEASE, FIELD and OPERATOR before the window shows;
		// for any other type it stays as written.
		titledBorderText = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Enter API-Number:");
		titledBorderText.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		TitledBorder 	borderTownship	= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Township:");
		borderTownship.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		
		TitledBorder 	borderRange		= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Range:");
		borderRange.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		
		TitledBorder 	borderSection	= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Section:");
		borderSection.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		
		TitledBorder 	borderData		= new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Data Loaded:");
		borderData.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		
		this.getContentPane().setLayout(new BorderLayout());
		this.setTitle("Search for Data on MRB Server");
		
		pnlSearch.setBorder(borderSearch);
		pnlSearch.setLayout(new BorderLayout());

		pnlSearchButton.setLayout(new BorderLayout());
		btnSearch.setFont(new Font("Dialog", Font.BOLD, 11));
		btnSearch.setActionCommand("btnSearch");
		btnSearch.setText("Search");
		btnSearch.addActionListener(this);
		
		pnlSearchBy.setBorder(borderSearchBy);
		pnlSearchBy.setLayout(new BorderLayout());
		
		pnlSearchType.setLayout(new GridLayout());
		
		rbName.setFont(new Font("Dialog", Font.BOLD, 11));
		rbName.setSelected(true);
		rbName.setHorizontalAlignment(SwingConstants.CENTER);
		rbName.setText("Name (Partial Phrase)");
		rbName.addActionListener(this);
		
		rbTRS.setFont(new Font("Dialog", Font.BOLD, 11));
		rbTRS.setText("Township Range Section");
		rbTRS.addActionListener(this);

		pnlKGSTextSearch.setLayout(cardLayout);
		
		pnlKGSText.setBorder(titledBorderText);
		pnlKGSText.setLayout(new BorderLayout());
		
		txtText.setText("");
		txtText.setColumns(50);
		// Each text box routes focus loss to focusLost, which builds sPath or parses the number in
		// that box.
		txtText.addFocusListener(new veltemexInfoFrameFocusAdapter(this));
		
		pnlTRS.setLayout(new GridLayout());

		pnlTownship.setBorder(borderTownship);
		pnlTownship.setLayout(new BorderLayout());
		// Boxes start at "0", which matches the stored numbers' meaning of "not entered".
		txtTownship.setText("0");
		txtTownship.setColumns(4);
		txtTownship.setHorizontalAlignment(SwingConstants.TRAILING);
		txtTownship.addFocusListener(new veltemexInfoFrameFocusAdapter(this));
		
		rbNorth.setText("N");
		rbNorth.addActionListener(this);

		rbSouth.setSelected(true);
		rbSouth.setText("S");
		rbSouth.addActionListener(this);
		
		pnlRange.setBorder(borderRange);
		pnlRange.setLayout(new BorderLayout());
		txtRange.setText("0");
		txtRange.setColumns(4);
		txtRange.setHorizontalAlignment(SwingConstants.TRAILING);
		txtRange.addFocusListener(new veltemexInfoFrameFocusAdapter(this));
		
		rbEast.setSelected(true);
		rbEast.setText("E");
		rbEast.addActionListener(this);
		
		rbWest.setText("W");
		rbWest.addActionListener(this);
		
		pnlSection.setBorder(borderSection);
		pnlSection.setLayout(new BorderLayout());
		txtSection.setText("0");
		txtSection.setColumns(4);
		txtSection.setHorizontalAlignment(SwingConstants.TRAILING);
		txtSection.addFocusListener(new veltemexInfoFrameFocusAdapter(this));
		
		pnlList.setLayout(new BorderLayout());
		pnlList.setBorder(borderList);
		// The table starts empty and uses the same iType. Only its scroll pane is placed in the
		// layout.
		pTable = new veltemexInfoTable(iType);
		scrollPane = pTable.getScrollPane();
		
		pnlButtons.setBorder(BorderFactory.createEtchedBorder());
		
		btnSelect.setFont(new Font("Dialog", Font.BOLD, 11));
		btnSelect.setPreferredSize(new Dimension(75,25));
		btnSelect.setText("Select");
		btnSelect.addActionListener(this);
	
		btnClose.setFont(new Font("Dialog", Font.BOLD, 11));
		btnClose.setPreferredSize(new Dimension(75, 25));
		btnClose.setText("Close");
		btnClose.addActionListener(this);
		
		// Needs pTable and titledBorderText to exist first. With an empty table this leaves Select
		// disabled and sets the prompt title.
		setWidgets();

		this.getContentPane().add(pnlSearch,BorderLayout.NORTH);
		pnlSearch.add(pnlSearchBy, BorderLayout.CENTER);
		pnlSearchBy.add(pnlSearchType, BorderLayout.NORTH);
		pnlSearchType.add(rbName, null);
		// Only leases can be searched by township, range and section; other types get just the
		// name option.
		if (iType == LEASE)
			pnlSearchType.add(rbTRS, null);
		pnlSearchBy.add(pnlKGSTextSearch, BorderLayout.CENTER);
		// The first card added is the one shown first, which matches rbName being preselected.
		pnlKGSTextSearch.add(pnlKGSText, "TEXT");
		pnlKGSText.add(txtText, BorderLayout.CENTER);
		pnlKGSTextSearch.add(pnlTRS, "TRS");
		pnlTRS.add(pnlSection, null);
		pnlSection.add(txtSection, BorderLayout.EAST);
		pnlTRS.add(pnlTownship, null);
		pnlTownship.add(txtTownship, BorderLayout.WEST);
		pnlTownship.add(rbNorth, BorderLayout.CENTER);
		pnlTownship.add(rbSouth, BorderLayout.EAST);
		pnlTRS.add(pnlRange, null);
		pnlRange.add(txtRange, BorderLayout.WEST);
		pnlRange.add(rbEast, BorderLayout.EAST);
		pnlRange.add(rbWest, BorderLayout.CENTER);
		pnlSearchBy.add(pnlSearchButton, BorderLayout.SOUTH);
		pnlSearchButton.add(btnSearch, BorderLayout.CENTER);
		groupSearchType.add(rbName);
		groupSearchType.add(rbTRS);
		groupTownship.add(rbNorth);
		groupTownship.add(rbSouth);
		groupRange.add(rbEast);
		groupRange.add(rbWest);
		
		this.getContentPane().add(pnlList, BorderLayout.CENTER);
		pnlList.add(scrollPane, BorderLayout.CENTER);
		
		this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		pnlButtons.add(btnSelect, null);
		pnlButtons.add(btnClose, null);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        int screenWidth = screenSize.width;
        // Width is capped at 900 and height is fixed at 600. On an 800-pixel-wide screen the width
        // becomes 800; on a 1280-wide screen it stays 900 and the x position becomes (1280-900)/2
        // = 190.
        if (screenWidth < 900)
        	this.setSize(new Dimension(screenWidth, 600));
        else
        	this.setSize(new Dimension(900, 600));

        this.setLocation(
                (screenSize.width - this.getSize().width) / 2,
                (screenSize.height - this.getSize().height) / 2);
        
        this.setResizable(true);
        this.setVisible(true);
	}

	/**
	 * Returns the KID set by the last Select, "0" before any selection, or null after close().
	 */
	public String getKID()
	{
		return sKID;
	}
	
	/**
	 * Select is enabled only when the table reports rows, and the table reports 0 when only its
	 * blank placeholder row is shown. updateUI repaints the panels so the changed border title
	 * shows.
	 */
	private void setWidgets()
	{
		btnSelect.setEnabled(false);
		if (pTable.getTotalRows() > 0)
			btnSelect.setEnabled(true);
		
		if (rbName.isSelected())
		{
			switch (iType)
			{
				case LEASE:
					titledBorderText.setTitle("Enter Lease Name");
					break;

				case FIELD:
					titledBorderText.setTitle("Enter Field Name");
					break;
					
				case OPERATOR:
					titledBorderText.setTitle("Enter Operator Name");
					break;
			}
			pnlKGSText.updateUI();
			pnlKGSTextSearch.updateUI();
		}
	}
	
	/**
	 * Fetches and parses whatever URL sPath holds, shows any error text, and then loads the result
	 * into the table even after an error. A null or empty list shows the table's blank row.
	 */
	private void search()
	{
		ReadInfoXMLFile	xml = new ReadInfoXMLFile(1);
		
		stList = xml.Process(sPath);

		String sError = xml.GetError();
		if (sError.length() > 0)
			JOptionPane.showMessageDialog(null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
		
		pTable.setData(stList);	
		
		txtText.setText("");
		txtTownship.setText("0");
		txtRange.setText("0");
		txtSection.setText("0");
	}
	
	private void selectKID()
	{
		// Gets "0" when nothing real is selected, so the observer is still notified with that
		// value.
		sKID = new String(pTable.getKID());
		
		if (notifier != null)
			notifier.notifyObservers(new String("Information Data Selected"));
	}
	
	/**
	 * Drops every reference this frame holds, frees the list and the table, and then disposes the
	 * window. iClose is set before dispose so a later event skips setWidgets.
	 */
	public void close()
	{
		notifier 		= null;
		stCMN 			= null;
		sKID 			= null;
		sTownship		= null;	
		sRange			= null;
		sPath			= null;	
	
		if (stList != null)
			stList.delete();
		stList	= null;
		
		if (pTable != null)
			pTable.close();		
		pTable	= null;
		
		pnlKGSTextSearch	= null;
		cardLayout 		= null;
		rbName				= null;
		rbTRS 				= null;
		titledBorderText 	= null;
		pnlKGSText			= null;
		txtText				= null;
		txtTownship			= null;
		rbNorth				= null;
		rbSouth				= null;
		txtRange			= null;
		rbEast				= null;
		rbWest				= null;
		txtSection			= null;

		btnSelect			= null;
		btnClose			= null;
	
		iClose = cmnStruct.ON;
		this.dispose();
	}
	
	/**
	 * Branches on the event source. Close is checked last, so setWidgets still runs on live
	 * widgets during the click that closes the window.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if(e.getSource() == btnSearch)
			search();
		
		if (e.getSource() == rbName)
		{
			iSearch = _NAME;
			cardLayout.show(pnlKGSTextSearch, "TEXT");
		}
		if (e.getSource() == rbTRS)
		{
			iSearch = _TRS;
			cardLayout.show(pnlKGSTextSearch, "TRS");
		}	
		
		// The direction letters sit on the TRS card, and changing one rebuilds the path with the
		// numbers already entered.
		if ((iSearch == _TRS) && ((e.getSource() == rbNorth) || (e.getSource() == rbSouth) || (e.getSource() == rbEast) || (e.getSource() == rbWest)))
		{
			if (e.getSource() == rbNorth)
				sTownship = "N";
			if (e.getSource() == rbSouth)
				sTownship = "S";
			if (e.getSource() == rbEast)
				sRange = "E";
			if (e.getSource() == rbWest)
				sRange = "W";

			// Example: township 12, S, range 5, W, section 0 gives the path ending
			// "iTownship=12&sTownship=S&iRange=5&sRange=W" with no section. When township or range
			// is 0, sPath keeps its previous value.
			if ((iTownship > 0) && (iRange > 0) && (iSection > 0))
			{
				sPath = cmnStruct.KGS_PRODUCTION_INFO + "iTownship="
						+ iTownship + "&sTownship=" + sTownship
						+ "&iRange=" + iRange + "&sRange=" + sRange
						+ "&iSection=" + iSection;
			}
			else
			if ((iTownship > 0) && (iRange > 0))
			{
				sPath = cmnStruct.KGS_PRODUCTION_INFO + "iTownship="
						+ iTownship + "&sTownship=" + sTownship
						+ "&iRange=" + iRange + "&sRange=" + sRange;
			}
		}	
		
		if(e.getSource() == btnSelect)
			selectKID();
		
		// After close() the widget fields are null, so setWidgets must not run.
		if (iClose == cmnStruct.OFF)
			setWidgets();
		
		if (e.getSource() == btnClose)
			close();
	}

	// Encode user text for use as a URL query value
	private static String encodeQuery(String sText)
	{
		try
		{
			// Spaces become "+" and reserved characters are percent-escaped, so "Smith Unit #2"
			// becomes "Smith+Unit+%232".
			return URLEncoder.encode(sText, "UTF-8");
		}
		catch (UnsupportedEncodingException ex)
		{
			// The Java platform requires UTF-8 support, so in practice this fallback returns the
			// raw text only in theory.
			return sText;
		}
	}

	/**
	 * Invoked by veltemexInfoFrameFocusAdapter. Empty name text leaves sPath unchanged, and a type
	 * with no case here also leaves it unchanged.
	 */
	protected void focusLost(FocusEvent e) 
	{
		int		 	iNum 		= 0;
		String		sError		= new String("");
		String		sField		= new String("");
		
		if ((e.getSource() == txtText) && (txtText.getText().length() > 0) && (iSearch == _NAME))
		{
			switch(iType)
			{
				case LEASE:
					sPath = cmnStruct.KGS_PRODUCTION_INFO + "sLease=" + encodeQuery(txtText.getText());
					break;
					
				case FIELD:
					sPath = cmnStruct.KGS_PRODUCTION_INFO + "sField=" + encodeQuery(txtText.getText());
					break;
				
				case OPERATOR:
					sPath = cmnStruct.KGS_PRODUCTION_INFO + "sOperator=" + encodeQuery(txtText.getText());
					break;
			}
		}
		
		// iNum marks that one of the three numeric boxes lost focus and picks the error text shown
		// if its value is rejected.
		if (e.getSource() == txtTownship)
		{
			iNum = 1;
			sField = txtTownship.getText();
			sError = new String("Township Value is a Numeric Field");
		}
		
		if (e.getSource() == txtRange)
		{
			iNum = 1;
			sField = txtRange.getText();
			sError = new String("Range Value is a Numeric Field");
		}
		
		if (e.getSource() == txtSection)
		{
			iNum = 1;
			sField = txtSection.getText();
			sError = new String("Section Value is a Numeric Field");
		}
		
		if (iNum == 1)
		{
			// On rejected text only the message is shown; the stored number and sPath keep their
			// previous values.
			if (!cmnString.isNumeric(sField))
			{
				JOptionPane.showMessageDialog(null, sError,"ERROR",JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				// Only the box that lost focus is parsed; the other two stored numbers keep their
				// earlier values.
				if (e.getSource() == txtTownship)
					iTownship	= cmnString.stringToInt(txtTownship.getText());
				if (e.getSource() == txtRange)
					iRange		= cmnString.stringToInt(txtRange.getText());
				if (e.getSource() == txtSection)
					iSection	= cmnString.stringToInt(txtSection.getText());

				// Rebuilds the path with the same rules as the direction buttons, but this step
				// does not check the search mode.
				if ((iTownship > 0) && (iRange > 0) && (iSection > 0))
				{
					sPath = cmnStruct.KGS_PRODUCTION_INFO + "iTownship="
							+ iTownship + "&sTownship=" + sTownship
							+ "&iRange=" + iRange + "&sRange=" + sRange
							+ "&iSection=" + iSection;
				}
				else
				if ((iTownship > 0) && (iRange > 0))
				{
					sPath = cmnStruct.KGS_PRODUCTION_INFO + "iTownship="
							+ iTownship + "&sTownship=" + sTownship
							+ "&iRange=" + iRange + "&sRange=" + sRange;
				}
			}
		}
	}
}
