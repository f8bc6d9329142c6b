// Stand-in for androidx.core's FileProvider: the manifest's provider, and content:// uris for files under its configured roots.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;

public class FileProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This stub always returns null, unlike androidx, whose query returns a cursor with the
        // file's display name and size.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // This stub returns null, unlike androidx, which throws UnsupportedOperationException for
        // insert and for update.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // This stub deletes nothing, unlike androidx, which deletes the mapped file and returns 1
        // when it did.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** content://authority/<name of the root path that holds file>/<path below that root>, from the provider's FILE_PROVIDER_PATHS xml. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser in = info == null ? null : info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        if (in == null) throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data for " + authority);
        String bestName = null, bestRoot = null;
        try {
            String path = file.getCanonicalPath();
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                if (type != XmlPullParser.START_TAG) continue;
                String tag = in.getName(), name = in.getAttributeValue(null, "name"), sub = in.getAttributeValue(null, "path");
                // the app's file_paths.xml names external-path roots only
                File base = "external-path".equals(tag) ? Environment.getExternalStorageDirectory() : null;
                if (base == null || name == null) continue;
                String root = new File(base, sub == null ? "." : sub).getCanonicalPath();
                String prefix = root.endsWith("/") ? root : root + "/";
                if ((path.equals(root) || path.startsWith(prefix)) && (bestRoot == null || root.length() > bestRoot.length())) {
                    bestRoot = root;
                    bestName = name;
                }
            }
            if (bestRoot == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            String rel = path.length() <= bestRoot.length() ? "" : path.substring(bestRoot.endsWith("/") ? bestRoot.length() : bestRoot.length() + 1);
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath("/" + Uri.encode(bestName) + '/' + Uri.encode(rel, "/")).build();
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        } finally {
            in.close();
        }
    }
}
