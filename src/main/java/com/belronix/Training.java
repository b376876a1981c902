/*
 * Runs one exercise session on a single screen. onCreate reads the chosen week, day, level and
 * exercise from shared preferences, fills the per-set target table podx and the set count kolvo,
 * colors the screen by week, and clears the exercise's newest stored row or offers to redo it.
 * Each tap on the main button goes through MakeRep, which writes the set to the SQLite stats table
 * and starts the rest countdown; the end of the rest, or the skip button, moves counter to the
 * next set. For the exercise named by mondayName5, a tap instead starts a minutes clock, and its
 * row is written only when that clock ends. The fields counter, set, kolvo, podx, toStart and
 * id_cur are shared by the click handler, MakeRep and both timer classes, so they must change in
 * the order traced below.
 */
package com.belronix;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity that also gets the edited count back from EditRepDialog through onFinishRepDialog;
 * every button registered in onCreate is handled by the single onClick below.
 */
public class Training extends FragmentActivity implements View.OnClickListener, EditRepDialog.RepDialogListener {
	public RelativeLayout relBar;
	/**
	 * Replaced by a new EditRepDialog.newInstance on each tap of the edit button, so the instance
	 * made in onCreate is never shown by the code here.
	 */
	private DialogFragment dlg1;
	TextView status, podxodu, howToExer, exer;
	Button btnVkCom, btnFacebook, btnGPlus, technica;
	int rest;
	public static final int DIALOG_FRAGMENT = 1;
	String sRest;
	Intent intent1, intentMarket, intentResult;
	SharedPreferences pref;
	/**
	 * Read in onCreate from the "DayPREF" preferences. Each defaults to "" when its key is
	 * missing, and "" matches none of the branches that compare these values, so an unset key
	 * selects no plan or color.
	 */
	String wLevel, wDay, wWeek, wMarket;
	String training;
	String recommend;
	/**
	 * Only these three exercise names are kept as fields because MakeRep, onClick and the timer
	 * classes compare whatYpr against them after onCreate has returned; the other names are
	 * locals.
	 */
	String mondayName5, wednesdayName6, fridayName4;
	SpannableString spanString;
	LinearLayout linBack, linSocialNetwork;
	Button dontrest, buttSet, buttTimer;
	MediaPlayer mp;
	Vibrator mVibrator;
	/**
	 * Counts plays of the end-of-workout vibration and sound. Both end paths play them only while
	 * vib is 0, so the alert fires at most once for each activity instance.
	 */
	int vib;
	/**
	 * Minutes and seconds shown by MyCountDownTimerButton. They are counted down by hand on each
	 * tick and are not derived from millisUntilFinished.
	 */
	int runMinute, runSecond;
	/**
	 * Rest timer between sets. It is built once in onCreate and restarted with start() for every
	 * rest, so each rest has the same length.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Clock for the timed exercise only. It stays null for every other exercise, which is why
	 * onDestroy checks it before cancelling.
	 */
	private CountDownTimer countDownTimerButton;
	private final long interval = 1 * 1000;
	/**
	 * Overwritten with 60060 in onCreate before the rest timer is built, so the 30000 set here
	 * never reaches a timer.
	 */
	private long startTime = 30 * 1000;
	/**
	 * counter is the 1-based number of the set in progress and indexes podx. counter2 is kolvo +
	 * 1, one past the last set, and MakeRep uses it as a store guard.
	 */
	int counter, counter2;
	int intDay;
	public Training(){
		// Set numbering starts at 1 because podx and the rep1, rep2 and later columns are used
		// from index 1.
		counter = 1;
	}
	/**
	 * Per-set targets, written from index 1 up to kolvo by the plan tables in onCreate; index 0 is
	 * never written. The largest plan here has five sets, so ten slots leave room to spare.
	 */
	int[] podx = new int[10];
	/**
	 * Table and column names shared by CheckLast, SetExs and SetRepExs. Only rep1 has a constant;
	 * SetRepExs builds the later rep column names as "rep" plus the set number.
	 */
	private static final String TABLE_STATS = "stats";
	private static final String KEY_ID = "id";
	private static final String KEY_DATA = "data";
	private static final String KEY_EXS = "exs_id";
	private static final String KEY_SUM = "sum";
	private static final String KEY_REMREP = "rem_rep";
	private static final String KEY_REP1 = "rep1";

	String whatYpr;
	String seconds, minutu, sSet, minutes;
	/**
	 * Exercise id stored in exs_id. onCreate sets it from 1 to 17 depending on which name matched,
	 * and CheckLast uses id_exs - 1 as an index into the exercises string array.
	 */
	int id_exs;
	/**
	 * Number of main-button taps that have started a rest. MakeRep treats the tap where set equals
	 * kolvo - 1 as the final set.
	 */
	int set;
	/**
	 * Number of sets in the chosen plan: 3 to 5 for rep plans and 1 for the timed exercise.
	 */
	int kolvo;
	/**
	 * Row id returned by SetExs for this session. Every later SetRepExs update targets it.
	 */
	long id_cur;
	int value;
	String podxod;
	/**
	 * False while a rest or the timed clock is ticking and true once a rest ends or is skipped.
	 * MakeRep writes a set after the first only while it is true.
	 */
	boolean toStart = true;
	SharedPreferences ypr;
	SharedPreferences.Editor ed;
	private String LOG_TAG;


