package com.sydedex.remoteanalytics.util;

import java.io.Serializable;

/**
 * The session record that SessionTimeStampHelper writes to and reads from its file.
 */
public class SessionTimeStampUtil implements Serializable {
}
