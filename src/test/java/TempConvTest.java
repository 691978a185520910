/*
 * Drives a TempConv window through its Swing components: it types into the input field, clicks
 * buttons found by their caption and reads the output field. Components are found by a recursive
 * depth-first search with a predicate, so the tests rely on button texts, one combo box and one
 * label with an icon. Each test method gets its own TempConv from the field initializer. Warning
 * tests queue the click on the event thread so the modal dialog can be found, checked and
 * disposed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TempConvTest {
    TempConv conv = new TempConv();

    static Component find(Container c, Predicate<Component> p) {
        for (Component k : c.getComponents()) {
            // A matching component is returned before its children are searched, so the first
            // match in depth-first order wins.
            Component f = p.test(k) ? k : k instanceof Container ? find((Container) k, p) : null;
            if (f != null)
                return f;
        }
        // Null when nothing matches, so click fails with a NullPointerException if no button has
        // that text.
        return null;
    }

    void click(String text) {
        ((AbstractButton) find(conv.getContentPane(),
                k -> k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))).doClick();
    }

    String prevod(String vstup) {
        conv.txtIn.setText(vstup);
        click("Prevod");
        return conv.txtOut.getText();
    }

    void nuly() {
        assertEquals("0", conv.txtIn.getText());
        assertEquals("0", conv.txtOut.getText());
    }

    @Test
    void prevodCnaFAObrazek() {
        assertEquals("212.0", prevod("100"));
        // A comma decimal is accepted: 36.6 × 1.8 + 32 = 97.88, shown with one decimal as 97.9.
        assertEquals("97.9", prevod("36,6"));
        JLabel obrazek = (JLabel) find(conv.getContentPane(), k -> k instanceof JLabel && ((JLabel) k).getIcon() != null);
        assertEquals(50, obrazek.getIcon().getIconWidth());
        assertEquals(150, obrazek.getIcon().getIconHeight());
    }

    @Test
    void smerFnaC() {
        prevod("5");
        click("stF na stC");
        // Switching direction resets both fields to "0".
        nuly();
        assertEquals("100.0", prevod("212"));
    }

    @Test
    void nuluj() {
        prevod("5");
        click("Nuluj");
        nuly();
    }

    @Test
    void prazdnyVstup() {
        assertEquals("", prevod(""));
    }

    @Test
    void pocetDesetinnychMist() {
        JComboBox<?> box = (JComboBox<?>) find(conv.getContentPane(), k -> k instanceof JComboBox);
        String[] ocekavano = { "100.0", "99.99", "99.986" };
        for (int i = 0; i < 3; i++) {
            // The items are the strings "1" to "3", and 37.77 × 1.8 + 32 = 99.986 is rounded to
            // that many places.
            box.setSelectedItem(String.valueOf(i + 1));
            assertEquals(ocekavano[i], prevod("37.77"));
        }
    }

    @Test
    void velkeHodnotyANaN() {
        assertEquals("1.8E20", prevod("1e20"));
        assertEquals("NaN", prevod("NaN"));
    }

    JDialog prevodSVarovanim(String vstup) throws Exception {
        conv.txtIn.setText(vstup);
        // The click runs later on the event thread because a modal dialog would block the caller.
        SwingUtilities.invokeLater(() -> click("Prevod"));
        // Returns only after the event thread has handled the queued click.
        SwingUtilities.invokeAndWait(() -> {});
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isVisible()) {
                JOptionPane zprava = (JOptionPane) find(w, k -> k instanceof JOptionPane);
                assertEquals(JOptionPane.WARNING_MESSAGE, zprava.getMessageType());
                assertEquals("Teplota je pod absolutni nulou!", zprava.getMessage());
                w.dispose();
                // Waits again so the click handler can finish and write txtOut before the caller
                // reads it.
                SwingUtilities.invokeAndWait(() -> {});
                return (JDialog) w;
            }
        // Null means no warning dialog was shown.
        return null;
    }

    @Test
    void absolutniNula() throws Exception {
        assertNull(prevodSVarovanim("20"));
        assertEquals("68.0", conv.txtOut.getText());
        assertNotNull(prevodSVarovanim("-300"));
        // The value is still written after the warning: -300 × 1.8 + 32 = -508.
        assertEquals("-508.0", conv.txtOut.getText());
        click("stF na stC");
        assertNotNull(prevodSVarovanim("-500"));
    }
}
