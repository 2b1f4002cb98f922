/*
 * Lets the user pick a CD-ROM drive letter from radio buttons in an option pane that create places
 * in a caller's frame. listDrives probes roots B: to Z: and keeps those that exist but cannot be
 * written, and create builds one button per letter. actionPerformed records the clicked letter.
 * The pane's property listener copies that letter to selectedDriveID on Enter, or stores "Abort"
 * on Cancel or window close, and getDriveID returns selectedDriveID. create returns right after
 * showing the frame, without waiting for a choice.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class WebD71Drive extends JDialog implements ActionListener {
    
    /**
     * currentDriveID tracks the last radio button clicked; selectedDriveID is what getDriveID
     * reports: "" before any choice, a letter after Enter, or "Abort".
     */
    private String currentDriveID = "";
    private String selectedDriveID = ""; 
        
    /**
     * Package-visible so DriveCloseListener can set its value when the window closes; null until
     * create runs.
     */
    JOptionPane drivePane = null; 
    
    /**
     * These labels double as the values the pane reports on a click, compared with equals in the
     * listener.
     */
    private String buttonEnter = "Enter";
    private String buttonCancel = "Cancel";
    
    
    /**
     * One slot per letter from B to Z; listDrives fills it from index 0 and leaves the later slots
     * null.
     */
    private String list[] = new String[ 25 ];
    
    
    //
    // Radio button input change.
    //
    public void actionPerformed( ActionEvent event )    {     
        String tempButton = "";
        tempButton = event.getActionCommand();
        
        if ( tempButton.startsWith( "cdrom_" ) )
        {
            // Strips the six-character "cdrom_" prefix, so "cdrom_D" gives "D"; commands without
            // that prefix change nothing.
            currentDriveID = tempButton.substring( 6 );
        }
        return;
    }
    
    
    //
    // Create selection panel.
    //
    public void create( JFrame frame )    {
        
        String driveList[] = listDrives();
        JRadioButton driveButton[] = new JRadioButton[ driveList.length ];
        
        int listSize = driveList.length;
        
        ButtonGroup driveGroup = new ButtonGroup();
        
        //
        //  start creation.
        //
        
        //
        //     Drives
        //
        for ( int x = 0; x < listSize; x++ )    {            
            
            String driveLetter = driveList[ x ];
            
            // Null slots are the unused tail of list, and their entries in driveButton stay null.
            if ( driveLetter == null ) continue;
            
            driveButton[ x ] = new JRadioButton( driveLetter );
            // The prefix is what lets actionPerformed tell drive commands apart.
            driveButton[ x ].setActionCommand( "cdrom_" + driveLetter );
            driveButton[ x ].addActionListener( this ); 
            
            // The group keeps at most one drive selected at a time.
            driveGroup.add( driveButton[ x ] );
            
        }
        
        frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
        
        Object[] driveMessage = { "Specify the drive letter of your CDROM." , driveButton };
        Object[] driveOptions = { buttonEnter, buttonCancel };
        
        // Supplying driveOptions replaces the yes/no buttons, so a click sets the pane value to
        // the "Enter" or "Cancel" string itself, with Enter as the initial value.
        this.drivePane = new JOptionPane( driveMessage, 
                                          JOptionPane.QUESTION_MESSAGE, 
                                          JOptionPane.YES_NO_OPTION,
                                          null,
                                          driveOptions,
                                          driveOptions[ 0 ] );
        
        // The pane goes into the caller's frame, not into this dialog.
        frame.setContentPane( this.drivePane );
        
        frame.setLocation( 240, 260 );
        frame.pack();
        frame.setVisible( true );
        
        //
        //  Allow user to close dialog box as 'cancel operation'.
        //
        frame.addWindowListener( new DriveCloseListener( this ) );
        
        //
        //  Set PropertyChangeListener when user makes choice (close or Enter/Cancel button).
        //
        this.drivePane.addPropertyChangeListener( new PropertyChangeListener()    {
            
            public void propertyChange( PropertyChangeEvent event )    {
                
                String propertyChanged = event.getPropertyName();
                // The listener fires on every pane property change, so it acts on the current
                // value rather than on the event; the reset to UNINITIALIZED_VALUE below fires it
                // again, and that call stops at the first check.
                Object chosenDrive = drivePane.getValue();
                
                //
                //  Dialog box initialized (created).
                //
                if ( chosenDrive == JOptionPane.UNINITIALIZED_VALUE ) return;
                
                //
                //  Reset the pane value so the next choice is reported again.
                //
                drivePane.setValue( JOptionPane.UNINITIALIZED_VALUE );
                
                //
                //  Test if 'Enter' option chosen.
                //

                if ( chosenDrive.equals( buttonEnter ) )    {
                    
                    // Copies the latest radio choice; if no button was clicked this stores "".
                    selectedDriveID = currentDriveID;
                    
                }
                
                //
                //  Test if 'Cancel' option chosen.
                //

                if ( chosenDrive.equals( buttonCancel ) )    {
                    
                    selectedDriveID = "Abort";
                    
                }
                
                //
                //  Test if user closed dialog box.
                //
                if ( chosenDrive.equals( new Integer( JOptionPane.CLOSED_OPTION ) ) )    {
                    
                    // DriveCloseListener sets a new Integer; equals compares by value, so a
                    // different instance still matches.
                    selectedDriveID = "Abort";
                    
                }
                
                return;
                
            }
            
        });
        
        return;
        
    }
    
    
    //
    //  Get drive selection.
    //
    public String getDriveID()  {
        
        // Reads the state at call time; because create does not block, this can still be "" before
        // the user chooses.
        return selectedDriveID;
        
    }
    
    
    //
    //  List all valid drive roots. Valid drive root is one that exists and is NOT writable (i.e. CD-ROMs).
    //
    private String[] listDrives()    {
        
        // Starts at B, so A: is never probed; these 25 letters match the 25 slots of list.
        String driveLetters = "BCDEFGHIJKLMNOPQRSTUVWXYZ";
        String nameIn = "";
        String nameOut = "";
        File nameFile = null;
        boolean fileExists = false;
        boolean fileWritable = false;
        
        int driveCount = 0;
        int driveSize = driveLetters.length();
        
        for ( int x = 0; x < driveSize; x++ )    {
            
            nameIn = driveLetters.substring( x, x + 1 );
            
            // Builds a Windows root such as "D:\" for each letter.
            nameFile = new File( nameIn + ":\\" );
            
            fileExists = nameFile.exists();
            fileWritable = nameFile.canWrite();
            
            // A root that exists but is read-only is taken as a CD-ROM; writable roots and absent
            // letters are skipped.
            if ( fileExists && !fileWritable )    {
                list[ driveCount ] = nameIn;
                driveCount++; 
            }
            
        }
        
        // Returns the field itself, not a trimmed copy, so callers must skip its null entries.
        return( list );

    }
    
}
