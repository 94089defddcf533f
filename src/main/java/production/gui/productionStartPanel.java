package production.gui;

import cmn.cmnStruct;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The start panel: its button opens the Load Data window. parent is null in the applet.
 */
public class productionStartPanel extends JPanel implements ActionListener {
	private cmnStruct stCMN = null;
	private JButton btnLoad = new JButton();

	public productionStartPanel( JFrame parent, cmnStruct stCMN ) {
		this.stCMN = stCMN;
		this.setLayout( new GridBagLayout() );
		btnLoad.setFont( new Font("Dialog", Font.BOLD, 13) );
		btnLoad.setText( "Load Data" );
		btnLoad.addActionListener( this );
		this.add( btnLoad );
	}

	public void actionPerformed( ActionEvent e ) {
		// Each click opens another Load Data window sharing the same stCMN; nothing stops several
		// being open at once.
		new productionSearchFrame( stCMN );
	}
}
