/*
 * Answers every transaction, whatever its code or flags, and always reports it as handled. The
 * reply holds the int read from data, followed by the "openudid" string stored in the service's
 * private "openudid_prefs" preferences, or null if none is stored.
 */
package com.evrerio.adon.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

final class OpenUDIDBinder extends Binder {
	final OpenUDID_service service;

	OpenUDIDBinder(OpenUDID_service openudid_service)
	{
		super();
		this.service = openudid_service;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
	{
		SharedPreferences sharedPreferences = service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
		int sent = data.readInt();
		reply.writeInt(sent);
		reply.writeString(sharedPreferences.getString("openudid", null));
		return true;
	}
}
