/*
 * Checks which incident.dat contents make OpenIncidents report an open incident: states 1 and 6
 * do, while 0, 7, a missing State line and a State line after ten other lines do not.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class OpenIncidentsTest
{
	@TempDir
	Path tmp;

	//A fresh working folder with one incident.dat a content; none gives no incidents folder
	boolean open( String... incidents ) throws Exception
	{
		// Each call gets its own subfolder, so incidents from earlier calls never carry over.
		Path dir = Files.createTempDirectory( tmp, "w" );
		for( int i = 0; i < incidents.length; i++ )
		{
			Path folder = Files.createDirectories( dir.resolve( "incidents" ).resolve( "" + i ) );
			Files.writeString( folder.resolve( "incident.dat" ), incidents[i] );
		}
		return new OpenIncidents( dir + File.separator ).hasOpenIncidents();
	}

	@Test
	public void openStates() throws Exception
	{
		assertFalse( open() );
		assertFalse( open( "Name = a;\nState = 0;\n", "Name = b;\nState = 7;\n" ) );
		assertTrue( open( "Name = a;\nState = 1;\n" ) );
		assertTrue( open( "Name = a;\nState = 6;\n" ) );
		// Here the State line is the eleventh line, so it is not counted.
		assertFalse( open( "1\n2\n3\n4\n5\n6\n7\n8\n9\n10\nState = 3;\n" ) );
		assertFalse( open( "Priority = 2;\n" ) );
		assertTrue( open( "State = 3;\n" ) );
	}
}
