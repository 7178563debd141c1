import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Title:        FileOperations
 * Description:  Lists folders, reads the head of a file and runs a program, logging its output
 */

public class FileOperations
{
	//The callers build Windows paths; turn their backslashes into this system's separator.
	public static String localPath( String path )
	{
		return path.replace( '\\', File.separatorChar );
	}
	public String[] getDirectoryListing( String dir ) throws IOException
	{
		// listFiles gives null when the path is not a directory or cannot be read, so an
		// IOException here tells those cases apart from an empty folder.
		File[] subDirs = new File( localPath( dir ) ).listFiles( File::isDirectory );
		if( null == subDirs ) throw new IOException( "Not a directory: " + dir );
		String[] names = new String[subDirs.length];
		for( int i = 0; i < subDirs.length; i++ ) names[i] = subDirs[i].getName();
		return names;
	}
	public String readFileHead( String fileName, int lines )
	{
		StringBuilder head = new StringBuilder();
		try( BufferedReader in = new BufferedReader( new FileReader( localPath( fileName ) ) ) )
		{
			String line;
			// This stops after `lines` lines or at end of file, whichever comes first. A count of
			// zero or less gives an empty string.
			for( int i = 0; i < lines && null != ( line = in.readLine() ); i++ )
				head.append( line ).append( System.lineSeparator() );
		}
		catch( IOException e )
		{
			return ""; //Unreadable counts as empty
		}
		return head.toString();
	}
	public boolean runProgram( String[] command, String logPrefix ) throws IOException, InterruptedException
	{
		// The array is cloned so the caller's array keeps its original path.
		String[] localCommand = command.clone();
		localCommand[0] = localPath( command[0] ); //Only the program is a path; its arguments pass unchanged
		Process program = new ProcessBuilder( localCommand ).redirectErrorStream( true ).start();
		//The program's output and errors go line by line to its own log
		Log log = new Log( logPrefix + ".log" );
		// All output is read before waitFor. Waiting first could leave the program blocked on a
		// full output pipe.
		BufferedReader out = new BufferedReader( new InputStreamReader( program.getInputStream() ) );
		String line;
		while( null != ( line = out.readLine() ) ) log.writeln( line );
		log.close();
		// Any exit code other than 0 counts as failure.
		return 0 == program.waitFor();
	}
}
