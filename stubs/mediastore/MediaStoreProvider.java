package mediastore;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's media store: the content provider of authority "media" that the app
 * queries through MediaStore's Files, Images and Video addresses. It indexes every file under one
 * folder (the device's storage, given by {@link #setRoot}) into an in-memory SQLite table with the
 * store's columns, and answers each query with the query's own projection, selection, arguments and
 * order; as for apps targeting Android 11 and later, a limit comes as the bundle's QUERY_ARG_LIMIT,
 * and a LIMIT written into the order is refused. It indexes the disk again on every query, so files
 * created, renamed or deleted show at once (as after the media scanner). As the platform's scanner
 * does, it gives media files in a hidden place (a name starting with "." or a folder holding
 * ".nomedia", up the tree) media type 0 while keeping their MIME type, and titles a file by its
 * name without extension. An item's address opens its file, and a thumbnail request gets the
 * picture scaled to the size asked.
 * Tests and the launcher register it for authority "media" (e.g. Robolectric.setupContentProvider).
 */
public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "relative_path",
            "bucket_id", "bucket_display_name", "parent", "media_type", "mime_type", "_size", "date_added",
            "date_modified", "datetaken"};
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] types = {{"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"}, {"heic", "image/heic"}, {"svg", "image/svg+xml"},
                {"dng", "image/x-adobe-dng"}, {"orf", "image/x-olympus-orf"}, {"nef", "image/x-nikon-nef"},
                {"arw", "image/x-sony-arw"}, {"mp4", "video/mp4"}, {"mkv", "video/x-matroska"}, {"webm", "video/webm"},
                {"avi", "video/avi"}, {"3gp", "video/3gpp"}, {"3gpp", "video/3gpp"}, {"mov", "video/quicktime"},
                {"m4v", "video/mp4"}, {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"ogg", "audio/ogg"},
                {"m4a", "audio/mp4"}, {"flac", "audio/flac"}, {"aac", "audio/aac"}, {"txt", "text/plain"}};
        for (String[] type : types) {
            MIME_TYPES.put(type[0], type[1]);
        }
    }

    private static volatile File root;
    /** Ids stay with their path across indexings. */
    private static final Map<String, Long> ids = new HashMap<>();
    private SQLiteDatabase db;

    /** Makes the folder the storage this store indexes. */
    public static void setRoot(File folder) {
        root = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return rows(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    /** The query with its arguments in a bundle, where a limit comes as QUERY_ARG_LIMIT. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        Bundle args = queryArgs != null ? queryArgs : Bundle.EMPTY;
        int limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, 0);
        return rows(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit > 0 ? String.valueOf(limit) : null);
    }

    private synchronized Cursor rows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit) {
        // The store's strict grammar for apps targeting Android 11 and later.
        if (sortOrder != null && sortOrder.toUpperCase(Locale.ROOT).matches(".*\\bLIMIT\\b.*")) {
            throw new IllegalArgumentException("Invalid token LIMIT");
        }
        index();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        List<String> segments = uri.getPathSegments();
        // content://media/<volume>/{file | images/media | video/media | audio/media}[/<id>]
        String where = segments.contains("images") ? "media_type = 1" : segments.contains("video") ? "media_type = 3"
                : segments.contains("audio") ? "media_type = 2" : "1";
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where += " AND _id = " + last;
        }
        builder.appendWhere(where);
        Cursor result = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder, limit);
        try {
            // A copy, so that later indexing leaves the caller's rows as they were.
            MatrixCursor copy = new MatrixCursor(result.getColumnNames(), result.getCount());
            while (result.moveToNext()) {
                Object[] row = new Object[result.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = result.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) result.getLong(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : result.getString(i);
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            result.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        File file = fileOf(uri);
        return file != null ? mimeType(file.getName()) : ContentResolver.CURSOR_DIR_BASE_TYPE + "/file";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        Point size = opts != null ? opts.getParcelable(ContentResolver.EXTRA_SIZE) : null;
        File file = fileOf(uri);
        if (size == null || file == null) {
            return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
        }
        // A thumbnail: the picture decoded at the largest power-of-two step that still covers the size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size.x && options.outHeight / (options.inSampleSize * 2) >= size.y) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // Only pictures get a thumbnail here. The platform's store also makes thumbnails for
        // videos.
        if (bitmap == null) {
            throw new FileNotFoundException("not a picture: " + file);
        }
        try {
            File thumbnail = File.createTempFile("thumb", ".png", getContext().getCacheDir());
            thumbnail.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(thumbnail)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return new AssetFileDescriptor(ParcelFileDescriptor.open(thumbnail, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                    AssetFileDescriptor.UNKNOWN_LENGTH);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Gives null and adds nothing, where the platform's store adds a row and returns its
        // address.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and gives 0, where the platform's store updates the matching rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and gives 0, where the platform's store removes the matching rows and
        // their files.
        return 0;
    }

    private static File fileOf(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            return null;
        }
        synchronized (ids) {
            for (Map.Entry<String, Long> entry : ids.entrySet()) {
                if (entry.getValue() == Long.parseLong(last)) {
                    return new File(entry.getKey());
                }
            }
        }
        return null;
    }

    /** Fills the table from the disk. */
    private void index() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " relative_path TEXT, bucket_id INTEGER, bucket_display_name TEXT, parent INTEGER,"
                    + " media_type INTEGER, mime_type TEXT, _size INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER)");
        }
        db.beginTransaction();
        try {
            db.delete("files", null, null);
            if (root != null) {
                add(root, isHidden(root));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void add(File folder, boolean hidden) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        boolean hiddenHere = hidden || new File(folder, ".nomedia").exists();
        for (File file : files) {
            if (file.isDirectory()) {
                add(file, hiddenHere || file.getName().startsWith("."));
                continue;
            }
            String name = file.getName();
            String mime = mimeType(name);
            int mediaType = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2
                    : mime.startsWith("video/") ? 3 : 0;
            if (hiddenHere || name.startsWith(".")) {
                mediaType = 0;
            }
            int dot = name.lastIndexOf('.');
            long modified = file.lastModified();
            ContentValues values = new ContentValues();
            values.put("_id", idOf(file.getPath()));
            values.put("_data", file.getPath());
            values.put("_display_name", name);
            values.put("title", dot > 0 ? name.substring(0, dot) : name);
            values.put("relative_path", relativePath(folder));
            values.put("bucket_id", folder.getPath().toLowerCase(Locale.ROOT).hashCode());
            values.put("bucket_display_name", folder.getName());
            values.put("parent", idOf(folder.getPath()));
            values.put("media_type", mediaType);
            values.put("mime_type", mime);
            values.put("_size", file.length());
            values.put("date_added", modified / 1000);
            values.put("date_modified", modified / 1000);
            values.put("datetaken", mediaType == 1 || mediaType == 3 ? modified : null);
            db.insert("files", null, values);
        }
    }

    private static long idOf(String path) {
        synchronized (ids) {
            Long id = ids.get(path);
            if (id == null) {
                id = (long) ids.size() + 1;
                ids.put(path, id);
            }
            return id;
        }
    }

    private static String relativePath(File folder) {
        String rootPath = root.getPath();
        String path = folder.getPath();
        return path.length() > rootPath.length() ? path.substring(rootPath.length() + 1) + "/" : "";
    }

    private static boolean isHidden(File folder) {
        for (File f = folder; f != null; f = f.getParentFile()) {
            if (f.getName().startsWith(".") || new File(f, ".nomedia").exists()) {
                return true;
            }
        }
        return false;
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
