// Stand-in for the Windows Foundation Classes' event, which no registry serves.
package com.ms.wfc.core;

public class Event
{
}
