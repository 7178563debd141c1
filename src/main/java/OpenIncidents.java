/**
 * Title:        OpenIncidents
 * Description:  Checks to see if there are open incidents
 */  

public class OpenIncidents
{
	public final int MAX_OPEN_STATE = 6;  //Highest state number that counts as open
	private String motiveDir = "..\\";

	public OpenIncidents( String motiveDir )
    {
		this.motiveDir = motiveDir;
	}
    public boolean hasOpenIncidents()
    {
    	//True if any of the incidents are not closed i.e. 0 < state < 7
    	FileOperations fo = new FileOperations();
        int headLines = 10;

        //Loop over all the directories in incidents
        String incidentsDir = motiveDir + "incidents";
        String[] dirs = null;
        
        try
        {
        	dirs = fo.getDirectoryListing( incidentsDir );
        } catch( Exception e ){
        	// A missing or unreadable incidents folder counts as no open incidents, so a boot call
        	// then skips matcli.
        	return false; //No open incidents
        }
        int i = 0, state = 9;
        int found = 0;

        for( i = 0; i < dirs.length; i++ )
        {
            //Open incident.dat
            String fn = incidentsDir + "\\" + dirs[i] + "\\incident.dat";
            // Only the first 10 lines of each incident.dat are read, so the State entry must
            // appear within them.
            String fContent = fo.readFileHead(fn, headLines);
            int stateIndex = fContent.indexOf("State");
            int equalsIndex = fContent.indexOf("=", stateIndex);
            int semiColonIndex = fContent.indexOf(";", equalsIndex);

            //Only look at a well formed "State = n;" entry
            if( -1 != stateIndex &&
                equalsIndex > stateIndex &&
                semiColonIndex > equalsIndex )
            {
            	try
            	{
            		// Skipping two characters assumes exactly one space after the equals sign; for
            		// example, "State = 3;" yields "3".
            		state = Integer.parseInt(fContent.substring(equalsIndex+2,semiColonIndex));
            	}
            	catch (NumberFormatException nfe)
            	{
            		nfe.getMessage();
            	}

            	// An incident is open when its state is between 1 and MAX_OPEN_STATE (6)
            	// inclusive.
            	if( state <= MAX_OPEN_STATE && 0 < state) found++;
            }

        }
        // A single open incident is enough to return true.
        if( 0 < found ) return true;
    	return false;  //No open incidents
    }
}
