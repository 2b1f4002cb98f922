/*
 * Runs WebD71Scan.main on a sample CD tree in a temporary folder, then checks the written pages,
 * the copied image, and the progress bar and label. The arguments are the CD root, variables file,
 * web input, web output, preview input, preview output, language subfolder, counter and rebuild
 * choice. Together the tests cover variable substitution, omit blocks, how $WDDepth follows the
 * counter, runs that stop on missing files, and runs with no Swing components.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebD71ScanTest    {
    
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    
    private File root;
    private byte image[] = new byte[ 5000 ];
    
    private JProgressBar bar = new JProgressBar();
    private JLabel label = new JLabel();
    
    private void write( String name, String text ) throws IOException    {
        File file = new File( root, name );
        file.getParentFile().mkdirs();
        Files.writeString( file.toPath(), text );
    }
    
    private String read( String name ) throws IOException    {
        return Files.readString( new File( root, name ).toPath() );
    }
    
    //
    //  A sample CD, variables file and output folders.
    //
    @Before
    public void sample() throws IOException    {
        root = folder.getRoot();
        
        // From the expected output, "omit" drops the marker pair and the lines between, while
        // "yes" drops only the markers and keeps "kept".
        write( "vars.txt", "$WDTitle=Bonjour\n\n$WDOmitDrop=omit\n$WDOmitKeep=yes\n" );
        // Each list line holds a name and an extension. The trailing blank line must not count as
        // a page, since two files are reported.
        write( "cd/web/weblist.txt", "index htm\nabout htm\n\n" );
        // The "é" checks that non-ASCII text survives, because Files.writeString writes UTF-8.
        write( "cd/web/index.h", "<title>$WDTitle</title>\n$WDTitle at line start, été\n" +
            "$WDOmitDrop\ndropped\n$WDOmitDrop\n$WDOmitKeep\nkept\n$WDOmitKeep\n<a href=\"$WDDepthabout.htm\">\n" );
        write( "cd/web/about.h", "$WDTitle\n" );
        write( "cd/preview/weblist.txt", "page htm\nshot jpg\n" );
        write( "cd/preview/page.h", "<a href=\"$WDDepthpage.htm\"><img src=\"$WDDepthshot.jpg\"></a>\n" );
        
        // Casting to byte wraps every 256, so each byte value occurs and a byte-for-byte copy can
        // be checked.
        for ( int x = 0; x < image.length; x++ ) image[ x ] = (byte) x;
        // The backslash is a folder separator on Windows and an ordinary name character elsewhere.
        Files.write( new File( root, "cd/preview/images\\shot.jpg" ).toPath(), image );
        
        // Only "fr" output subfolders exist. The missing "de" ones are what make the first run in
        // missingFilesStopTheRun stop.
        new File( root, "out/web/fr" ).mkdirs();
        new File( root, "out/preview/fr" ).mkdirs();
    }
    
    private void scan( String language, String counter, String rebuild )    {
        String args[] = { root + "/cd", root + "/vars.txt", "/web/", root + "/out/web/",
            "/preview/", root + "/out/preview/", language, counter, rebuild };
        WebD71Scan.main( args, bar, label );
    }
    
    @Test
    public void yesBuildsWebAndPreviewPages() throws IOException    {
        scan( "", "0", "yes" );
        
        assertEquals( "<title>Bonjour</title>\nBonjour at line start, été\nkept\n<a href=\"about.htm\">\n",
            read( "out/web/index.htm" ) );
        assertEquals( "Bonjour\n", read( "out/web/about.htm" ) );
        assertEquals( "<a href=\"page.htm\"><img src=\"shot.jpg\"></a>\n", read( "out/preview/page.htm" ) );
        assertArrayEquals( image, Files.readAllBytes( new File( root, "out/preview/shot.jpg" ).toPath() ) );
        assertEquals( 2, bar.getMaximum() );
        assertEquals( 2, bar.getValue() );
        assertEquals( "Processing of 2 files completed.", label.getText() );
    }
    
    @Test
    public void noBuildsOnlyThePreviewOfALanguageSubfolder() throws IOException    {
        // Counter 1 turns $WDDepth into "../", and "no" must skip the web pages.
        scan( "fr/", "1", "no" );
        
        assertFalse( new File( root, "out/web/fr/index.htm" ).exists() );
        assertEquals( "<a href=\"../page.htm\"><img src=\"../shot.jpg\"></a>\n", read( "out/preview/fr/page.htm" ) );
    }
    
    @Test
    public void missingFilesStopTheRun() throws IOException    {
        scan( "de/", "1", "yes" );
        // The label still shows the first file it tried, so the run stopped at the absent "de"
        // folder.
        assertEquals( "Processing: " + root + "/out/web/de/index.htm", label.getText() );
        
        new File( root, "vars.txt" ).renameTo( new File( root, "gone.txt" ) );
        // With no variables file, the run must end without throwing.
        scan( "", "0", "yes" );
        new File( root, "gone.txt" ).renameTo( new File( root, "vars.txt" ) );
        
        new File( root, "cd/web/weblist.txt" ).renameTo( new File( root, "weblist.txt" ) );
        scan( "", "0", "yes" );
        // With no web list, only the prepared "fr" subfolders remain, so the preview was not built
        // either.
        assertArrayEquals( new String[] { "fr" }, new File( root, "out/web" ).list() );
        assertArrayEquals( new String[] { "fr" }, new File( root, "out/preview" ).list() );
        
        new File( root, "weblist.txt" ).renameTo( new File( root, "cd/web/weblist.txt" ) );
        // The web pages must still be built. The preview stops at the missing "gone" source before
        // it writes page.htm.
        write( "cd/preview/weblist.txt", "gone htm\npage htm\n" );
        scan( "", "0", "yes" );
        assertEquals( "Bonjour\n", read( "out/web/about.htm" ) );
        assertFalse( new File( root, "out/preview/page.htm" ).exists() );
    }
    
    @Test
    public void pagesAreWrittenWithoutSwing() throws IOException    {
        // Null bar and label must not stop the pages from being written.
        bar = null;
        label = null;
        scan( "", "0", "yes" );
        
        assertEquals( "Bonjour\n", read( "out/web/about.htm" ) );
        assertEquals( "<a href=\"page.htm\"><img src=\"shot.jpg\"></a>\n", read( "out/preview/page.htm" ) );
    }
    
}
