/*
 * Runs a one-screen lookup tool backed by a bundled SQLite database. On start it copies the asset
 * database into place when the file is missing or reports a version below DATABASE_VERSION, then
 * fills the spinners from car_number and car_urls. The type spinner position picks the form
 * layout, and the query button dispatches on that same position. Positions 0 and 1 build a query
 * object from a car_urls row and open it in the web panel through webViewHelper, or offer a
 * redirect. Position 2 loads a stored URL, and position 3 prints traffic_code rows into
 * resultText. The static methods take the activity as an argument and work on its package-visible
 * fields, and exitApp closes the database and the session state.
 */
package com.cymefen.autoquery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.a.ads.AdBannerManager;
import com.cymefen.a.ads.AdLoader;
import com.cymefen.a.ads.DownloadPrompt;
import com.brasanix.android.api2.AppDownloadDao;
import com.brasanix.android.api.AppDownloadDaoImpl;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.cache.DownloadAppDb;
import com.brasanix.android.model.Topic;
import com.brasanix.android.os.service.MCLibDownloadMonitorService;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.android.os.service.MCLibUserPublishQueueService;
import com.brasanix.lib.android.ui.dialog.FeedbackDialog;
import com.brasanix.share.android.activity.helper.ShareHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

public class AutoQuery extends Activity {

	/**
	 * Names both the asset that is copied and the file under the app's database path, so the two
	 * must stay the same.
	 */
	private static String DATABASE_NAME = "autoquery.s3db";

	/**
	 * Compared with db.getVersion() in onCreate. The bundled asset must carry at least this
	 * version, or it is copied again on every start.
	 */
	private static int DATABASE_VERSION = 6;

	/**
	 * Opened in onCreate and closed in exitApp. It is null only during the recopy step in
	 * onCreate.
	 */
	SQLiteDatabase db;

	/**
	 * numberAdapter holds car_number values and prefixAdapter holds "prefix city" strings.
	 * setupInputForType swaps these into provinceSpinner for types 4 and 5.
	 */
	private ArrayAdapter typeAdapter, numberAdapter, prefixAdapter;

	/**
	 * provinceAdapter holds each province once. cityAdapter is refilled from car_urls whenever a
	 * province is picked under types 1 and 2.
	 */
	ArrayAdapter provinceAdapter, cityAdapter;

	/**
	 * Filled by plateQuery.fillAdapter when the plate query has options. handleClick reads its
	 * selection back through setOption.
	 */
	private ArrayAdapter extraAdapter;

	private AdapterView.OnItemSelectedListener spinnerSelectListener;

	/**
	 * Built by queryCarPlate from the car_urls row matched by the plate's leading characters, and
	 * set to null by setupInputForType. While it is null, the next query click parses the plate
	 * again.
	 */
	QueryEngine plateQuery;

	/**
	 * Type 1 counterpart of plateQuery, built by queryCityPlate from the selected province and
	 * city.
	 */
	QueryRequest cityQuery;

	/**
	 * The url column found for the selected province and city under type 2, loaded by
	 * openQueryResult(2, false).
	 */
	String cityUrl;

	private AdBannerManager startupManager;

	private DownloadPrompt exitDialog;

	/**
	 * Shown while a plate captcha fetch runs. queryCarPlate cancels any earlier one first, and
	 * dismissProgress closes it and sets the field to null.
	 */
	ProgressDialog progressDialog;

	private LinearLayout topBar;

	private LinearLayout bottomBar;

	private RelativeLayout formLayout;

	private LinearLayout webLayout;

	private WebView webView;

	private QueryContext webViewHelper;

	private TextView titleText;

	TextView param1Text;

	EditText input1Edit, input2Edit, input3Edit;

	private TextView extraLabel;

	Spinner typeSpinner, provinceSpinner, citySpinner, extraSpinner;

	Button queryButton, resetButton, feedbackButton, shareButton;

	ImageButton websiteButton;

	private View.OnClickListener clickListener;

	TextView resultText;

	TableRow captchaRow;

	ImageView captchaImage;

	private ScrollView scrollView;

	/**
	 * Becomes false only when car_option already holds ZOOM_CRASH = YES at startup. While it is
	 * true, exitApp writes NO back.
	 */
	private boolean zoomCrashFixed = true;

	String homeUrl = "http://m.sc.hiapk.com/himarket?srcCode=80031&clientType=81002";

	Bitmap captchaBitmap = null;

	/**
	 * Row counts passed to resizeResultPanel by queryCarPlate. Both start at 1 and each rises by
	 * one for a second input field and by one for the captcha row.
	 */
	int visibleTextRows = 1;

	int visibleButtonRows = 1;

