import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Turns a window close into the pane value -1, which the property listener in WebD71Drive treats
 * as Abort.
 */
final class DriveCloseListener extends WindowAdapter {
    
    private final WebD71Drive outer; 
    
    DriveCloseListener( WebD71Drive compOuter ) {
        this.outer = compOuter;
    } 
    
    public void windowClosing( WindowEvent event ) {
        // Setting the value fires the pane's property change, the same path the buttons use.
        outer.drivePane.setValue( new Integer( -1 )  );
    }
    
}
