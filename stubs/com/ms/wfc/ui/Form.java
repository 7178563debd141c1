// Stand-in for the Windows Foundation Classes' window, which no registry serves; the wrapper never
// shows its form, so these members do nothing.
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class Form
{
	/**
	 * Every member here ignores its arguments, unlike the library's Form, whose setters change the
	 * window.
	 */
	public void setText( String text ) {}
	public void setAutoScaleBaseSize( Point size ) {}
	public void setBorderStyle( int style ) {}
	public void setClientSize( Point size ) {}
	public void setControlBox( boolean value ) {}
	public void setMaximizeBox( boolean value ) {}
	public void setMinimizeBox( boolean value ) {}
	public void setShowInTaskbar( boolean value ) {}
	public void setWindowState( int state ) {}
	public void addOnClick( EventHandler handler ) {}
	public void dispose() {}
}
