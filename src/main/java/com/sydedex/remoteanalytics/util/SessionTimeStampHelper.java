/*
 * Saves and loads one SessionTimeStampUtil object by Java serialization in a fixed file under the
 * app's internal files directory. write overwrites the whole file each time. read returns null,
 * after logging, when the file is missing or when opening, deserializing or casting fails.
 */
package com.sydedex.remoteanalytics.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SessionTimeStampHelper {

    private static final String streamPath="/SessionTimeStampHelper.dat";

    /**
     * 从文件中读取SessionTimeStampUtil
     * @param context
     * @return
     */
    public static SessionTimeStampUtil read(Context context) {

        File file = new File(context.getFilesDir() + streamPath);
        if (file.exists()) {
            // 读入流
            try (FileInputStream fis = new FileInputStream(file); ObjectInputStream is = new ObjectInputStream(fis)) {
                // 读对象
                return (SessionTimeStampUtil) is.readObject();
            }catch (Exception e){
                Logger.e("AppBasicInformationHelper read failed.  error: "+e.getMessage());
            }

        }
        return null;
    }

    /**
     *保存SessionTimeStampUtil类数据到文件
     * @param context
     */

    public static void write(Context context, Object object){

        // Because write accepts any Object, storing something other than a SessionTimeStampUtil
        // makes a later read fail the cast and return null.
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
