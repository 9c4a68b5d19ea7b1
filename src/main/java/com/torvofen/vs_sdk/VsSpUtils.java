/*
 * Wraps one SharedPreferences file, opened in private mode, behind typed getters and setters that
 * all share a static reference set by getInstance. Each single-value write opens an editor and
 * commits synchronously, returning whether the write succeeded. saveMap and getMap store whole
 * maps as Base64 text of their Java serialization.
 */
package com.torvofen.vs_sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class VsSpUtils {



    public static VsSpUtils constance;
    public static SharedPreferences sharedPreferences;

    /**
     * Opens the file and creates the helper only the first time a non-null context arrives. A call
     * with null before that returns null, and later calls return the existing helper whatever
     * context is given.
     */
    public static synchronized VsSpUtils getInstance(Context context) {
        if (sharedPreferences == null&& context!=null) {
            sharedPreferences = context.getSharedPreferences("dongdongsp", 0);
            constance = new VsSpUtils();
        }
        return constance;
    }

    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();

    }


    public boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public boolean putInt( String key, int value) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        return editor.commit();

    }

    /**
     * Static, unlike the other setters, because it uses only the static preferences field; it
     * still needs getInstance to have opened the file first.
     */
    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean putFloat(String key, float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        return editor.commit();

    }


    /**
     * Missing keys read as the empty string; the numeric getters without a default read missing
     * keys as zero.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key,"");
    }

    public String getString(String key,String defValue){
        return sharedPreferences.getString(key, defValue);
    }

    public boolean getBoolean(String key,boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public int getInt(String key,int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public long getLong(String key,long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }


    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }

    public float getFloat(String key,float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    public boolean has(String key) {
        return sharedPreferences.contains(key);
    }



    /**
     * Commits even when nothing is stored under the key.
     */
    public boolean clearValue(String key){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try{
            editor.remove(key);
        }catch(Exception e){

        }
        return editor.commit();
    }


    // The map is Java-serialized and stored as a Base64 string
    public void saveMap(String key,Map<?,?> mapData){
        // Every value in the map must be serializable; otherwise writeObject throws an
        // IOException, which is printed, and nothing is stored.
        ByteArrayOutputStream byos = null;
        ObjectOutputStream obos = null;
        try {
            byos = new ByteArrayOutputStream();
            obos = new ObjectOutputStream(byos);
            obos.writeObject(mapData);
            byte[] bytes = byos.toByteArray();

            String mapString = new String(Base64.encode(bytes, Base64.DEFAULT));
            String finalMapString = new String(mapString);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key,finalMapString);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public Map<?,?> getMap(String key){
        ByteArrayInputStream byis;
        ObjectInputStream obis;
        try {
            // A missing key decodes to zero bytes, so creating the ObjectInputStream throws and
            // the catch returns an empty HashMap; the same happens for any corrupt or non-map
            // value.
            byis = new ByteArrayInputStream(Base64.decode(getString(key,""), Base64.DEFAULT));
            obis = new ObjectInputStream(byis);
            return (Map<?,?>) obis.readObject();

        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }


}