	/**
	 * Safe to call again, as the menu "refresh" does. The first call creates the adapters and
	 * later calls empty and reload them. prefixAdapter lists each plate prefix of car_urls with
	 * its city. The type adapter is built only once.
	 */
	private void loadSpinnerData() {
		if (typeAdapter == null) {
			typeAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, getResources()
							.getStringArray(R.array.query_type_selector));
			typeAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			typeSpinner.setAdapter(typeAdapter);
		}
		if (numberAdapter == null) {
			numberAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item);
			numberAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			prefixAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item);
			prefixAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			provinceAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item);
			provinceAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			cityAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item);
			cityAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			extraAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item);
			extraAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		} else {
			numberAdapter.clear();
			prefixAdapter.clear();
			provinceAdapter.clear();
			cityAdapter.clear();
			extraAdapter.clear();
		}
		// Each loop reads getCount() rows after moveToFirst. An empty table leaves the adapter
		// empty because the loop body never runs.
		Cursor cursor = db.query("car_number", new String[] { "number" },
				null, null, null, null, null);
		int i = cursor.getCount();
		cursor.moveToFirst();
		for (int j = 0; j < i; ++j) {
			numberAdapter.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		// The distinct flag makes a province shared by many car_urls rows appear only once.
		cursor = db.query(true, "car_urls", new String[] { "province" }, null,
				null, null, null, null, null);
		i = cursor.getCount();
		cursor.moveToFirst();
		for (int j = 0; j < i; ++j) {
			provinceAdapter.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		cursor = db.query(true, "car_urls", new String[] { "prefix", "city" },
				null, null, null, null, null, null);
		i = cursor.getCount();
		cursor.moveToFirst();
		for (int j = 0; j < i; ++j) {
			// A row with prefix A and city B becomes the entry "A B".
			prefixAdapter.add(cursor.getString(0) + " " + cursor.getString(1));
			cursor.moveToNext();
		}
		cursor.close();

		// Stays disabled until a province selection refills cityAdapter in handleItemSelected.
		citySpinner.setEnabled(false);
		citySpinner.setAdapter(cityAdapter);
		extraSpinner.setAdapter(extraAdapter);
	}

	/**
	 * Resets the form for a type spinner position. It clears all three inputs and drops both query
	 * objects, so the next click parses the input again. It hides the second input, captcha and
	 * extra rows, then sets the title, hint, visible spinners and provinceSpinner's adapter for
	 * that type. Position 2 and any position outside 0 to 5 take the default branch: province and
	 * city spinners with no text input.
	 */
	private void setupInputForType(int type) {
		input1Edit.setText("");
		input2Edit.setText("");
		input3Edit.setText("");
		if (cityQuery != null) {
			cityQuery = null;
		}
		if (plateQuery != null) {
			plateQuery = null;
		}
		// These are hidden on every switch. queryCarPlate and queryCityPlate show them again only
		// when the chosen row needs them.
		param1Text.setVisibility(View.GONE);
		input2Edit.setVisibility(View.GONE);
		captchaRow.setVisibility(View.GONE);
		extraLabel.setVisibility(View.GONE);
		extraSpinner.setVisibility(View.GONE);
		switch (type) {
		case 0: {
			titleText.setText(R.string.text_car_plate_sim);
			input1Edit.setVisibility(View.VISIBLE);
			input1Edit.setHint(R.string.text_car_plate_sim);
			provinceSpinner.setVisibility(View.GONE);
			citySpinner.setVisibility(View.GONE);
			resizeResultPanel(1, 1);
			break;
		}
		case 1: {
			titleText.setText(R.string.text_car_plate_lookup);
			provinceSpinner.setVisibility(View.VISIBLE);
			provinceSpinner.setAdapter(provinceAdapter);
			provinceSpinner.setPromptId(R.string.text_car_plate_province);
			citySpinner.setVisibility(View.VISIBLE);
			input1Edit.setVisibility(View.VISIBLE);
			input1Edit.setHint(R.string.text_car_plate_2);
			// Reserves two button heights, which matches the buttonRows start value of 2 in
			// queryCityPlate.
			resizeResultPanel(1, 2);
			break;
		}
		case 3: {
			titleText.setText(R.string.text_ios_device_sim);
			input1Edit.setVisibility(View.VISIBLE);
			input1Edit.setHint(R.string.text_ios_device_sim);
			provinceSpinner.setVisibility(View.GONE);
			citySpinner.setVisibility(View.GONE);
			resizeResultPanel(1, 1);
			break;
		}
		case 4: {
			titleText.setText(R.string.text_car_number_lookup);
			provinceSpinner.setVisibility(View.VISIBLE);
			provinceSpinner.setPromptId(R.string.text_car_number_lookup);
			provinceSpinner.setAdapter(numberAdapter);
			citySpinner.setVisibility(View.GONE);
			input1Edit.setVisibility(View.GONE);
			resizeResultPanel(1, 1);
			break;
		}
		case 5: {
			titleText.setText(R.string.text_car_number_simulate);
			provinceSpinner.setVisibility(View.VISIBLE);
			provinceSpinner.setPromptId(R.string.text_car_number_simulate);
			provinceSpinner.setAdapter(prefixAdapter);
			citySpinner.setVisibility(View.GONE);
			input1Edit.setVisibility(View.GONE);
			resizeResultPanel(1, 1);
			break;
		}
		default: {
			titleText.setText(R.string.text_car_type_lookup);
			provinceSpinner.setVisibility(View.VISIBLE);
			provinceSpinner.setAdapter(provinceAdapter);
			provinceSpinner.setPromptId(R.string.text_car_plate_province);
			citySpinner.setVisibility(View.VISIBLE);
			input1Edit.setVisibility(View.GONE);
			resizeResultPanel(1, 1);
			break;
		}
		}
	}

	/**
	 * Sizes the scroll view to the span from the top of topBar to the top of bottomBar, less the
	 * type spinner, rows title heights and buttons query-button heights. Example: tops at 100 and
	 * 900, spinner 60, title 40, button 50, with rows 2 and buttons 3, gives 800 - 60 - 80 - 150 =
	 * 510 pixels. Every term comes from current view positions and sizes.
	 */
	private void resizeResultPanel(int rows, int buttons){
		ViewGroup.LayoutParams param = scrollView.getLayoutParams();
		param.height = bottomBar.getTop() - topBar.getTop();
		param.height -= typeSpinner.getHeight();
		param.height -= titleText.getHeight() * (rows + 0);
		param.height -= queryButton.getHeight() * (buttons + 0);
		scrollView.setLayoutParams(param);
	}
	
	/**
	 * With gotoWeb true it only shows a confirmation dialog, and SelectionConfirmListener receives
	 * the type. Otherwise it swaps the form for the web panel and loads the request that matches
	 * the type. With gotoWeb false and a type outside 0 to 2, only the blank load runs.
	 */
	private void openQueryResult(int type, boolean gotoWeb) {
		if (gotoWeb) {
			new AlertDialog.Builder(this)
					.setTitle("友情提示")
					.setMessage(
							"您要查询的内容尚不支持直接查询，系统将引导你至相应的网站查询！")
					.setPositiveButton(android.R.string.ok,
							new SelectionConfirmListener(this, type)).show();
		} else {
			webViewHelper.loadUrl("");
			if (type == 0) {
				formLayout.setVisibility(View.GONE);
				webLayout.setVisibility(View.VISIBLE);
				webViewHelper.loadPlateQuery(plateQuery);
			} else if (type == 1) {
				formLayout.setVisibility(View.GONE);
				webLayout.setVisibility(View.VISIBLE);
				webViewHelper.loadCityQuery(cityQuery);
			} else if (type == 2) {
				formLayout.setVisibility(View.GONE);
				webLayout.setVisibility(View.VISIBLE);
				webViewHelper.loadUrl(cityUrl);
			}
		}
	}

	/**
	 * Gives package classes access to openQueryResult with gotoWeb false, which skips the redirect
	 * dialog.
	 */
	static void showResultPage(AutoQuery query, int type) {
		query.openQueryResult(type, false);
	}

	static void resizePanel(AutoQuery query, int rows, int buttons) {
		query.resizeResultPanel(rows, buttons);
	}

	/**
	 * Dispatches on view identity, because one listener serves all six clickable views. The query
	 * button branches on the type spinner position.
	 */
	static void handleClick(AutoQuery query, View view) {
		if (view == query.queryButton) {
			switch (query.typeSpinner.getSelectedItemPosition()) {
			case 0:
				// 先根据车牌解析查询方式，出现新的输入项时等待用户填写
				if (query.plateQuery == null && query.queryCarPlate()
						|| query.plateQuery == null) {
					break;
				}
				// Mode 0 offers the website redirect, and mode 1 gathers the form values. Any
				// other mode does nothing.
				switch (query.plateQuery.getModeFlag()) {
				case 0:
					query.openQueryResult(0, true);
					break;
				case 1: {
					String input = query.input1Edit.getText().toString();
					if (input.length() == 0) {
						query.showAlert("参数不完整", query.input1Edit.getHint()
								.toString());
						query.input1Edit.requestFocus();
						break;
					}
					// The first field goes in with a null name. The second is named by param1Text,
					// whose text queryCarPlate set from the second field pair.
					query.plateQuery.setParam(null, input);
					if (query.input2Edit.getVisibility() == View.VISIBLE) {
						String value = query.input2Edit.getText().toString();
						if (value.length() == 0) {
							query.showAlert("参数不完整", query.input2Edit
									.getHint().toString());
							query.input2Edit.requestFocus();
							break;
						}
						query.plateQuery.setParam(query.param1Text.getText()
								.toString(), value);
					}
					// The captcha row's visibility is the only signal that a verification code is
					// required.
					if (query.captchaRow.getVisibility() == View.VISIBLE) {
						String vcode = query.input3Edit.getText().toString();
						if (vcode.length() == 0) {
							query.showAlert("参数不完整", query.input3Edit
									.getHint().toString());
							query.input3Edit.requestFocus();
							break;
						}
						query.plateQuery.setVcode(vcode);
					}
					// Read only while the extra spinner is shown, which queryCarPlate ties to
					// hasOptions().
					if (query.extraSpinner.getVisibility() == View.VISIBLE) {
						String option = query.extraSpinner.getSelectedItem()
								.toString();
						query.plateQuery.setOption(option);
					}
					query.openQueryResult(0, false);
					break;
				}
				default:
					break;
				}
				break;
			case 1:
				// Same parse-then-submit pattern as type 0, using queryCityPlate and cityQuery.
				// This type has no extra option step.
				if (query.cityQuery == null && query.queryCityPlate()
						|| query.cityQuery == null) {
					break;
				}
				switch (query.cityQuery.getModeFlag()) {
				case 0:
					query.openQueryResult(1, true);
					break;
				case 1: {
					String input = query.input1Edit.getText().toString();
					if (input.length() == 0) {
						query.showAlert("参数不完整", query.input1Edit.getHint()
								.toString());
						query.input1Edit.requestFocus();
						break;
					}
					query.cityQuery.setParam(null, input);
					if (query.input2Edit.getVisibility() == View.VISIBLE) {
						String value = query.input2Edit.getText().toString();
						if (value.length() == 0) {
							query.showAlert("参数不完整", query.input2Edit
									.getHint().toString());
							query.input2Edit.requestFocus();
							break;
						}
						query.cityQuery.setParam(query.param1Text.getText()
								.toString(), value);
					}
					if (query.captchaRow.getVisibility() == View.VISIBLE) {
						String vcode = query.input3Edit.getText().toString();
						if (vcode.length() == 0) {
							query.showAlert("参数不完整", query.input3Edit
									.getHint().toString());
							query.input3Edit.requestFocus();
							break;
						}
						query.cityQuery.setVcode(vcode);
					}
					query.openQueryResult(1, false);
					break;
				}
				default:
					break;
				}
				break;
			case 2: {
				if (query.cityUrl != null) {
					query.cityUrl = null;
				}
				// Only the first matching row's url is used. No row leaves cityUrl null and shows
				// the URL error alert.
				String where = "province = '"
						+ query.provinceSpinner.getSelectedItem().toString()
						+ "' and city = '"
						+ query.citySpinner.getSelectedItem().toString() + "'";
				Cursor cursor = query.db.query("car_urls",
						new String[] { "url" }, where, null, null, null, null);
				String url;
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					url = cursor.getString(0);
				} else {
					url = null;
				}
				cursor.close();
				query.cityUrl = url;
				if (query.cityUrl == null) {
					query.showAlertRes(R.string.alert_url_title,
							R.string.alert_url_error);
					break;
				}
				query.openQueryResult(2, false);
				break;
			}
			// Tries an exact code match first, then a four-character prefix search through
			// querySimilarCodes. The not-found text appears only when both return nothing.
			case 3: {
				String code = query.input1Edit.getText().toString();
				if (code.length() == 0) {
					query.showAlertRes(R.string.alert_code_title,
							R.string.alert_code_empty);
					break;
				}
				Cursor cursor = query.db.query("traffic_code", new String[] {
						"score", "money", "desc" }, "code = ?",
						new String[] { code }, null, null, null);
				boolean found = false;
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					String msg = "违章代码：" + code + "\n";
					msg += "扣分：" + cursor.getString(0) + "\n";
					msg += "罚金/处罚：" + cursor.getString(1) + "\n";
					msg += "违法内容及法律依据：\n" + cursor.getString(2);
					msg += "\n友情提示：各地情况并非完全相同，查询结果仅供参考！";
					query.resultText.setText(msg);
					found = true;
				}
				cursor.close();
				if (!found && !query.querySimilarCodes(code)) {
					query.resultText.setText("对不起，未找到相同或者相似的违章代码。\n请确认违章代码是否输入正确"
							+ "\n友情提示：各地情况并非完全相同，查询结果仅供参考！");
				}
				break;
			}
			default:
				break;
			}
		} else if (view == query.resetButton) {
			query.exitApp();
		} else if (view == query.input1Edit) {
			// Clicking the first input under type 0 parses the plate again and can reveal extra
			// fields before the query button is pressed.
			if (query.typeSpinner.getSelectedItemPosition() == 0) {
				query.queryByType();
			}
		} else if (view == query.feedbackButton) {
			new FeedbackDialog(query, false).show();
		} else if (view == query.shareButton) {
			ShareHelper.share("开车的朋友们，给你们推荐一个好的手机应用...", "", "", query);
		} else if (view == query.websiteButton) {
			query.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(query.homeUrl)));
		}
	}

	/**
	 * Only a province spinner losing its selection while type 2 is active disables the city
	 * spinner.
	 */
	static void handleNothingSelected(AutoQuery query, AdapterView view) {
		if (view != query.typeSpinner && view == query.provinceSpinner
				&& query.typeSpinner.getSelectedItemPosition() == 2) {
			query.citySpinner.setEnabled(false);
		}
	}

	/**
	 * A type change rebuilds the form. A province pick under types 1 and 2 reloads cities ordered
	 * by prefix, and type 1 then rebuilds cityQuery right away. A city pick under type 1 also
	 * rebuilds it. Under types 4 and 5 the province spinner holds other adapters, and those picks
	 * change nothing here.
	 */
	static void handleItemSelected(AutoQuery query, AdapterView view,
			int position) {
		if (view == query.typeSpinner) {
			query.setupInputForType(position);
		} else if (view == query.provinceSpinner) {
			if (query.typeSpinner.getSelectedItemPosition() == 2
					|| query.typeSpinner.getSelectedItemPosition() == 1) {
				// position indexes provinceAdapter even though the spinner may show another
				// adapter. The type check above keeps this to types 1 and 2, where provinceAdapter
				// is set.
				Cursor cursor = query.db.query("car_urls",
						new String[] { "city" }, "province = '"
								+ (String) query.provinceAdapter.getItem(position)
								+ "'", null, null, null, "prefix");
				int count = cursor.getCount();
				cursor.moveToFirst();
				query.cityAdapter.clear();
				for (int i = 0; i < count; ++i) {
					query.cityAdapter.add(cursor.getString(0));
					cursor.moveToNext();
				}
				cursor.close();
				query.cityAdapter.notifyDataSetChanged();
				// The city spinner follows the province spinner's enabled state instead of always
				// turning on.
				query.citySpinner.setEnabled(query.provinceSpinner.isEnabled());
				if (query.typeSpinner.getSelectedItemPosition() == 1) {
					query.queryByType();
				}
				return;
			}
		} else if (view == query.citySpinner
				&& query.typeSpinner.getSelectedItemPosition() == 1) {
			query.queryByType();
		}
	}

	/**
	 * Copies the asset in 1024-byte chunks until read returns 0 or less. On IOException it prints
	 * the trace and runs exitApp.
	 */
	private void copyDatabaseFromAssets(String dbPath) {
		try {
			InputStream inputStream = getAssets().open(DATABASE_NAME);
			OutputStream outputStream = new FileOutputStream(dbPath);
			byte[] buffer = new byte[1024];
			int n;
			while ((n = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, n);
			}
			outputStream.flush();
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			exitApp();
		}
	}

	/**
	 * Single-button alert whose OK listener is NoOpAutoQueryListener.
	 */
	private void showAlert(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, new NoOpAutoQueryListener(this)).show();
	}

	final void exitApp() {
		// Writes NO only when this run set YES at start, and it has to run before the close below.
		if (zoomCrashFixed && (db != null)) {
			db.execSQL("update car_option set value = 'NO' "
					+ "where name = 'ZOOM_CRASH'");
		}
		if (db != null) {
			db.close();
		}

		// Clears the shared session fields before the download records are saved and the services
		// stopped.
		ActivityRegistry.sessionId = "";
		ActivityRegistry.sessionActive = false;

		DownloadAppDb downloadAppDb = DownloadAppDb.getInstance(this);
		AppDownloadDao appDownloadDao = new AppDownloadDaoImpl(this);

		// 状态为 1 和 0 的下载任务都改为状态 1 并保存
		List<Topic> downloadingTopics = downloadAppDb.listAppsByStatus(1);
		List<Topic> waitingTopics = downloadAppDb.listAppsByStatus(0);
		int downloadTopicsSize = downloadingTopics.size();
		for (int i = 0; i < downloadTopicsSize; i++) {
			Topic topic = downloadingTopics.get(i);
			topic.setStatus(1);
			appDownloadDao.saveAppDownload(topic, true);
		}

		int waitingTopicsSize = waitingTopics.size();
		for (int i = 0; i < waitingTopicsSize; i++) {
			Topic topic = waitingTopics.get(i);
			topic.setStatus(1);
			appDownloadDao.saveAppDownload(topic, true);
		}

		// Stops the three background services, whatever download state was saved above.
		stopService(new Intent(this, MCLibDownloadMonitorService.class));
		stopService(new Intent(this, MCLibHeartBeatOSService.class));
		stopService(new Intent(this, MCLibUserPublishQueueService.class));

		// Finishes every non-null registered activity and empties the list. This activity is
		// finished here only if it is in that list.
		if (ActivityRegistry.getActivities() != null
				&& !ActivityRegistry.getActivities().isEmpty()) {
			List<Activity> list = ActivityRegistry.getActivities();
			for (Activity activity : list) {
				if (null != activity) {
					activity.finish();
				}
			}
			ActivityRegistry.getActivities().clear();
		}

		// The exit sequence ends by showing the DownloadPrompt with a new builder.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		exitDialog = new DownloadPrompt(this);
		exitDialog.showPrompt(builder);
	}

	final void showAlertRes(int title, int message) {
		showAlert(getString(title), getString(message));
	}

	/**
	 * Shortens the code to its first four characters and matches codes starting with them.
	 * "1234567" searches "1234%", and "12" searches "12%". It writes every match to resultText and
	 * returns true only when at least one row matched.
	 */
	final boolean querySimilarCodes(String code) {
		if (code.length() >= 4) {
			code = code.substring(0, 4);
		}
		Cursor cursor = db.query("traffic_code", new String[] { "code",
				"score", "money" }, "code like ?", new String[] { code + "%" },
				null, null, null);
		boolean ret = false;
		if (cursor.getCount() > 0) {
			ret = true;
			int cnt = cursor.getCount();
			String msg = "未找到相同的违章代码，以下是相似代码：";
			cursor.moveToFirst();
			for (int i = 0; i < cnt; ++i) {
				msg += "\n违章代码：" + cursor.getString(0) + "\n";
				msg += "\t扣分：" + cursor.getString(1) + "\n";
				msg += "\t罚金/处罚：" + cursor.getString(2);
				cursor.moveToNext();
			}
			msg += "\n友情提示：各地情况并非完全相同，查询结果仅供参考！";
			resultText.setText(msg);
		}
		cursor.close();

		return ret;
	}

	/**
	 * Does network I/O on the calling thread. Any exception, including a bad URL or unreadable
	 * image data, gives null.
	 */
	static Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(new URL(
					url).openStream());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Only types 0 and 1 rebuild a query. Other positions do nothing.
	 */
	final void queryByType() {
		int type = typeSpinner.getSelectedItemPosition();
		if (type == 0) {
			queryCarPlate();
		} else if (type == 1) {
			queryCityPlate();
		}
	}

	static void dismissProgress(AutoQuery query) {
		if (query.progressDialog != null) {
			query.progressDialog.dismiss();
			query.progressDialog = null;
		}
	}

	/**
	 * Upper-cases the input and needs at least three characters, or it returns false without
	 * building a query. It reads car_urls rows for the one-character and two-character prefixes
	 * and picks one as j. It builds plateQuery from url_cn through url plus province and city,
	 * then shows extra fields for a nonzero mode. It returns true only when a second input or the
	 * captcha row was added.
	 */
	final boolean queryCarPlate() {
		if (plateQuery != null) {
			plateQuery = null;
		}
		String input = input1Edit.getText().toString();
		String prefix = input.toUpperCase();
		int j;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("警告");
		builder.setMessage("输入车牌号错误");
		builder.setCancelable(true);
		if (prefix.length() < 3) {
			return false;
		}
		Cursor cursor = db.query("car_urls", new String[] { "url_cn", "mode_cn",
				"param_cn", "replace_cn", "vcode_cn", "type_cn", "url",
				"province", "city" }, "prefix = ?",
				new String[] { prefix.substring(0, 1) }, null, null, null);
		Cursor cursor1 = db.query("car_urls", new String[] { "url_cn", "mode_cn",
				"param_cn", "replace_cn", "vcode_cn", "type_cn", "url",
				"province", "city" }, "prefix = ?",
				new String[] { prefix.substring(0, 2) }, null, null, null);

		// j 为 1 时使用一位前缀的记录，否则使用两位前缀的记录
		if (cursor1.getCount() > 0) {
			cursor1.moveToFirst();
			if (cursor1.getInt(1) <= 0 && cursor.getCount() > 0) {
				cursor.moveToFirst();
				j = cursor.getInt(1) > 0 ? 1 : 2;
			} else {
				j = 2;
			}
		} else {
			j = cursor.getCount() > 0 ? 1 : 2;
		}
		Cursor cursor2 = db.query("car_urls", null, "prefix = ?",
				new String[] { prefix.substring(0, 1) }, null, null, null);
		Cursor cursor3 = cursor;
		// A query is built only when a row for the first character exists, even when the
		// two-character row is the one used.
		if ((cursor2 != null) && (cursor2.getCount() > 0)) {
			if (cursor2.moveToFirst()) {
				Log.e("0", cursor2.getInt(0) + "");
				Log.e("1", cursor2.getString(1) + "");
				Log.e("2", cursor2.getString(2));
				Log.e("3", cursor2.getString(3));
				Log.e("4", cursor2.getString(4));
				Log.e("5", cursor2.getString(5));
				// j = 2 with no two-character row shows the "wrong plate" warning and returns
				// false.
				if (j != 1) {
					(cursor3 = cursor1).moveToFirst();
					if (cursor3.getCount() == 0) {
						builder.create().show();
						return false;
					}
				} else {
					cursor3.moveToFirst();
				}
				plateQuery = new QueryEngine(cursor3.getString(0),
						cursor3.getInt(1), cursor3.getString(2),
						cursor3.getString(3), cursor3.getString(4),
						cursor3.getString(5), cursor3.getString(6));
				plateQuery.setRegion(cursor3.getString(7), cursor3.getString(8));
				cursor.close();
				cursor1.close();
				cursor2.close();
			} else {
				Toast.makeText(this, "您输入的信息有误，请重新输入！", Toast.LENGTH_LONG).show();
				input1Edit.setText("");
				return false;
			}
		} else {
			Toast.makeText(this, "您输入的信息有误，请重新输入！", Toast.LENGTH_LONG).show();
			input1Edit.setText("");
			return false;
		}

		boolean resized = false;
		if (plateQuery != null && plateQuery.getModeFlag() != 0) {
			visibleTextRows = 1;
			visibleButtonRows = 1;
			// nextFieldPair(null) returns the first {name, hint} pair. Passing that name returns
			// the next pair, or null when there is none.
			String[] pair = plateQuery.nextFieldPair(null);
			if (pair != null) {
				input1Edit.setHint(pair[1]);
				if ((pair = plateQuery.nextFieldPair(pair[0])) != null) {
					param1Text.setText(pair[0]);
					input2Edit.setHint(pair[1]);
					param1Text.setVisibility(View.VISIBLE);
					input2Edit.setVisibility(View.VISIBLE);
					++visibleTextRows;
					++visibleButtonRows;
					resized = true;
				} else {
					param1Text.setVisibility(View.GONE);
					input2Edit.setVisibility(View.GONE);
				}
				if (input1Edit.getText().toString().length() == 0) {
					input1Edit.requestFocus();
				}
			}
			if (plateQuery.needsVcode()) {
				captchaRow.setVisibility(View.VISIBLE);
				++visibleTextRows;
				++visibleButtonRows;
				resized = true;
				// The captcha task gets the first character of the raw input, not the upper-cased
				// copy.
				String name = input.substring(0, 1);
				if (progressDialog != null) {
					progressDialog.cancel();
					progressDialog = null;
				}
				progressDialog = ProgressDialog.show(this,
						getString(R.string.fetching_vcode_title),
						getString(R.string.fetching_vcode_prompt), true, true);
				ImageLoadTask runnable = new ImageLoadTask(this, name);
				new Thread(runnable).start();
			} else {
				captchaRow.setVisibility(View.GONE);
			}
			if (plateQuery.hasOptions()) {
				extraLabel.setVisibility(View.VISIBLE);
				extraSpinner.setVisibility(View.VISIBLE);
				// notifyDataSetChanged refreshes the extra spinner after fillAdapter changes its
				// adapter's contents.
				plateQuery.fillAdapter(extraAdapter);
				extraAdapter.notifyDataSetChanged();
			} else {
				extraLabel.setVisibility(View.GONE);
				extraSpinner.setVisibility(View.GONE);
			}
			// Without added rows the size set by setupInputForType stays as it was.
			if (resized) {
				resizeResultPanel(visibleTextRows, visibleButtonRows);
			}
		}
		return resized;
	}

	/**
	 * Looks up the car_urls row for the selected province and city, using the _id columns. No
	 * match shows the city alert and leaves cityQuery null, so the function returns false. Row
	 * counts start at one text row and two button rows, matching setupInputForType(1), and grow
	 * for a second field and for the captcha.
	 */
	final boolean queryCityPlate() {
		if (cityQuery != null) {
			cityQuery = null;
		}
		String province = provinceSpinner.getSelectedItem().toString();
		String city;
		try {
			// If there is no selected city, toString throws, and the first city in cityAdapter is
			// used instead.
			city = citySpinner.getSelectedItem().toString();
		} catch (Exception e) {
			city = (String) cityAdapter.getItem(0);
		}
		Cursor cursor = db.query("car_urls", new String[] { "url_id",
				"mode_id", "param_id", "replace_id", "vcode_id", "url" },
				"province = '" + province + "' and city = '" + city + "'",
				null, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			cityQuery = new QueryRequest(cursor.getString(0),
					cursor.getInt(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4),
					cursor.getString(5));
			cityQuery.setRegion(province, city);
		} else {
			showAlertRes(R.string.alert_title, R.string.alert_city_error);
		}
		cursor.close();

		boolean resized = false;
		if (cityQuery != null && cityQuery.getModeFlag() != 0) {
			int buttonRows = 2;
			int textRows = 1;
			String[] pair = cityQuery.nextFieldPair(null);
			if (pair != null) {
				input1Edit.setHint(pair[1]);
				if ((pair = cityQuery.nextFieldPair(pair[0])) != null) {
					param1Text.setText(pair[0]);
					input2Edit.setHint(pair[1]);

					param1Text.setVisibility(View.VISIBLE);
					input2Edit.setVisibility(View.VISIBLE);
					++buttonRows;
					++textRows;
					resized = true;
				} else {
					param1Text.setVisibility(View.GONE);
					input2Edit.setVisibility(View.GONE);
				}
				if (input1Edit.getText().toString().length() == 0) {
					input1Edit.requestFocus();
				}
			}
			if (cityQuery.needsVcode()) {
				captchaRow.setVisibility(View.VISIBLE);
				++buttonRows;
				// Fetched on its own thread, since this runs on the UI thread for spinner and click
				// events. On failure the captcha image is cleared.
				new Thread(new CaptchaLoadTask(this, cityQuery.getVcodeUrl())).start();
				++textRows;
				resized = true;
			} else {
				captchaRow.setVisibility(View.GONE);
			}
			if (resized) {
				resizeResultPanel(textRows, buttonRows);
			}
		}
		return resized;
	}

	/**
	 * Gives package classes access to resetting the form to type 0.
	 */
	static void showDefaultInput(AutoQuery query) {
		query.setupInputForType(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, which Android requires.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);		// 设置全屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制竖屏
		requestWindowFeature(Window.FEATURE_PROGRESS);		// 启用标题栏进度条
		setContentView(R.layout.main);
		new AdLoader(this);
		startupManager = new AdBannerManager(this);
		startupManager.startRefresh();
		formLayout = (RelativeLayout) findViewById(R.id.form_layout);
		webLayout = (LinearLayout) findViewById(R.id.web_layout);
		topBar = (LinearLayout) findViewById(R.id.top_bar);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);

		File dbFile = getDatabasePath(DATABASE_NAME);
		// Creates the databases directory first, because FileOutputStream cannot create missing
		// parent folders.
		if (!dbFile.exists()) {
			File dbDir = dbFile.getParentFile();
			dbDir.mkdirs();
			copyDatabaseFromAssets(dbFile.getAbsolutePath());
		}

		db = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		// A file from an older bundle is closed and overwritten, then opened again.
		if (db.getVersion() < DATABASE_VERSION) {
			db.close();
			db = null;
			copyDatabaseFromAssets(dbFile.getAbsolutePath());
			db = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		}

		typeSpinner = (Spinner) findViewById(R.id.query_type_selector);
		typeSpinner.setPromptId(R.string.query_type_hint);
		input1Edit = (EditText) findViewById(R.id.text_input_1);
		input2Edit = (EditText) findViewById(R.id.text_input_2);
		input3Edit = (EditText) findViewById(R.id.text_input_3);
		titleText = (TextView) findViewById(R.id.title_text);
		param1Text = (TextView) findViewById(R.id.label_param_1);
		extraLabel = (TextView) findViewById(R.id.label_extra);
		captchaRow = (TableRow) findViewById(R.id.row_captcha);
		captchaImage = (ImageView) findViewById(R.id.img_captcha);
		resultText = (TextView) findViewById(R.id.text_result);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		provinceSpinner = (Spinner) findViewById(R.id.spinner_province);
		citySpinner = (Spinner) findViewById(R.id.spinner_city);
		citySpinner.setPromptId(R.string.text_car_plate_city);
		extraSpinner = (Spinner) findViewById(R.id.spinner_extra);
		queryButton = (Button) findViewById(R.id.btn_start_query);
		resetButton = (Button) findViewById(R.id.btn_reset_input);
		feedbackButton = (Button) findViewById(R.id.btn_feedback);
		shareButton = (Button) findViewById(R.id.btn_share);
		websiteButton = (ImageButton) findViewById(R.id.btn_website);
		// One listener is shared by all six views, and handleClick tells them apart by identity.
		clickListener = new ButtonClickListener(this);

		feedbackButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		queryButton.setOnClickListener(clickListener);
		resetButton.setOnClickListener(clickListener);
		input1Edit.setOnClickListener(clickListener);
		websiteButton.setOnClickListener(clickListener);

		// The extra spinner gets no listener, because its value is read only when the query is
		// submitted.
		spinnerSelectListener = new SpinnerSelectionListener(this);
		typeSpinner.setOnItemSelectedListener(spinnerSelectListener);
		provinceSpinner.setOnItemSelectedListener(spinnerSelectListener);
		citySpinner.setOnItemSelectedListener(spinnerSelectListener);

		boolean zoomCrashRecorded = false;
		// Needs the spinners found above, since it sets adapters on citySpinner and extraSpinner.
		loadSpinnerData();

		Cursor cursor = db.query("car_option", new String[] { "value" },
				"name = 'ZOOM_CRASH'", null, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			zoomCrashRecorded = cursor.getString(0).equals("YES");
		}
		cursor.close();

		// A YES at start means no exitApp has run since a start set it, or the copied asset held
		// YES. After that the flag stays YES across starts, because neither path writes NO while
		// zoomCrashFixed is false.
		if (zoomCrashRecorded ) {
			zoomCrashFixed = false;
		} else {
			db.execSQL("update car_option set value = 'YES' "
					+ "where name = 'ZOOM_CRASH'");
		}

		webView = (WebView) findViewById(R.id.cm_web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSaveFormData(true);
		webSettings.setSavePassword(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLightTouchEnabled(true);
		webSettings.setAppCacheEnabled(true);

		// Built after the ZOOM_CRASH check so it receives the final flag.
		webViewHelper = new QueryContext(this, webView, zoomCrashFixed);
		setupInputForType(0);

		new UpdateChecker(this, 16, new UpdateEndListener(this));
	}

	@Override
	protected void onDestroy() {
		startupManager.stopRefresh();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each row is the item id (also used as its order), then the title and icon resources. The
		// ids match the cases in onOptionsItemSelected.
		int[][] items = { { 0, R.string.menu_refresh, R.drawable.stat_refresh },
				{ 1, R.string.menu_feedback, R.drawable.stat_report },
				{ 2, R.string.menu_service_info, R.drawable.ic_menu_info_details },
				{ 3, R.string.menu_about, R.drawable.stat_about } };
		for (int i = 0; i < items.length; ++i) {
			menu.add(0, items[i][0], items[i][0], items[i][1]);
			menu.findItem(items[i][0]).setIcon(items[i][2]);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the form, exitApp runs and the key still goes on to the default handling. In the web
		// panel, page history is used first. When webViewHelper.goBack() returns false, the form
		// comes back with the current type reset. When it returns true, the key goes on to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (formLayout.getVisibility() == View.VISIBLE) {
				exitApp();
			} else if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else if (!webViewHelper.goBack()) {
				webLayout.setVisibility(View.GONE);
				formLayout.setVisibility(View.VISIBLE);
				int type = typeSpinner.getSelectedItemPosition();
				setupInputForType(type);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Id 0 reloads all spinner data from the database. Ids 1 to 3 show fixed message dialogs,
		// and every id returns true.
		switch (item.getItemId()) {
		case 0:
			loadSpinnerData();
			break;
		case 1:
			new AlertDialog.Builder(this).setTitle("提交纠错信息").setMessage("对不起，该功能尚未实现，请将纠错信息通过邮件发送至：\n" + "support@mail.example")
					.setPositiveButton(android.R.string.ok, new NoOpClickListener()).show();
			break;
		case 2:
			new AlertDialog.Builder(this).setTitle(R.string.menu_service_info)
					.setMessage(R.string.menu_message_service_info)
					.setPositiveButton(android.R.string.ok, new EmptyClickListener()).show();
			break;
		case 3:
			new AlertDialog.Builder(this).setTitle(R.string.menu_about)
					.setMessage(R.string.menu_message_about)
					.setPositiveButton(android.R.string.ok, new IgnoringClickListener()).show();
			break;
		default:
			break;
		}
		return true;
	}
}
