import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Turns a window close into the pane value CLOSED_OPTION, which the property listener in
 * WebD71Drive treats as Abort.
 */
final class DriveCloseListener extends WindowAdapter {
    
    private final WebD71Drive drive; 
    
    DriveCloseListener( WebD71Drive localDrive ) {
        this.drive = localDrive;
    } 
    
    public void windowClosing( WindowEvent event ) {
        // Setting the value fires the pane's property change, the same path the buttons use.
        drive.drivePane.setValue( new Integer( JOptionPane.CLOSED_OPTION )  );
    }
    
}
