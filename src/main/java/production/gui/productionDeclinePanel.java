package production.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import production.declineStruct;
import production.math.declineMath;
import production.math.productionMath;
import production.plot.productionPlotStruct;
import production.productionStruct;

/*
**      productionDeclinePanel Class Definition
*/

public class productionDeclinePanel extends JPanel implements ActionListener
{

 /**
 * Public Fields productionDeclinePanel Class
 */
 public static final int OIL = 0;
 public static final int GAS = 1;
 public static final int OFF = 0;
 public static final int ON = 1;
 public static final int DAILY = 0;
 public static final int MONTHLY = 1;
 public static final int YEARLY = 2;
 public static final int EXPONENTIAL = 0;
 public static final int HARMONIC = 1;
 public static final int HYPERBOLIC = 2;

 /**
 * Private Fields productionDeclinePanel Class
 */
 private Observable notifier = null;
 private productionPlotStruct stPlot = null;
 private declineStruct stDecline = null;
 private int iProduct = OIL;
 private int iRate = YEARLY;
 private int iRateDefault = YEARLY;
 private double dQiDefault = 0.0;
 private double dQtDefault = 0.0;
 private static final String[] EQUATION_TEXT = declineStruct.EQUATION_TEXT;
 private static final double[] DEFAULT = {15,30};
 private static final String[] PER = {"BBL Per","MCF Per"};
 private int iLimitRate = DAILY;

 /**
 * Screen Controls productionDeclinePanel Class
 */
 public static final int NORMAL = 0;
 public static final int EXTEND = 1;
 public int iExtend = NORMAL;
 public int iYear = 0;
 private int iControlWidth = 400;
 private int iScreenWidth = 0;
 private int iScreenHigh = 0;

 /**
 * Decline Curve Methods GroupBox productionDeclinePanel Class
 */
 private static final String[] srbMethods = {"Exponential","Harmonic","Hyperbolic"};
 private JRadioButton[] rbMethods = null;

 /*
 ** Production Rate GroupBox productionDeclinePanel Class
 */
 private static final String[] srbRate = {"Daily","Monthly","Yearly"};
 private JRadioButton[] rbRate = null;
 private JTextField txtQiRate = new JTextField();
 private JTextField txtQiYear = new JTextField();
 private JTextField txtQtRate = new JTextField();    // Qt
 private JTextField txtQtYear = new JTextField();    // Qt

 /*
 ** Decline Curve Equation GroupBox productionDeclinePanel Class
 */
 private JLabel lblEquation = new JLabel();
 private JTextField txtK = new JTextField();
 private JTextField txtn = new JTextField();

 /*
 ** Decline Curve Results productionDeclinePanel Class
 */
 private JLabel lblActual = new JLabel();
 private JLabel lblComputed = new JLabel();
 private JTextField txtActual = new JTextField();
 private JTextField txtComputed = new JTextField();

 /*
 ** Production at Economic Limit GroupBox productionDeclinePanel Class
 */
 private static final String[] srbLimitRate = {"Day","Month","Year"};
 private JRadioButton[]  rbLimitRate = null;
 private JLabel lblQf = new JLabel();
 private JTextField txtQfRate = new JTextField();
 private JTextField txtQfDate = new JTextField();
 private JLabel lblEUR = new JLabel();
 private JLabel lblRR = new JLabel();
 private JTextField txtEUR = new JTextField();
 private JTextField txtRR = new JTextField();
 private JButton btnExtend = new JButton();


 public productionDeclinePanel(Observable notifier, productionPlotStruct stPlot)
 {
   try
     {
       this.notifier = notifier;
       this.stPlot = stPlot;
       setData(stPlot);
       jbInit();
       iRate = MONTHLY;
       rbRate[iRate].setSelected(true);
       setRate(iRate);
     }
   catch (Exception e)
     {
       e.printStackTrace();
     }

 }

 private void jbInit() throws Exception
 {
   this.setLayout(new BorderLayout());
   this.add(buildDeclineCurveAnalysisPanel(), BorderLayout.CENTER);
 }



