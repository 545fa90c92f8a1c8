package org.cocos2dx.lib;

public final class R {
    private R () {
    }

    public static final class string {
        public static final int done = 2131427415;
        public static final int go = 2131427426;
        public static final int next = 2131427445;
        public static final int search = 2131427457;
        public static final int send = 2131427460;

        private string () {
        }
    }
}
