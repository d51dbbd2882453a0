package com.brasanix.share.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.brasanix.share.android.R;
import com.brasanix.share.android.activity.adapter.ShareItemAdapter;
import com.brasanix.share.android.activity.util.LanguageResources;

import java.util.Locale;

/**
 * Lists the sites offered in a language, each with a bind or unbind button.
 */
public class MCShareBindSitesActivity extends Activity {
	/** The language buttons, in the order of LANGUAGES. */
	static final int[] LANGUAGE_BUTTONS = { R.id.mcShareZhCnBtn, R.id.mcShareZhTwBtn, R.id.mcShareEnBtn, R.id.mcShareJaJpBtn,
			R.id.mcShareKoBtn, R.id.mcShareDeBtn, R.id.mcShareEsBtn, R.id.mcShareFrBtn, R.id.mcShareItBtn, R.id.mcSharePtBtn };
	static final String[][] LANGUAGES = { { "zh", "CN" }, { "zh", "TW" }, { "en", "US" }, { "ja", "JP" }, { "ko", "KR" },
			{ "de", "DE" }, { "es", "ES" }, { "fr", "FR" }, { "it", "IT" }, { "pt", "PT" } };

	Handler handler = new Handler();
	int uid;
	String appKey;
	String lan;
	String cty;
	ShareItemAdapter adapter;
	ListView siteList;
	View loadingBox;
	View languageBox;
	private Button languageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_share_bind_sites);

		uid = getIntent().getIntExtra("uid", -1);
		appKey = getIntent().getStringExtra("appKey");
		lan = Locale.getDefault().getLanguage();
		cty = Locale.getDefault().getCountry();
		adapter = new ShareItemAdapter(this, uid, appKey, handler);

		siteList = (ListView) findViewById(R.id.mcShareSiteListView);
		loadingBox = findViewById(R.id.mcShareLoadingBox);
		languageBox = findViewById(R.id.mcShareSelectLanContainer);
		languageButton = (Button) findViewById(R.id.mcShareSelectLanBtn);
		languageButton.setOnClickListener(new LanguageClickListener(this, null));
		for (int i = 0; i < LANGUAGE_BUTTONS.length; i++) {
			findViewById(LANGUAGE_BUTTONS[i]).setOnClickListener(new LanguageClickListener(this, LANGUAGES[i]));
		}
		findViewById(R.id.mcShareBackBtn).setOnClickListener(new BackClickListener(this));
		loadSites();
	}

	final void loadSites() {
		languageButton.setText(LanguageResources.getLanguageResId(lan, cty));
		loadingBox.setVisibility(View.VISIBLE);
		new SiteListThread(this, lan, cty).start();
	}
}
