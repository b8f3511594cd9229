// Stand-in for the Dropbox client API (storage service, not rebuilt): a put stores the file
// under <files dir>/dropbox/<path> on this machine.
package com.dropbox.client2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DropboxAPI {
	public static class Entry {
		public final String path;
		public final long bytes;

		Entry(String path, long bytes) {
			this.path = path;
			this.bytes = bytes;
		}
	}

	private final DropboxSession mSession;

	public DropboxAPI(DropboxSession session) {
		mSession = session;
	}

	public DropboxSession getSession() {
		return mSession;
	}

	/** Copies length bytes (or all, when fewer) of in to the stored file, reporting progress per block. */
	public Entry putFile(String path, InputStream in, long length, ProgressListener listener)
			throws IOException {
		if (!mSession.isLinked()) {
			throw new IOException("Dropbox is not linked");
		}
		File target = new File(new File(mSession.getContext().getFilesDir(), "dropbox"), path);
		target.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(target);
		long done = 0;
		try {
			byte[] buffer = new byte[8192];
			int n;
			while (done < length && (n = in.read(buffer, 0, (int) Math.min(buffer.length, length - done))) != -1) {
				out.write(buffer, 0, n);
				done += n;
				if (listener != null) {
					listener.onProgress(done, length);
				}
			}
		} finally {
			out.close();
		}
		return new Entry(path, done);
	}
}
