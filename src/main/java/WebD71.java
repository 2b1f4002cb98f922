import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Start of the tool: asks for the CD-ROM drive, then builds the pages with WebD71Scan. The eight
 * arguments are those of WebD71Scan after the drive: variables file, web input folder, web output
 * folder, preview input folder, preview output folder, language subfolder, language counter and
 * web page rebuild choice (yes/no).
 */
public class WebD71    {
    
    //
    //  Run the drive dialog, then the scan.
    //
    public static void main( String args[] )    {
        
        // The same frame holds the drive dialog first and the progress bar afterwards.
        JFrame frame = new JFrame( "WebD71" );
        WebD71Drive drive = new WebD71Drive();
        
        drive.create( frame );
        
        //
        //  Wait for the user's choice. Enter with no drive chosen leaves it empty.
        //
        while ( drive.getDriveID().length() == 0 )    {
            // Poll every 100 ms; an interrupt ends the start without scanning.
            try	{
                Thread.sleep( 100 );
            }	catch	( InterruptedException e )	{
                return;
            }
        }
        
        // Cancel and closing the window both give "Abort"; exit ends the run even with the frame
        // still open.
        if ( drive.getDriveID().equals( "Abort" ) ) System.exit( 0 );
        
        //
        //  Progress bar above the status label.
        //
        JProgressBar bar = new JProgressBar();
        JLabel label = new JLabel( " " );
        JPanel panel = new JPanel( new BorderLayout() );
        
        panel.add( bar, BorderLayout.NORTH );
        panel.add( label, BorderLayout.SOUTH );
        frame.setContentPane( panel );
        frame.setSize( 640, 90 );
        frame.validate();
        
        //
        //  Drive root first, as WebD71Drive probes it, then the start's own arguments.
        //
        String scanArgs[] = new String[ args.length + 1 ];
        
        // A drive "D" becomes the root "D:\".
        scanArgs[ 0 ] = drive.getDriveID() + ":\\";
        // Every start argument moves up one place, so the scan gets nine.
        System.arraycopy( args, 0, scanArgs, 1, args.length );
        
        // Runtime failures in the scan go to the console and to a window.
        try	{
            WebD71Scan.main( scanArgs, bar, label );
        }	catch	( RuntimeException e )	{
            WebD71Exception report = new WebD71Exception( "WebD71Scan.main", e.toString() );
            report.WebD71Output();
            report.WebD71Frame();
        }
        
        return;
        
    }
    
}
