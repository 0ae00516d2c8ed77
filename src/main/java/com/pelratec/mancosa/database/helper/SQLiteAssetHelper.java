package com.pelratec.mancosa.database.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Base of the mappers. The database is built from the schema shipped in the app's assets, at
 * "databases/" + name + ".sql", the first time any mapper opens it; every mapper uses the same
 * name, so all tables live in one file. The statements in that file end with ";", and lines
 * starting with "--" are comments.
 * <p>
 * getKey1 and getKey2 are the keys the mappers encrypt column values with (see Crypto): 32 random
 * bytes each, made once per installation and kept in the app's private preferences.
 */
public class SQLiteAssetHelper extends SQLiteOpenHelper {

    private static final String ASSET_DB_PATH = "databases";
    private static final Object KEY_LOCK = new Object();

    private final Context context;
    private final String name;

    public SQLiteAssetHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context.getApplicationContext();
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs inside the transaction SQLiteOpenHelper opens, so a failing statement leaves no
        // half-built database behind.
        // Comment lines ("--") are dropped first, since they may hold a ";" themselves.
        StringBuilder schema = new StringBuilder();
        for (String line : readAsset(ASSET_DB_PATH + "/" + name + ".sql").split("\n")) {
            if (!line.trim().startsWith("--")) {
                schema.append(line).append('\n');
            }
        }
        for (String statement : schema.toString().split(";")) {
            if (statement.trim().length() > 0) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Key for the cipher.
     */
    protected byte[] getKey1() {
        return getKey("key1");
    }

    /**
     * Key for the message authentication code.
     */
    protected byte[] getKey2() {
        return getKey("key2");
    }

    private byte[] getKey(String keyName) {
        // One lock for all mappers, so two of them opening at once cannot make two different keys.
        synchronized (KEY_LOCK) {
            SharedPreferences preferences = context.getSharedPreferences(name + ".keys", Context.MODE_PRIVATE);
            String stored = preferences.getString(keyName, null);
            if (stored == null) {
                byte[] key = new byte[32];
                new SecureRandom().nextBytes(key);
                stored = Base64.encodeToString(key, Base64.NO_WRAP);
                preferences.edit().putString(keyName, stored).commit();
            }
            return Base64.decode(stored, Base64.NO_WRAP);
        }
    }

    private String readAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Database schema " + path + " is missing from the assets", e);
        }
    }
}
