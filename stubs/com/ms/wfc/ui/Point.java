// Stand-in for the Windows Foundation Classes' point, which no registry serves.
package com.ms.wfc.ui;

public class Point
{
	/**
	 * x and y are dropped here, unlike the library's Point, which keeps them.
	 */
	public Point( int x, int y )
	{
	}
}