	/**
	 * Builds the session state in a fixed order. It inflates the layout, reads preferences, themes
	 * the screen, picks the plan, checks the last stored row and only then creates the rest timer.
	 * Nothing starts counting until the first tap.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform requires window features to be
		// requested before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.train_new);
		dlg1 = new EditRepDialog();
		vib=0;

		runSecond=60;

		status = (TextView) findViewById(R.id.status);
		// Both intents are built here but launched only from MyCountDownTimerButton.onFinish, for
		// the first-Monday market screen and the Friday result screen.
		intentMarket = new Intent(this, Market.class);
		intentResult = new Intent(this, Result.class);


		podxodu = (TextView) findViewById(R.id.podxodu);
		howToExer = (TextView) findViewById(R.id.howToExer);
		exer = (TextView) findViewById(R.id.exer);

		technica = (Button) findViewById(R.id.technica);
		technica.setOnClickListener(this);
		// The exercises without a technique page hide it again below.
		technica.setVisibility(View.VISIBLE);

		btnVkCom = (Button) findViewById(R.id.btnVkCom);
		btnVkCom.setOnClickListener(this);

		btnFacebook = (Button) findViewById(R.id.btnFacebook);
		btnFacebook.setOnClickListener(this);

		btnGPlus = (Button) findViewById(R.id.btnGPlus);
		btnGPlus.setOnClickListener(this);

		linSocialNetwork = (LinearLayout) findViewById(R.id.linSocialNetwork);
		// Hidden at start. MakeRep shows it after the last set of wednesdayName6 on a Wednesday,
		// and the timed clock shows it when it ends on a Monday.
		linSocialNetwork.setVisibility(View.GONE);


		// Lets the user change the current set's count through EditRepDialog before tapping the
		// main button; the edited value is what gets stored.
		Button btnEditRep = (Button) findViewById(R.id.btnEditRep);
		btnEditRep.setOnClickListener(this);

		// Writes 0 for the current set and then runs the same step as a tap on the main button.
		Button btnStopRep = (Button) findViewById(R.id.btnStopRep);
		btnStopRep.setOnClickListener(this);


		// Shown while a set is waiting to be done. The rest ticks, the timed clock and the final
		// set all hide it.
		relBar = (RelativeLayout) findViewById(R.id.relBar);
		relBar.setVisibility(View.VISIBLE);

		String tempString = "Техника выполнения";
		SpannableString spanString = new SpannableString(tempString);
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
		spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
		spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spanString.length(), 0);

		// Sound played when a rest ends, except for the timed exercise, and once more at the end
		// of the workout.
		mp = MediaPlayer.create(this, R.raw.instance);

		buttTimer = (Button)findViewById(R.id.buttTimer);
		buttTimer.setOnClickListener(this);

		dontrest = (Button)findViewById(R.id.dontrest);
		dontrest.setOnClickListener(this);

		linBack = (LinearLayout)findViewById(R.id.linBack);

		// The "DayPREF" keys week, day, level and market drive the theme, the plan tables and the
		// one-time market screen. market is also written back in MyCountDownTimerButton.onFinish.
		pref=getSharedPreferences("DayPREF", MODE_PRIVATE);
		wWeek= pref.getString("week", "");
		wDay= pref.getString("day", "");
		wLevel= pref.getString("level", "");
		wMarket= pref.getString("market", "");


		// Colors the background, the plan label and the technique link, and picks the skip-rest
		// drawable for the week. A week value other than these four keeps the layout's defaults.
		if (wWeek.equals("first")) {

			linBack.setBackgroundColor(Color.parseColor("#16a085"));
			podxodu.setBackgroundColor(Color.parseColor("#16a085"));
			technica.setTextColor(Color.parseColor("#16a085"));
			dontrest.setBackgroundResource(R.drawable.dontrest1);


		} else if (wWeek.equals("second")) {

			linBack.setBackgroundColor(Color.parseColor("#2980b9"));
			podxodu.setBackgroundColor(Color.parseColor("#2980b9"));
			technica.setTextColor(Color.parseColor("#2980b9"));
			dontrest.setBackgroundResource(R.drawable.dontrest2);


		} else if (wWeek.equals("third")) {

			linBack.setBackgroundColor(Color.parseColor("#8e44ad"));
			podxodu.setBackgroundColor(Color.parseColor("#8e44ad"));
			technica.setTextColor(Color.parseColor("#8e44ad"));
			dontrest.setBackgroundResource(R.drawable.dontrest3);

		} else if (wWeek.equals("four")) {

			linBack.setBackgroundColor(Color.parseColor("#c0392b"));
			podxodu.setBackgroundColor(Color.parseColor("#c0392b"));
			technica.setTextColor(Color.parseColor("#c0392b"));
			dontrest.setBackgroundResource(R.drawable.dontrest4);

		}

		mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


		// Only written to the log at the end of onCreate; it does not affect the plan.
		training = "Подтягивание верхним хватом";


		// Rest length in milliseconds for every rest. With 1000 ms ticks the button shows
		// millisUntilFinished / 1000 in whole seconds, so a tick at 45500 ms reads 45.
		startTime = 60060;
		// No set has started a rest yet. set rises by one on each non-final tap in MakeRep.
		set = 0;

		// Unit label appended to each duration in the fridayName4 plan text.
		String sec =getResources().getString(R.string.sec);
		// Exercise names come from three string arrays. whatYpr, saved under "ypr" in
		// "trainingPREF", must equal one of these names exactly for any plan to load.
		String[] mystringm = getResources().getStringArray(R.array.monday);
		String[] mystringw = getResources().getStringArray(R.array.wednesday);
		String [] mystringf = getResources().getStringArray(R.array.friday);
		String [] small = getResources().getStringArray(R.array.small);

		// The exercise checks below run in a fixed order and the first name equal to whatYpr wins.
		// If two array entries had the same text, only the earlier block could ever be reached.
		String mondayName0 = mystringm[0];
		String mondayName1 = mystringm[1];
		String mondayName2 = mystringm[2];
		String mondayName3 = mystringm[3];
		String mondayName4 = mystringm[4];
		mondayName5 = mystringm[5];

		String wednesdayName0 = mystringw[0];
		String wednesdayName1 = mystringw[1];
		String wednesdayName2 = mystringw[2];
		String wednesdayName3 = mystringw[3];
		String wednesdayName4 = mystringw[4];
		String wednesdayName5 = mystringw[5];
		wednesdayName6 = mystringw[6];

		String fridayName1 = mystringf[1];
		String fridayName2 = mystringf[2];
		String fridayName3 = mystringf[3];
		fridayName4 = mystringf[4];

		// Localized labels for the status line. They are picked by exercise here and again each
		// time a rest ends.
		seconds =getResources().getString(R.string.seconds);
		minutu =getResources().getString(R.string.minutu);
		sSet =getResources().getString(R.string.set);
		sRest =getResources().getString(R.string.rest);
		minutes =getResources().getString(R.string.minutes);

		// Chooses the status label before any tap: minutu for the timed exercise, seconds for
		// fridayName4 and the set label otherwise. The skip-rest button is hidden in every case
		// until a rest starts.
		ypr=getSharedPreferences("trainingPREF", MODE_PRIVATE);
		whatYpr= ypr.getString("ypr", "");
		if (whatYpr.equals(mondayName5)) {
			status.setText(minutu);
			dontrest.setVisibility(View.GONE);
		} else if (whatYpr.equals(fridayName4)){
			status.setText(seconds);
			dontrest.setVisibility(View.GONE);
		} else {
			status.setText(sSet);
			dontrest.setVisibility(View.GONE);
		}

		//Проверка упражнения, уровня и недели
		//monday0
		if (whatYpr.equals(mondayName0)) {

			// Each exercise block sets the help text, the name and the stored id, then picks podx
			// by level and week. Example: easy level in the first week gives podx[1..4] = 2, 2, 2,
			// 1 with kolvo 4, so the button starts at 2 and the label reads 2-2-2-1+. A level or
			// week that matches no branch leaves podx and kolvo at 0.
			howToExer.setText(small[0]);
			exer.setText(mystringm[0]);
			id_exs = 1;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					// podx, recommend and kolvo must agree. recommend is only displayed, while
					// kolvo alone decides how many sets MakeRep runs and podx supplies the counts
					// that are stored.
					podx[1]= 2; podx[2]= 2; podx[3]= 2; podx[4]= 1;
					recommend = "2-2-2-1+";
					kolvo = 4;
					// The button always opens on the first set's target. Later targets are shown
					// by the rest timer's onFinish or by the skip handler as counter advances.
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 3; podx[2]= 3; podx[3]= 3; podx[4]= 2;
					recommend = "3-3-3-2+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "15-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//wednesday0
		if (whatYpr.equals(wednesdayName0)) {

			// Three-set plan stored under id 7. kolvo is 3 and podx[4] is not written; the workout
			// ends on the third tap, so counter never reaches 4. Example: hard level in the third
			// week gives 30-30-28.
			howToExer.setText(small[1]);
			exer.setText(mystringw[0]);
			id_exs = 7;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 10; podx[2]= 10; podx[3]= 8;
					recommend = "10-10-8";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 12; podx[2]= 12; podx[3]= 10;
					recommend = "12-12-10";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 14; podx[2]= 14; podx[3]= 12;
					recommend = "14-14-12";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 16; podx[2]= 16; podx[3]= 14;
					recommend = "16-16-14";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 18; podx[2]= 18; podx[3]= 16;
					recommend = "18-18-16";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 20; podx[2]= 20; podx[3]= 18;
					recommend = "20-20-18";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 22; podx[2]= 22; podx[3]= 20;
					recommend = "22-22-20";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 24; podx[2]= 24; podx[3]= 22;
					recommend = "24-24-22";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 26; podx[2]= 26; podx[3]= 24;
					recommend = "26-26-24";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 28; podx[2]= 28; podx[3]= 26;
					recommend = "28-28-26";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 30; podx[2]= 30; podx[3]= 28;
					recommend = "30-30-28";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 32; podx[2]= 32; podx[3]= 30;
					recommend = "32-32-30";
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//monday1
		if (whatYpr.equals(mondayName1)) {

			// Uses the same four-set tables as the first Monday exercise for every level and week,
			// stored under id 2 with help text small[2].
			exer.setText(mystringm[1]);
			howToExer.setText(small[2]);
			id_exs = 2;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 2; podx[2]= 2; podx[3]= 2; podx[4]= 1;
					recommend = "2-2-2-1+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 3; podx[2]= 3; podx[3]= 3; podx[4]= 2;
					recommend = "3-3-3-2+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "15-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//monday2
		if (whatYpr.equals(mondayName2)) {

			// Five-set plan stored under id 3. The fifth target is shown by case 5 of the rest
			// switch, and the final tap writes it to rep5. Example: medium level in the third week
			// gives 15-15-15-15-11+ with kolvo 5.
			exer.setText(mystringm[2]);
			howToExer.setText(small[3]);
			id_exs = 3;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 7; podx[5]= 3;
					recommend = "7-7-7-7-3+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 9; podx[5]= 5;
					recommend = "9-9-9-9-5+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 11; podx[5]= 7;
					recommend = "11-11-11-11-7+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 13; podx[5]= 9;
					recommend = "13-13-13-13-9+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 11; podx[5]= 7;
					recommend = "11-11-11-11-7+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 13; podx[5]= 9;
					recommend = "13-13-13-13-9+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 15; podx[5]= 11;
					recommend = "15-15-15-15-11+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17; podx[5]= 13;
					recommend = "17-17-17-17-13+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 15; podx[5]= 11;
					recommend = "15-15-15-15-11+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17; podx[5]= 13;
					recommend = "17-17-17-17-13+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 19; podx[5]= 15;
					recommend = "19-19-19-19-15+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 21; podx[5]= 18;
					recommend = "21-21-21-21-18+";
					kolvo = 5;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//monday3
		if (whatYpr.equals(mondayName3)) {

			// Four-set plan stored under id 4 with help text small[4]. Example: easy level in the
			// second week gives 9-9-9-7+.
			exer.setText(mystringm[3]);
			howToExer.setText(small[4]);
			id_exs = 4;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "15-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 15;
					recommend = "17-17-17-15+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "15-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 15;
					recommend = "17-17-17-15+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 17;
					recommend = "19-19-19-17+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 19;
					recommend = "21-21-21-19+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//monday4
		if (whatYpr.equals(mondayName4)) {

			// Unlike most blocks, this plan also depends on wDay. Monday and Friday have separate
			// tables, and any other day sets nothing. Example: easy level in the first week is
			// 10-10-10-10-6+ on Monday but 11-11-11-11-8+ on Friday; both have five sets and id 5.
			exer.setText(mystringm[4]);
			howToExer.setText(small[14]);
			id_exs = 5;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					if (wDay.equals("monday")) {
						podx[1]= 10; podx[2]= 10; podx[3]= 10; podx[4]= 10; podx[5]= 6;
						recommend = "10-10-10-10-6+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 11; podx[5]= 8;
						recommend = "11-11-11-11-8+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("second")) {
					if (wDay.equals("monday")) {
						podx[1]= 12; podx[2]= 12; podx[3]= 12; podx[4]= 12; podx[5]= 8;
						recommend = "12-12-12-12-8+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 15; podx[5]= 12;
						recommend = "15-15-15-15-12+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("third")) {
					if (wDay.equals("monday")) {
						podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 15; podx[5]= 10;
						recommend = "15-15-15-15-10+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17; podx[5]= 14;
						recommend = "17-17-17-17-14+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("four")) {
					if (wDay.equals("monday")) {
						podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 19; podx[5]= 13;
						recommend = "19-19-19-19-13+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 19; podx[5]= 16;
						recommend = "19-19-19-19-16+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					if (wDay.equals("monday")) {
						podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 15; podx[5]= 10;
						recommend = "15-15-15-15-10+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17; podx[5]= 14;
						recommend = "17-17-17-17-14+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("second")) {
					if (wDay.equals("monday")) {
						podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 19; podx[5]= 13;
						recommend = "19-19-19-19-13+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 19; podx[5]= 16;
						recommend = "19-19-19-19-16+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("third")) {
					if (wDay.equals("monday")) {
						podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 21; podx[5]= 15;
						recommend = "21-21-21-21-15+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 21; podx[5]= 18;
						recommend = "21-21-21-21-18+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("four")) {
					if (wDay.equals("monday")) {
						podx[1]= 22; podx[2]= 22; podx[3]= 22; podx[4]= 22; podx[5]= 18;
						recommend = "22-22-22-22-18+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 23; podx[2]= 23; podx[3]= 23; podx[4]= 23; podx[5]= 19;
						recommend = "23-23-23-23-19+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					if (wDay.equals("monday")) {
						podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 21; podx[5]= 15;
						recommend = "21-21-21-21-15+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 21; podx[5]= 18;
						recommend = "21-21-21-21-18+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("second")) {
					if (wDay.equals("monday")) {
						podx[1]= 22; podx[2]= 22; podx[3]= 22; podx[4]= 22; podx[5]= 18;
						recommend = "22-22-22-22-18+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 23; podx[2]= 23; podx[3]= 23; podx[4]= 23; podx[5]= 19;
						recommend = "23-23-23-23-19+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("third")) {
					if (wDay.equals("monday")) {
						podx[1]= 24; podx[2]= 24; podx[3]= 24; podx[4]= 24; podx[5]= 20;
						recommend = "24-24-24-24-20+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 27; podx[2]= 27; podx[3]= 27; podx[4]= 27; podx[5]= 23;
						recommend = "27-27-27-27-23+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("four")) {
					if (wDay.equals("monday")) {
						podx[1]= 26; podx[2]= 26; podx[3]= 26; podx[4]= 26; podx[5]= 22;
						recommend = "26-26-26-26-22+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 29; podx[2]= 29; podx[3]= 29; podx[4]= 29; podx[5]= 24;
						recommend = "29-29-29-29-24+";
						kolvo = 5;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				}
			}
		} else

		//monday5
		if (whatYpr.equals(mondayName5)) {
			// Timed exercise, id 6. podx[1] holds minutes and kolvo is 1, so MakeRep skips the set
			// logic and runs MyCountDownTimerButton for podx[1] minutes. Example: medium level in
			// the second week on a Friday gives 16 minutes.
			technica.setVisibility(View.GONE);
			exer.setText(mystringm[5]);
			howToExer.setText(small[5]);
			id_exs = 6;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					if (wDay.equals("monday")) {
						podx[1]= 6;
						// The label here is a single duration with the minutes unit, not a
						// dash-joined list of sets.
						recommend = "6 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 8;
						recommend = "8 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("second")) {
					if (wDay.equals("monday")) {
						podx[1]= 8;
						recommend = "8 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 10;
						recommend = "10 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("third")) {
					if (wDay.equals("monday")) {
						podx[1]= 10;
						recommend = "10 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 12;
						recommend = "12 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("four")) {
					if (wDay.equals("monday")) {
						podx[1]= 14;
						recommend = "14 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 16;
						recommend = "16 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					if (wDay.equals("monday")) {
						podx[1]= 10;
						recommend = "10 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 12;
						recommend = "12 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("second")) {
					if (wDay.equals("monday")) {
						podx[1]= 14;
						recommend = "14 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 16;
						recommend = "16 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("third")) {
					if (wDay.equals("monday")) {
						podx[1]= 18;
						recommend = "18 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 18;
						recommend = "18 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("four")) {
					if (wDay.equals("monday")) {
						podx[1]= 20;
						recommend = "20 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 20;
						recommend = "20 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					if (wDay.equals("monday")) {
						podx[1]= 18;
						recommend = "18 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 18;
						recommend = "18 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("second")) {
					if (wDay.equals("monday")) {
						podx[1]= 20;
						recommend = "20 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 20;
						recommend = "20 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("third")) {
					if (wDay.equals("monday")) {
						podx[1]= 22;
						recommend = "22 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 22;
						recommend = "22 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				} else if (wWeek.equals("four")) {
					if (wDay.equals("monday")) {
						podx[1]= 24;
						recommend = "24 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					} else if (wDay.equals("friday")) {
						podx[1]= 24;
						recommend = "24 "+minutes;
						kolvo = 1;
						buttTimer.setText(""+podx[1]+"");
						podxodu.setText(recommend);
					}
				}
			}
		} else

		//wednesday1
		if (whatYpr.equals(wednesdayName1)) {

			// Same four-set tables as the first Monday exercise, stored under id 8 with help text
			// small[6].
			exer.setText(mystringw[1]);
			howToExer.setText(small[6]);
			id_exs = 8;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 2; podx[2]= 2; podx[3]= 2; podx[4]= 1;
					recommend = "2-2-2-1+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 3; podx[2]= 3; podx[3]= 3; podx[4]= 2;
					recommend = "3-3-3-2+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "15-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//wednesday2
		if (whatYpr.equals(wednesdayName2)) {

			// Four-set plan stored under id 9. Example: easy level in the first week gives
			// 8-8-8-4+, so the last set's target is half of the others.
			exer.setText(mystringw[2]);
			howToExer.setText(small[7]);
			id_exs = 9;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 8; podx[2]= 8; podx[3]= 8; podx[4]= 4;
					recommend = "8-8-8-4+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 10; podx[2]= 10; podx[3]= 10; podx[4]= 6;
					recommend = "10-10-10-6+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 12; podx[2]= 12; podx[3]= 12; podx[4]= 8;
					recommend = "12-12-12-8+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 14; podx[2]= 14; podx[3]= 14; podx[4]= 10;
					recommend = "14-14-14-10+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 12; podx[2]= 12; podx[3]= 12; podx[4]= 8;
					recommend = "12-12-12-8+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 14; podx[2]= 14; podx[3]= 14; podx[4]= 10;
					recommend = "14-14-14-10+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 16; podx[2]= 16; podx[3]= 16; podx[4]= 12;
					recommend = "16-16-16-12+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 18; podx[2]= 18; podx[3]= 18; podx[4]= 14;
					recommend = "18-18-18-14+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 16; podx[2]= 16; podx[3]= 16; podx[4]= 12;
					recommend = "16-16-16-12+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 18; podx[2]= 18; podx[3]= 18; podx[4]= 14;
					recommend = "18-18-18-14+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 20; podx[2]= 20; podx[3]= 20; podx[4]= 16;
					recommend = "20-20-20-16+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 22; podx[2]= 22; podx[3]= 22; podx[4]= 18;
					recommend = "22-22-22-18+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//wednesday3
		if (whatYpr.equals(wednesdayName3)) {

			// Four-set plan stored under id 10. Example: medium level in the fourth week gives
			// 21-21-21-19+.
			exer.setText(mystringw[3]);
			howToExer.setText(small[8]);
			id_exs = 10;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 8;
					recommend = "11-11-11-8+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 10;
					recommend = "13-13-13-10+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 12;
					recommend = "15-15-15-12+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 14;
					recommend = "17-17-17-14+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 12;
					recommend = "15-15-15-12+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 14;
					recommend = "17-17-17-14+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 16;
					recommend = "19-19-19-16+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 19;
					recommend = "21-21-21-19+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 16;
					recommend = "19-19-19-16+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 19;
					recommend = "21-21-21-19+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 23; podx[2]= 23; podx[3]= 23; podx[4]= 20;
					recommend = "23-23-23-20+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 25; podx[2]= 25; podx[3]= 25; podx[4]= 23;
					recommend = "25-25-25-23+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//wednesday4
		if (whatYpr.equals(wednesdayName4)) {

			// Four-set plan stored under id 11. Some weeks use four equal sets and no plus in the
			// label, such as 13-13-13-13 for easy level in the first week.
			exer.setText(mystringw[4]);
			howToExer.setText(small[9]);
			id_exs = 11;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 13;
					recommend = "13-13-13-13";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 15;
					recommend = "15-15-15-15";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17;
					recommend = "17-17-17-17";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 17;
					recommend = "19-19-19-17+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17;
					recommend = "17-17-17-17";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 17;
					recommend = "19-19-19-17+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 19;
					recommend = "21-21-21-19+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 18;
					recommend = "21-21-21-18+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 19;
					recommend = "21-21-21-19+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 18;
					recommend = "21-21-21-18+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 23; podx[2]= 23; podx[3]= 23; podx[4]= 20;
					recommend = "23-23-23-20+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 25; podx[2]= 25; podx[3]= 25; podx[4]= 22;
					recommend = "25-25-25-22+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//wednesday5
		if (whatYpr.equals(wednesdayName5)) {

			// Four-set plan stored under id 12. Its tables start like those of id 11 at easy level
			// but differ from medium level in the fourth week onward, for example 23-23-23-21+
			// here against 21-21-21-18+.
			exer.setText(mystringw[5]);
			howToExer.setText(small[10]);
			id_exs = 12;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 13;
					recommend = "13-13-13-13";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 15;
					recommend = "15-15-15-15";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17;
					recommend = "17-17-17-17";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 17;
					recommend = "19-19-19-17+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 17; podx[2]= 17; podx[3]= 17; podx[4]= 17;
					recommend = "17-17-17-17";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 19; podx[2]= 19; podx[3]= 19; podx[4]= 17;
					recommend = "19-19-19-17+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 19;
					recommend = "21-21-21-19+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 23; podx[2]= 23; podx[3]= 23; podx[4]= 21;
					recommend = "23-23-23-21+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 21; podx[2]= 21; podx[3]= 21; podx[4]= 19;
					recommend = "21-21-21-19+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 23; podx[2]= 23; podx[3]= 23; podx[4]= 21;
					recommend = "23-23-23-21+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 25; podx[2]= 25; podx[3]= 25; podx[4]= 23;
					recommend = "25-25-25-23+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 27; podx[2]= 27; podx[3]= 27; podx[4]= 25;
					recommend = "27-27-27-25+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//wednesday6
		if (whatYpr.equals(wednesdayName6)) {

			// Four-set plan stored under id 13. Finishing this exercise on a Wednesday shows the
			// sharing row; MakeRep checks both whatYpr and wDay for that.
			exer.setText(mystringw[6]);
			howToExer.setText(small[11]);
			id_exs = 13;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 16; podx[2]= 16; podx[3]= 16; podx[4]= 16;
					recommend = "16-16-16-16";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 18; podx[2]= 18; podx[3]= 18; podx[4]= 18;
					recommend = "18-18-18-18";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 20; podx[2]= 20; podx[3]= 20; podx[4]= 20;
					recommend = "20-20-20-20";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 22; podx[2]= 22; podx[3]= 22; podx[4]= 20;
					recommend = "22-22-22-20+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 20; podx[2]= 20; podx[3]= 20; podx[4]= 20;
					recommend = "20-20-20-20";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 22; podx[2]= 22; podx[3]= 22; podx[4]= 20;
					recommend = "22-22-22-20+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 24; podx[2]= 24; podx[3]= 24; podx[4]= 22;
					recommend = "24-24-24-22+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 26; podx[2]= 26; podx[3]= 26; podx[4]= 24;
					recommend = "26-26-26-24+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 24; podx[2]= 24; podx[3]= 24; podx[4]= 22;
					recommend = "24-24-24-22+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 26; podx[2]= 26; podx[3]= 26; podx[4]= 24;
					recommend = "26-26-26-24+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 28; podx[2]= 28; podx[3]= 28; podx[4]= 26;
					recommend = "28-28-28-26+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 30; podx[2]= 30; podx[3]= 30; podx[4]= 28;
					recommend = "30-30-30-28+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//friday1
		if (whatYpr.equals(fridayName1)) {

			// Four-set plan stored under id 14. Targets need not be equal across the first sets:
			// medium level in the fourth week has podx[1] = 14 and podx[2] = podx[3] = 15, so the
			// button starts at 14 and shows 15 after the first rest.
			exer.setText(mystringf[1]);
			howToExer.setText(small[12]);
			id_exs = 14;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 5;
					recommend = "5-5-5-5";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 7;
					recommend = "7-7-7-7";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 9;
					recommend = "9-9-9-9";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 9;
					recommend = "9-9-9-9";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 14; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "14-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 14; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "14-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 16; podx[2]= 17; podx[3]= 17; podx[4]= 15;
					recommend = "16-17-17-15+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 18; podx[2]= 19; podx[3]= 19; podx[4]= 17;
					recommend = "18-19-19-17+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//friday2
		if (whatYpr.equals(fridayName2)) {

			// Same four-set tables as the first Monday exercise, stored under id 15 with help text
			// small[13].
			exer.setText(mystringf[2]);
			howToExer.setText(small[13]);
			id_exs = 15;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 2; podx[2]= 2; podx[3]= 2; podx[4]= 1;
					recommend = "2-2-2-1+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 3; podx[2]= 3; podx[3]= 3; podx[4]= 2;
					recommend = "3-3-3-2+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 5; podx[2]= 5; podx[3]= 5; podx[4]= 3;
					recommend = "5-5-5-3+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 7; podx[2]= 7; podx[3]= 7; podx[4]= 5;
					recommend = "7-7-7-5+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 9; podx[2]= 9; podx[3]= 9; podx[4]= 7;
					recommend = "9-9-9-7+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 11; podx[2]= 11; podx[3]= 11; podx[4]= 9;
					recommend = "11-11-11-9+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 13; podx[2]= 13; podx[3]= 13; podx[4]= 11;
					recommend = "13-13-13-11+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 15; podx[2]= 15; podx[3]= 15; podx[4]= 13;
					recommend = "15-15-15-13+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//friday3
		if (whatYpr.equals(fridayName3)) {
			// Four-set plan stored under id 16, with no technique link. Targets rise and then
			// fall, for example 25-28-28-20+ for easy level in the first week.
			exer.setText(mystringf[3]);
			technica.setVisibility(View.GONE);
			howToExer.setText(small[16]);
			id_exs = 16;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 25; podx[2]= 28; podx[3]= 28; podx[4]= 20;
					recommend = "25-28-28-20+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 28; podx[2]= 30; podx[3]= 30; podx[4]= 22;
					recommend = "28-30-30-22+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 30; podx[2]= 35; podx[3]= 35; podx[4]= 20;
					recommend = "30-35-35-20+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 33; podx[2]= 38; podx[3]= 38; podx[4]= 24;
					recommend = "33-38-38-24+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 30; podx[2]= 35; podx[3]= 35; podx[4]= 20;
					recommend = "30-35-35-20+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 33; podx[2]= 38; podx[3]= 38; podx[4]= 24;
					recommend = "33-38-38-24+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 35; podx[2]= 40; podx[3]= 40; podx[4]= 26;
					recommend = "35-40-40-26+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 40; podx[2]= 45; podx[3]= 45; podx[4]= 29;
					recommend = "40-45-45-29+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 35; podx[2]= 40; podx[3]= 40; podx[4]= 26;
					recommend = "35-40-40-26+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 40; podx[2]= 45; podx[3]= 45; podx[4]= 29;
					recommend = "40-45-45-29+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 42; podx[2]= 47; podx[3]= 47; podx[4]= 31;
					recommend = "42-47-47-31+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 44; podx[2]= 49; podx[3]= 49; podx[4]= 33;
					recommend = "44-49-49-33+";
					kolvo = 4;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		} else

		//friday4
		if (whatYpr.equals(fridayName4)) {
			// Three-set plan stored under id 17. The label shows the values as durations, but
			// MakeRep handles them like rep counts: they are displayed, stored and followed by a
			// rest, with no clock running during the set.
			exer.setText(mystringf[4]);
			technica.setVisibility(View.GONE);
			howToExer.setText(small[15]);
			id_exs = 17;
			if (wLevel.equals("easy")) { //легкий
				if (wWeek.equals("first")) {
					podx[1]= 15; podx[2]= 30; podx[3]= 60;
					// The label joins each value with the sec unit string, for example 15, 30 and
					// 60 each followed by that unit.
					recommend = "15 "+sec+"-30 "+sec+"-60 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 20; podx[2]= 50; podx[3]= 80;
					recommend = "20 "+sec+"-50 "+sec+"-80 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 30; podx[2]= 60; podx[3]= 90;
					recommend = "30 "+sec+"-60 "+sec+"-90 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 40; podx[2]= 60; podx[3]= 100;
					recommend = "40 "+sec+"-60 "+sec+"-100 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("medium")) { //средний
				if (wWeek.equals("first")) {
					podx[1]= 30; podx[2]= 60; podx[3]= 90;
					recommend = "30 "+sec+"-60 "+sec+"-90 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 40; podx[2]= 70; podx[3]= 100;
					recommend = "40 "+sec+"-70 "+sec+"-100 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 50; podx[2]= 80; podx[3]= 110;
					recommend = "50 "+sec+"-80 "+sec+"-110 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 60; podx[2]= 90; podx[3]= 120;
					recommend = "60 "+sec+"-90 "+sec+"-120 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			} else if (wLevel.equals("hard")) { //высокий
				if (wWeek.equals("first")) {
					podx[1]= 50; podx[2]= 80; podx[3]= 110;
					recommend = "50 "+sec+"-80 "+sec+"-110 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("second")) {
					podx[1]= 60; podx[2]= 90; podx[3]= 120;
					recommend = "60 "+sec+"-90 "+sec+"-120 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("third")) {
					podx[1]= 70; podx[2]= 100; podx[3]= 130;
					recommend = "70 "+sec+"-100 "+sec+"-130 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				} else if (wWeek.equals("four")) {
					podx[1]= 80; podx[2]= 120; podx[3]= 140;
					recommend = "80 "+sec+"-120 "+sec+"-140 "+sec;
					kolvo = 3;
					buttTimer.setText(""+podx[1]+"");
					podxodu.setText(recommend);
				}
			}
		}

		//проверка последней записи: недоделанная удаляется, завершённая недавно - предложение переделать
		CheckLast(id_exs);


		// One past the last set number; MakeRep's store guard compares counter against it.
		// Example: kolvo 4 gives 5. CheckLast has already run and may have left its dialog open,
		// but the rest of the setup does not wait for an answer.
		counter2 = kolvo + 1;
		Log.d("myLogs", "value: "+training);
		// Created after startTime has its final value. This one instance serves every rest, and
		// nothing starts it until MakeRep.
		countDownTimer = new MyCountDownTimer(startTime, interval);
	}

	/**
	 * Single dispatcher for every button registered in onCreate, keyed by view id.
	 */
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.buttTimer:
			// Main button: writes the current set and starts a rest, or starts the timed clock for
			// the timed exercise.
			MakeRep();
			break;

