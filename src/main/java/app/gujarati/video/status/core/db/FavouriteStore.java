/*
 * Keeps two SQLite tables of one shape in videos.db, one for liked videos and one for downloaded
 * ones. Writes use INSERT OR REPLACE keyed on id, so adding a video again overwrites its row
 * instead of adding a second. Readers copy rows into model objects by column index, so the COLUMNS
 * order, the bind argument order and the getString indexes must stay in step. isFavourite and
 * removeFavourite touch only the liked table.
 */
package app.gujarati.video.status.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.VideoEntry;
import app.model.VideoItem;

/**
 * The local store: the liked videos (favourites) and the downloaded ones (downloads), one row a
 * video with the fields the video screen shows.
 */
public class FavouriteStore extends SQLiteOpenHelper {
    /**
     * Every column is TEXT, the counts too, so they are stored and read back as strings; id is the
     * key both REPLACE and the lookups rely on.
     */
    public static final String COLUMNS = "(id TEXT PRIMARY KEY, url TEXT, image TEXT, title TEXT, views TEXT, downloads TEXT, likes TEXT)";

    public FavouriteStore(Context context) {
        // onCreate runs only when the database file is first created; at version 1 onUpgrade is
        // never called, so existing tables keep the shape they were created with.
        super(context, "videos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourites " + COLUMNS);
        db.execSQL("CREATE TABLE downloads " + COLUMNS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavourite(String id, String url, String image, String title, String views, String downloads, String likes) {
        // The ? placeholders bind the values in COLUMNS order, so quotes in a title can't break
        // the statement.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO favourites VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{id, url, image, title, views, downloads, likes});
    }

    public void addVideo(String id, String url, String image, String title, String views, String downloads, String likes) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO downloads VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{id, url, image, title, views, downloads, likes});
    }

    public void removeFavourite(String id) {
        // Deleting an id that isn't stored changes nothing and raises no error.
        getWritableDatabase().delete("favourites", "id = ?", new String[]{id});
    }

    public boolean isFavourite(String id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM favourites WHERE id = ?", new String[]{id})) {
            // True when a row matches; with id as the primary key there is at most one.
            return cursor.moveToFirst();
        }
    }

    public ArrayList<VideoItem> getAllFavourites() {
        ArrayList<VideoItem> videos = new ArrayList<>();
        // Without ORDER BY the row order isn't guaranteed; an empty table gives an empty list,
        // never null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM favourites", null)) {
            while (cursor.moveToNext()) {
                VideoItem video = new VideoItem();
                // Indexes 0 to 6 follow COLUMNS: id, url, image, title, views, downloads, likes.
                video.videoId = cursor.getString(0);
                video.videoPath = cursor.getString(1);
                video.imagePath = cursor.getString(2);
                video.title = cursor.getString(3);
                video.views = cursor.getString(4);
                video.downloads = cursor.getString(5);
                video.likes = cursor.getString(6);
                videos.add(video);
            }
        }
        return videos;
    }

    public ArrayList<VideoEntry> getVideos() {
        ArrayList<VideoEntry> videos = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM downloads", null)) {
            while (cursor.moveToNext()) {
                VideoEntry video = new VideoEntry();
                video.id = cursor.getString(0);
                video.url = cursor.getString(1);
                video.image = cursor.getString(2);
                video.title = cursor.getString(3);
                video.views = cursor.getString(4);
                video.downloads = cursor.getString(5);
                // The likes column lands in the entry's liked field.
                video.liked = cursor.getString(6);
                videos.add(video);
            }
        }
        return videos;
    }
}
