// Stand-in for the Fyber SDK's request error, under the class name that FyberMO imports.
package com.fyber.h;

public class d_2 {
    private final String description;

    d_2(String description) {
        this.description = description;
    }

    /** The error's description. */
    public String a() {
        return description;
    }
}
