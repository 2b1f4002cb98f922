/*
 * Checked exception that can carry the name of a failing method and a message, and can show them
 * in an error box or print them to standard output. Only the two-argument constructor sets these
 * fields; with the other constructors both stay null and are shown as "null".
 */
import javax.swing.JOptionPane;

class WebD71Exception
    extends Exception {
    
    String method;
    String message;    
    
    public WebD71Exception() {
        super();
    }
    
    public WebD71Exception( String s ) {
        super( s );
    }    
    
    public WebD71Exception( String localMethod, String localMessage ) {
        super();
        
        method = localMethod;
        message = localMessage;
    }    
    
    
    /**
     * Shows the stored method and message in a modal error box, owned by Swing's shared frame.
     */
    public void WebD71Frame() {    
        
        JOptionPane.showMessageDialog( 
            null, 
            "Unexpected event occured while processing:" + " " + method + "." +
            "\n" + "Error text" + " " + "(" + message + ")" + "." +
            "\n\n" + "Please record the exact text of this message when reporting the problem," +
            "\n" + "in addition to the last button or field you clicked."           ,
            "JAVA Exception (Throw)", 
            JOptionPane.ERROR_MESSAGE );
        
    }
    
    /**
     * Prints the same two values on one line, for example "Exception in (load) (bad file)".
     */
    public void WebD71Output() {
        System.out.println(
            "Exception in" + " " + "(" + method + ")" + " " + 
            "(" + message + ")" );
    }    
    
}
