/*
 * A Swing window that converts a typed temperature between Celsius and Fahrenheit and rounds the
 * result to 1, 2 or 3 decimal places. The constructor builds the window from panel factory
 * methods, and those methods create the shared fields (input and output boxes, radio buttons,
 * combo box) that the listeners later read. The direction radio buttons set the c2f flag, the
 * combo box sets the rounding factor, and the "Prevod" button runs actionPerformed, which reads
 * both. A warning dialog appears when the temperature, taken in Celsius, is at or below absolute
 * zero.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TempConv extends JFrame implements ActionListener {
    private static final long serialVersionUID = 1L;
    JRadioButton rbtC2F, rbtF2C;
    JComboBox box;
    JTextField txtIn, txtOut;
    boolean c2f = true;
    String hodnota = "0";
    double cislo = 0;
    
    /**
     * Rounding factor passed to Zaok. It starts at 10 to match the combo box's first item, "1",
     * which the combo shows as selected before any change event fires.
     */
    int zaokrouhleni = 10;

    
    public void actionPerformed(ActionEvent e){
    	double temp = 0;
    	boolean varovani = false;
    	if(c2f) { // True = C na F
    		try {
        		// Commas become dots so a decimal comma also parses: "36,6" gives 36.6, then
        		// 97.88, which rounds to 97.9 with factor 10.
        		temp = Double.parseDouble(txtIn.getText().replace(',', '.'));
        	} catch (NumberFormatException nfe) {
        		// Unparsable input clears the output and skips the warning check.
        		txtOut.setText("");
        		return;
        	}
    		// The check runs before conversion here and after conversion in the other branch, so
    		// it always compares a Celsius value with -273.15.
    		varovani = !checkAbsTempWarn(temp);
    		temp = temp * 9 / 5 + 32;
    		temp = Zaok(temp, zaokrouhleni);
    		txtOut.setText(String.valueOf(temp));
    	} else { // F na C
    		try {
        		temp = Double.parseDouble(txtIn.getText().replace(',', '.'));
        	} catch (NumberFormatException nfe) {
        		txtOut.setText("");
        		return;
        	}
    		temp = (temp-32) * 5 / 9;
    		varovani = !checkAbsTempWarn(temp);
    		temp = Zaok(temp, zaokrouhleni);
    		txtOut.setText(String.valueOf(temp));
    	}
    	// The dialog comes after the output is set, so the result is already shown while the
    	// warning is open.
    	if (varovani)
    		JOptionPane.showMessageDialog(this, "Teplota je pod absolutni nulou!", "Varovani", JOptionPane.WARNING_MESSAGE);
    }
    
    protected JComponent getEntry() {
    	JPanel panel =  new JPanel();
        txtIn = new JTextField("0");
        txtIn.setHorizontalAlignment(JTextField.RIGHT);
        txtIn.setEditable(true);
        txtIn.setPreferredSize(new Dimension(70,20));
        txtOut = new JTextField("0");
        txtOut.setHorizontalAlignment(JTextField.RIGHT);
        txtOut.setEditable(false);
        txtOut.setPreferredSize(new Dimension(70,20));
    	JLabel textvstup = new JLabel("Vstup:");
    	JLabel textvystup = new JLabel("Vystup:");
        panel.add(textvstup);
    	panel.add(txtIn);
    	panel.add(textvystup);
    	panel.add(txtOut);
        return panel;
    }
    
    protected JComponent getLista()
     {
        JLabel label1 = new JLabel( "<html><b>Priklad GUI pro prevod teplot.</b></html>",  SwingConstants.LEFT );
        JPanel lista = new JPanel();
        lista.add(label1);
        return lista;
    }

    protected JComponent getSmer(){
    	JPanel panel = new JPanel();
    	panel.setBorder(BorderFactory.createTitledBorder("Smer prevodu"));
    	// The group allows only one of the two directions to be selected at a time.
    	ButtonGroup btgDir = new ButtonGroup();
        rbtC2F = new JRadioButton("stC na stF");
        rbtF2C = new JRadioButton("stF na stC");
        rbtC2F.setSelected (true);
        rbtF2C.setSelected(false);
        // Each button gets its own ClickNastav instance, and both instances read rbtC2F, so either
        // button updates the flag the same way.
        rbtC2F.addActionListener(new ClickNastav());
        rbtF2C.addActionListener(new ClickNastav());
        btgDir.add(rbtC2F);
        btgDir.add(rbtF2C);
        panel.add (rbtC2F); 
    	panel.add(rbtF2C);
        return  panel;
    }

    public JComponent getPresnost(){
    	JPanel panel = new JPanel();
    	box = new JComboBox();
    	JLabel label2 = new JLabel( "<html><b>Pocet desetinnych mist: </b></html>",  SwingConstants.LEFT );
    	panel.add(label2);
    	box.addItem("1");
      	box.addItem("2");
    	box.addItem("3");
    	box.addActionListener(new ClickPresnost());
    	panel.add(box);
    	return  panel;
    }

    protected JComponent getImage(){
    	JPanel panel = new JPanel();
        ImageIcon icon = new ImageIcon(getClass().getResource("/thermo2.png"));
        JLabel label = new JLabel(icon);
    	panel.add(label);
    	return  panel;
    }

    protected JComponent getPotvrd(){
    	JPanel panel = new JPanel();
    	JButton button = new JButton("Prevod");
    	// The frame itself handles the conversion button, through actionPerformed.
    	button.addActionListener(this);
    	panel.add(button);
    	JButton button1 = new JButton("Nuluj");
    	panel.add(button1);
    	button1.addActionListener( new ClickOper());
    	return  panel;
    }

    class ClickOper implements ActionListener { 
        public void actionPerformed( ActionEvent e) 
        { 
            txtIn.setText("0");
            txtOut.setText("0");
        }
     }
    
    /**
     * The factor comes from the selected index, not the item text, so the items must stay in order
     * "1", "2", "3".
     */
    class ClickPresnost implements ActionListener { 
        public void actionPerformed( ActionEvent e) 
        { 
            // "1" gives 10, "2" gives 100 and "3" gives 1000.
            zaokrouhleni = (int) Math.pow(10, box.getSelectedIndex() + 1);
        }
     }
    
    class ClickNastav implements ActionListener { 
        public void actionPerformed( ActionEvent e) 
        { 
            // Switching direction also resets both fields to "0", so the output never shows a
            // result from the other direction.
            c2f = rbtC2F.isSelected();
            txtIn.setText("0");
            txtOut.setText("0");
        }
     }
    
     protected JComponent getLeva()
     {
    	 JPanel panel = new JPanel();
    	 // The panels stack top to bottom in the order they are added.
    	 panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS)); 
    	 panel.add(getSmer());
    	 panel.add(getEntry());
    	 panel.add(getPresnost());
    	 panel.add(getPotvrd());
    	 return  panel;
     }

     private boolean checkAbsTempWarn( double temp) {
         // The test is inclusive, so exactly -273.15 also triggers the warning.
         if ( temp <= -273.15)
          return false;
         else 
         return true;
     }
     
     /**
      * Rounds to the nearest multiple of 1/x, so x = 10 keeps one decimal: 98.64 becomes 986.4,
      * then 986, then 98.6.
      */
     private double Zaok( double temp, int x) {
    	 temp = temp * x;
    	 // Adding 0.5 before the floor rounds halves upward, even for negative values: -2.25 with
    	 // x = 10 becomes -22.5, then -22, then -2.2.
    	 temp = Math.floor(temp + 0.5);
    	 temp = temp / x;
    	 return temp;
    	 
     }
     
    /**
     * The listeners use the fields created inside getLeva, so the window must be fully built
     * before the user can press any button.
     */
    public TempConv(){
        super("Prevod teplot"); //název aplikace

        Container obsah = getContentPane();

        // Each panel goes into a separate region of the content pane's BorderLayout.
        obsah.add(getLista(), BorderLayout.SOUTH);        
        obsah.add(getImage(), BorderLayout.EAST);
        obsah.add(getLeva(),BorderLayout.WEST);
    }
    
    
    public static void main(String[] args){
        TempConv conv = new TempConv();
        conv.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // pack sizes the window from the components' preferred sizes, such as the 70 by 20 text
        // fields.
        conv.pack(); //přizpůsobení rozměrů oknu
        conv.setVisible(true);
    }
}
