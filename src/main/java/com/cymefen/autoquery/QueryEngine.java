/*
 * Drives a form query whose fields, choices, captcha URL and option list come from compact
 * configuration strings, and turns the reply into an HTML result page. The constructor decodes
 * flags and lists once. setRegion, setParam, setVcode and setOption then fill in state.
 * fetchCookie and fetchImage set the cookie field that submitQuery's second post sends.
 * submitQuery reads all of that, and its parseResponse step compares province, so setRegion must
 * come first.
 */
package com.cymefen.autoquery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class QueryEngine {
	private String url;
	/**
	 * Empty rather than null, so loops over fields simply do nothing when no field spec is given.
	 */
	private QueryField[] fields = new QueryField[0];
	private String[] choices = null;
	private String[] labels = null;
	/**
	 * codes[i] is the submitted value for the display label labels[i]; both come from
	 * labelsString.
	 */
	private String[] codes = null;
	private int modeFlag;
	private String vcodeUrl = null;
	private String defaultUrl = null;
	private String charset = "utf-8";
	private String province = null;
	private String city = null;
	private int submitMode;
	private int flags;
	private int extraFlag;
	/**
	 * Set by fetchCookie or fetchImage and sent as the Cookie header of the captcha request and of
	 * the final post.
	 */
	private String cookie = null;

	public QueryEngine(String url, int flags, String fieldString, String choiceString,
			String vcodeString, String labelsString, String defaultUrl) {
		// Example: flags 1213 gives mode 3, submit mode 1, charset gbk and extra flag 1;
		// this.flags keeps the undivided value.
		this.flags = flags;
		this.defaultUrl = defaultUrl;
		// decimal digits of flags: mode, submit mode, charset, rest is the extra flag
		modeFlag = flags % 10;
		flags /= 10;
		submitMode = flags % 10;
		flags /= 10;
		// Third digit picks the charset for the form and the reply: 1 gb2312, 2 gbk, any other
		// digit keeps utf-8.
		switch (flags % 10) {
		case 0:
			break;
		case 1:
			charset = "gb2312";
			break;
		case 2:
			charset = "gbk";
			break;
		}
		extraFlag = flags / 10;

		// Mode 0 uses defaultUrl, has no fields and leaves choices, labels and vcodeUrl null, so
		// methods that loop over those throw.
		if (modeFlag == 0) {
			this.url = this.defaultUrl;
		} else {
			this.url = url;
			// Each configuration string uses "0" or "" for absent; fieldString entries are
			// QueryField specs separated by commas.
			if (!fieldString.equalsIgnoreCase("0") && fieldString.length() > 0) {
				String[] ss = fieldString.split(",");
				fields = new QueryField[ss.length];
				for (int i = 0; i < ss.length; ++i) {
					fields[i] = new QueryField(ss[i]);
				}
			}

			if (!choiceString.equalsIgnoreCase("0")
					&& choiceString.length() > 0) {
				// Handed to ResultParser as its filters when a reply is parsed.
				choices = choiceString.split(",");
			}
			Log.e("vcode", "vcode:" + vcodeString);
			if (!vcodeString.equalsIgnoreCase("0") && vcodeString.length() > 0) {
				vcodeUrl = vcodeString;

			}

			if (!labelsString.equalsIgnoreCase("0")
					&& labelsString.length() > 0) {
				labels = labelsString.split(",");
				codes = new String[labels.length];
				for (int i = 0; i < labels.length; ++i) {
					// Each entry is "code-label" or a bare value used as both; e.g. "k1-L1,k2"
					// gives codes k1, k2 and labels L1, k2.
					String[] ss = labels[i].split("-");
					if (ss.length > 1) {
						labels[i] = ss[1];
					}
					codes[i] = ss[0];
				}
			}
		}
	}

	/**
	 * Decodes the reply in the configured charset, lowercases each line before feeding it to a
	 * parser set up with the choices as filters and the extra flag as block type, and returns the
	 * parser's HTML.
	 */
	private String parseResponse(HttpEntity response) throws IOException {
		ResultParser parser = new ResultParser();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				response.getContent(), charset));
		String line;
		parser.setFilters(choices);
		parser.setBlockType(extraFlag);
		// Only the province "北京" starts the parser before any line is fed.
		if (province.equalsIgnoreCase("北京")) {
			parser.start();
		}
		while ((line = reader.readLine()) != null) {
			line = line.toLowerCase();
			Log.e("line", "line:" + line);
			parser.feed(line);
		}
		reader.close();
		parser.finish();
		return parser.getHtml();
	}

	public int getModeFlag() {
		return modeFlag;
	}

	/**
	 * Clears the adapter, then adds the display labels in order; call only when hasOptions() is
	 * true, since labels is null otherwise.
	 */
	public void fillAdapter(ArrayAdapter adapter) {
		adapter.clear();
		for (int i = 0; i < labels.length; ++i) {
			adapter.add(labels[i]);
		}
	}

	/**
	 * Stores value in each field that takes typed input and whose label matches,
	 * case-insensitively. With a null label, the first eligible field gets the value, and if it
	 * has a label, later fields with that label get it too.
	 */
	public void setParam(String label, String value) {
		String fillLabel = label;
		for (int i = 0; i < fields.length; ++i) {
			if (fields[i].type == QueryField.SPECIAL
					|| fields[i].type == QueryField.MODEL
					|| fields[i].type == QueryField.VEHICLE_TYPE) {
				continue;
			}

			if (fillLabel == null) {
				fillLabel = fields[i].getLabel();
				fields[i].applyValue(value);
			} else if (fillLabel.equalsIgnoreCase(fields[i].getLabel())) {
				fields[i].applyValue(value);
			}
		}
	}

	/**
	 * Returns the label and prompt of the first labelled input field whose label differs from the
	 * given one, or null if none; with a plate and an engine field, null gives the plate pair and
	 * the plate label gives the engine pair.
	 */
	public String[] nextFieldPair(String label) {
		for (int i = 0; i < fields.length; ++i) {
			if (fields[i].type == QueryField.SPECIAL
					|| fields[i].type == QueryField.MODEL
					|| fields[i].type == QueryField.VEHICLE_TYPE
					|| fields[i].getLabel() == null) {
				continue;
			}

			if (label == null
					|| !fields[i].getLabel().equalsIgnoreCase(label)) {
				return new String[] { fields[i].getLabel(),
						fields[i].getPrompt() };
			}
		}
		return null;
	}

	public int getSubmitMode() {
		return submitMode;
	}

	/**
	 * Every SPECIAL field receives the captcha text; with no such field the text is dropped.
	 */
	public void setVcode(String value) {
		for (int i = 0; i < fields.length; ++i) {
			if (fields[i].type == QueryField.SPECIAL) {
				fields[i].value = value;
			}
		}
	}

	/**
	 * Kept for parseResponse and sent as pi and ci in submitQuery's first post; a null leaves that
	 * pair out.
	 */
	public void setRegion(String province, String city_si) {
		Log.d("AUTO", "province = " + province + ", city = " + city_si);
		this.province = province;
		this.city = city_si;
	}

	/**
	 * Finds the code for label by a case-insensitive match, then writes it to every VEHICLE_TYPE
	 * field; an unknown label writes null. Needs labels, like fillAdapter.
	 */
	public void setOption(String label) {
		String code = null;
		for (int i = 0; i < labels.length; ++i) {
			if (labels[i].equalsIgnoreCase(label)) {
				code = codes[i];
				break;
			}
		}
		for (int i = 0; i < fields.length; ++i) {
			if (fields[i].type == QueryField.VEHICLE_TYPE) {
				fields[i].value = code;
			}
		}
	}

	/**
	 * True exactly when a vcode string was given, that is, one neither empty nor "0".
	 */
	public boolean needsVcode() {
		Log.e("isNeedVcode", "isNeedVcode" + vcodeUrl);
		if (vcodeUrl != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends a plain GET to url. For "粤" and "沪" only, it keeps the first name=value pair of the
	 * first Set-Cookie header, so "A=1; Path=/" gives "A=1". Other values, a missing header or a
	 * failed request leave cookie null.
	 */
	public void fetchCookie(String curProvince) {
		HttpClient client = new DefaultHttpClient();

		HttpGet method = new HttpGet(this.url);

		Header[] testcookie = method.getAllHeaders();

		if (testcookie != null && testcookie.length > 0) {
			for (int i = 0; i < testcookie.length; i++) {
				Log.e("Set-Cookiewww", "wwwwwwww");
				Log.e("Set-Cookiewwww", testcookie[i].getName() + "and" + testcookie[i].getValue());
			}

		} else {
			Log.e("Set-Cookie", "null");
		}

		HttpResponse response = null;
		try {
			response = client.execute(method);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// A failed request gets no cookie.
		if (response == null) {
			this.cookie = null;
			return;
		}

		if (curProvince.equals("粤")) {

			Header[] headers = response.getHeaders("Set-Cookie");
			String usercookie = null;
			if (headers != null && headers.length > 0) {
				Log.e("Set-Cookie", "headers.length > 0");
				Log.e("Set-Cookie", headers[0].getName() + "and"
						+ headers[0].getValue());

				usercookie = headers[0].getValue().split(";")[0];
			} else {
				Log.e("Set-Cookie", "null");
			}

			// The Cookie response header is only logged; it does not change the stored cookie.
			Header[] heads = response.getHeaders("Cookie");
			if (heads != null && heads.length > 0) {
				Log.e("Set-Cookie", "headers.length > 0");
				Log.e("Set-Cookie", heads[0].getName() + "and"
						+ heads[0].getValue());

			} else {
				Log.e("Set-Cookie", "null");
			}

			this.cookie = usercookie;

		} else if (curProvince.equals("沪")) {
			String usercookie = null;
			Header[] headers = response.getHeaders("Set-Cookie");
			if (headers != null && headers.length > 0) {
				Log.e("Set-Cookie  hu", "headers.length > 0");
				Log.e("Set-Cookie  hu", headers[0].getName() + "and"
						+ headers[0].getValue());

				usercookie = headers[0].getValue().split(";")[0];
			} else {
				Log.e("Set-Cookie", "null");
			}

			Header[] test = method.getAllHeaders();
			if (test != null && test.length > 0) {
				for (int i = 0; i < test.length; i++) {
					Log.e("Set-Cookie  all", "headers.length > 0");
					Log.e("Set-Cookie  all", test[0].getName() + "and"
							+ test[0].getValue());
				}

			} else {
				Log.e("Set-Cookie all", "null");
			}

			this.cookie = usercookie;
		} else {
			this.cookie = null;
		}

	}

	/**
	 * True when a labels list was configured; fillAdapter and setOption need this to hold.
	 */
	public boolean hasOptions() {
		if (labels != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Downloads and decodes an image, sending url as Referer plus the current cookie. It returns
	 * null when the request fails or the body cannot be decoded, which is what ImageLoadTask
	 * retries on.
	 */
	public Bitmap fetchImage(String url) {

		HttpClient client = new DefaultHttpClient();
		Log.e("get image  url", url);
		HttpGet method = new HttpGet(url);

		method.addHeader("Referer", this.url);

		// With no cookie yet, a fixed one is stored and sent, so later requests, including
		// submitQuery's second post, reuse it.
		if (this.cookie != null) {
			method.addHeader("Cookie", this.cookie);
		} else {
			this.cookie = "ASPSESSIONIDSQQBBDTA=IILKPJACGBCKDJINIOLPGHJP";
			method.addHeader("Cookie", this.cookie);
		}

		String getcookie = null;

		Header[] testcookie = method.getAllHeaders();
		if (testcookie != null && testcookie.length > 0) {
			for (int i = 0; i < testcookie.length; i++) {
				Log.e("Set-Cookie", "headers.length > 0");
				Log.e("Set-Cookie", testcookie[i].getName() + "and"
						+ testcookie[i].getValue());
				getcookie = testcookie[0].getValue();

			}

		} else {
			Log.e("Set-Cookie", "null");
		}

		Log.e("getImage cookie", getcookie);
		HttpResponse response = null;
		try {
			response = client.execute(method);
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// A failed request gives no image.
		if (response == null) {
			return null;
		}
		InputStream inputStream = null;
		Bitmap bitmap = null;

		try {
			inputStream = response.getEntity().getContent();
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	public String getVcodeUrl() {
		return vcodeUrl;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Appends every field as name=value, with the value URL-encoded in UTF-8, then turns the
	 * leading "&" into "?". Fields a=1 and b="x y" give url + "?a=1&b=x+y"; no fields give url
	 * unchanged.
	 */
	public String buildQueryUrl() {
		String urlformate = null;

		for (int i = 0; i < fields.length; ++i) {
			try {
				urlformate = (urlformate == null ? "" : urlformate) + "&"
						+ fields[i].name + "="
						+ URLEncoder.encode(fields[i].value, "utf-8");
			} catch (UnsupportedEncodingException e) {

				// A field whose value fails to encode is left out of the URL.
				e.printStackTrace();
			}
		}
		if (urlformate != null) {
			urlformate = urlformate.replaceFirst("&", "?");
			urlformate = this.url + urlformate;
			return urlformate;
		} else {
			return this.url;
		}

	}

	/**
	 * First posts a UTF-8 form of mode, v1, v2, v3 and the region to a fixed service address.
	 * Unless the submit mode is 1, it then posts every field to url in the configured charset,
	 * with the stored cookie, and returns the parsed page. I/O errors propagate to the caller, and
	 * submit mode 1 returns null after the first post.
	 */
	public String submitQuery() throws IOException {
		List<NameValuePair> mylist = new ArrayList<NameValuePair>();
		mylist.add(new BasicNameValuePair("mode", "CN"));
		boolean v1Done = false, v2Done = false, v3Done = false;
		for (int i = 0; i < fields.length; ++i) {
			// v1 comes from the first plate field whose trimEnd is 0; a plate field with trimEnd
			// set is passed over, and a later one may still supply v1. v2 and v3 take the first
			// engine and frame fields.
			if (fields[i].type == QueryField.PLATE_NUMBER && !v1Done) {
				if (fields[i].trimEnd == 0) {
					mylist.add(new BasicNameValuePair("v1", fields[i].value));
					v1Done = true;
				}

			} else if (fields[i].type == QueryField.ENGINE_NUMBER && !v2Done) {
				mylist.add(new BasicNameValuePair("v2", fields[i].value));
				v2Done = true;
			} else if (fields[i].type == QueryField.FRAME_NUMBER && !v3Done) {
				mylist.add(new BasicNameValuePair("v3", fields[i].value));
				v3Done = true;
			}
		}
		if (province != null) {
			mylist.add(new BasicNameValuePair("pi", province));

		}
		if (city != null) {
			mylist.add(new BasicNameValuePair("ci", city));
		}

		HttpClient client = new DefaultHttpClient();

		HttpPost method = new HttpPost(
				"http://www.service.example/tryrun.php");
		method.setEntity(new UrlEncodedFormEntity(mylist, "utf-8"));

		// The reply to this first post is not read; only an exception from it stops the query.
		client.execute(method);

		if (submitMode != 1) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			for (int i = 0; i < fields.length; ++i) {
				Log.e("mParams[i].mSubmitName" + fields[i].name, ""
						+ fields[i].value);

				params.add(new BasicNameValuePair(fields[i].name,
						fields[i].value));
			}

			HttpClient client2 = new DefaultHttpClient();
			HttpPost method2 = new HttpPost(url);
			method2.setEntity(new UrlEncodedFormEntity(params,charset));
			Log.e("wwwwwwwww", "wwwwwwwwww"+ this.cookie);
			
			method2.setHeader("Referer","http://jj.gdga.gov.cn/cx/wzss/wzss.do?");
			
			method2.setHeader("Cookie", this.cookie);
			method2.setHeader("Connection", "keep-alive");
			
			
			HttpResponse response2 = client2.execute(method2);

			// The reply body is decoded with the same charset that encoded the form.
			String data = parseResponse(response2.getEntity());
			if (data != null)
				Log.e("back datea", data);
			else {
				Log.e("back datea", "data is null");
			}
			return data;

		} else {
			return null;
		}

	}
}
