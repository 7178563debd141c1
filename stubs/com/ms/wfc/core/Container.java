// Stand-in for the Windows Foundation Classes' component container, which no registry serves.
package com.ms.wfc.core;

public class Container
{
	/**
	 * This does nothing here, unlike the library's Container, which disposes the components it
	 * holds.
	 */
	public void dispose()
	{
	}
}
