/*
 * Checks the drive dialog's result string after its buttons, a window close and a direct action
 * event, and the text that an exception report prints. Each test gets the dialog built into the
 * frame before it runs, and the frame is disposed after it. The press helper finds buttons by
 * walking the component tree.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WebD71DriveTest    {
    
    private JFrame frame = new JFrame();
    private WebD71Drive drive = new WebD71Drive();
    
    @Before
    public void create()    {
        drive.create( frame );
    }
    
    @After
    public void dispose()    {
        frame.dispose();
    }
    
    //
    //  Press the pane's own button with this text.
    //
    private void press( Container parent, String text )    {
        // A JButton is matched before the Container branch, so buttons are never searched inside.
        // Every button with this text is clicked, at any depth.
        for ( Component child : parent.getComponents() )    {
            if ( child instanceof JButton && ( (JButton) child ).getText().equals( text ) )    {
                ( (JButton) child ).doClick();
            }	else if ( child instanceof Container )    {
                press( (Container) child, text );
            }
        }
    }
    
    @Test
    public void enterGivesTheChosenDriveOnly()    {
        // Enter with no drive chosen must leave the ID empty, because the start's wait loop keeps
        // polling while it is empty.
        press( frame.getContentPane(), "Enter" );
        assertEquals( "", drive.getDriveID() );
        
        // The action command "cdrom_D" stands in for picking drive D, so the next Enter must yield
        // just the letter.
        drive.actionPerformed( new ActionEvent( frame, ActionEvent.ACTION_PERFORMED, "cdrom_D" ) );
        press( frame.getContentPane(), "Enter" );
        assertEquals( "D", drive.getDriveID() );
    }
    
    @Test
    public void cancelAborts()    {
        press( frame.getContentPane(), "Cancel" );
        // Cancel must give "Abort", the value on which the start exits.
        assertEquals( "Abort", drive.getDriveID() );
    }
    
    @Test
    public void closingTheWindowAborts()    {
        frame.dispatchEvent( new WindowEvent( frame, WindowEvent.WINDOW_CLOSING ) );
        assertEquals( "Abort", drive.getDriveID() );
    }
    
    @Test
    public void exceptionReportCarriesMethodAndMessage()    {
        // System.out is swapped for a buffer so the printed report can be read back, and the
        // finally block restores it so a throwing call cannot leave later tests writing to the
        // buffer.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        
        System.setOut( new PrintStream( out ) );
        try	{
            new WebD71Exception( "WebD71Scan.main", "java.lang.NumberFormatException" ).WebD71Output();
        }	finally	{
            System.setOut( console );
        }
        // The method and the message each appear in parentheses, in that order.
        assertTrue( out.toString().contains( "(WebD71Scan.main) (java.lang.NumberFormatException)" ) );
    }
    
}
