/*
 * Builds the wait dialog without showing it; the user cannot cancel it, so only the caller's
 * cancel closes it.
 */
package com.bravetix.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog every screen shows while a server call runs on its worker thread.
 */
public class progressdialog 
{
	public Dialog createDialog(Context context)
	{
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("Please Wait...");
		dialog.setCancelable(false);
		return dialog;
	}
}
