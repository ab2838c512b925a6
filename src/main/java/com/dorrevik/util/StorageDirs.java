package com.dorrevik.util;

import android.os.Environment;

import java.io.File;

/**
* Where the SDK keeps files shared by the channel's games: the root of the external storage.
*/
public final class StorageDirs {

	private StorageDirs() {
	}

	public static File getRootDir() {
		return Environment.getExternalStorageDirectory();
	}
}
