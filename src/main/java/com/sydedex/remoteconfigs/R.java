package com.sydedex.remoteconfigs;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        //对应AndroidManifest中的application的lable @string
        public static final int app_name = 2131427368;
    }
}
