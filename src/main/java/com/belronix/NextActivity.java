/*
 * Shows the activity_main_new layout in a window without a title bar.
 */
package com.belronix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class NextActivity extends Activity{
		
	    @Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		         // Must come before setContentView.
		         requestWindowFeature(Window.FEATURE_NO_TITLE);
		        
	            setContentView(R.layout.activity_main_new);
	            
	            
	      
		}

	   
		}
