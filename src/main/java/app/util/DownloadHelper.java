/*
 * Downloads a file from a URL through the system DownloadManager into the public Downloads folder
 * as update.apk, then opens it. downloadFile registers a completion receiver before enqueueing. On
 * completion the receiver unregisters itself, onDownloadComplete queries the download's status and
 * local URI, and openDownloadedFile launches a viewer for the file and finishes the held activity.
 */
package app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.britetro.thetvplayer.R;

import java.io.File;

import app.provider.FileProviderCompat;

public class DownloadHelper {
    private Activity activity;
    public DownloadHelper(Activity activity) {
        this.activity = activity;
    }

    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public void downloadFile(String url) {
        try {
            // A null or empty URL does nothing and registers no receiver.
            if(url != null && !url.isEmpty()) {

                Uri uri = Uri.parse(url);
                // Registered before enqueue so the completion broadcast cannot arrive before the
                // receiver is listening.
                activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                DownloadManager.Request request = new DownloadManager.Request(uri);
                // getMimeType returns null when the URL has no recognised extension; that null is
                // passed to the request as is.
                request.setMimeType(getMimeType(uri.toString()));
                request.setTitle("update.apk");
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk");
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            // setDestinationInExternalPublicDir throws IllegalStateException when the external
            // storage directory cannot be found or created.
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // Unregisters on the first completion broadcast, so each registration serves a
                // single download.
                activity.unregisterReceiver(this);
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                onDownloadComplete(context, downloadId);
            }
        }
    };

    private void onDownloadComplete(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = manager.query(query);
        // No matching row means nothing is opened; the cursor is closed either way.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            int columnLocalUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            String downloadedFilePath = cursor.getString(columnLocalUri);
            String mediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

            // Only a successful download with a local URI is opened; failed or pending ones are
            // left alone.
            if (status == DownloadManager.STATUS_SUCCESSFUL && downloadedFilePath != null) {
                // Download was successful, open the file
                openDownloadedFile(context, Uri.parse(downloadedFilePath), mediaType);
            }
        }
        cursor.close();
    }

    private void openDownloadedFile(Context context, Uri fileUri, String mimeType) {
        if (fileUri != null) {
            // file URIs are turned into content URIs under the "<package>.provider" authority,
            // since Android rejects handing a raw file URI to another app; other schemes pass
            // through unchanged.
            if ("file".equals(fileUri.getScheme())) {
                File file = new File(fileUri.getPath());
                String authorities = context.getApplicationContext().getPackageName() + ".provider";
                fileUri = FileProviderCompat.getUriForFile(activity, authorities, file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the context may be the receiver's rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fileUri, mimeType);
            // Lets the viewer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
                // The activity is finished only once a viewer starts; if no viewer is found, a
                // toast is shown and the activity stays open.
                activity.finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
            }
        }
    }

}
