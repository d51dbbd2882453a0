/*
 * Holds one query's settings and the values the user entered, and runs the query either as a GET
 * URL or as form POSTs. The constructor unpacks a numeric code into mode, kind, response encoding
 * and block level, then parses comma lists into LicenceQueryField parts and filter patterns.
 * Callers fill in values through setParam, setVcode and setRegion before calling buildGetUrl or
 * execute. execute first posts selected fields to a fixed service. For kinds other than 1 it then
 * posts all fields to the query URL and streams the reply through ResultParser into an HTML page.
 */
package com.cymefen.autoquery;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class QueryRequest {
    /**
     * Tens digit of the code; 1 means the query runs through buildGetUrl, and execute then skips
     * its second POST.
     */
    private int kind;
    /**
     * Units digit of the code; 0 means directUrl is used as it is and none of the specs are
     * parsed.
     */
    private int mode;
    private int rawCode;
    /**
     * Returned by getVcodeUrl; a non-null value makes needsVcode return true.
     */
    private String resultTemplate;
    private String directUrl;
    /**
     * Regex patterns handed to ResultParser; a block is kept only if it matches one of them.
     */
    private String[] extraParams;
    private String ci;
    /**
     * Used both to encode the query POST body and to decode the response.
     */
    private String encoding;
    /**
     * Whatever is left above the hundreds digit; it becomes the ResultParser block type, where 0
     * picks table tags and 1 picks div tags.
     */
    private int level;
    private String pi;
    private LicenceQueryField[] parts;
    private String url;
    
    public QueryRequest(String url, int mode, String fieldSpec, String extraSpec, String resultTemplate, String directUrl) {
        this.parts = new LicenceQueryField[0];
        this.extraParams = null;
        this.resultTemplate = null;
        this.directUrl = null;
        this.encoding = "utf-8";
        this.pi = null;
        this.ci = null;
        this.rawCode = mode;
        this.directUrl = directUrl;
        // Decimal digits of the code: mode, kind, encoding, then the remaining value is the block type
        this.mode = mode % 10;
        mode /= 10;
        this.kind = mode % 10;
        mode /= 10;
        switch (mode % 10) {
        default:
            break;
        case 1:
            this.encoding = "gb2312";
            break;
        case 2:
            this.encoding = "gbk";
            break;
        }
        mode /= 10;
        this.level = mode;

        
        // Direct mode returns before any spec is read, so parts stays empty and extraParams and
        // resultTemplate stay null.
        if (this.mode == 0) {
            this.url = directUrl;
            return;
        }
        this.url = url;
        // A spec of "0" or an empty string means none; otherwise each comma-separated entry
        // becomes one field.
        if (!fieldSpec.equalsIgnoreCase("0") && fieldSpec.length() > 0) {
            String[] pairs = fieldSpec.split(",");
            this.parts = new LicenceQueryField[pairs.length];
            for (int i = 0; i < pairs.length; ++i) {
                this.parts[i] = new LicenceQueryField(pairs[i]);
            }
        }
        if (!extraSpec.equalsIgnoreCase("0") && extraSpec.length() > 0) {
            this.extraParams = extraSpec.split(",");
        }
        if (!resultTemplate.equalsIgnoreCase("0") && resultTemplate.length() > 0) {
            this.resultTemplate = resultTemplate;
        }
    }

    private String parseResponse(HttpEntity entity) {
        try {
            final ResultParser rp = new ResultParser();
            // Each line is decoded with the configured encoding and lower-cased before parsing, so
            // filter patterns must match lower-case HTML.
            final BufferedReader br = new BufferedReader(new InputStreamReader(entity.getContent(), this.encoding));
            rp.setFilters(this.extraParams);
            rp.setBlockType(this.level);
            String line;
            while ((line = br.readLine()) != null) {
                rp.feed(line.toLowerCase());
            }
            br.close();
            rp.finish();
            return rp.getHtml();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public final int getModeFlag() { return this.mode; }
    
    /**
     * Fields of types 9 and 4 are skipped; type 4 fields are filled by setVcode instead. A null
     * name takes the label of the first eligible field, so that field and any later field with the
     * same label get the value.
     */
    public final void setParam(String name, String value) {
        for (int i = 0; i < this.parts.length; ++i) {
            if (parts[i].type == 9 || parts[i].type == 4) continue;
            if (name == null) {
                name = parts[i].getLabel(); 
                parts[i].value = value;
            } else if (name.equalsIgnoreCase(parts[i].getLabel())) {
                    parts[i].value = value;
            }
        }
    }

    /**
     * Returns the label and prompt of the first eligible field whose label differs from name, or
     * null if there is none. For example, with labels A and B, passing A returns B, and passing
     * null returns A.
     */
    public final String[] nextFieldPair(String name) {
        String[] ret = new String[2];
        for (int i = 0; i < parts.length; ++i) {
            if (this.parts[i].type == 9 || this.parts[i].type == 4 || this.parts[i].getLabel() == null) continue;
            if (name == null || !this.parts[i].getLabel().equalsIgnoreCase(name)) {
                ret[0] = this.parts[i].getLabel();
                ret[1] = this.parts[i].getPrompt();
                return ret;
            }
        }
        return null;
    }

    public final int getKind() {
        return kind;
    }
    
    public final void setVcode(final String value) {
        for (int i = 0; i < parts.length; ++i) {
            // Every type 4 field gets the same value.
            if (parts[i].type != 4) continue;
            parts[i].value = value;
        }
    }
    
    /**
     * When non-null, these are sent as the pi and ci form fields in execute.
     */
    public final void setRegion(final String pi, final String ci) {
        this.pi = pi;
        this.ci = ci;
    }
    
    public final boolean needsVcode() {
        return this.resultTemplate != null;
    }
    
    public final String getVcodeUrl() {
        return this.resultTemplate;
    }
    
    public final String getUrl() {
        return this.url;
    }
    
    /**
     * Every field is appended as &name=value, with the value URL-encoded in UTF-8 whatever the
     * encoding field says. The first & then becomes ?, so fields a=1 and b="x y" give
     * url?a=1&b=x+y. With no fields the URL comes back unchanged.
     */
    public final String buildGetUrl() {
        String params = null;
        for (int i = 0; i < this.parts.length; ++i) {
            try {
                params = (params == null ? "" : params) + "&" + this.parts[i].name + "=" + URLEncoder.encode(this.parts[i].value, "utf-8");
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }
        }
        if (params != null) {
            final String query = params.replaceFirst("&", "?");
            return String.valueOf(this.url) + query;
        }
        return this.url;
    }
    
    public final String execute() {
        try {
            boolean v1Set, v2Set, v3Set;
            v3Set = v2Set = (v1Set = false);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("mode","ID"));
            // Only the first field of each of types 1, 2 and 3 is sent, as v1, v2 and v3; later
            // fields of the same type are ignored.
            for (int i = 0; i < this.parts.length; ++i) {
                if (this.parts[i].type == 1 && !v1Set) {
                    v1Set = true;
                    params.add(new BasicNameValuePair("v1", parts[i].value));
                } else if (this.parts[i].type == 2 && !v2Set) {
                    v2Set = true;
                    params.add(new BasicNameValuePair("v2", parts[i].value));
                } else if (this.parts[i].type == 3 && !v3Set) {
                    v3Set = true;
                    params.add(new BasicNameValuePair("v3", parts[i].value));
                }
            }
            if (this.pi != null) { 
                params.add(new BasicNameValuePair("pi", this.pi));
            }
            if (this.ci != null) { 
                params.add(new BasicNameValuePair("ci", this.ci));
            }
            HttpClient hclient = new DefaultHttpClient();
            HttpPost hp = new HttpPost("http://www.vendor-service.example/tryrun.php");
            hp.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            // The response of this first POST is never read, and the query POST follows whatever
            // its status.
            hclient.execute(hp);
            // Kind 1 stops here and returns null, because its query runs as a GET URL through
            // buildGetUrl.
            if (kind != 1 ) {
              
              // Every field, including types 4 and 9, is posted under its own name and encoded
              // with the configured encoding.
              ArrayList<NameValuePair> formParams = new ArrayList<NameValuePair>();
              for (int i = 0; i < this.parts.length; ++i) {
                NameValuePair n1 = new BasicNameValuePair(this.parts[i].name, this.parts[i].value);
                formParams.add(n1);
              }
              HttpClient hClient = new DefaultHttpClient();
              Log.e("url ", "url:" + url );
              HttpPost hPost = new HttpPost(this.url);
                  
              hPost.setEntity(new UrlEncodedFormEntity(formParams, encoding));
              Log.e("entity","entity:"+formParams);
              HttpResponse response;
              response = hClient.execute(hPost);
              HttpEntity e = response.getEntity();
              return this.parseResponse(e);
            }
        } catch (Throwable t) {
            // Any failure, checked or not, reaches the caller undeclared through sneakyThrow.
            throw sneakyThrow(t);
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
