/*
 * Persists one AppBasicInformationInfo by Java serialization in a fixed file under the app's
 * internal files directory, so first-install data survives restarts. read and write share that one
 * path: write replaces the whole file, and read returns null when the file is absent or cannot be
 * deserialized.
 */
package com.sydedex.remoteanalytics.bean;

import android.content.Context;

import com.sydedex.remoteanalytics.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AppBasicInformationHelper {

    private static final String streamPath="/AppBasicInformation.dat";

    /**
     * 从文件中读取AppBasicInformationInfo
     * @param context
     * @return
     */
    public static AppBasicInformationInfo read( Context context) {

        File file = new File(context.getFilesDir() + streamPath);
        if (file.exists()) {
            // 读入流
            try (FileInputStream fis = new FileInputStream(file); ObjectInputStream is = new ObjectInputStream(fis)) {
                // 读对象
                return (AppBasicInformationInfo) is.readObject();
            }catch (Exception e){
                // Any failure here, including a class mismatch or a failed cast, is logged and
                // falls through to the null return, so callers treat a corrupt file like a missing
                // one.
                Logger.e("AppBasicInformationHelper read failed.  error: "+e.getMessage());
            }

        }
        return null;
    }

    /**
     * 保存对象到文件
     * @param context
     */

    public static void write(Context context, Object object){

        // FileOutputStream truncates an existing file. A non-Serializable object raises
        // NotSerializableException, which is an IOException, so it is only logged.
        File file = new File(context.getFilesDir() + streamPath);
        // 写入流
        try (FileOutputStream fos = new FileOutputStream(file); ObjectOutputStream os = new ObjectOutputStream(fos)) {
            // 写对象
            os.writeObject(object);
        } catch (IOException e) {
            Logger.e("AppBasicInformationHelper write failed.  error: "+e.getMessage());
        }
    }
}
