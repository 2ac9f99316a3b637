package com.sydedex.remoteconfigs.config;

import android.content.Context;

import com.sydedex.remoteanalytics.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Same storage scheme as AppBasicInformationHelper, for the last fetched HPRemoteConfig in its own
 * file.
 */
public class HPConfigSerializableHelper {

    private static final String streamPath = "/HPRemoteConfig.dat";

    /**
     * 从文件中读取HPRemoteConfig
     * @param context
     * @return null when the file is missing or cannot be read
     */
    public static HPRemoteConfig read(Context context) {
        File file = new File(context.getFilesDir() + streamPath);
        if (file.exists()) {
            try (ObjectInputStream is = new ObjectInputStream(new FileInputStream(file))) {
                return (HPRemoteConfig) is.readObject();
            } catch (Exception e) {
                Logger.e("HPConfigSerializableHelper read failed.  error: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 保存HPRemoteConfig到文件
     * @param context
     */
    public static void write(Context context, HPRemoteConfig config) {
        File file = new File(context.getFilesDir() + streamPath);
        try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(file))) {
            os.writeObject(config);
        } catch (IOException e) {
            Logger.e("HPConfigSerializableHelper write failed.  error: " + e.getMessage());
        }
    }
}
