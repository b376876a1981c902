/*
 * Dialog that lets the user adjust a count with minus and plus buttons, then hands the final value
 * to the host activity. newInstance stores the starting value under "podx" in the arguments, and
 * onCreate reads it back into count. btnYes passes count to onFinishRepDialog on the activity and
 * then dismisses the dialog.
 */
package com.belronix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class EditRepDialog extends DialogFragment implements View.OnClickListener {

  final String LOG_TAG = "myLogs";
  int count = 0;
  TextView editRep;

  public EditRepDialog() {
  }
  
  /**
   * The value goes in the arguments rather than a constructor parameter, so it is kept when the
   * system recreates the fragment.
   */
  static EditRepDialog newInstance(int num) {
	  EditRepDialog f = new EditRepDialog();

      // Supply num input as an argument.
      Bundle args = new Bundle();
      args.putInt("podx", num);
      f.setArguments(args);

      return f;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      count = getArguments().getInt("podx", 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().setTitle(R.string.change); 

    View v = inflater.inflate(R.layout.editrep_dialog, container, false);
    
    v.findViewById(R.id.minus).setOnClickListener(this);
    v.findViewById(R.id.plus).setOnClickListener(this);
    v.findViewById(R.id.btnYes).setOnClickListener(this);
    TextView tv = (TextView) v.findViewById(R.id.editRep);
    tv.setText(String.valueOf(count));
    return v;
  }

  @Override
  public void onClick(View v) {
	  // Looked up on the dialog at each click instead of being kept from onCreateView.
	  TextView tv = (TextView) getDialog().findViewById(R.id.editRep);
	  
    switch (v.getId()) {
    
    case R.id.minus:
        // Minus never lowers the count below 1 and plus never raises it past 99; for example, plus
        // at 99 leaves 99, and minus at 1 leaves 1.
        if (count > 1)
			count--;
		 tv.setText(String.valueOf(count));
        break;
        
    case R.id.plus:
        if(count < 99)
			count++;
		 tv.setText(String.valueOf(count));
        break;
        
    case R.id.btnYes:
    	// пользователь выбрал OK - сообщаем об этом активности
        RepDialogListener activity = (RepDialogListener) getActivity();
        activity.onFinishRepDialog(count);
        dismiss();
    	break;
    default:
      break;
    }
    // Пишем в лог о нажатии
    Log.d(LOG_TAG, "Dialog 1: " + ((Button) v).getText() + " номер " + count);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    Log.d(LOG_TAG, "Dialog 1: onDismiss");
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    Log.d(LOG_TAG, "Dialog 1: onCancel");
  }
  
  
  // мы связываемся с активностью через указанный интерфейс
  public interface RepDialogListener {
    void onFinishRepDialog(int count);
  }
  
}