		case R.id.btnVkCom:

			// Opens a share page through whatever app handles the view intent. The page and the
			// text are fixed in the URI, and nothing from the session is added.
			Intent vkWall = new Intent(Intent.ACTION_VIEW);
			vkWall.setData(Uri.parse("https://vk.com/share.php?url=https://play.google.com/store/apps/details?id=com.belronix&title=Belronix!%20-%20Дай%20выход%20своей%20силе!&description=Фух!%20Только%20что%20закончил%20тренировку%20всего%20тела%20с%20Belronix!%20Устал%20неимоверно,%20но%20счастье%20переполняет%20меня!&image=http://images.example/pic/EF!.png&noparse=true"));
			startActivity(vkWall);
			break;

		case R.id.btnFacebook:

			Intent fbWall = new Intent(Intent.ACTION_VIEW);
			fbWall.setData(Uri.parse("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=com.belronix"));
			startActivity(fbWall);
			break;

		case R.id.btnGPlus:

			Intent gpWall = new Intent(Intent.ACTION_VIEW);
			gpWall.setData(Uri.parse("https://plus.google.com/share?url=https://play.google.com/store/apps/details?id=com.belronix"));
			startActivity(gpWall);
			break;

		case R.id.dontrest:

			// Skipping a rest does the same as MyCountDownTimer.onFinish: it cancels the timer,
			// advances counter and shows the next target, but it plays no sound.
			countDownTimer.cancel();
			counter++;

