import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Form;

import java.io.IOException;

/**
 * Title:        matcli Wrapper
 * Description:  Wrapper for the matcli utility. When called with -boot it
 * checks to see if incidents are open; if not it does NOT run matcli.
 */


public class Form1 extends Form
{
    com.ms.wfc.core.Container components = new com.ms.wfc.core.Container();

    /** Creates new form Form1 */
    public Form1()
    {
        initForm();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initForm()
    {
        this.setText("Form1");
        this.setAutoScaleBaseSize(new com.ms.wfc.ui.Point(5, 13));
        this.setBorderStyle(0);
        this.setClientSize(new com.ms.wfc.ui.Point(300, 300));
        this.setControlBox(false);
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setShowInTaskbar(false);
        this.setWindowState(1);
        this.addOnClick(new EventHandler(this, "Form1_click"));
    }

    /** The main entry point for the application. */
    public static void main(String args[])
    {
    	// Default is the current directory; the trailing backslash lets the relative paths below
    	// be appended directly.
    	String workingDir = ".\\";
    	if( 1 <= args.length ) workingDir = args[0]; //If passed in then use it.
    	// The log lives under the working directory's log folder; if that folder is missing, Log
    	// falls back to printing messages to the console.
    	Log log = new Log(workingDir + "log\\matcliWrapper.log");
    	
    	log.writeln("Started");
        FileOperations fo = new FileOperations();

        //Build the matcli command line from the passed args
        String[] newArgs = new String[Math.max(1, args.length)];

        //Note: args[0] is the working directory, replaced here by the matcli executable.
        newArgs[0] = workingDir + "bin\\matcli.exe";

        //Combine the rest of the args
        for( int i = 1; i < args.length; i++ )
        {
        	// Arguments after the working directory keep their index, so matcli receives them in
        	// the same order and position.
        	log.writeln("args[" + i + "] = " + args[i]);
        	newArgs[i] = args[i];
        }

        /**
         * There are two cases when this program is called
         * 1. -boot call 
         * 2. user call. 
         * In case 1 we want to first test if there are any open incidents and if so run the boot.
         */
        if( 2 <= args.length && -1 != args[1].indexOf("boot") )
        {
        	// A boot call is recognised when the first matcli argument contains "boot" anywhere in
        	// it, so "-boot" and similar variants both match.
        	log.writeln("This call is 'matcli -boot' ...so only run if incidents are open");
        	OpenIncidents oi = new OpenIncidents(workingDir);
        	if( !oi.hasOpenIncidents() )
        	{
        		log.writeln("No open incidents.  matcli not called!!!");
        		// Exit 0 means skipping matcli counts as success for whoever launched this
        		// wrapper.
        		System.exit(0);
        	}
        	else
        	{
        		log.writeln("Incidents are open.  Services will start");
        		try
        		{
        			// The second argument is the path prefix that runProgram uses for matcli's own
        			// log output under the log folder.
        			if (!fo.runProgram(newArgs, workingDir + "log\\matcli"))
        			{
        				log.writeln("Failed to run matcli command");
        				System.exit(1);
        			}
        			// The boot has run: end here, so matcli is not run a second time below.
        			log.writeln("matcli command successful");
        			System.exit(0);
        		}
        		catch (IOException ioe)
        		{
        			log.writeln("FATAL ERROR: failed to run matcli: " + ioe.getMessage());
        			System.exit(1);
        		}
        		catch (InterruptedException ie)
        		{
        			log.writeln("FATAL ERROR: failed to run matcli: " + ie.getMessage());
        			System.exit(1);
        		}
        	}
        }

        //Now execute the command.
        try
        {
            // Only a non-boot call reaches this run; with no extra arguments, matcli is started
            // with just its executable path.
            if (!fo.runProgram(newArgs, workingDir + "log\\matcli"))
            {
                log.writeln("Failed to run matcli command");
                System.exit(1);
            }
        }
        catch (IOException ioe)
        {
        	log.writeln("IOException: " + ioe.getMessage());
            System.exit(1);
        }
        catch (InterruptedException ie)
        {
        	log.writeln("InterruptedException: " + ie.getMessage());
            System.exit(1);
        }

        log.writeln("matcli command successful");
        // Exit explicitly, because the form is never shown and exit status 1 has already been
        // returned on every failure path.
        System.exit(0);
    }

    private void Form1_click(Object source, Event e)
    {
    }

    /**
     * Clean up any resources being used.
     */
    public void dispose()
    {
        super.dispose();
        // Release the container's components after the base form is disposed.
        components.dispose();
    }
}
