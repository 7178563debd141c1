// Stand-in for the Windows Foundation Classes' event handler, which no registry serves.
package com.ms.wfc.core;

public class EventHandler
{
	public EventHandler( Object target, String methodName )
	{
	}
}
