/* Stand-in for the phone's runtime: the application base class; main starts the one named. */
package com.docomostar;

public abstract class StarApplication {

    public abstract void started(int code);

    public static void main(String[] args) throws Exception {
        ((StarApplication) Class.forName(args[0]).getDeclaredConstructor().newInstance()).started(0);
    }
}
