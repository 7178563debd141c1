/*
 * Runs the compiled Form1 class in a separate JVM against a temporary working folder that holds a
 * fake matcli script and incident folders, then checks the wrapper's exit code, the script's
 * "runs" record and the log files. Each test first sets up the folder contents it needs, then
 * calls run, which keeps the console output in a field for later checks.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the built wrapper as its own process, since main ends in System.exit.
 */
public class Form1Test
{
	@TempDir
	Path dir;
	String output;

	//A matcli of the test's own: appends its arguments to "runs", prints them and exits with exitCode
	void matcli( int exitCode ) throws Exception
	{
		Path exe = Files.createDirectories( dir.resolve( "bin" ) ).resolve( "matcli.exe" );
		// The script appends its arguments to "runs" so tests can count calls, and echoes "ran"
		// plus the arguments; the test checks for that line in matcli.log.
		Files.writeString( exe, "#!/bin/sh\necho \"$@\" >> " + dir.resolve( "runs" ) + "\necho ran \"$@\"\nexit " + exitCode + "\n" );
		// Without the execute bit, starting the script would fail.
		exe.toFile().setExecutable( true );
	}

	void incident( String name, String content ) throws Exception
	{
		Path folder = Files.createDirectories( dir.resolve( "incidents" ).resolve( name ) );
		Files.writeString( folder.resolve( "incident.dat" ), content );
	}

	int run( String... args ) throws Exception
	{
		// The working folder is passed with a trailing separator as the first argument.
		// "target/classes" only resolves when the test runs from the project root.
		String[] command = { System.getProperty( "java.home" ) + "/bin/java", "-cp", "target/classes", "Form1", dir + File.separator };
		String[] all = new String[command.length + args.length];
		System.arraycopy( command, 0, all, 0, command.length );
		System.arraycopy( args, 0, all, command.length, args.length );
		Process wrapper = new ProcessBuilder( all ).redirectErrorStream( true ).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe.
		output = new String( wrapper.getInputStream().readAllBytes() );
		return wrapper.waitFor();
	}

	String read( String file ) throws Exception
	{
		return Files.readString( dir.resolve( file ) );
	}

	@Test
	public void userCallRunsMatcli() throws Exception
	{
		Files.createDirectories( dir.resolve( "log" ) );
		matcli( 0 );
		assertEquals( 0, run( "-status", "x" ) );
		assertTrue( read( "log/matcli.log" ).contains( "ran -status x" ) );
		assertTrue( read( "log/matcliWrapper.log" ).contains( "args[1] = -status" ) );
		assertTrue( read( "log/matcliWrapper.log" ).contains( "matcli command successful" ) );
	}

	@Test
	public void bootWithNoOpenIncidentSkipsMatcli() throws Exception
	{
		Files.createDirectories( dir.resolve( "log" ) );
		matcli( 0 );
		incident( "1", "State = 7;\n" );
		incident( "2", "State = 0;\n" );
		assertEquals( 0, run( "-boot" ) );
		// A missing "runs" file proves matcli was never started, so states 7 and 0 are not open.
		assertFalse( Files.exists( dir.resolve( "runs" ) ) );
		assertTrue( read( "log/matcliWrapper.log" ).contains( "No open incidents" ) );
	}

	@Test
	public void bootWithOpenIncidentRunsMatcliOnce() throws Exception
	{
		Files.createDirectories( dir.resolve( "log" ) );
		matcli( 0 );
		incident( "1", "Name = a;\nState = 3;\n" );
		assertEquals( 0, run( "-boot" ) );
		assertEquals( "-boot\n", read( "runs" ) );
	}

	@Test
	public void failuresExitWithOne() throws Exception
	{
		Files.createDirectories( dir.resolve( "log" ) );
		// No script exists yet, so starting matcli throws an IOException. Later, exit code 2 also
		// gives wrapper exit code 1.
		assertEquals( 1, run( "-status" ) );
		assertTrue( read( "log/matcliWrapper.log" ).contains( "IOException:" ) );
		matcli( 2 );
		assertEquals( 1, run( "-status" ) );
		assertTrue( read( "log/matcliWrapper.log" ).contains( "Failed to run matcli command" ) );
	}

	@Test
	public void noLogFolderLogsToConsole() throws Exception
	{
		matcli( 0 );
		assertEquals( 0, run( "-status" ) );
		// With no log folder, messages go to the console under this prefix.
		assertTrue( output.contains( "null Logfile, log message:" ) );
	}
}