 private JPanel buildDeclineCurveAnalysisPanel()
 {
   /*
   ** Field Declarations
   */
   double qi = 0.0;
   int    qi_year = 0;
   double qt = 0.0;
   int    qt_year = 0;
   double k = 0.0;
   double n = 0.0;
   double cummActual = 0.0;
   double cummComputed = 0.0;
   int  Qf_year = 0;
   double eur = 0.0;
   double rr = 0.0;

   /*
   ** Declaration productionDeclinePanel Class JPanel
   */
   JPanel DCACalculatorPanel = new JPanel();
   JPanel methodsAndRatePanel = new JPanel();

   JPanel decline_methods_Panel = new JPanel();

   JPanel rate_Panel = new JPanel();
   JPanel rate_radio_Panel = new JPanel();
   JPanel qi_qt_Panel = new JPanel();
   JPanel qi_Panel = new JPanel();
   JPanel qi_rate_Panel = new JPanel();
   JPanel qi_year_Panel = new JPanel();   
   JPanel qt_Panel = new JPanel();
   JPanel qt_rate_Panel = new JPanel();
   JPanel qt_year_Panel = new JPanel();

   JPanel decline_equation_Panel = new JPanel();
   JPanel decline_equation_label_Panel = new JPanel();

   JLabel lblt = new JLabel();

   JPanel equation_constants_Panel = new JPanel();


   JPanel K_panel = new JPanel();
   JPanel n_panel = new JPanel();
   JPanel DCA_Results_Panel = new JPanel();
   JPanel cummulative_panel = new JPanel();
   JPanel Actual_Panel = new JPanel();
   JPanel Computed_Panel = new JPanel();
   JPanel end_of_plot_Panel = new JPanel();
   JPanel Qf_Btn_Panel = new JPanel();
   JPanel Qf_Panel = new JPanel();
   JPanel Qf_data_Panel = new JPanel();
   JPanel Qf_radio_Panel = new JPanel();
   JPanel Qf_blank_Panel = new JPanel();
   JPanel Qf_date_Panel = new JPanel();
   JLabel lblDate = new JLabel();

   JPanel recervoir_Panel = new JPanel();
   JPanel EUR_Panel = new JPanel();
   JPanel RR_Panel = new JPanel();
   JPanel decline_button_Panel = new JPanel();



   /*
   ** Button Group productionDeclinePanel Class
   */
   ButtonGroup methodGroup = new ButtonGroup();
   ButtonGroup rateGroup = new ButtonGroup();
   ButtonGroup limitRateGroup = new ButtonGroup();

   // productionDeclinePanel GroupBox Border Definitions
   TitledBorder  titledBorderCalculator =new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)), "Production Decline Curve Calculator");
   titledBorderCalculator.setTitleFont(new Font("Dialog", Font.BOLD, 14));
   TitledBorder  titledBorderMethods =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Decline Curve Analysis Methods:");
   titledBorderMethods.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderRate =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Enter Production Rate for Computations:");
   titledBorderRate.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderQi =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Initial (Qi):");
   titledBorderQi.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderQt =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Final (Qt):");
   titledBorderQt.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderQiRate = new TitledBorder(BorderFactory.createEmptyBorder(), "Rate:");
   TitledBorder  titledBorderQiYear = new TitledBorder(BorderFactory.createEmptyBorder(), "Year:");
   TitledBorder  titledBorderQtRate = new TitledBorder(BorderFactory.createEmptyBorder(), "Rate:");
   TitledBorder  titledBorderQtYear = new TitledBorder(BorderFactory.createEmptyBorder(), "Year:");
   TitledBorder  titledBorderQfRate = new TitledBorder(BorderFactory.createEmptyBorder(), "Rate:");
   TitledBorder  titledBorderQfDate = new TitledBorder(BorderFactory.createEmptyBorder(), "Date:");
   TitledBorder  titledBorderEquation =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Decline Curve Equation:");
   titledBorderEquation.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderK =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Constant (K):");
   titledBorderK.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderN =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Exponent (n):");
   titledBorderN.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderCummulative =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Cumulative Production:");
   titledBorderCummulative.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderActual =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Production (Actual):");
   titledBorderActual.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderComputed =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Present (Computed):");
   titledBorderComputed.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderLimit =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Production at Economic Limit:");
   titledBorderLimit.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderQf =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Economic Limit Rate (Qf):");   
   titledBorderQf.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderEUR =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Economic Limit (EUR):");
   titledBorderEUR.setTitleFont(new Font("Dialog", Font.BOLD, 13));
   TitledBorder  titledBorderRR =new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Reserves (RR):");
   titledBorderRR.setTitleFont(new Font("Dialog", Font.BOLD, 13));

    /*
    ** Decline Curve Analysis Data Declarations
    */

   if (stDecline != null)
     {
       qi = stDecline.Qi;
       qi_year = stDecline.Qi_year;
       qt = stDecline.Qt;
       qt_year = stDecline.Qt_year;
       k = stDecline.K;
       n = stDecline.n;
       cummActual = stDecline.CUMM_A;
       cummComputed = stDecline.CUMM_C;
       Qf_year = stDecline.Qf_year;
       eur = stDecline.EUR;
       rr = stDecline.RR;
     }


    /*
    ** Layouts productionDeclinePanel Class
    */

   DCACalculatorPanel.setLayout(new BorderLayout());
   DCACalculatorPanel.setBorder(titledBorderCalculator);
   methodsAndRatePanel.setLayout(new BorderLayout());
   decline_methods_Panel.setLayout(new GridLayout());
   decline_methods_Panel.setBorder(titledBorderMethods);
   rate_Panel.setLayout(new BorderLayout());
   rate_Panel.setBorder(titledBorderRate);
   rate_radio_Panel.setLayout(new GridLayout(3,1));
   qi_qt_Panel.setLayout(new GridLayout());
   qi_Panel.setLayout(new BorderLayout());
   qi_Panel.setBorder(titledBorderQi);
   qi_rate_Panel.setLayout(new BorderLayout());
   qi_rate_Panel.setBorder(titledBorderQiRate);
   qi_year_Panel.setLayout(new BorderLayout());
   qi_year_Panel.setBorder(titledBorderQiYear);   
   qt_Panel.setLayout(new BorderLayout());
   qt_Panel.setBorder(titledBorderQt);
   qt_rate_Panel.setLayout(new BorderLayout());
   qt_rate_Panel.setBorder(titledBorderQtRate);
   qt_year_Panel.setLayout(new BorderLayout());
   qt_year_Panel.setBorder(titledBorderQtYear);   
   decline_equation_Panel.setLayout(new BorderLayout());
   decline_equation_Panel.setBorder(titledBorderEquation);
   decline_equation_label_Panel.setLayout(new GridLayout(2,1));
   equation_constants_Panel.setLayout(new GridLayout());
   K_panel.setLayout(new BorderLayout());
   K_panel.setBorder(titledBorderK);
   n_panel.setLayout(new BorderLayout());
   n_panel.setBorder(titledBorderN);
   DCA_Results_Panel.setLayout(new BorderLayout());
   cummulative_panel.setLayout(new GridLayout());
   cummulative_panel.setBorder(titledBorderCummulative);
   Actual_Panel.setLayout(new BorderLayout());
   Actual_Panel.setBorder(titledBorderActual);
   Computed_Panel.setLayout(new BorderLayout());
   Computed_Panel.setBorder(titledBorderComputed);
   end_of_plot_Panel.setLayout(new BorderLayout());
   end_of_plot_Panel.setBorder(titledBorderLimit);
   Qf_Btn_Panel.setLayout(new BorderLayout());
   Qf_Panel.setLayout(new BorderLayout());
   Qf_Panel.setBorder(titledBorderQfRate);
   Qf_data_Panel.setLayout(new BorderLayout());
   Qf_date_Panel.setLayout(new BorderLayout());
   Qf_date_Panel.setBorder(titledBorderQfDate);   
   Qf_blank_Panel.setLayout(new BorderLayout());
   Qf_Btn_Panel.setBorder(titledBorderQf);
   recervoir_Panel.setLayout(new GridLayout());
   EUR_Panel.setLayout(new BorderLayout());
   EUR_Panel.setBorder(titledBorderEUR);
   RR_Panel.setLayout(new BorderLayout());
   RR_Panel.setBorder(titledBorderRR);




    /*
    ** productionDeclinePanel Class Components
    */

    // Decline Curve Analysis Methods GroupBox
    rbMethods = new JRadioButton[srbMethods.length];
    for (int i = 0; i < srbMethods.length; i++)
    {
        rbMethods[i] = new JRadioButton();
        rbMethods[i].setFont(new Font("Dialog", Font.BOLD, 12));
        rbMethods[i].setText(srbMethods[i]);
        rbMethods[i].addActionListener(this);
        if (i == EXPONENTIAL)
        {
            rbMethods[i].setSelected(true);
        }
        methodGroup.add(rbMethods[i]);
        decline_methods_Panel.add(rbMethods[i],null);
    }




    // Production Rate GroupBox
    rbRate = new JRadioButton[srbRate.length];
    for (int i = 0; i < srbRate.length; i++)
    {
        rbRate[i] = new JRadioButton();
        rbRate[i].setFont(new Font("Dialog", Font.BOLD, 12));
        rbRate[i].setText(srbRate[i]);
        rbRate[i].addActionListener(this);
        if (i == YEARLY)
        {
            rbRate[i].setSelected(true);
        }

        rateGroup.add(rbRate[i]);
        rate_radio_Panel.add(rbRate[i], null);
    }


    txtQiRate.setText("" + (int)qi);
    txtQiRate.setHorizontalAlignment(SwingConstants.RIGHT);
    txtQiRate.setFont(new Font("Dialog", Font.BOLD, 12));
    txtQiRate.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    txtQiYear.setText("" + qi_year);
    txtQiYear.setColumns(4);
    txtQiYear.setHorizontalAlignment(SwingConstants.CENTER);
    txtQiYear.setFont(new Font("Dialog", Font.BOLD, 12));
    txtQiYear.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    txtQtRate.setText("" + (int)qt);
    txtQtRate.setHorizontalAlignment(SwingConstants.RIGHT);
    txtQtRate.setFont(new Font("Dialog", Font.BOLD, 12));
    txtQtRate.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    txtQtYear.setText("" + qt_year);
    txtQtYear.setColumns(4);
    txtQtYear.setHorizontalAlignment(SwingConstants.CENTER);
    txtQtYear.setFont(new Font("Dialog", Font.BOLD, 12));
    txtQtYear.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    lblEquation.setText(EQUATION_TEXT[stDecline.iMethod]);
    lblEquation.setFont(new Font("Dialog", Font.BOLD, 12));

    lblt.setText("t=time");
    lblt.setHorizontalAlignment(SwingConstants.CENTER);
    lblt.setFont(new Font("Dialog", Font.BOLD, 12));

    //JTextField (K) Equation Panel
    txtK.setText("" + k);
    txtK.setEditable(false);
    txtK.setHorizontalAlignment(SwingConstants.RIGHT);
    txtK.setFont(new Font("Dialog", Font.BOLD, 12));
    txtK.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    //JTextField (n) Equation Panel
    txtn.setText("" + n);
    txtn.setEditable(false);
    txtn.setHorizontalAlignment(SwingConstants.RIGHT);
    txtn.setFont(new Font("Dialog", Font.BOLD, 12));
    txtn.addFocusListener(new productionDeclinePanelFocusAdapter(this));


    txtActual.setText("" + (int)cummActual); // integer
    txtActual.setEditable(false);
    txtActual.setHorizontalAlignment(SwingConstants.RIGHT);
    txtActual.setFont(new Font("Dialog", Font.BOLD, 12));
    txtActual.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    lblActual.setText(productionStruct.UNITS[iProduct]); // Units
    lblActual.setFont(new Font("Dialog", Font.BOLD, 12));

    txtComputed.setText("" + (int)cummComputed); // integer
    txtComputed.setEditable(false);
    txtComputed.setHorizontalAlignment(SwingConstants.RIGHT);
    txtComputed.setFont(new Font("Dialog", Font.BOLD, 12));
    txtComputed.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    lblComputed.setText(productionStruct.UNITS[iProduct]); // Units
    lblComputed.setFont(new Font("Dialog", Font.BOLD, 12));


    // Economic Limit GroupBox
    rbLimitRate = new JRadioButton[srbLimitRate.length];
    for (int i = 0; i < srbLimitRate.length; i++)
    {
        rbLimitRate[i] = new JRadioButton();
        rbLimitRate[i].setFont(new Font("Dialog", Font.BOLD, 11));
        rbLimitRate[i].setText(srbLimitRate[i]);
        rbLimitRate[i].addActionListener(this);
        if (i == DAILY)
        {
            rbLimitRate[i].setSelected(true);
        }
        limitRateGroup.add(rbLimitRate[i]);
        Qf_radio_Panel.add(rbLimitRate[i],null);        
    }

    JLabel lbl = new JLabel();
    lbl.setText("Rate: ");
    lbl.setFont(new Font("Dialog", Font.BOLD, 12));

    txtQfRate.setText("" + (int)DEFAULT[iProduct]);
    txtQfRate.setColumns(6);
    txtQfRate.setHorizontalAlignment(SwingConstants.RIGHT);
    txtQfRate.setFont(new Font("Dialog", Font.BOLD, 12));
    txtQfRate.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    Qf_Panel.add(txtQfRate, BorderLayout.CENTER);
    
    lblQf.setText(PER[iProduct]); // Units
    lblQf.setFont(new Font("Dialog", Font.BOLD, 10));
    Qf_Panel.add(lblQf, BorderLayout.EAST);

    lblDate.setText("Date: ");
    lblDate.setFont(new Font("Dialog", Font.BOLD, 12));

    txtQfDate.setText("" + Qf_year); // Year
    txtQfDate.setColumns(4);
    txtQfDate.setEditable(false);
    txtQfDate.setHorizontalAlignment(SwingConstants.CENTER);
    txtQfDate.setFont(new Font("Dialog", Font.BOLD, 12));
    txtQfDate.addFocusListener(new productionDeclinePanelFocusAdapter(this));



    txtEUR.setText("" + (int)eur); // Units
    txtEUR.setEditable(false);
    txtEUR.setHorizontalAlignment(SwingConstants.RIGHT);
    txtEUR.setFont(new Font("Dialog", Font.BOLD, 12));
    txtEUR.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    lblEUR.setText(productionStruct.UNITS[iProduct]); // Units
    lblEUR.setFont(new Font("Dialog", Font.BOLD, 12));

    txtRR.setText("" + (int)rr); // Units
    txtRR.setEditable(false);
    txtRR.setHorizontalAlignment(SwingConstants.RIGHT);
    txtRR.setFont(new Font("Dialog", Font.BOLD, 12));
    txtRR.addFocusListener(new productionDeclinePanelFocusAdapter(this));

    lblRR.setText(productionStruct.UNITS[iProduct]); // Units
    lblRR.setFont(new Font("Dialog", Font.BOLD, 12));

    btnExtend.setFont(new Font("Dialog", Font.BOLD, 11));
    btnExtend.setText("Extend to Limit");
    btnExtend.addActionListener(this);


    /*
    ** Assemble Layouts productionDeclinePanel Class
    */

    // Decline Curve Analysis Panel

    DCACalculatorPanel.add(methodsAndRatePanel, BorderLayout.NORTH);
    methodsAndRatePanel.add(decline_methods_Panel, BorderLayout.NORTH);
    methodsAndRatePanel.add(rate_Panel, BorderLayout.CENTER);
    rate_Panel.add(rate_radio_Panel, BorderLayout.WEST);
    rate_Panel.add(qi_qt_Panel, BorderLayout.CENTER);

    qi_qt_Panel.add(qi_Panel, null);
    qi_Panel.add(qi_rate_Panel, BorderLayout.CENTER);
    qi_rate_Panel.add(txtQiRate, BorderLayout.CENTER);
    qi_Panel.add(qi_year_Panel, BorderLayout.EAST);
    qi_year_Panel.add(txtQiYear, BorderLayout.CENTER);
    
    qi_qt_Panel.add(qt_Panel, null);
    qt_Panel.add(qt_rate_Panel, BorderLayout.CENTER);
    qt_rate_Panel.add(txtQtRate, BorderLayout.CENTER);
    qt_Panel.add(qt_year_Panel, BorderLayout.EAST);
    qt_year_Panel.add(txtQtYear, BorderLayout.CENTER);        

    methodsAndRatePanel.add(decline_equation_Panel, BorderLayout.SOUTH);
    decline_equation_Panel.add(decline_equation_label_Panel, BorderLayout.WEST);
    decline_equation_label_Panel.add(lblEquation, null);
    decline_equation_label_Panel.add(lblt, null);
    decline_equation_Panel.add(equation_constants_Panel, BorderLayout.CENTER);
    equation_constants_Panel.add(K_panel, null);
    K_panel.add(txtK, BorderLayout.CENTER);
    equation_constants_Panel.add(n_panel, null);
    n_panel.add(txtn, BorderLayout.CENTER);

    DCACalculatorPanel.add(DCA_Results_Panel, BorderLayout.CENTER);

    DCA_Results_Panel.add(cummulative_panel, BorderLayout.NORTH);
    cummulative_panel.add(Actual_Panel, null);
    Actual_Panel.add(txtActual, BorderLayout.CENTER);
    Actual_Panel.add(lblActual, BorderLayout.EAST);
    cummulative_panel.add(Computed_Panel, null);
    Computed_Panel.add(txtComputed, BorderLayout.CENTER);
    Computed_Panel.add(lblComputed, BorderLayout.EAST);

    DCA_Results_Panel.add(end_of_plot_Panel, BorderLayout.CENTER);
    end_of_plot_Panel.add(Qf_Btn_Panel, BorderLayout.NORTH);
    Qf_Btn_Panel.add(Qf_Panel, BorderLayout.WEST);
    Qf_Btn_Panel.add(Qf_blank_Panel, BorderLayout.CENTER);
    Qf_blank_Panel.add(Qf_radio_Panel, BorderLayout.CENTER);
    Qf_Btn_Panel.add(Qf_date_Panel, BorderLayout.EAST);
    Qf_date_Panel.add(txtQfDate, BorderLayout.CENTER);

    end_of_plot_Panel.add(recervoir_Panel, BorderLayout.SOUTH);
    recervoir_Panel.add(EUR_Panel, null);
    EUR_Panel.add(txtEUR, BorderLayout.CENTER);
    EUR_Panel.add(lblEUR, BorderLayout.EAST);
    recervoir_Panel.add(RR_Panel, null);
    RR_Panel.add(txtRR, BorderLayout.CENTER);
    RR_Panel.add(lblRR, BorderLayout.EAST);

    DCACalculatorPanel.add(decline_button_Panel, BorderLayout.SOUTH);
    decline_button_Panel.add(btnExtend, null);

    return DCACalculatorPanel;
  }



 /**
 * Public Methods for productionDeclinePanel Class
 */

 public void close()
 {
   notifier = null;
   stPlot = null;
   stDecline = null;
   rbMethods = null;
   rbRate = null;
   txtQiRate= null;
   txtQiYear = null;
   txtQtRate= null;
   txtQtYear = null;
   lblEquation = null;
   txtK = null;
   txtn = null;
   lblActual = null;
   lblComputed = null;
   txtActual= null;
   txtComputed = null;
   rbLimitRate= null;
   lblQf = null;
   txtQfRate = null;
   txtQfDate = null;
   lblEUR = null;
   lblRR = null;
   txtEUR= null;
   txtRR = null;
   btnExtend = null;
 }

 public declineStruct getData()
 {
   return stDecline;
 }

 public int getDeclineYear()
 {
   int year = 0;
   switch(iExtend)
   {
     case NORMAL:
        year = iYear;
        break;
     case EXTEND:
        year = stDecline.Qf_year;
        if (year < iYear)
        {
          year = iYear;
        }
        break;
   }
   return year;
 }

 public int getRate()
 {
   return iRate;
 }

  private void initializeQi()
  {
    int iRow = 0;

    if (stPlot.iRows > 3)
    {
      iRow = stPlot.iRows - 3;
    }
    else if (stPlot.iRows > 2)
    {
      iRow = stPlot.iRows - 2;
    }
    else if (stPlot.iRows > 1)
    {
      iRow = stPlot.iRows - 1;
    }
    if (iRow > 0)
    {
      stDecline.Qi = Math.round(productionMath.multiply(stPlot.dProduction[iRow],stPlot.iFactor));
      dQiDefault = stDecline.Qi;
      stDecline.Qi_year = stPlot.iTime[iRow];
      stDecline.CUMM_I = Math.round(productionMath.multiply(stPlot.dCumulative[iRow],stPlot.iFactor));
    }
  }

  private void initializeQt()
  {
    int iRow = 0;

    if (stPlot.iRows > 1)
    {
      iRow = stPlot.iRows - 1;
    }
    if (iRow > 0)
    {
      stDecline.Qt = Math.round(productionMath.multiply(stPlot.dProduction[iRow],stPlot.iFactor));
      dQtDefault = stDecline.Qt;
      stDecline.Qt_year = stPlot.iTime[iRow];
      stDecline.CUMM_A = Math.round(productionMath.multiply(stPlot.dCumulative[iRow],stPlot.iFactor));
    }
  }

  // item: 0 = initial rate (Qi), 1 = final rate (Qt)
  private void getYearData(int item, int year)
  {
    int iRow = 0;
    if (stPlot != null)
    {
      for (iRow = 0; iRow < stPlot.iRows; iRow++)
      {
         if (year == stPlot.iTime[iRow])
         {
           switch(item)
           {
             case 0:
                  stDecline.Qi = Math.round(productionMath.multiply(stPlot.dProduction[iRow],stPlot.iFactor));
                  dQiDefault = stDecline.Qi;
                  stDecline.Qi = declineMath.computeQf(iRate,iRateDefault,dQiDefault);
                  stDecline.Qi_year = stPlot.iTime[iRow];
                  stDecline.CUMM_I = Math.round(productionMath.multiply(stPlot.dCumulative[iRow],stPlot.iFactor));
                  break;
             case 1:
                  stDecline.Qt = Math.round(productionMath.multiply(stPlot.dProduction[iRow],stPlot.iFactor));
                  dQtDefault = stDecline.Qt;
                  stDecline.Qt = declineMath.computeQf(iRate,iRateDefault,dQtDefault);
                  stDecline.Qt_year = stPlot.iTime[iRow];
                  break;
             default:
           }
        }
      }
    }
  }


 public void setData(productionPlotStruct stPlot)
 {
   double value = 0.0D;
    this.stPlot = stPlot;
    if (stPlot != null)
    {
      iProduct = stPlot.iProduct;
      stDecline = new declineStruct();
      initializeQi();
      initializeQt();
      iYear = stDecline.Qt_year;
      stDecline.decline = declineMath.computeDecline(stDecline.Qi,stDecline.Qt,stDecline.Qi_year,stDecline.Qt_year);
      stDecline.K = declineMath.computeK(stDecline.iMethod,iRate, stDecline.n, stDecline.Qi, stDecline.Qt, stDecline.Qi_year,stDecline.Qt_year);
      value = declineMath.computeQc(stDecline.iMethod,stDecline.n,stDecline.K,stDecline.Qi,stDecline.Qt);
      stDecline.CUMM_C = productionMath.add(stDecline.CUMM_I,value);
      stDecline.Qf = declineMath.computeQf(iRate,iLimitRate,DEFAULT[iProduct]);
     stDecline.Qf_year = declineMath.computeEconomicLimitDate(stDecline.iMethod, iRate, stDecline.n, stDecline.K, stDecline.Qi, stDecline.Qf, stDecline.Qi_year);
      if (stDecline.Qf_year > 0)
      {
        value = declineMath.computeQc(stDecline.iMethod,stDecline.n,stDecline.K,stDecline.Qi,stDecline.Qf);
        stDecline.EUR = productionMath.add(stDecline.CUMM_I,value);
        stDecline.RR = productionMath.subtract(stDecline.EUR,stDecline.CUMM_A);
      }
    }
 }



 public void clear()
 {
    iRate = YEARLY;
    rbRate[iRate].setSelected(true);
    txtQiRate.setText("");
    txtQiYear.setText("");    
    txtQtRate.setText("");
    txtQtYear.setText("");    
    rbMethods[EXPONENTIAL].setSelected(true);
    txtn.setText("");
    txtK.setText("");
    txtActual.setText("");
    txtComputed.setText("");
    iLimitRate = DAILY;
    rbLimitRate[iLimitRate].setSelected(true);
    txtQfRate.setText("");
    txtQfDate.setText("");
    txtEUR.setText("");
    txtRR.setText("");
 }

 public void resetScreen()
 {
   if (stDecline != null)
   {
     rbRate[iRate].setSelected(true);
     txtQiRate.setText("" + (int)(stDecline.Qi));  // Decimal/Integer
     txtQiYear.setText("" + stDecline.Qi_year);      
     txtQtRate.setText("" + (int)stDecline.Qt);  // Decimal/Integer
     txtQtYear.setText("" + stDecline.Qt_year);     
     rbMethods[stDecline.iMethod].setSelected(true);
     lblEquation.setText(EQUATION_TEXT[stDecline.iMethod]);
     txtn.setText("" + stDecline.n); // Decimal
     txtK.setText("" + stDecline.K);
     txtActual.setText("" + (int)stDecline.CUMM_A); // integer
     lblActual.setText(productionStruct.UNITS[iProduct]);
     txtComputed.setText( "" + (int)stDecline.CUMM_C); // integer
     lblComputed.setText(productionStruct.UNITS[iProduct]);
     rbLimitRate[iLimitRate].setSelected(true);
     txtQfRate.setText( "" + DEFAULT[iProduct]);
     lblQf.setText(PER[iProduct]);
     txtQfDate.setText("" + stDecline.Qf_year); // Year
     txtEUR.setText( "" + (int)stDecline.EUR); // Units
     lblEUR.setText(productionStruct.UNITS[iProduct]); // Units
     txtRR.setText( "" + (int)stDecline.RR); // Units
     lblRR.setText(productionStruct.UNITS[iProduct]); // Units
   }
   iRate = MONTHLY;
   rbRate[iRate].setSelected(true);
   setRate(iRate);
 }



 private void setScreen()
 {
    txtK.setText("" + stDecline.K); // Decimal numbers
    txtActual.setText("" + (int)stDecline.CUMM_A); // Units
    txtComputed.setText( "" + (int)stDecline.CUMM_C); // Units
    txtQfDate.setText("" + stDecline.Qf_year); // Year
    txtEUR.setText( "" + (int)stDecline.EUR); // Units
    txtRR.setText( "" + (int)stDecline.RR); // Units
 }

 private void setButtons()
 {
   stDecline.n = 0;
   txtn.setText("" + stDecline.n);
   txtn.setEditable(false);
   switch(stDecline.iMethod)
   {
     case EXPONENTIAL:
          break;
     case HARMONIC:
          break;
     case HYPERBOLIC:
          stDecline.n = 1;
          txtn.setText("" + stDecline.n);
          txtn.setEditable(true);
          break;
   }
   lblEquation.setText(EQUATION_TEXT[stDecline.iMethod]);
 }

  private void setRate(int iRate)
 {
    this.iRate = iRate;
    stDecline.iRate = iRate;
    stDecline.Qi = declineMath.computeQf(iRate,iRateDefault,dQiDefault);
    stDecline.Qt = declineMath.computeQf(iRate,iRateDefault,dQtDefault);
    txtQiRate.setText("" + (int)stDecline.Qi);
    txtQtRate.setText("" + (int)stDecline.Qt);
    compute();
 }


 public void compute()
 {
   double value = 0.0D;
	if (stPlot != null)
	{
    stDecline.decline = declineMath.computeDecline(stDecline.Qi,stDecline.Qt,stDecline.Qi_year,stDecline.Qt_year);
    stDecline.K = declineMath.computeK(stDecline.iMethod,iRate, stDecline.n, stDecline.Qi, stDecline.Qt, stDecline.Qi_year,stDecline.Qt_year);
    value = declineMath.computeQc(stDecline.iMethod,stDecline.n,stDecline.K,stDecline.Qi,stDecline.Qt);
    stDecline.CUMM_C = productionMath.add(stDecline.CUMM_I,value);
    value = cmnString.stringToDouble(txtQfRate.getText());
    stDecline.Qf = declineMath.computeQf(iRate,iLimitRate,value);
    stDecline.Qf_year = declineMath.computeEconomicLimitDate(stDecline.iMethod, iRate, stDecline.n, stDecline.K, stDecline.Qi, stDecline.Qf, stDecline.Qi_year);
    stDecline.EUR = 0;
    stDecline.RR = 0;
    if (stDecline.Qf_year > 0)
    {
      value = declineMath.computeQc(stDecline.iMethod,stDecline.n,stDecline.K,stDecline.Qi,stDecline.Qf);
      stDecline.EUR = productionMath.add(stDecline.CUMM_I,value);
      stDecline.RR = productionMath.subtract(stDecline.EUR,stDecline.CUMM_A);
    }
    setScreen();
    if (notifier != null)
    {
      notifier.notifyObservers(new String("Decline Curve Data Computed"));
    }
	}
 }

 /**
 * productionDeclinePanel Event Handlers
 */
 public void actionPerformed(ActionEvent e)
 {
   int k = 0;
   for (k = 0; k < rbMethods.length; k++)
   {
     if (e.getSource() == rbMethods[k])
     {
       stDecline.iMethod = k;
       setButtons();
     }
   }
   for (k = 0; k < rbRate.length; k++)
   {
     if (e.getSource() == rbRate[k])
     {
       setRate(k);
     }
   }
   for (k = 0; k < rbLimitRate.length; k++)
   {
     if (e.getSource() == rbLimitRate[k])
     {
       iLimitRate = k;
       stDecline.iLimitRate = k;
     }
   }

   if (e.getSource() == btnExtend && notifier != null)
   {
     switch(iExtend)
     {
       case NORMAL:
            btnExtend.setText("Reset Plot Limit");
            iExtend = EXTEND;
            break;
       case EXTEND:
            btnExtend.setText("Extend to Limit");
            iExtend = NORMAL;
            break;
     }
     notifier.notifyObservers(new String("Extend Decline Curve"));
   }
   
   compute();
 }

 protected void focusLost(FocusEvent e)
 {
   String strMessage = new String("");
   boolean goodData = false;
   int type = 0;
   String strValue = new String("");

   if (e.getSource() == txtn)
   {
      type = 1;
      strValue = txtn.getText();
      strMessage = new String("Decline Curve Exponent (n) Value is a Numeric Field");
   }
   if (e.getSource() == txtQiRate)
   {
      type = 1;
      strValue = txtQiRate.getText();
      strMessage = new String("Initial Production Rate (Qi) Value is a Numeric Field");
   }
   if (e.getSource() == txtQiYear)
   {
      type = 1;
      strValue = txtQiYear.getText();
      strMessage = new String("Initial Production Rate (Qi) Year Value is a Numeric Field");
   }
   if (e.getSource() == txtQtRate)
   {
      type = 1;
      strValue = txtQtRate.getText();
      strMessage = new String("Present Production Rate (Qt) Value is a Numeric Field");
   }
   if (e.getSource() == txtQtYear)
   {
      type = 1;
      strValue = txtQtYear.getText();
      strMessage = new String("Present Production Rate (Qt) Year Value is a Numeric Field");
   }      
   if (e.getSource() == txtQfRate)
   {
      type = 1;
      strValue = txtQfRate.getText();
      strMessage = new String("Economic Limit Rate (Qf) Value is a Numeric Field");
   }
   if (type == 1)
   {
     goodData = cmnString.isNumeric(strValue);
     if (goodData == false)
     {
        JOptionPane.showMessageDialog(null,strMessage,"ERROR",JOptionPane.ERROR_MESSAGE);
        if (e.getSource() == txtn)
        {
          txtn.setText("" + stDecline.n);
        }
        if (e.getSource() == txtQiRate)
        {
          txtQiRate.setText("" + (int)stDecline.Qi);
        }
        if (e.getSource() == txtQiYear)
        {
          txtQiYear.setText("" + stDecline.Qi_year);
        }
        if (e.getSource() == txtQtRate)
        {
          txtQtRate.setText("" + (int)stDecline.Qt);
        }
        if (e.getSource() == txtQtYear)
        {
          txtQtYear.setText("" + stDecline.Qt_year);
        }        
        if (e.getSource() == txtQfRate)
        {
          txtQfRate.setText("" + declineMath.computeQf(iLimitRate,iRate,stDecline.Qf));
        }
     }
     else
     {
        if (e.getSource() == txtn)
        {
          stDecline.n = cmnString.stringToDouble(txtn.getText());
        }
        if (e.getSource() == txtQiRate)
        {
          stDecline.Qi = cmnString.stringToDouble(txtQiRate.getText());
        }
        if (e.getSource() == txtQiYear)
        {
          stDecline.Qi_year = cmnString.stringToInt(txtQiYear.getText());
          getYearData(0, stDecline.Qi_year); 
          txtQiRate.setText("" + (int)stDecline.Qi);
        }
        if (e.getSource() == txtQtRate)
        {
          stDecline.Qt = cmnString.stringToDouble(txtQtRate.getText());
        }
        if (e.getSource() == txtQtYear)
        {
          stDecline.Qt_year = cmnString.stringToInt(txtQtYear.getText());
          getYearData(1, stDecline.Qt_year);
          txtQtRate.setText("" + (int)stDecline.Qt);
        }        
        if (e.getSource() == txtQfRate)
        {
          stDecline.Qf = cmnString.stringToDouble(txtQfRate.getText());
        }
        compute();
     }
   }
 }


}  // end productionDeclinePanel Class
