package com.belronix;

import android.app.Activity;
import android.os.Bundle;

public class NextActivity extends Activity{
		
	    @Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		         // The value 1 is Window.FEATURE_NO_TITLE; it must come before setContentView.
		         requestWindowFeature(1);
		        
	            setContentView(R.layout.activity_main_new);
	            
	            
	      
		}

	   
		}
