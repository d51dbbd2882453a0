/*
 * Keeps downloaded ad content in a size-limited cache folder, with a JSON index "cfg.bin" that
 * lists each stored ad's name, time, size and url plus a running "useSize" total. cacheAd works
 * out free space from the index, unzips Html packages into a per-ad folder, then hands off to
 * evictAndStore. evictAndStore deletes entries from the front of the list until the new item fits,
 * stores it and appends its record. The config and adList fields hold the loaded index;
 * cleanExpired, isCached and cacheAd each reload it before use.
 */
package com.norvivia;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdCache {

	/**
	 * Limits are in KB; getCacheLimit multiplies by 1024, so 2048 becomes 2,097,152 bytes for
	 * internal storage and 10240 becomes 10,485,760 bytes for external storage.
	 */
	private static double smallLimit = 2048.0D;
	private static double largeLimit = 10240.0D;
	
	private JSONObject config = null;
	private JSONArray adList = null;
	
	private static long getCacheLimit(){
		boolean isExternalStorage = ResourceHelper.getInstance().isExternalStorage();
		double limit = isExternalStorage? largeLimit :smallLimit;
		return (long) (limit * 1024);
	}
	
	/**
	 * Empties and recreates the target folder, extracts every entry beneath it, and returns the
	 * sum of the sizes the entries report; that sum becomes the size charged to the cache.
	 */
	private static long unzip(InputStream in, String tarPath) throws IOException {
		ZipInputStream zip = new ZipInputStream(in);  
		long un_zip_size = 0;
		File t_path = new File(tarPath);
		if(t_path.exists()){
			ResourceHelper.getInstance().deleteFolder(tarPath);
		}
		t_path.mkdirs();
		for(ZipEntry zipEntry = null;(zipEntry = zip.getNextEntry())!=null;){
			String zipEntryName = zipEntry.getName();
			un_zip_size += zipEntry.getSize();
			if (zipEntry.isDirectory()) {  
				Log.d("norviVia SDK", zipEntryName+"is a folder");
				// Directory entry names end with a slash, so "img/" becomes "img" before the
				// folder is created.
				zipEntryName = zipEntryName.substring(0, zipEntryName.length()-1);  
				File folder = entryFile(t_path, tarPath, zipEntryName);  
				folder.mkdirs();  
			}else {  
				Log.d("norviVia SDK", zipEntryName+"is a normal file");
				File file = entryFile(t_path, tarPath, zipEntryName);  
				file.createNewFile();  
				FileOutputStream fos = new FileOutputStream(file);  
				int bufsize = 1024;
				byte[] buf = new byte[bufsize];
				// Copies the current entry in 1 KB chunks until read returns -1 at the end of that
				// entry.
				for (int len = -1; (len = zip.read(buf)) !=  -1; )
				{
					fos.write(buf, 0, len);  
					fos.flush();  
				} 
				fos.close(); 
			}  
		}
		zip.close(); 
		return un_zip_size;
	}
	
	/**
	 * Compares canonical paths so an entry name such as "../x" that resolves outside the target
	 * folder throws IOException instead of being written.
	 */
	private static File entryFile(File base, String tarPath, String entryName) throws IOException {
		File file = new File(tarPath + File.separator + entryName);
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
			throw new IOException("Zip entry outside target folder: " + entryName);
		}
		return file;
	}
	
	/**
	 * Accepts only values in (0, 2048] KB, so it can only lower the internal-storage limit; any
	 * other value is ignored.
	 */
	static void setSmallLimit(double buff){
		if(buff > 0 && buff <= 2048){
			smallLimit = buff;
		}
	}
	
	static boolean fitsInCache(long size) {
		// The comparison is strict, so a size exactly equal to the limit does not fit.
		return size < getCacheLimit();
	}
	
	private static boolean saveAd(Context context,AdData ad){
		boolean ret = false;
		try{
			boolean isExternalStorage = ResourceHelper.getInstance().isExternalStorage();
			if(isExternalStorage){
				ret = ResourceHelper.writeFile(context, ResourceHelper.getInstance().getCachePath(context), ad.getFileName(), ad.data);
			}else{
				ret = ResourceHelper.getInstance().writeInternalFile(context, ad.getFileName(), ad.data);
			}
		}catch(Exception e){
			// a failed write is reported as not saved
		}
		return ret;
	}
	/**
	 * Needs config to be loaded first; appends a record, adds useSize to the total, and rewrites
	 * the whole index to cfg.bin, returning false on a JSON or write error.
	 */
	private boolean recordAd(Context context,AdData ad,long useSize){
		boolean isExternalStorage = ResourceHelper.getInstance().isExternalStorage();
		boolean ret = true;
		JSONObject json = new JSONObject();
		try{
			json.put("name", ad.getFileName());
			json.put("time", System.currentTimeMillis());
			json.put("useSize", useSize);
			json.put("url", ad.getUrl());
			this.adList = this.config.getJSONArray("ad");
			this.adList.put(json);
			this.config.put("ad", this.adList);
			long st = this.config.getLong("useSize");
			this.config.put("useSize", st+useSize);
			if(isExternalStorage){
				try {
					ret = ResourceHelper.writeFile(context, ResourceHelper.getInstance().getCachePath(context), "cfg.bin", this.config.toString().getBytes());
				} catch (IOException e) {
					e.printStackTrace();
					ret = false;
				}
			}else{
				ret = ResourceHelper.getInstance().writeInternalFile(context, "cfg.bin", this.config.toString().getBytes());
			}
		}catch(JSONException e){
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}
	
	/**
	 * Records from recordAd are appended, so the loop deletes the oldest entries first. For
	 * example, with free 100 and size 300 and entries of 150, 100 and 80, free reaches 250 and
	 * then 350, so popIndex is 2. Only the 80 entry is kept, and the recursive call stores the ad
	 * because 300 <= 350.
	 */
	private boolean evictAndStore(NorviViaAdView ad_view, AdData ad, long free, long size){
		boolean saved = false;
		String path = ResourceHelper.getInstance().getCachePath(ad_view.getContext());
		if(size <= free){
			//不需要进行文件的删除
			try{
				if(ad.type == AdContentType.Html){
					// Html content was already extracted by cacheAd, so here the code only checks
					// that the ad's folder holds its index file.
					String adFile = ResourceHelper.getInstance().findFile(path + "/" + ad.getFileName(), AdContentType.Html.getValue());
					if(adFile != null){
						saved = true;
					}else{
						saved = false;
					}
				}else if(ad.type == AdContentType.Image){
					saved = AdCache.saveAd(ad_view.getContext(),ad);
				}
				// Returning here still runs the finally block, so a failed store still deletes the
				// file and drops the data.
				if(saved == false){
					return saved;
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				// stored files are recorded, failed ones removed; the data buffer is released either way
				if(saved){
					this.recordAd(ad_view.getContext(), ad, size);
				}else{
					ResourceHelper.getInstance().deleteFile(ad_view.getContext(),ad.getFileName());
				}
				ad.data = null;
			}
		}else{
			//需要进行文件的删除
			try {
				int popIndex = 0;
				long z_size = 0;
				for(int i=0;i<this.adList.length();i++){
					JSONObject jsObj = this.adList.getJSONObject(i);
					long s_size = jsObj.getLong("useSize");
					String fileName = jsObj.getString("name");
					Context context = ad_view.getContext();
					ResourceHelper.getInstance().deleteFile(context, path+"/"+fileName);
					free += s_size;
					if(free > size){
						popIndex = i+1;
						break;
					}
				}
				JSONArray n_adLs = new JSONArray();
				for(int i=popIndex; i < this.adList.length(); i++){
					JSONObject obj = this.adList.getJSONObject(i);
					z_size+=obj.getLong("useSize");
					n_adLs.put(obj);
				}

				this.config.remove("ad");
				this.config.put("ad", n_adLs);
				// useSize is recomputed from the kept entries rather than reduced, so the total
				// matches the list that is written next.
				this.config.put("useSize", z_size);
				saved = this.evictAndStore(ad_view, ad, free, size);
			}catch(Exception e){
				e.printStackTrace();
				saved = false;
			}
		}
		return saved;
	}
	
	/**
	 * Falls back from cfg.bin to temp.bin. If neither parses, it deletes the cache folder and
	 * starts from {"useSize":0,"ad":[]}, so the files on disk and the index stay consistent.
	 */
	private JSONObject loadConfig(Context context){
		byte[] file = ResourceHelper.readFile(ResourceHelper.getInstance().getCachePath(context), "cfg.bin");
		try {
			this.config = new JSONObject(new String(file));
			this.adList = this.config.getJSONArray("ad");
		} catch (Exception e) {
			byte[] tmp = ResourceHelper.readFile(ResourceHelper.getInstance().getCachePath(context), "temp.bin");
			try {
				this.config = new JSONObject(new String(tmp));
				this.adList = this.config.getJSONArray("ad");
			} catch (Exception e1) {
				ResourceHelper.getInstance().deleteFolder(ResourceHelper.getInstance().getCachePath(context));
				this.config = new JSONObject();
				try {
					this.config.put("useSize", 0L);
					this.adList = new JSONArray();
					this.config.put("ad", this.adList);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return this.config;
	}
	
	private long getFreeSpace(Context context){
		this.loadConfig(context);
		long buff = getCacheLimit();
		long free = 0;
		try{
			// The result can be negative if the recorded total exceeds the current limit. It is -1
			// when useSize is missing.
			free =  buff - this.config.getLong("useSize");
		}catch(JSONException e){
			e.printStackTrace();
			free = -1;
		}
		return free;
	}
	
	final boolean cleanExpired(Context context){
		this.loadConfig(context);
		try {
			long z_size = 0;
			JSONArray jsArr = new JSONArray();
			for(int i=0;i<this.adList.length();i++){
				JSONObject jsObj = this.adList.getJSONObject(i);
				long st = jsObj.getLong("time");
				long dv = System.currentTimeMillis();
				// Converts the age from milliseconds to days. An entry 31 days old is removed; one
				// exactly 30 days old is kept because the test is strictly greater than 30.
				if(((dv-st)/1000.0)/60.0/60.0/24.0 > 30){
					//超过了规定的时间值
					String file = jsObj.getString("name");
					ResourceHelper.getInstance().deleteFile(context, ResourceHelper.getInstance().getCachePath(context)+"/"+file);
				}else{
					z_size += jsObj.getLong("useSize");
					jsArr.put(jsObj);
				}
			}
			this.config.put("ad", jsArr);
			this.config.put("useSize", z_size);
			boolean is_ex = ResourceHelper.getInstance().isExternalStorage();
			if(is_ex){
				ResourceHelper.writeFile(context, ResourceHelper.getInstance().getCachePath(context), "cfg.bin", this.config.toString().getBytes());
			}else{
				ResourceHelper.getInstance().writeInternalFile(context, "cfg.bin", this.config.toString().getBytes());
			}
			// Clearing both fields forces the next caller to reload the index from disk.
			this.adList = null;
			this.config = null;
			
		} catch (Exception e) {
			e.printStackTrace();
			// If any entry or the write fails, the whole cache folder is cleared; the method still
			// returns true.
			ResourceHelper.getInstance().clearFolder(ResourceHelper.getInstance().getCachePath(context));
		}
		return true;
	}
	
	final boolean isCached(NorviViaAdView ad_view,AdData ad){
		boolean ret = false;
		this.loadConfig(ad_view.getContext());
		try {
			String str = "";
			for(int i=0; i<this.adList.length(); i++){
				JSONObject jso = this.adList.getJSONObject(i);
				// An entry whose url matches but whose file has gone is skipped, and the search
				// continues to later entries.
				if(jso.getString("url").equals(ad.getUrl())){
					String path = ResourceHelper.getInstance().getCachePath(ad_view.getContext());
					str = jso.getString("name");
					boolean file_exist = ResourceHelper.fileExists(path, str);
					if(file_exist == true){
						ret = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}
	
	final boolean cacheAd(NorviViaAdView ad_view, AdData ad) {
		Context context = ad_view.getContext();
		String cachePath = ResourceHelper.getInstance().getCachePath(context);
		InputStream adStream = new ByteArrayInputStream(ad.getData());
		// Free space is measured before unzipping, so it does not yet count the extracted Html
		// folder.
		long free = getFreeSpace(ad_view.getContext());
		long size = ad.size;
		if(ad.type == AdContentType.Html){
			//unzip 
			try {
				// For Html the charged size is the extracted total, not the zip's length. If unzip
				// fails, the error is only logged, size stays the download size, and evictAndStore
				// then decides from whether the index file was found.
				size = unzip(adStream,cachePath+"/"+ad.getFileName());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return evictAndStore(ad_view, ad, free, size);
	}
	
}
