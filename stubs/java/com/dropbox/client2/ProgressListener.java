// Stand-in for the Dropbox client's upload progress callback.
package com.dropbox.client2;

public interface ProgressListener {
	public void onProgress(long bytes, long total);
}