			relBar.setVisibility(View.VISIBLE);
			// Only sets 2 to 5 have a case. counter is at least 2 here because a rest only starts
			// after the first tap.
			switch (counter) {
			case 2:
				buttTimer.setText(""+podx[2]+"");break;
			case 3:
				buttTimer.setText(""+podx[3]+"");break;
			case 4:
				buttTimer.setText(""+podx[4]+"");break;
			case 5:
				buttTimer.setText(""+podx[5]+"");break;
			}


			// Turns the main button and MakeRep's store guard back on, as the natural end of a
			// rest would.
			toStart=true;
			buttTimer.setClickable(true);
			if (counter>1){
				if (whatYpr.equals(mondayName5)) {
					status.setText(minutes);
				} else if (whatYpr.equals(fridayName4)){
					status.setText(seconds);
					dontrest.setVisibility(View.GONE);
				} else {
					status.setText(sSet);
					dontrest.setVisibility(View.GONE);
				}
			}
			break;

		case R.id.btnEditRep:
			// The dialog opens with the current set's target. Its answer comes back through
			// onFinishRepDialog and replaces podx[counter] before the set is stored.
			dlg1 = EditRepDialog.newInstance(podx[counter]);
			dlg1.show(getSupportFragmentManager(), "dlg1");
			break;


