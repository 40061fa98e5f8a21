/*
 * Callback contract that hands one string result to the implementer.
 */
package com.telrara.interface_;

public interface AsyncResponse {
	
	   void processFinish(String output);
	}
