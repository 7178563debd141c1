/*
 * Appends timestamped lines to a file opened once by the constructor; if opening fails, logFile
 * stays null and each message is printed to standard output instead.
 */
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class Log
{
	FileWriter logFile;
	//Proper new line characters for this system.
	private final String NEW_LINE = System.getProperty("line.separator");  
	public void close() { 
		try
		{
			if( null == logFile ) return; 
			logFile.close(); 
		} 
		catch( IOException ioe )
		{
			
		}
	}
	
	public Log( String fileName )
	{
		try
		{
			logFile = new FileWriter( FileOperations.localPath( fileName ) );
		} 
		catch( IOException e ) 
		{
	    	System.err.println("Could not create log file (Parent of install directory must exist): " + e.getMessage());
		}
	}
	public void write( String message )
	{
		try
		{
			if( null != logFile )
			{
				logFile.write( message );
				// Flushing every message keeps entries on disk when a caller ends the process with
				// System.exit.
				logFile.flush();
			}
			else System.out.println("null Logfile, log message: " + message );
		} 
		catch( IOException e ) {}
	}
	public void writeln( String message )
	{ 
		write( "<" + Calendar.getInstance().getTime().toString() + "> " + message + NEW_LINE );
	}

}