		case R.id.btnStopRep:
			// Writes zero for the current set through the normal MakeRep path. On the final set,
			// for example, the last rep column becomes 0 and sum gains nothing, because SetRepExs
			// adds podx[rep].
			podx[counter]= 0;
			MakeRep();
			break;

		case R.id.technica:
			// Opens the technique screen on top of this one, so the session state stays in place
			// while it is shown.
			intent1 = new Intent(Training.this, Technica.class);
			startActivity(intent1);
			break;
		}

	}

	/**
	 * Called for each main-button tap and for the stop button. On the rep path with kolvo 4: tap 1
	 * inserts the row with rep1; taps 2 and 3 update rep2 and rep3, with rem_rep set to 2 and then
	 * 1; tap 4 finds set equal to kolvo - 1, writes rep4 with rem_rep 0 and ends the workout.
	 * Rests start only after taps 1 to 3.
	 */
	private void MakeRep(){
		if (whatYpr.equals(mondayName5)) {
			// The duration is podx[1] * 60 * 1001 ms. For 6 minutes that is 360360 ms, ticking
			// every 1000 ms.
			countDownTimerButton = new MyCountDownTimerButton(podx[1]*60*1001, 1000);
			countDownTimerButton.start();
			// runSecond starts at 60 (set in onCreate), so with 6 minutes the first tick reads
			// 5:59.
			runMinute=podx[1]-1;
		} else {
			// set rises once per earlier tap, so it equals kolvo - 1 only on the last set's tap,
			// for example the fourth tap when kolvo is 4.
			if (set==(kolvo-1)){
				Log.d("myLogs", "END_0");
				buttTimer.setText("");
				// The finished background replaces the count; the button is then made unclickable
				// a few lines below.
				buttTimer.setBackgroundResource(R.drawable.timertrue);
				status.setText("");
				// The check on vib keeps the one-second vibration and the sound to a single play
				// even if this branch is reached again.
				if (vib==0) {

					mVibrator.vibrate(1000);
					mp.start();
					vib++;}
				// After the last set, the skip button and relBar go away and the button shows the
				// finished background and takes no more taps.
				dontrest.setVisibility(View.GONE);
				relBar.setVisibility(View.GONE);
				buttTimer.setClickable(false);

				// The final set is written with rem_rep = kolvo - counter. That is 0 once counter
				// has reached kolvo, which marks the row as finished for CheckLast on the next
				// visit.
				SetRepExs(id_cur,counter,podx[counter]);

				// The sharing row appears only when this exercise is finished on a Wednesday; any
				// other day leaves it hidden.
				if (whatYpr.equals(wednesdayName6) && wDay.equals("wednesday")) {
					linSocialNetwork.setVisibility(View.VISIBLE);
				}

			} else {

				if (counter==1){//первый раз
					// The row is created on the first tap, before the first rest, and its id is
					// kept in id_cur for all later updates. SetExs already stores podx[1] as rep1,
					// so the first set needs no update.
					id_cur=SetExs(id_exs);
				}

				// Writes the set just done for every set after the first. toStart is true because
				// the rest has ended or been skipped, and counter stays below counter2 while sets
				// remain.
				if ((counter!=counter2)&&toStart&&(counter>1)){
					SetRepExs(id_cur,counter,podx[counter]);
				}
				// Restarts the shared rest timer. Its ticks immediately lock the main button and
				// show the skip button.
				countDownTimer.start();
				Log.d("myLogs", "set: "+set);
				set++;
			}
		}
	}

	/**
	 * Looks at the newest stats row for this exercise. A row with rem_rep 0 whose data is later
	 * than the cutoff opens a dialog: yes deletes the row so the session can be done again, and no
	 * returns to Spisok. A row with any other rem_rep is deleted without asking. With no row, the
	 * method only logs.
	 */
	private void CheckLast(int id_exs){
		DBHelper dbHelper = new DBHelper(this);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Cutoff in Unix seconds, the same unit that SetExs stores in data. Example: a current
		// time of 1000000 gives a cutoff of 915400.
		long cutoff= (System.currentTimeMillis() / 1000)-84600;


		// The filter is built by joining the integer id into the SQL text, so no selection
		// arguments are passed.
		String selection = KEY_EXS +" = " + id_exs;

		// Indices 0, 1 and 2 below read id, data and rem_rep in this order.
		String[] columns = new String[] {KEY_ID, KEY_DATA, KEY_REMREP };

		// The orderBy argument carries DESC LIMIT 1, so the cursor holds at most the row with the
		// highest id.
		Cursor c = db.query(TABLE_STATS, columns, selection, null, null, null, KEY_ID+" DESC LIMIT 1");


		if (c.moveToFirst()) {
			c.moveToFirst();
			// All three columns are read as strings; data and rem_rep are then parsed with
			// Integer.parseInt, so they must hold integer text that fits in an int.
			String id_last = c.getString(0);
			String time = c.getString(1);
			String remrep = c.getString(2);

			// rem_rep reaches 0 only when SetRepExs writes the final set, or when SetExs stores
			// the single timed set.
			if (Integer.parseInt(remrep)==0){

				if (cutoff<Integer.parseInt(time)){

					// setCancelable(false) means the dialog closes only through yes or no.
					AlertDialog.Builder added_bld = new AlertDialog.Builder(this);
					added_bld.setMessage(R.string.remake)
							.setCancelable(false)
							.setPositiveButton(R.string.yes,
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									DBHelper dbHelper = new DBHelper(getApplicationContext());
									SQLiteDatabase db = dbHelper.getWritableDatabase();
									// Deletes only the checked row, by id. The activity stays open
									// with the plan already loaded, so the exercise can be done
									// again from its first set.
									int delCount =  db.delete(TABLE_STATS, KEY_ID + " = " + id_last, null);
									Log.d(LOG_TAG, "deleted rows count = " + delCount);

									dbHelper.close();
								}
							})
							.setNegativeButton(R.string.no,
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// Declining returns to the Spisok screen and finishes this
									// activity, so no new session row is created.
									intent1 = new Intent(getApplicationContext(), Spisok.class);
									startActivity(intent1);
									Training.this.finish();
								}
							});
					AlertDialog alert = added_bld.create();
					String [] exsname = getResources().getStringArray(R.array.exercises);
					// id_exs is 1-based, so exercises[id_exs - 1] is the name for this id;
					// onCreate gives ids from 1 to 17.
					alert.setTitle(exsname[id_exs-1]);
					alert.show();
				}


			} else {
				// An unfinished row is removed at once, so a session left halfway never remains as
				// the newest row for this exercise.
				int delCount =  db.delete(TABLE_STATS, KEY_ID + " = " + id_last, null);
				Log.d(LOG_TAG, "deleted rows count = " + delCount);
			}
		} else
			Log.d(LOG_TAG, "Cursor is null");
		// The cursor and helper are closed in every branch. The dialog callbacks run later and
		// open their own helper.
		c.close();
		dbHelper.close();
	}

	/**
	 * Inserts the session row with the exercise id, the start time in seconds, the first set's
	 * count in rep1 and in sum, and rem_rep = kolvo - 1. For the timed exercise kolvo is 1, so its
	 * single row is written finished with rem_rep 0. Returns the new row id, which
	 * SQLiteDatabase.insert gives as -1 on failure.
	 */
	private long SetExs(int id_exs ){
		long data= System.currentTimeMillis() / 1000;
		DBHelper dbHelper = new DBHelper(this);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();

		cv.put(KEY_EXS, id_exs);
		cv.put(KEY_DATA, data);
		cv.put(KEY_REP1, podx[1]);

		cv.put(KEY_REMREP, kolvo-1);
		cv.put(KEY_SUM, podx[1]);

		long rowID = db.insert(TABLE_STATS, null, cv);
		Log.d(LOG_TAG, "row inserted, ID = " + rowID);
		dbHelper.close();
		return rowID;

	}

	/**
	 * Updates one set of the session row. rep is the set number and picks the column, so rep 3
	 * means rep3; num is stored there, rem_rep becomes kolvo - rep and sum grows by podx[rep].
	 * Example: with kolvo 4, rep 2 and podx[2] = 7, it sets rep2 = 7, rem_rep = 2 and sum = sum +
	 * 7.
	 */
	private void SetRepExs(long id,int rep,int num){
		DBHelper dbHelper = new DBHelper(this);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String r = "rep"+rep;
		int remrep = kolvo-rep;

		// Column names and integer values are joined straight into one UPDATE statement; only ints
		// and fixed names enter it.
		db.execSQL("UPDATE stats SET "+r+"= "+num+", "+KEY_REMREP+" = "+remrep+", "+KEY_SUM+" = "+KEY_SUM+" + "+podx[rep]+" WHERE "+KEY_ID+" = "+id);
		// The logged count is the constant 1; execSQL returns no row count.
		Log.d(LOG_TAG, "updated rows count = " + 1);
		dbHelper.close();

	}


	/**
	 * Back always opens Spisok and finishes this screen, whatever the session state; a row already
	 * written stays in the table for CheckLast to judge next time.
	 */
	@Override
	public void onBackPressed() {

		intent1 = new Intent(this, Spisok.class);
		startActivity(intent1);
		finish();

	}

	@Override
	protected void onDestroy() {
		// A closed screen's timers stop, so no rest or timed run ends, saves or opens a screen
		// after it.
		countDownTimer.cancel();
		if (countDownTimerButton != null) countDownTimerButton.cancel();
		super.onDestroy();
	}

	/**
	 * Callback from EditRepDialog. The new count replaces the target of the set in progress and is
	 * the value MakeRep stores next.
	 */
	@Override
	public void onFinishRepDialog(int count) {
		podx[counter]=count;
		buttTimer.setText(""+count+"");

	}

	/**
	 * Rest between sets. Each tick shows the remaining whole seconds and locks the main button;
	 * onFinish moves to the next set and unlocks it.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}
		@Override
		public void onFinish() {
			// counter advances only here or in the skip handler, so after a rest ends counter
			// equals set + 1. Example: after the first tap set is 1, and this makes counter 2.
			counter++;
			relBar.setVisibility(View.VISIBLE);
			switch (counter) {
			case 2:
				buttTimer.setText(""+podx[2]+"");break;
			case 3:
				buttTimer.setText(""+podx[3]+"");break;
			case 4:
				buttTimer.setText(""+podx[4]+"");break;
			case 5:
				buttTimer.setText(""+podx[5]+"");break;
			}
			toStart = true;
			buttTimer.setClickable(true);
			if (counter>1){
				// For the timed exercise no sound plays here; the other two branches play it as
				// the rest ends.
				if (whatYpr.equals(mondayName5)) {
					status.setText(minutes);
					dontrest.setVisibility(View.GONE);
				} else if (whatYpr.equals(fridayName4)) {
					status.setText(seconds);
					mp.start();
					dontrest.setVisibility(View.GONE);
				} else {
					status.setText(sSet);  //СЕРИЯ
					mp.start();
					dontrest.setVisibility(View.GONE);
				}
			}
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division gives whole seconds, so a tick at 9999 ms shows 9.
			buttTimer.setText("" + millisUntilFinished / 1000);
			status.setText(sRest);  //ОТДЫХ
			// The skip button is visible only during rests; each rest end or skip hides it again.
			dontrest.setVisibility(View.VISIBLE);

			relBar.setVisibility(View.GONE);
			// Locks the main button and the store guard until the rest ends or is skipped.
			toStart = false;
			buttTimer.setClickable(false);
		}
	}

	/**
	 * Clock for the timed exercise, counted down by hand from runMinute and runSecond. Its finish
	 * writes the session row, so a clock cancelled by leaving the screen stores nothing.
	 */
	public class MyCountDownTimerButton extends CountDownTimer {
		public MyCountDownTimerButton(long startTime, long interval) {
			super(startTime, interval);
		}
		@Override
		public void onFinish() {

			Log.d("myLogs", "END_1");
			buttTimer.setText("");
			status.setText("");
			if (vib==0) {
				mVibrator.vibrate(3000);
				mp.start();
				vib++;}

			dontrest.setVisibility(View.GONE);
			relBar.setVisibility(View.GONE);
			Log.d("myLogs", "END_2");
			buttTimer.setBackgroundResource(R.drawable.timertrue);


			// Uses SetExs with kolvo 1, so the row gets rep1 = podx[1] minutes and rem_rep 0 and
			// counts as finished for CheckLast.
			id_cur=SetExs(id_exs);

			// The market screen opens only when the timed exercise ends on the first week's Monday
			// while market is still "no". Writing "yes" first keeps it from opening again on later
			// finishes.
			if (whatYpr.equals(mondayName5)&& wWeek.equals("first")&& wDay.equals("monday") && wMarket.equals("no")) {
				SharedPreferences.Editor ed=pref.edit();
				ed.putString("market", "yes");
				ed.commit();
				startActivity(intentMarket);

			}
			// On a Friday the session goes on to the result screen and this activity finishes, so
			// the sharing row below is never shown that day.
			if (wDay.equals("friday")&& whatYpr.equals(mondayName5)){
				startActivity(intentResult);
				Training.this.finish();
			}

			// On a Monday the sharing row is shown and the screen stays open.
			if (wDay.equals("monday")&& whatYpr.equals(mondayName5)){

				linSocialNetwork.setVisibility(View.VISIBLE);
			}

		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick lowers runSecond; when it is already 0 it wraps to 59 and runMinute drops
			// by one. Example with runMinute 5: the button shows 5:01, then 5:00, then 4:59.
			if (runSecond !=0) {

				runSecond--;
			}

			else if(runSecond==0)
			{
				runSecond=59;
				runMinute--;
			}

			// Seconds below 10 get a leading zero, so 4 minutes and 7 seconds shows as 4:07.
			if (runSecond<10) {
				buttTimer.setText("" + runMinute+":0"+runSecond);
			} else buttTimer.setText("" + runMinute+":"+runSecond);


			status.setText("");
			dontrest.setVisibility(View.GONE);
			relBar.setVisibility(View.GONE);
			// The button stays locked for the whole clock, so no tap can reach MakeRep again while
			// it runs.
			toStart = false;
			buttTimer.setClickable(false);
		}
	}

}
