import java.awt.Color;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class WebD71Scan    {    

	//
	// Debug control values.
	//
	private static final int DEBUG_NONE     = 0;	
	/**
	 * Levels are cumulative: a message prints when debugLevel is at or above its level.
	 */
	private static final int DEBUG_ERRORS   = 1;
	private static final int DEBUG_EXIT     = 2;
	private static final int DEBUG_ENTRY    = 3;
	private static final int DEBUG_DATA     = 4;
	
	private static final int DEBUG_LOOPS    = 9;
	
	private static int debugLevel = DEBUG_ERRORS;
	

    /**
     * Set to the replacement count, including $WDDepth. maxOmit is never assigned.
     */
    private static int maxReplace = 0;
    private static int maxOmit = 0;
    
    
    private static String driveID = "";
    private static String inputDataFile = "";
    private static String inputWebDirectory = "";
    private static String outputWebDirectory = "";
    private static String inputPreviewDirectory = "";
    private static String outputPreviewDirectory = "";
    private static int languageCounter = 0;
    private static String languageSubDirectory = "";

    private static boolean isSwing = false;    
    private static JLabel generateStatusLabel = null;
    private static JProgressBar generateProgress = null;
    private static int redLevel = 0;
    private static int greenLevel = 0;
    private static int barValue = 0;
    
	
    
    //
    // Debug output routine.
    //
	private static void debugOut( int requestLevel, String message )	{

		//
		// If INFO messages are off, so will errors.
		//
		if ( debugLevel == DEBUG_NONE ) return;
		
		// For example, at the default level DEBUG_ERRORS (1), only level 1 messages print.
		if ( debugLevel >= requestLevel )	{
			System.out.println( message );
		}
		
		return;
		
	}


    
    //
    //  Copy an image file byte for byte.
    //  Copy errors are only logged; the caller always continues.
    //
    private static boolean buildImages( String inputFN, String outputFN )    {
        
        int bytesRead = 0;
        byte buffer[] = new byte[ 4096 ];
        
        debugOut( DEBUG_ENTRY, "buildImages001: Input file(" + inputFN + 
            ") Output file(" + outputFN + ")" );
        
        try	{
            
            FileInputStream inFile = new FileInputStream( inputFN );
            // If the output cannot be opened, the already open input stream is not closed before
            // the catch.
            FileOutputStream outFile = new FileOutputStream( outputFN );
            
            //
            //	Continue to copy all data. 
            //
            int readCount;
            
            // readCount may be shorter than the buffer on the last block. Only that many bytes are
            // written.
            while ( (readCount = inFile.read( buffer )) != -1)    {
                
                outFile.write( buffer, 0, readCount );
                
                bytesRead += readCount;
                
            }
            
            
            //
            //	Close file, done.
            //
            inFile.close();
            
            outFile.close();
            
        }	catch	( FileNotFoundException e )	{
            debugOut( DEBUG_ERRORS, "buildImages002: Input file not found. (" + inputFN + ")" );
            
        }	catch	( IOException e )	{
            
            debugOut( DEBUG_ERRORS, "buildImages003: I/O Exception. (" + inputFN + ") or (" + outputFN + ")" );
            
        }

        debugOut( DEBUG_EXIT, "buildImages009: Input file bytes read(" + bytesRead + ")" );
        
        return false;

    }



    //
    //  Check whether the line contains any of the omit keys.
    //
    private static boolean buildOmit( String templateIn, Vector omitKeyArray) {
    	
        boolean activateOmit = false;

		//
		//	Scan template row for the omit keys (marked with $WDOmit value).
		//
		
        int sizeOfArray = omitKeyArray.size();
        for( int scannerOmit = 0; scannerOmit < sizeOfArray; scannerOmit++ ) {
                    
            	// Stop at the first omit key found in the template line
                if( templateIn.indexOf( (String) omitKeyArray.get(scannerOmit)) > -1 ) {
                	activateOmit = true;

                	// Jumping to the bound ends the loop after the first match.
                	scannerOmit = sizeOfArray;                		
            	}
        }

        return activateOmit;

    }


    //
    //  Build one web page from a template, replacing keys and dropping omitted blocks.
    //
    private static boolean buildProcess( String inputFN, String outputFN, Vector referenceKeyArray, Vector referenceRecArray, Vector omitKeyArray )    {
        
        boolean errorResponse = true;
        boolean omitLineFlag = false;
        int reading = 0;
        int writing = 0;
        
        debugOut( DEBUG_ENTRY, "buildProcess001: Input file(" + inputFN + 
            ") Output file(" + outputFN + ")" );
        
        try	{
            
            FileInputStream inStream = new FileInputStream( inputFN );
            
            // DataInput.readLine drops line terminators and reads bytes as single characters,
            // which the ISO-8859-1 writer puts back as the same bytes. Output lines are rebuilt
            // with "\n".
            DataInput inFile = new DataInputStream( inStream );
            File outTextFile = new File( outputFN );

            
            FileWriter outFile = null;
            
            String templateDataIn = "";
            
            try	{
               // If this fails, the page is reported as an error.
               outFile = new FileWriter( outTextFile, StandardCharsets.ISO_8859_1 );
                
            }	catch	( IOException s )	{
                debugOut( DEBUG_ERRORS, "buildProcess003: Outfile failure. (" + outputFN + ")" );
                debugOut( DEBUG_ERRORS, "buildProcess004: Outfile error. (" + s + ")" );
                return true;
            }
            
            
            
            //
            //	Continue to read all lines. 
            //
            try	{
                
                while ( ( templateDataIn = inFile.readLine() ) != null ) {
                    
                    reading++;
                    
                    debugOut( DEBUG_DATA, "buildProcess005: (" + templateDataIn + ")" );
                    
                    // Check if there is a possible key indentifying the start of an omit block
                    if( templateDataIn.indexOf( "$WDOmit" ) > -1 ) {
                    	
                    	// Set flag to indicate that we are in a section of the template file that needs to be ommited
                    	if( omitLineFlag == buildOmit( templateDataIn, omitKeyArray )) {
                    		omitLineFlag = false;
                    	} else {
                    		omitLineFlag = true;
                    	}
                    }

                    // Marker lines themselves are never written, whether or not their key is
                    // active.
                    if ( ((( templateDataIn.indexOf( "$WDOmit" )) > -1 ) || (omitLineFlag) ) ){
                    	
                    } else {
                    	
                    	// Intent is to scan the line of the template file for replacement information
                    	// Build each line, one at a time, out to the buildScan method
                    		writing++;
                    		outFile.write( buildScan( templateDataIn, referenceKeyArray, referenceRecArray) );

                    }
                    
                }


                
                //
                //	Done file, now close default input file.
                //
                inStream.close();
                outFile.close();
                
            }	catch	( IOException e2 )	{

                debugOut( DEBUG_ERRORS, "buildProcess006: Error reading (" + inputFN + ")" );
                debugOut( DEBUG_ERRORS, "buildProcess007: Read error. (" + e2 + ")" );
                return true;
                
            }
            
            //
            //  Page read and written in full (no errors, reset flag).
            //
            errorResponse = false;
            
        }	catch	( FileNotFoundException e1 )	{
            debugOut( DEBUG_ERRORS, "buildProcess002: Input file not found. (" + inputFN + ")" );
            errorResponse = true;
            
        }
        
        debugOut( DEBUG_EXIT, "buildProcess009: Input file read(" + reading +
            ") Output file written(" + writing + ")" );
        
        return errorResponse;

    }
    
    
    
    
    
    //
    //  Replace the template keys found in one line.
    //
    private static String buildScan( String templateIn, Vector referenceKeyArray, Vector referenceRecArray )    {
        

        debugOut( DEBUG_LOOPS, "buildScan001: Input(" + templateIn + ")" );
        
        String scanIn = templateIn;  

        // Lines without any $WD marker pass through unchanged.
        if (scanIn.indexOf( "$WD" ) == -1 ) return( scanIn + "\n" );
       
       
        // Counts the replacement values. referenceKeyArray must be at least as long, which holds
        // because the two are filled in pairs.
        int limitedRecSetSize = referenceRecArray.size(); 
        
        int keyFoundIndex = 0;
        String scanToken = "";
        String scanAfterReplace = "";
        
        
        // Scan each replacement key to see if it is included in a line of the template - and if yes then
        // replace it
        for( int arrayKeyIndex = 0; arrayKeyIndex < limitedRecSetSize; arrayKeyIndex++) 
		{
		
			// Stop early once no $WD marker is left in the line
			if (scanIn.indexOf( "$WD" ) == -1 ) {
				debugOut( DEBUG_LOOPS, "buildScan009: Output(" + scanIn + ")" );
				return( scanIn + "\n" );
			}
        
			keyFoundIndex = scanIn.indexOf( (String) referenceKeyArray.get(arrayKeyIndex)); 

			// Replace each occurrence, searching on after the value just put in.
			while ( keyFoundIndex > -1 ) 
			{
				scanToken = scanIn.substring(0, keyFoundIndex);
				// The text after the key. For example, with "<a href=$WDDepthx>" and the key
				// "$WDDepth", this is "x>".
				scanAfterReplace = scanIn.substring(keyFoundIndex + ((String) referenceKeyArray.get(arrayKeyIndex)).length());
				scanIn = scanToken + referenceRecArray.elementAt(arrayKeyIndex) + scanAfterReplace;

				keyFoundIndex = scanIn.indexOf( (String) referenceKeyArray.get(arrayKeyIndex),
					scanToken.length() + ((String) referenceRecArray.elementAt(arrayKeyIndex)).length() );

			}

		}
       
        debugOut( DEBUG_LOOPS, "buildScan009: Output(" + scanIn + ")" );

        return( scanIn + "\n" );
       
    }
    
    
    
    
    
    //
    //  Read web pages to be built.
    //
    private static boolean defineList( String inList, Vector fileNameArray, Vector fileNameExtArray )    {
        
        // Returns true when the list file is missing or unreadable.
        boolean errorResponse = false;
        
        debugOut( DEBUG_ENTRY, "defineList001: Read templates file(" + inList + ")" );


        try    {
            
            FileInputStream inStream = new FileInputStream( inList );
            
            DataInput inFile = new DataInputStream( inStream );
            
            String templateDataIn = "";
            
            int fileExtPos = 0;
            
            //
            //	Continue to read all lines. 
            //
            try	{
                
                while ( ( templateDataIn = inFile.readLine() ) != null )    {
                    
                    debugOut( DEBUG_LOOPS, "defineList003: (" + templateDataIn + ")" );
                    
                    // Each line is "name extension", split at the first space. A line with no
                    // space, such as a blank line, is skipped.
                    fileExtPos = templateDataIn.indexOf( " " );
                    if ( fileExtPos == -1 ) continue;
                    fileNameArray.addElement( templateDataIn.substring( 0, fileExtPos ) );
                    // With the line "index htm", the name is "index" and the extension "htm".
                    fileNameExtArray.addElement( templateDataIn.substring( fileExtPos + 1 ) );
                    
                }
                
                //
                //	Done file, now close default input file.
                //
                inStream.close();
                
                //
                //  Reading done (no errors, reset flag).
                //
                errorResponse = false;
                
            }	catch	( IOException e2 )	{
                debugOut( DEBUG_ERRORS, "defineList004: Error reading (" + inList + ")" );
                debugOut( DEBUG_ERRORS, "defineList005: Read error (" + e2 + ")" );
                errorResponse = true;
                
            }
            
        }	catch	( FileNotFoundException e1 )	{
            debugOut( DEBUG_ERRORS, "defineList002: Input file not found. (" + inList + ")" );
            errorResponse = true;
            
        }
        
        debugOut( DEBUG_EXIT, "defineList009: Done. Template count(" + fileNameArray.size() + ")" );
        
        return errorResponse;

    }
    
    
    
    
    
    //
    //  Read the replacement variables and omit keys.
    //
    private static boolean defineReplace( String inData, Vector keyArray, Vector recArray, Vector omitKeyArray )    {
        
        boolean errorResponse = false;

        debugOut( DEBUG_ENTRY, "defineReplace001: Read variables/replace file(" + inData + ")" );

        
        try    {
            
            FileInputStream inStream = new FileInputStream( inData );

            DataInput inFile = new DataInputStream( inStream );

            
            String templateDataIn = "";
            String limitKey = "";
            String limitRec = "";
            
            int equalsPos = 0;
            
            
            //
            //	Continue to read all lines. 
            //
            try	{
                
                while ( ( templateDataIn = inFile.readLine() ) != null )    {
                    
                    debugOut( DEBUG_DATA, "defineReplace003: (" + templateDataIn + ")" );
                    
                    equalsPos = templateDataIn.indexOf( "=" );
                    
                    // A line with no key before "=", such as a blank line, is skipped.
                    if ( equalsPos < 1 ) continue;
                    
                    limitKey = templateDataIn.substring( 0, equalsPos );
                    limitRec = templateDataIn.substring( equalsPos + 1);
                    
                    // $WDOmit keys set to "omit" go to the omit list, everything else is a replacement.
                    if ((( limitKey.indexOf( "$WDOmit" ) ) > -1 ) & ( limitRec.equals( "omit" ) )) {

                    	omitKeyArray.addElement( limitKey );
                    	
                    } else {
                    	
                    	keyArray.addElement( limitKey );
                    	recArray.addElement( limitRec );
                    	
                    }
     
                }
                
                //
                //	Done file, now close defualt input file.
                //
                inStream.close();
                
                //
                //  Reading done (no errors, reset flag).
                //
                errorResponse = false;
                
            }	catch	( IOException e2 )	{
                debugOut( DEBUG_ERRORS, "defineReplace004: Error reading (" + inData + ")" );
                debugOut( DEBUG_ERRORS, "defineReplace005: Read error (" + e2 + ")" );
                errorResponse = true;
                
            }
            
        }	catch	( FileNotFoundException e1 )	{
            debugOut( DEBUG_ERRORS, "defineReplace002: Input file not found. (" + inData + ")" );
            errorResponse = true;
            
        }
        
        debugOut( DEBUG_EXIT, "defineReplace009: Done. Variables/Replace count(" + keyArray.size() + ") Omit count(" + omitKeyArray.size() + ")" );
        
        return errorResponse;
    
    }
    
    
    
    
    
    
    //
    //  Run language tool.
    //
    public static void main( String args[], JProgressBar holdProgressBar, JLabel inGenerateStatusLabel ) {
        
        boolean errorResponse = false;
        
        Vector fileName = new Vector();
        Vector fileNameExt = new Vector();
        Vector replaceKey = new Vector();
        Vector replaceRec = new Vector();
        
        Vector omitLimitKey = new Vector();

        int fileNameSize = 0;
        
        String inFile = "";
        String outFile = "";
        
        // The web pages are rebuilt unless processWeb is "no"
        boolean processWebBool = true;
        String processWeb = "";
        
        
        //
        //  Drive, data file, web input/output, preview input/output, language sub directory,
        //  language counter, web page rebuild choice.
        //
        int count = args.length;
        
        for ( int x = 0; x < count; x++ )	{
            System.out.println( "WebD71Scan input (" + x + ") (" + args[ x ] + ")" );
        }
        
        // The drive ID is prefixed to the input directories only. Outputs use args[3] and args[5]
        // directly.
        driveID = args[ 0 ];
        inputDataFile = args[ 1 ];
        inputWebDirectory = driveID + args[ 2 ];
        // Outputs go under the language subdirectory, so args[3] and args[5] must end in a
        // separator.
        outputWebDirectory = args[ 3 ] + args[ 6 ];
        inputPreviewDirectory = driveID + args[ 4 ];
        outputPreviewDirectory = args[ 5 ] + args[ 6 ];
        languageSubDirectory = args[ 6 ];
        languageCounter = Integer.parseInt( args[ 7 ] );
        processWeb = args[ 8 ];
        
        // If not 'no' then assume 'yes' (i.e. invalid values ignored)
        processWebBool = true;
        // The comparison is case-sensitive, so "No" counts as yes.
        if( processWeb.equals( "no" ) ) {
        	processWebBool = false;
        }
        
        // This value will be set when passed in from a program that has Swing active.
        generateProgress = holdProgressBar;
        generateStatusLabel = inGenerateStatusLabel;
        
        isSwing = true;
        // Swing updates need both the bar and the label. If either is null, all UI updates are
        // skipped.
        if( (generateProgress == null) || (generateStatusLabel == null) ) {
        	isSwing = false;
        }
        
        //
        //  Define replacement variables.
        //
        if ( defineReplace( inputDataFile, replaceKey, replaceRec, omitLimitKey ) ) {
            debugOut( DEBUG_ERRORS, "Terminating 005 (Variables error)." );
            return;
        }
        
        
        // Pages at the root use an empty depth. Pages for a language subdirectory get "../" to
        // reach shared files one level up.
        if ( ( languageCounter == 0 ) && ( languageSubDirectory.length() == 0 ) ) {
            replaceKey.addElement( "$WDDepth" );
            replaceRec.addElement( "" );
            
        } else {

            replaceKey.addElement( "$WDDepth" );
            replaceRec.addElement( "../" );
            
        }
        
        maxReplace =  replaceKey.size();
        
        
        //
        //  Clear previous list (if any).
        //
        fileName.clear();
        fileNameExt.clear();


        //
        //  Gather weblist.txt information.
        //
        String webListFileName = inputWebDirectory + "weblist.txt";
        
 System.out.println( "AK000 FN(" + webListFileName + ")" );
  
        if ( defineList( webListFileName, fileName, fileNameExt ) ) {
            debugOut( DEBUG_ERRORS, "Terminating 001 (Template error)." );
            return;
        }
        
		
        // Web templates are processed unless the argument was "no". Then this block is
        // skipped and the preview stage runs alone.
        if ( processWebBool == true ) {
            //
            //	Process templates.
            //
            
            fileNameSize = fileName.size();
            
        	if( isSwing ) {
        		generateStatusLabel.setText( " " );
        		generateProgress.setMaximum( fileNameSize );
        		barValue = 0;
        		generateProgress.setForeground( Color.BLACK );
        		generateProgress.setValue( barValue );
        	}
            
            
            for ( int x = 0; x < fileNameSize; x++ )    {
                
                //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
                //
                //  Image files are only reported here, not copied.
                //
                //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
                if ( ( (String) fileNameExt.elementAt( x ) ).equalsIgnoreCase( "jpg" ) )    {
                    
                    outFile = outputWebDirectory + 
                        fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );
                	
                	if( isSwing ) {

                		generateStatusLabel.setText( "Processing: " + outFile );
                		
                	}
                	
                    errorResponse = false;

                //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
                //
                //  GIF files are only reported here, not copied.
                //
                //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
                }	else if ( ( (String) fileNameExt.elementAt( x ) ).equalsIgnoreCase( "gif" ) )    {
                    
                    outFile = outputWebDirectory + 
                        fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );


                	if( isSwing ) {
                		generateStatusLabel.setText( "Processing: " + outFile );
                	}
                    
                    
                    errorResponse = false;
                    
                }	else	{
                    
                    // The template extension is the first letter of the output extension, so "htm"
                    // is read from "name.h".
                    inFile = inputWebDirectory + 
                        fileName.elementAt( x ) + "." + ( (String) fileNameExt.elementAt( x ) ).substring( 0, 1 );
                    
                    outFile = outputWebDirectory + 
                        fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );

                	if( isSwing ) {
                		generateStatusLabel.setText( "Processing: " + outFile );
                	}
                    
                    errorResponse = buildProcess( inFile, outFile, replaceKey, replaceRec, omitLimitKey );
                    
                    if ( errorResponse == true )    {
                        
                        debugOut( DEBUG_ERRORS, "Terminating 002 (Process error)." );
                        
                        return;
                        
                    }
                    
                }
                
                
                // Update the progress bar - initialized here when building the weblt templates pages
            	if( isSwing ) {
            		barValue++;
            		
            		// Red fades as the bar fills
            		redLevel = (255*(fileNameSize-barValue))/fileNameSize;
            		
            		// Green grows as the bar fills
            		greenLevel = (255*(barValue))/fileNameSize;
            		
            		generateProgress.setForeground( new Color( redLevel, greenLevel, 0 ) );
            		generateProgress.setValue( barValue );
            		
            	}

            }
        	
        }
        
    	if( isSwing ) {
    		// fileNameSize stays 0 when the web stage was skipped, so the message reports 0 files.
    		generateStatusLabel.setText( "Processing of " + fileNameSize + " files completed." );
    	}
        
        
        //
        //  Clear previous list (if any).
        //
        fileName.clear();
        fileNameExt.clear();
        
        
        
        //
        //  Gather the preview weblist.txt information.
        //
        String previewListFileName = inputPreviewDirectory + "weblist.txt";
        
        System.out.println( "AK002 FN(" + previewListFileName + ")" );
        
        if ( defineList( previewListFileName, fileName, fileNameExt ) ) {
            debugOut( DEBUG_ERRORS, "Terminating 003 (Template error)." );
            return;
        }
        
        
        //
        //	Process templates.
        //
        fileNameSize = fileName.size();

    	if( isSwing ) {
    		generateStatusLabel.setText( " " );
    		generateProgress.setMaximum( fileNameSize );
    		barValue = 0;
    		generateProgress.setForeground( Color.BLACK );
    		generateProgress.setValue( barValue );
    	}
        
        
        for ( int x = 0; x < fileNameSize; x++ )    {
            
            //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
            //
            //  Build image files.
            //
            //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
            if ( ( (String) fileNameExt.elementAt( x ) ).equalsIgnoreCase( "jpg" ) )    {
                
                // Preview images come from an images subfolder with a Windows separator, but are
                // written flat into the output directory.
                inFile = inputPreviewDirectory + "images\\" + 
					fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );
               
                outFile = outputPreviewDirectory + 
                    fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );

            	if( isSwing ) {
            		generateStatusLabel.setText( "Processing: " + outFile );
            	}
                
                // buildImages always returns false, so image copy failures never end the loop.
                errorResponse = buildImages( inFile, outFile );
                
            //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
            //
            //  Build GIF files.
            //
            //# # # $ # # $ # # $ $ # $ $ # $ # $ # # $ # # # $ $ $ $ $ $ $ $ $ $ $ # $ # # # # # $
            }	else if ( ( (String) fileNameExt.elementAt( x ) ).equalsIgnoreCase( "gif" ) )    {

                inFile = inputPreviewDirectory + "images\\" + 
					fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );

                outFile = outputPreviewDirectory + 
                    fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );


            	if( isSwing ) {
            		generateStatusLabel.setText( "Processing: " + outFile );
            	}
                
                errorResponse = buildImages( inFile, outFile );
                
            }	else	{
                
                inFile = inputPreviewDirectory + 
					 fileName.elementAt( x ) + "." + ( (String) fileNameExt.elementAt( x ) ).substring( 0, 1 );

                outFile = outputPreviewDirectory + 
                    fileName.elementAt( x ) + "." + fileNameExt.elementAt( x );

            	if( isSwing ) {
            		generateStatusLabel.setText( "Processing: " + outFile );
            	}
                
                errorResponse = buildProcess( inFile, outFile, replaceKey, replaceRec, omitLimitKey );
                
            }
            
            
            // A preview page that cannot be built stops the run. Files already written are kept.
            if ( errorResponse == true )    {
                
                debugOut( DEBUG_ERRORS, "Terminating 004 (Process error)." );
                
                return;
                
            }
            
            // Update the progress bar - initialized here when building the weblt templates pages
        	if( isSwing ) {
        		barValue++;
        		
        		// Red fades as the bar fills
        		redLevel = (255*(fileNameSize-barValue))/fileNameSize;
        		
        		// Green grows as the bar fills
        		greenLevel = (255*(barValue))/fileNameSize;
        		
        		generateProgress.setForeground( new Color( redLevel, greenLevel, 0 ) );
        		generateProgress.setValue( barValue );
        		
        	}

            
        }
        
    	if( isSwing ) {
    		generateStatusLabel.setText( "Processing of " + fileNameSize + " files completed." );
    	}
         
         System.out.println( "WebD71Scan Done." );

        
        return;
        
    }
    
    
    
}
