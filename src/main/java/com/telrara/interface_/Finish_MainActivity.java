/*
 * Single-method callback contract; callers invoke finish_activity with no arguments.
 */
package com.telrara.interface_;

public interface Finish_MainActivity {
	void finish_activity();
	
}
