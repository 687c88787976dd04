// Stand-in for Google's ads SDK (see README).
package com.google.android.gms.ads;

public class LoadAdError {
	private final String message;

	public LoadAdError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
