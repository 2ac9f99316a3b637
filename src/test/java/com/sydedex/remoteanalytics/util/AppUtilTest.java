/*
 * Checks the app details AppUtil reads from the package manager and from two files in the app's
 * files directory, one holding the first-install version and time and one a session timestamp.
 * Tests write these files through their helpers, or overwrite them with bytes that are not a
 * record, to check that a bad file reads as null and that the install record is rewritten on first
 * use.
 */
package com.sydedex.remoteanalytics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.sydedex.remoteanalytics.bean.AppBasicInformationHelper;
import com.sydedex.remoteanalytics.bean.AppBasicInformationInfo;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * The name is joined to the files directory path as it stands, so it must begin with a slash.
     */
    private void corrupt(String fileName) throws IOException {
        try (FileOutputStream out = new FileOutputStream(context.getFilesDir() + fileName)) {
            out.write("garbage".getBytes());
        }
    }

    @Test
    public void appInfoComesFromThePackage() {
        assertEquals("Hippo Remote Config", AppUtil.getAppName(context));
        assertEquals("com.sydedex.remoteconfigs", AppUtil.getAppPackName(context));
        assertEquals("1.1.6", AppUtil.getAppVersion(context));
        assertEquals(6, AppUtil.getAppVersionCode(context));
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // getAppInstallTime must return whole seconds from firstInstallTime: 1700000000123 ms /
        // 1000 truncates to 1700000000; lastUpdateTime is set to a different value to show it is
        // not the source.
        info.firstInstallTime = 1700000000123L;
        info.lastUpdateTime = 1800000000000L;
        assertEquals(1700000000L, AppUtil.getAppInstallTime(context));
        assertSame(context, AppUtil.application());
    }

    @Test
    public void firstInstallRecordIsKeptOnceWritten() {
        AppBasicInformationInfo earlier = new AppBasicInformationInfo();
        earlier.setAppFirstInstallVersion("0.9");
        earlier.setAppFirstInstallTime(1234L);
        // A stored record takes precedence over the package's version 1.1.6 and install time.
        AppBasicInformationHelper.write(context, earlier);

        assertEquals("0.9", AppUtil.getFirstAppVersion(context));
        assertEquals(1234L, AppUtil.getAppInstallTimeStamp(context));
    }

    @Test
    public void firstRunWritesTheCurrentVersionAndTime() throws IOException {
        // With no usable record, the current version and the package install time are returned,
        // and the record is written back for later reads.
        corrupt("/AppBasicInformation.dat");
        assertNull(AppBasicInformationHelper.read(context));

        assertEquals("1.1.6", AppUtil.getFirstAppVersion(context));
        assertEquals(AppUtil.getAppInstallTime(context), AppUtil.getAppInstallTimeStamp(context));
        assertEquals("1.1.6", AppBasicInformationHelper.read(context).getAppFirstInstallVersion());
    }

    @Test
    public void sessionTimeStampIsWrittenAndReadBack() throws IOException {
        // Nothing is stored before the first write, and a file of other bytes reads back as null.
        assertNull(SessionTimeStampHelper.read(context));
        SessionTimeStampHelper.write(context, new SessionTimeStampUtil());
        assertNotNull(SessionTimeStampHelper.read(context));

        corrupt("/SessionTimeStampHelper.dat");
        assertNull(SessionTimeStampHelper.read(context));
    }
}
